package com.belsavo.hezuoshang.shouye.sub;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;
import com.bumptech.glide.b_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

import annotation.LayoutId;

/**
 * Shows an image when the "type" extra is "1", and a video for any other type. The "url" extra
 * gives the source.
 */
@LayoutId(R.layout.activity_media)
public class MediaActivity extends BaseAty {
    public String mediaType;
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.player_view)
    JzvdStd playerView;

    @Override
    public final void t() {
        super.t();
        ButterKnife.bind(this);
        y();
        this.mediaType = (String) r().a("type");
        String url = (String) r().a("url");
        if (this.mediaType.equals("1")) {
            this.photoView.setVisibility(View.VISIBLE);
            this.playerView.setVisibility(View.GONE);
            // Only URLs starting with "http" load remotely. Any other value is treated as a local
            // file path.
            if (url.startsWith("http")) {
                b_2.c(this).c(this).e(url).w(this.photoView);
            } else {
                j_2 requestManager = b_2.c(this).c(this);
                File file = new File(url);
                h_2 requestBuilder = requestManager.a(Drawable.class);
                // Use the local file as the request model
                requestBuilder.D = file;
                requestBuilder.F = true;
                requestBuilder.w(this.photoView);
            }
        } else {
            this.photoView.setVisibility(View.GONE);
            this.playerView.setVisibility(View.VISIBLE);
            // An empty video URL shows a toast and closes the screen instead of starting the
            // player.
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(this.i, "视频无法解析", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            this.playerView.setUp(r().c("url"), "");
            this.playerView.startVideo();
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            releaseAndFinish();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        releaseAndFinish();
    }

    public final void releaseAndFinish() {
        // When the player handles the back press itself, the screen stays open.
        if (!Jzvd.backPress()) {
            // Type "2" releases all players. Any other type cancels the image load into photoView
            // before finishing.
            if (this.mediaType.equals("2")) {
                Jzvd.releaseAllVideos();
            } else {
                j_2 requestManager = b_2.c(this).c(this);
                requestManager.c(new i_2(this.photoView));
            }
            finish();
        }
    }
}
