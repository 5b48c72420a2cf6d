/*
 * Screen with no logic of its own: the layout comes from LayoutId and initView only binds
 * ButterKnife after the base setup.
 */
package com.belsavo.hezuoshang.shouye.sub;

import butterknife.ButterKnife;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;

import app.annotation.LayoutId;

@LayoutId(R.layout.activity_shouhouxieshang)
public class ShouhouXieshangAty extends BaseAty {



    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
    }
}
