/*
 * Handles the member card reply on the settings screen. It hides the progress dialog, keeps the
 * card on the activity, saves it to AppPreferences and binds it to the views.
 */
package com.eldatro.personal;

import com.eldatro.model.Card;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.AppPreferences;

/**
 * 会员卡回调方法
 *
 */
class PersonalSettingCardCallback extends RequestCallBack<Card> {

    final PersonalSettingActivity activity;

    PersonalSettingCardCallback(PersonalSettingActivity activity) {
        super();
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * @see com.eldatro.model.RequestCallBack#onSuccess(java.lang.Object)
     */
    @Override
    public void onSuccess(Object response) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // The field is overwritten before the check, so a null reply clears activity.card but
        // skips both saving and binding.
        activity.card = (Card) response;
        if (activity.card != null) {
            AppPreferences.saveCard(activity, activity.card);
            activity.bindCard();
        }
    }

    /*
     * (non-Javadoc)
     * @see com.eldatro.model.RequestCallBack#onFailure(java.lang.String)
     */
    @Override
    public void onFailure(String response) {
        // A failure leaves the stored card untouched.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
    }
}
