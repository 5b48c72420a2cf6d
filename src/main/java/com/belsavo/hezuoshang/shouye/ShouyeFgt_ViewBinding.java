/*
 * Connects ShouyeFgt's fields to views inside a given root view. The constructor looks up each
 * required view and stores it on the fragment. For each clickable view it also keeps its own
 * reference and attaches a ShouyeFgtClickListener built with the fragment and an index. unbind
 * reverses this by nulling the fragment's view fields, then detaching and dropping each kept click
 * view. It may run once per instance, because a second call throws.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class ShouyeFgt_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fragment's fields. It becomes null at unbind, and that null is
     * how a repeated unbind is detected.
     */
    public ShouyeFgt target;

    /**
     * One reference per clickable view, held apart from the fragment's fields. unbind clears those
     * fields first and still needs these references to remove the listeners.
     */
    public View viewShishi;
    public View viewRebang;
    public View viewGuanli;
    public View viewKucun;
    public View viewYingxiao;
    public View viewTuijian;
    public View viewDingdan;
    public View viewCaiwu;
    public View viewShouhou;
    public View viewKaipiao;
    public View viewJingying;
    public View viewWeigui;
    public View viewLiebiao;
    public View viewDayin;
    public View viewQiandao;
    public View viewTuiku;
    public View viewShenhe;
    public View viewXiugai;
    public View viewShibai;

    /**
     * source is the root whose descendants are searched. If any required id is missing,
     * ButterKnife throws IllegalStateException with the quoted description in the message, so the
     * layout must contain every id used below.
     */
    public ShouyeFgt_ViewBinding(ShouyeFgt target, View source) {
        this.target = target;

        View view;
        // Views without a click handler use the one-step lookup, which finds the view and casts it
        // in a single call.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvXiaoshou = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshou, "field 'tvXiaoshou'", TextView.class);
        target.tvXiaoshouZuo = Utils.findRequiredViewAsType(source, R.id.tv_xiaoshou_zuo, "field 'tvXiaoshouZuo'", TextView.class);
        target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
        target.tvXiaoliangZuo = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang_zuo, "field 'tvXiaoliangZuo'", TextView.class);
        // Clickable views use a two-step lookup, find and then castView, because the uncast View
        // is also stored and given a listener. castView throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_shishi, "field 'llShishi' and method 'onClick'");
        target.llShishi = Utils.castView(view, R.id.ll_shishi, "field 'llShishi'", LinearLayout.class);
        viewShishi = view;
        // Indices follow lookup order: 10 to 18 for the first nine clickable views, then 0 to 9
        // for the rest. Each of the 19 values is used exactly once.
        view.setOnClickListener(new ShouyeFgtClickListener(target,10));

        target.tvRebang = Utils.findRequiredViewAsType(source, R.id.tv_rebang, "field 'tvRebang'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_rebang, "field 'llRebang' and method 'onClick'");
        target.llRebang = Utils.castView(view, R.id.ll_rebang, "field 'llRebang'", LinearLayout.class);
        viewRebang = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,11));

        view = Utils.findRequiredView(source, R.id.ll_guanli, "field 'llGuanli' and method 'onClick'");
        target.llGuanli = Utils.castView(view, R.id.ll_guanli, "field 'llGuanli'", LinearLayout.class);
        viewGuanli = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,12));

        view = Utils.findRequiredView(source, R.id.ll_kucun, "field 'llKucun' and method 'onClick'");
        target.llKucun = Utils.castView(view, R.id.ll_kucun, "field 'llKucun'", LinearLayout.class);
        viewKucun = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,13));

        view = Utils.findRequiredView(source, R.id.ll_yingxiao, "field 'llYingxiao' and method 'onClick'");
        target.llYingxiao = Utils.castView(view, R.id.ll_yingxiao, "field 'llYingxiao'", LinearLayout.class);
        viewYingxiao = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,14));

        view = Utils.findRequiredView(source, R.id.ll_tuijian, "field 'llTuijian' and method 'onClick'");
        target.llTuijian = Utils.castView(view, R.id.ll_tuijian, "field 'llTuijian'", LinearLayout.class);
        viewTuijian = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,15));

        view = Utils.findRequiredView(source, R.id.ll_dingdan, "field 'llDingdan' and method 'onClick'");
        target.llDingdan = Utils.castView(view, R.id.ll_dingdan, "field 'llDingdan'", LinearLayout.class);
        viewDingdan = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,16));

        view = Utils.findRequiredView(source, R.id.ll_caiwu, "field 'llCaiwu' and method 'onClick'");
        target.llCaiwu = Utils.castView(view, R.id.ll_caiwu, "field 'llCaiwu'", LinearLayout.class);
        viewCaiwu = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,17));


        view = Utils.findRequiredView(source, R.id.ll_shouhou, "field 'llShouhou' and method 'onClick'");
        target.llShouhou = Utils.castView(view, R.id.ll_shouhou, "field 'llShouhou'", LinearLayout.class);
        viewShouhou = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,18));

        view = Utils.findRequiredView(source, R.id.ll_kaipiao, "field 'llKaipiao' and method 'onClick'");
        target.llKaipiao = Utils.castView(view, R.id.ll_kaipiao, "field 'llKaipiao'", LinearLayout.class);
        viewKaipiao = view;
        // The index restarts at 0 here, and from this view on it counts up to 9 at ll_shibai.
        view.setOnClickListener(new ShouyeFgtClickListener(target,0));

        view = Utils.findRequiredView(source, R.id.ll_jingying, "field 'llJingying' and method 'onClick'");
        target.llJingying = Utils.castView(view, R.id.ll_jingying, "field 'llJingying'", LinearLayout.class);
        viewJingying = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,1));

        view = Utils.findRequiredView(source, R.id.ll_weigui, "field 'llWeigui' and method 'onClick'");
        target.llWeigui = Utils.castView(view, R.id.ll_weigui, "field 'llWeigui'", LinearLayout.class);
        viewWeigui = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,2));

        view = Utils.findRequiredView(source, R.id.ll_liebiao, "field 'llLiebiao' and method 'onClick'");
        target.llLiebiao = Utils.castView(view, R.id.ll_liebiao, "field 'llLiebiao'", LinearLayout.class);
        viewLiebiao = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,3));

        view = Utils.findRequiredView(source, R.id.ll_dayin, "field 'llDayin' and method 'onClick'");
        target.llDayin = Utils.castView(view, R.id.ll_dayin, "field 'llDayin'", LinearLayout.class);
        viewDayin = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,4));

        view = Utils.findRequiredView(source, R.id.ll_qiandao, "field 'llQiandao' and method 'onClick'");
        target.llQiandao = Utils.castView(view, R.id.ll_qiandao, "field 'llQiandao'", LinearLayout.class);
        viewQiandao = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,5));

        view = Utils.findRequiredView(source, R.id.ll_tuiku, "field 'llTuiku' and method 'onClick'");
        target.llTuiku = Utils.castView(view, R.id.ll_tuiku, "field 'llTuiku'", LinearLayout.class);
        viewTuiku = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,6));

        view = Utils.findRequiredView(source, R.id.ll_shenhe, "field 'llShenhe' and method 'onClick'");
        target.llShenhe = Utils.castView(view, R.id.ll_shenhe, "field 'llShenhe'", LinearLayout.class);
        viewShenhe = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,7));

        // tvYuanyin has no listener, so it takes the one-step lookup, unlike the tv_xiugai lookup
        // that follows.
        target.tvYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_xiugai, "field 'tvXiugai' and method 'onClick'");
        // The only clickable view cast to TextView rather than LinearLayout.
        target.tvXiugai = Utils.castView(view, R.id.tv_xiugai, "field 'tvXiugai'", TextView.class);
        viewXiugai = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,8));

        view = Utils.findRequiredView(source, R.id.ll_shibai, "field 'llShibai' and method 'onClick'");
        target.llShibai = Utils.castView(view, R.id.ll_shibai, "field 'llShibai'", LinearLayout.class);
        viewShibai = view;
        view.setOnClickListener(new ShouyeFgtClickListener(target,9));
        // The last three lookups bind display-only views, so no reference is kept for them and
        // unbind only nulls them on the fragment.
        target.tvDianpuName = Utils.findRequiredViewAsType(source, R.id.tv_dianpu_name, "field 'tvDianpuName'", TextView.class);
        target.ivUp1 = Utils.findRequiredViewAsType(source, R.id.iv_up1, "field 'ivUp1'", ImageView.class);
        target.ivUp2 = Utils.findRequiredViewAsType(source, R.id.iv_up2, "field 'ivUp2'", ImageView.class);

    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the fragment.
        ShouyeFgt target = this.target;
        // After the first unbind the field is null, so a second call ends here with
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so a later call hits the guard above even if this one
        // fails partway.
        this.target = null;

        // Nulling the fragment's view fields drops its hold on the view tree, so the views can be
        // freed while the fragment object itself stays alive.
        target.ll = null;
        target.tvXiaoshou = null;
        target.tvXiaoshouZuo = null;
        target.tvXiaoliang = null;
        target.tvXiaoliangZuo = null;
        target.llShishi = null;
        target.tvRebang = null;
        target.llRebang = null;
        target.llGuanli = null;
        target.llKucun = null;
        target.llYingxiao = null;
        target.llTuijian = null;
        target.llDingdan = null;
        target.llCaiwu = null;
        target.llShouhou = null;
        target.llKaipiao = null;
        target.llJingying = null;
        target.llWeigui = null;
        target.llLiebiao = null;
        target.llDayin = null;
        target.llQiandao = null;
        target.llTuiku = null;
        target.llShenhe = null;
        target.tvYuanyin = null;
        target.tvXiugai = null;
        target.llShibai = null;
        target.tvDianpuName=null;
        target.ivUp1 = null;
        target.ivUp2 = null;

        // Removing each listener breaks the link from the view through its listener back to the
        // fragment. The kept reference is dropped only after that removal, because the removal
        // needs it.
        viewShishi.setOnClickListener(null);
        viewShishi = null;
        viewRebang.setOnClickListener(null);
        viewRebang = null;
        viewGuanli.setOnClickListener(null);
        viewGuanli = null;
        viewKucun.setOnClickListener(null);
        viewKucun = null;
        viewYingxiao.setOnClickListener(null);
        viewYingxiao = null;
        viewTuijian.setOnClickListener(null);
        viewTuijian = null;
        viewDingdan.setOnClickListener(null);
        viewDingdan = null;
        viewCaiwu.setOnClickListener(null);
        viewCaiwu = null;
        viewShouhou.setOnClickListener(null);
        viewShouhou = null;
        viewKaipiao.setOnClickListener(null);
        viewKaipiao = null;
        viewJingying.setOnClickListener(null);
        viewJingying = null;
        viewWeigui.setOnClickListener(null);
        viewWeigui = null;
        viewLiebiao.setOnClickListener(null);
        viewLiebiao = null;
        viewDayin.setOnClickListener(null);
        viewDayin = null;
        viewQiandao.setOnClickListener(null);
        viewQiandao = null;
        viewTuiku.setOnClickListener(null);
        viewTuiku = null;
        viewShenhe.setOnClickListener(null);
        viewShenhe = null;
        viewXiugai.setOnClickListener(null);
        viewXiugai = null;
        // ll_shibai is the last of the 19 clickable views, so after this line no view holds a
        // listener from this binding.
        viewShibai.setOnClickListener(null);
        viewShibai = null;
    }
}
