/*
 * On click, opens the CaptureActivity scanner for a result, but only when BindActivity's camera
 * permission check returns false.
 */
package com.eldatro.car;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zxing.android.CaptureActivity;

class BindScanListener implements View.OnClickListener
{

    final BindActivity activity;

    BindScanListener(BindActivity bindactivity)
    {
        activity = bindactivity;
    }

    @Override
    public void onClick(View view)
    {
        Log.e("dddddd", "---000000000000000000---------------");
        
        // The scanner opens only when requestCameraPermission returns false.
        if(!activity.requestCameraPermission())
        {
            Intent intent = new Intent(activity, CaptureActivity.class);
            // Android delivers the scan result to BindActivity.onActivityResult with request code
            // 100, so any check there must use the same value.
            activity.startActivityForResult(intent, 100);
        }
    }
}
