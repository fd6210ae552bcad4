/*
 * Fills the activity's contact list from a load request. On success the returned contacts are
 * added and the adapter refreshed; on failure only the progress dialog is dismissed.
 */
package com.eldatro.car;

import com.eldatro.model.Linker;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class SafetyLinkerLoadCallBack extends RequestCallBack<Linker> {
    final SafetyLinkerActivity activity;

    SafetyLinkerLoadCallBack(SafetyLinkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        List<Linker> info = (List<Linker>) data;
        if (info != null) {
            // Entries are appended to whatever the list already holds rather than replacing it.
            activity.linkers.addAll(info);
            activity.linkerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
