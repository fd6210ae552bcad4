/* Stand-in for the zxing camera scanner (a device): no camera here. It closes at once with RESULT_CANCELED, or
   with RESULT_OK and extra "codedContent" when a test or the launcher set what the camera sees (setScanText). */
package com.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    private static String scanText;

    /** Test/launcher hook: the code the camera would read; null = nothing read. */
    public static void setScanText(String text) {
        scanText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (scanText == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", scanText));
        }
        finish();
    }
}
