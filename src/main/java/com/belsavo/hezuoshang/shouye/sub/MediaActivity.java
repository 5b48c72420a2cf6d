/*
 * Opens a media item from the "type" and "url" parameters. Type "1" shows an image in a PhotoView
 * through Glide; any other type plays the url in a JzvdStd player and closes at once if the url is
 * empty. The back button and the system back key both end in releaseAndFinish, which first gives
 * Jzvd.backPress() a chance to handle the press, then frees the player or the image load before
 * finishing.
 */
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

import app.annotation.LayoutId;

@LayoutId(R.layout.activity_media)
public class MediaActivity extends BaseAty {
    public String mediaType;
    @BindView(R.id.photo_view)
    PhotoView photoView;
    @BindView(R.id.player_view)
    JzvdStd playerView;

    @Override
    public final void initView() {
        super.initView();
        ButterKnife.bind(this);
        setupWindow();
        this.mediaType = (String) getParamStore().get("type");
        String url = (String) getParamStore().get("url");
        if (this.mediaType.equals("1")) {
            this.photoView.setVisibility(View.VISIBLE);
            this.playerView.setVisibility(View.GONE);
            // A url starting with "http" is loaded as given; any other url is treated as a local
            // file path.
            if (url.startsWith("http")) {
                Glide.with(this).load(url).into(this.photoView);
            } else {
                RequestManager requestManager = Glide.with(this);
                File file = new File(url);
                RequestBuilder<Drawable> requestBuilder = requestManager.as(Drawable.class);
                // Use the local file as the request model
                requestBuilder = requestBuilder.load(file);
                requestBuilder.into(this.photoView);
            }
        } else {
            this.photoView.setVisibility(View.GONE);
            this.playerView.setVisibility(View.VISIBLE);
            // An empty or null url shows a toast and closes the screen before the player is set
            // up.
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(this.context, "视频无法解析", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            this.playerView.setUp(getParamStore().getString("url"), "");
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
        // When Jzvd.backPress() returns true, the press goes no further.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
        releaseAndFinish();
    }

    public final void releaseAndFinish() {
        // Checks backPress again, so this path also stops when the player handles the press.
        if (!Jzvd.backPress()) {
            // Only type "2" releases all videos; any other type clears the Glide request on
            // photoView.
            if (this.mediaType.equals("2")) {
                Jzvd.releaseAllVideos();
            } else {
                RequestManager requestManager = Glide.with(this);
                requestManager.clear(this.photoView);
            }
            finish();
        }
    }
}
