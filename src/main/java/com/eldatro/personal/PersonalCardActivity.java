/*
 * Creates or edits a bank card for the logged-in member. A card passed under "card" prefills the
 * form, and a bank picked on another screen arrives through onActivityResult. submitCard validates
 * the inputs and calls CardApi to add or update the card. onCardSaved stores the saved card in
 * preferences, returns it to the caller under "card" and closes the screen.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.api.CardApi;
import com.eldatro.main.R;
import com.eldatro.model.Bank;
import com.eldatro.model.Card;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

/**
 * 添加银行卡
 */
public class PersonalCardActivity extends Activity {

    /**
     * 页面资源
     */
    private Button backButton, saveButton;
    private LinearLayout bankLayout;
    private TextView bankText;
    private EditText accountEdit, nameEdit;

    ProgressDialog progressDialog = null;
    private Members member = null;
    /**
     * Null means add mode; non-null means edit mode, updated by its card id.
     */
    Card card = null;
    /**
     * Chosen bank, set from the edited card or from the bank picker's result; submitCard needs it.
     */
    private Bank bank = null;

    /**
     * 界面初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_personal_card);
        member =  AppPreferences.getLoginMember(this);
        card = (Card) getIntent().getSerializableExtra("card");

        // 绑定资源
        backButton = (Button) findViewById(R.id.but_back);
        saveButton = (Button) findViewById(R.id.but_save);
        bankLayout = (LinearLayout) findViewById(R.id.lay_bank);
        bankText = (TextView) findViewById(R.id.txt_bank);
        accountEdit = (EditText) findViewById(R.id.edit_account);
        nameEdit = (EditText) findViewById(R.id.edit_name);

        // 绑定事件
        backButton.setOnClickListener(backListener);
        saveButton.setOnClickListener(saveListener);
        bankLayout.setOnClickListener(bankListener);

        if(card!=null){
            fillForm();
        }
    }

    /**
     * 填充表单
     */
    private void fillForm() {
        bankText.setText(card.getBankName());
        accountEdit.setText(card.getAccounts());
        nameEdit.setText(card.getName());
        // A Bank is rebuilt from the card so an edit can be saved without picking the bank again.
        bank = new Bank();
        bank.setBankCode(card.getBankCode());
        bank.setBankName(card.getBankName());
    }

    /**
     * 保存银行卡
     */
    final void submitCard() {

        // Returns without any message when no member is logged in or no bank is chosen.
        if(member==null || bank==null){
            return;
        }

        String account = accountEdit.getText().toString();
        String name = nameEdit.getText().toString();

        // Accounts shorter than 12 characters are rejected; 11 digits give a toast and no request.
        if (account == null || account.length() < 12) {
            ToastUtils.showToast(this, "请填写正确的银行帐号");
            return;
        }

        if(name==null || name.length()==0){
            ToastUtils.showToast(this, "请填写开户名称");
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
            return;
        }

        // 显示加载页面
        showProgress();

        // 执行保存服务
        if(card==null){
            addCard(account, name);
        }else{
            updateCard(account, name);
        }
    }

    /**
     * 新增银行卡
     * @param account
     * @param name
     */
    private void addCard(final String account, final String name) {
        // account and name also go into the callback, so onCardSaved can store them.
        CardApi.addCard(member.getMemberId(), bank.getBankCode(), bank.getBankName(), account, name,
                new SaveCardCallback(this, account, name));
    }

    /**
     * 变更银行卡
     * @param account
     * @param name
     */
    private void updateCard(final String account, final String name) {
        CardApi.updateCard(card.getCardId(), bank.getBankCode(), bank.getBankName(), account, name,
                new UpdateCardCallback(this, account, name));
    }

    /**
     * 执行银行卡保存
     * @param cardId
     * @param account
     * @param name
     */
    final void onCardSaved(int cardId, String account, String name){
        // In add mode the card object is created here and takes the cardId passed in.
        if(card==null){
            card = new Card();
        }
        card.setCardId(cardId);
        card.setBankCode(bank.getBankCode());
        card.setBankName(bank.getBankName());
        card.setAccounts(account);
        card.setName(name);
        // The card is saved to preferences, then returned with RESULT_OK under "card" before the
        // screen closes.
        AppPreferences.saveCard(this, card);

        Intent output = new Intent();
        output.putExtra("card", card);
        this.setResult(RESULT_OK, output);
        this.finish();

        ToastUtils.showToast(this, "保存成功");
    }

    /**
     * 显示加载槽
     */
    private void showProgress() {
        progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
    }

    /**
     * 返回结果数据处理(结果数据返回和传入)
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // requestCode is not checked, so any OK result replaces bank with its "bank" extra; the
        // label changes only when that is non-null.
        if (resultCode == RESULT_OK) {
            bank = (Bank) data.getSerializableExtra("bank");
            if(bank!=null){
                bankText.setText(bank.getBankName());
            }
        }
    }

    /**
     * 绑定列表点击事件
     */
    private View.OnClickListener backListener = new PersonalCardBackListener(this);
    private View.OnClickListener saveListener = new PersonalCardSubmitListener(this);
    private View.OnClickListener bankListener = new OpenBankListListener(this);
}
