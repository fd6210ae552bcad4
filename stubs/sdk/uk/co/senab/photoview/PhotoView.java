/* Replacement for PhotoView (not served): an ImageView; the pinch-zoom gestures are left out. */
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Only the layout constructor; PhotoView also has a Context-only one.
 */
public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
