/*
 * Plays the video whose address arrives under the "url" parameter as soon as the screen is built.
 * It stops every player when the screen pauses and lets the player handle Back before the activity
 * does.
 */
package com.belsavo.hezuoshang.shouye;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;

import app.annotation.LayoutId;

@LayoutId(R.layout.activity_bo_fang_shipin_aty)
public class BoFangShipinAty extends BaseAty {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.player_view)
    JzvdStd playerView;

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);

        playerView.setUp(getParamStore().getString("url"), "");
        playerView.startVideo();

    }

    @Override
    public final void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Releasing here stops playback whenever the screen leaves the foreground, not only when
        // it is destroyed.
        Jzvd.releaseAllVideos();

    }

    @Override
    public final void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

}
