/*
 * Background thread that downloads the app package while updating the given progress dialog, then
 * asks the settings activity to install the downloaded file.
 */
package com.eldatro.personal;

import android.app.ProgressDialog;
import android.os.Message;

import com.eldatro.utils.FileDownloader;

import java.io.File;

/**
 * PersonalSettingActivity 下载线程
 *
 */
class PersonalSettingDownloadThread extends Thread {

    final PersonalSettingActivity activity;

    private final ProgressDialog progressDialog;

    PersonalSettingDownloadThread(PersonalSettingActivity activity, ProgressDialog progressDialog) {
        super();
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
        try {
            String path = "http://downloads.example/download/OBDApp.apk";
            File file = FileDownloader.download(path, progressDialog);
            // A fixed three-second pause runs between the end of the download and the install
            // call.
            sleep(3000);
            activity.installApk(file);
            progressDialog.dismiss();
        } catch (Exception e) {
            progressDialog.dismiss();
            Message msg = new Message();
            msg.what = 100;
            activity.handler.sendMessage(msg);
            e.printStackTrace();
        }
    }
}
