/*
 * Receives one page of find entries for the find screen's paged list. On success it appends the
 * entries to the activity's findList and refreshes the adapter. The loading flag is cleared on
 * success and on failure alike. loadFinished is set by a short page, an empty page or a failed
 * request, but a null reply leaves it unchanged.
 */
package com.eldatro.main;

import com.eldatro.model.Find;
import com.eldatro.model.RequestCallBack;

import java.util.List;

class FindLoadCallback extends RequestCallBack<Find> {

    final FindActivity activity;

    FindLoadCallback(FindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loading = false;
        // a page with fewer than 10 entries is the last one
        if (obj != null) {
            List<Find> findList = (List<Find>) obj;
            if (findList != null && findList.size() >= 1) {
                if (findList.size() < 10) {
                    activity.loadFinished = true;
                }
                activity.findList.addAll(findList);
                activity.findAdapter.notifyDataSetChanged();
            } else {
                // An empty page also sets loadFinished, so a result with no entries counts as the
                // last page.
                activity.loadFinished = true;
            }
        }
    }

    @Override
    public void onFailure(String errorInfo) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        activity.loading = false;
        activity.loadFinished = true;
    }

}
