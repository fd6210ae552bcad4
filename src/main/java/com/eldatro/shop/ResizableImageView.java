/*
 * ImageView whose height follows its drawable's aspect ratio: onMeasure keeps the width the parent
 * allows and scales the height to match. setImageDrawable also caches the drawable and calls
 * resizeToWidth, but only while the static screenWidth is non-zero.
 */
package com.eldatro.shop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ResizableImageView extends ImageView {
	
	private static int screenWidth=0;
	private Drawable currentDrawable=null;

	public ResizableImageView(Context context) {

		super(context);

	}

	public ResizableImageView(Context context, AttributeSet attrs) {

		super(context, attrs);

	}

	public ResizableImageView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);

	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		currentDrawable = getDrawable();
		if (screenWidth != 0) {
			resizeToWidth();
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		Drawable d = getDrawable();

		if (d != null) {

			int width = MeasureSpec.getSize(widthMeasureSpec);

			// E.g. width 1080 with a 400×300 drawable gives 1080·300/400 = 810; ceil rounds any
			// fraction up.
			int height = (int) Math.ceil((double) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());

			setMeasuredDimension(width, height);

		}

		else {

			super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		}

	}
	 
	private void  resizeToWidth() {
        // Uses minimum rather than intrinsic sizes, with float division, scaled to screenWidth.
        float height=(float)currentDrawable.getMinimumHeight()/currentDrawable.getMinimumWidth()*screenWidth;
        ViewGroup.LayoutParams params;
        // LayoutParams of the parent's own type are set; under any other parent the view keeps its
        // params.
        if (getParent() instanceof RelativeLayout) {
              params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)height);
              setLayoutParams(params);
        }
        if(getParent() instanceof LinearLayout){
              params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)height);
              setLayoutParams(params);
        }
    }

}
