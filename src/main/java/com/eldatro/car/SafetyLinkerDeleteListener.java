/*
 * Starts a contact delete by storing the clicked view's tagged Linker as the selection and then
 * asking for confirmation.
 */
package com.eldatro.car;

import android.view.View;

import com.eldatro.model.Linker;
import com.eldatro.utils.ConfirmDialog;

class SafetyLinkerDeleteListener implements View.OnClickListener {
    final SafetyLinkerActivity activity;

    SafetyLinkerDeleteListener(SafetyLinkerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedLinker = (Linker) v.getTag();
        // A view without a tag stores null and shows no dialog; the stored selection is what the
        // delete callback later removes.
        if (activity.selectedLinker != null) {
            ConfirmDialog dialog = new ConfirmDialog(activity, activity.confirmListener, null);
            dialog.showDialog(null, "您确定要删除该信息吗？");
        }
    }
}
