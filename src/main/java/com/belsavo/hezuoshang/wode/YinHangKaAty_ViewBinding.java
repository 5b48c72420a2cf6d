/*
 * Binds the bank card list layout to YinHangKaAty. One local view variable is reused for each
 * lookup. The back icon, tv_queren and tv_tianjia are stored in their own fields and each gets a
 * YinHangKaClickListener. The title and the SwipeRecyclerView are assigned without listeners.
 * unbind() nulls the activity's five fields, then detaches the three listeners. It throws if the
 * bindings were already cleared.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Built with the activity and the root view of its layout. The constructor assigns every field
 * before returning.
 */
public class YinHangKaAty_ViewBinding implements Unbinder {

    public YinHangKaAty target;
    public View v_back;
    public View v_next;
    public View v_add;

    public YinHangKaAty_ViewBinding(YinHangKaAty target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'",
                ImageView.class
        );
        v_back = view;
        // The indexes are 0 for back, 1 for tv_queren and 2 for tv_tianjia, with a separate
        // listener object per view.
        view.setOnClickListener(new YinHangKaClickListener(target, 0));
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeRecyclerView.class);
        // The shared view variable is overwritten here, so the back icon survives only through
        // v_back.
        view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
        target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
        v_next = view;
        view.setOnClickListener(new YinHangKaClickListener(target, 1));
        view = Utils.findRequiredView(source, R.id.tv_tianjia, "field 'tvTianjia' and method 'onClick'");
        target.tvTianjia = Utils.castView(view, R.id.tv_tianjia, "field 'tvTianjia'", TextView.class);
        v_add = view;
        view.setOnClickListener(new YinHangKaClickListener(target, 2));
    }

    @Override
    public final void unbind() {
        YinHangKaAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind() throw at the check above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.recy=null;
        target.tvQueren = null;
        target.tvTianjia=null;

        // The three listener views are reached through this object's fields, since the activity's
        // fields were just nulled.
        v_back.setOnClickListener(null);
        v_back = null;
        v_next.setOnClickListener(null);
        v_next = null;
        v_add.setOnClickListener(null);
        v_add = null;
    }
}
