/*
 * Search entry screen that reads the search scope from its launch extras, fetches the search
 * history on each resume, and opens SousuoResultAty with the scope and typed text. Loading and
 * clearing the history both use SousuoHistoryCallback, built with 0 and 1 respectively. Leaving
 * through the back button or the back icon posts a SearchExitEvent.
 */
package com.belsavo.hezuoshang.shouye;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.annotation.LayoutId;
import event.SearchExitEvent;
import app.http.HttpClient;
import app.http.RequestParams;
import app.params.ParamStore;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

@LayoutId(R.layout.activity_sousuo_aty)
public class SousuoAty extends BaseAty {
    @BindView(R.id.et_sousuo)
    EditText etSousuo;
    @BindView(R.id.tv_sousuo)
    TextView tvSousuo;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout idFlowlayout;
    /**
     * Cleared at the start of every onResume, before the history request goes out, so each resume
     * starts from an empty list.
     */
    public final ArrayList searchHistory = new ArrayList<>();
    /**
     * Only a default; initView replaces it with the "type" extra from the launching screen, and
     * that value is then forwarded to the result screen.
     */
    public String searchType = "1";
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_shanchu)
    ImageView ivShanchu;

    @Override
    public void initListener() {

        // Taps on history tags go to a MultiCallbackListener created with kind 28 and this
        // activity.
        idFlowlayout.setOnTagClickListener(new MultiCallbackListener(28, this));

    }


    @Override
    public void initView() {
        super.initView();
        // Before this line the @BindView fields are null, so etSousuo can be used only after it.
        ButterKnife.bind(this);
        ParamStore data = getParamStore();
        searchType = data.getString("type");
        etSousuo.setOnEditorActionListener(new EditorSearchListener(this, 2));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after super has run. iv_back posts the same event but before calling finish.
        events.EventHub.getDefault().post(new SearchExitEvent());
    }


    @Override
    public void onResume() {
        super.onResume();
        searchHistory.clear();

        RequestParams params = new RequestParams();
        params.put("token", token);
        HttpClient.request(context, "shop/getSearchHistory", params, new RequestParams(), new SousuoHistoryCallback(this, 0));

    }

    @OnClick({R.id.iv_shanchu, R.id.tv_sousuo, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                events.EventHub.getDefault().post(new SearchExitEvent());
                finish();
                break;
            case R.id.iv_shanchu:
                RequestParams params = new RequestParams();
                params.put("token", token);

                // Uses the same callback class as the load in onResume, built with 1 instead of 0.
                HttpClient.request(context, "shop/clearSearchHistory", params, new RequestParams(), new SousuoHistoryCallback(this, 1));

                break;
            case R.id.tv_sousuo:
                ParamStore jumpParams = new ParamStore();
                jumpParams.put("type", searchType);
                // The text is passed as typed, with no trimming or empty check.
                jumpParams.put("et", etSousuo.getText().toString());
                openActivity(SousuoResultAty.class, jumpParams);
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        // getCurrentFocus is null when no view in the window has focus, and then there is no
        // window token to hide the keyboard with.
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
}
