/*
 * Builds a dialog's content in code rather than from a layout: an index line, a cover loaded with
 * Glide, the title and two buttons. It then shows the dialog. The edit button opens ChuangJianAty
 * with type "1" and the product id, and the kind of Context given decides how the screen is
 * launched.
 */
package com.belsavo.hezuoshang.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsavo.hezuoshang.shouye.ChuangJianAty;
import com.bumptech.glide.Glide;
import com.kongzue.baseframework.BaseActivity;

import java.util.Map;

import app.params.ParamStore;

/**
 * 未设置规格商品的详情弹框：显示封面和名称，“去设置规格”打开商品编辑页。
 */
public abstract class PublicDialogHelp {

    /**
     * 在 dialog 里显示 map（键 cover、title、id）这件商品；position 为它在列表里的序号，
     * 显示为“第 n 件”。
     */
    public static void createDialog(Context context, Dialog dialog, int position, Map<String, String> map) {
        // This is 16 dp in pixels. On a density-3 screen pad is 48, the cover is 6 × 48 = 288 px
        // square, and the buttons get 48 px side padding and 24 px top and bottom.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView index = new TextView(context);
        // position is zero-based, so the first item shows as 第 1 件.
        index.setText("第 " + (position + 1) + " 件");
        root.addView(index);

        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(cover, new LinearLayout.LayoutParams(pad * 6, pad * 6));
        // Glide loads asynchronously, so the dialog may appear before the image does. A map
        // without "cover" passes null to Glide.
        Glide.with(context).load(map.get("cover")).into(cover);

        TextView title = new TextView(context);
        title.setText(map.get("title"));
        title.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(title);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad / 2, pad, pad / 2);
        // The lambda captures dialog, so both buttons always act on the dialog that was passed in.
        cancel.setOnClickListener(v -> dialog.dismiss());
        buttons.addView(cancel);
        TextView edit = new TextView(context);
        edit.setText("去设置规格");
        edit.setTextColor(Color.parseColor("#FF710B"));
        edit.setPadding(pad, pad / 2, pad, pad / 2);
        edit.setOnClickListener(v -> {
            dialog.dismiss();
            ParamStore params = new ParamStore();
            params.put("type", "1");
            params.put("id", map.get("id"));
            // A BaseActivity launches through its own openActivity. Other contexts build the
            // Intent with BaseActivity's static toIntent helper.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).openActivity(ChuangJianAty.class, params);
            } else {
                Intent intent = BaseActivity.toIntent(new Intent(context, ChuangJianAty.class), params);
                // Starting an activity from a non-Activity context, such as the application,
                // requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
        buttons.addView(edit);
        root.addView(buttons);

        // Wrapping content in both directions makes the dialog only as large as the views built
        // above.
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }
}
