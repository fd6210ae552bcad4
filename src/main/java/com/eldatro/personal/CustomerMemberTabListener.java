/*
 * Switches CustomerActivity to tab 1 and reloads that tab from the beginning. Paging state is
 * reset and the list is emptied before loadMemberList runs.
 */
package com.eldatro.personal;

import android.view.View;

class CustomerMemberTabListener implements View.OnClickListener {

    final CustomerActivity activity;

    CustomerMemberTabListener(CustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedTab = 1;
        activity.updateTabBackgrounds();
        // 要load数据啦
        activity.pageIndex = 0;
        activity.loading = false;
        activity.finished = false;
        // Clearing and notifying first removes the previous tab's rows at once.
        activity.members.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadMemberList();
    }
}
