/*
 * Shows a prompt screen with its layout bound by ButterKnife, and onClick handles taps by view id.
 * Tapping the background closes the screen. The complete button opens HezuoshangRuzhuAty with a
 * flag, then closes this screen.
 */
package com.belsavo.hezuoshang.registration;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.login.HezuoshangRuzhuAty;

import app.params.ParamStore;

import app.annotation.LayoutId;

@LayoutId(R.layout.activity_registration_prompt_aty)
public class RegistrationPromptAty extends BaseAty {

    @Override
    public final void initView() {
        ButterKnife.bind(context);
    }

    @OnClick({R.id.tv_modify_color, R.id.tv_complete, R.id.layout_background})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_color:
                break;
            case R.id.layout_background:
                finish();
                break;
            case R.id.tv_complete:
                ParamStore pp = new ParamStore();
                // The flag travels as the string "2" in the parameter store.
                pp.put("flag", "2");
                openActivity(HezuoshangRuzhuAty.class, pp);
                // Finishing after opening removes this prompt from the back stack, so Back from
                // the next screen does not return here.
                finish();
                break;
        }
    }
}
