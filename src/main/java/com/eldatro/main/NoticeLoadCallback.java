/*
 * Receives one page of notices for the notice list screen. On success it clears loading, appends
 * the entries and refreshes the adapter. It sets finished when the page is empty or holds fewer
 * than 10 entries, such as 7. A null reply leaves finished as it was.
 */
package com.eldatro.main;

import com.eldatro.model.Notify;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class NoticeLoadCallback extends RequestCallBack<Notify> {

    final ActivityNoticeActivity activity;

    NoticeLoadCallback(ActivityNoticeActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object obj) {
        //关闭加载框
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loading = false;
        if (obj != null) {
            List<Notify> notifies = (List<Notify>) obj;
            if (notifies == null || notifies.size() < 1) {
                activity.finished = true;
            } else {
                if (notifies.size() < 10) {
                    activity.finished = true;
                }
                activity.notices.addAll(notifies);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        //关闭加载框
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // A failure only clears loading and leaves finished unchanged.
        activity.loading = false;
    }

}
