/*
 * Serves two roles chosen by kind: string storage in private SharedPreferences files, one per
 * name, and the picture selector's image engine, which loads pictures with Glide. getInstance
 * lazily makes one shared kind-0 instance under the class lock. The static helpers work without
 * any instance, and the engine methods ignore kind.
 */
package app.params;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * 本地存储：每个名字一份 SharedPreferences，set(context, 名字, 键, 值) 写入字符串。
 * 登录令牌存于名字 "token" 的键 "token"。
 * kind 16 的实例是图片选择器的图片加载引擎（Glide）。
 */
public final class PrefsHelper implements ImageEngine {
    /** 0：存储；16：图片加载引擎 */
    public final int kind;
    private static PrefsHelper instance;

    public PrefsHelper(int kind) {
        this.kind = kind;
    }

    public static synchronized PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper(0);
        }
        return instance;
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        // MODE_PRIVATE keeps the file private to this app, and the same name always maps to the
        // same preferences file.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** 当前登录用户的令牌，未登录时为 "" */
    public static String getToken(Context context) {
        return getPreferences(context, "token").getString("token", "");
    }

    public void set(Context context, String name, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a later
        // getString sees the value but a crash right after the call may lose it.
        getPreferences(context, name).edit().putString(key, value).apply();
    }

    public String getString(Context context, String name, String key) {
        // Returns an empty string when the key is absent.
        return getPreferences(context, name).getString(key, "");
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Nothing is loaded when assertValidRequest rejects the context.
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // Album covers are decoded as bitmaps at 180×180 pixels and center-cropped to fill the
        // view.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // Grid thumbnails use a 200×200 pixel override with center crop; pauseRequests and
        // resumeRequests below skip the context check.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
