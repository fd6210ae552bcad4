/*
 * Passes the server's data-center summary to the personal activity's showDataCenter when the reply
 * is not null. A null reply or a failed request leaves the screen unchanged.
 */
package com.eldatro.main;

import com.eldatro.model.DataCenter;
import com.eldatro.model.RequestCallBack;

class PersonalDataCenterCallback extends RequestCallBack<DataCenter> {

    final PersonalActivity activity;

    PersonalDataCenterCallback(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        DataCenter dataCenter = (DataCenter) obj;
        if (dataCenter != null) {
            activity.showDataCenter(dataCenter);
        }
    }

    @Override
    public void onFailure(String msg) {
        //do nothing
    }

}
