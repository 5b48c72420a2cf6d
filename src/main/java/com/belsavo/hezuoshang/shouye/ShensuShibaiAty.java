/*
 * Shows a failed appeal. It takes the record map that the opening screen stored under "data" in
 * the param store, shows its title, content and failure reason as text, and turns its
 * comma-separated "pic" string into a three-column image grid. initView must run after the layout
 * is set, because ButterKnife.bind fills the fields that every later line uses.
 */
package com.belsavo.hezuoshang.shouye;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.annotation.LayoutId;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.WeiguTipianAdapterXiangq;
import com.belsavo.hezuoshang.base.BaseAty;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@LayoutId( R.layout.activity_shensu_shibai_aty)
public class ShensuShibaiAty extends BaseAty {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_wenan)
    TextView tvWenan;
    @BindView(R.id.tv_shensu_yuanyin)
    TextView tvShensuYuanyin;
    @BindView(R.id.tv_shensu_neirong)
    TextView tvShensuNeirong;
    @BindView(R.id.recy)
    RecyclerView recy;
    @Override
    public void initListener() {

    }
    /**
     * Takes no View because back is the only bound click, and the generated binding calls this
     * no-arg form.
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        // This expects "data" to be a Map with string values under "title", "content",
        // "processing_results" and "pic". The casts assume those types.
        Map map = (Map) getParamStore().get("data");
        tvShensuYuanyin.setText((CharSequence) map.get("title"));
        tvShensuNeirong.setText((CharSequence) map.get("content"));
        // The reason text is shown after a fixed failure-reason label.
        tvWenan.setText("失败原因："+(String) map.get("processing_results"));

        // A span count of 3 lays the images out in rows of three. Seven pictures, for example,
        // fill two full rows and one more image.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recy.setLayoutManager(manager);
        BaseQuickAdapter tipianadapter = new WeiguTipianAdapterXiangq(R.layout.item_tupian);
        recy.setAdapter(tipianadapter);
        String pic = (String) map.get("pic");
        List<Map> list = new ArrayList<>();
        // Each comma-separated piece becomes its own single-key map under "pic", the shape the
        // image adapter reads. For example, "a.jpg,b.jpg" yields [{pic=a.jpg}, {pic=b.jpg}].
        String[] split = pic.split(",");
        for (int i = 0; i < split.length; i++) {
            Map map1 = new HashMap();
            map1.put("pic",split[i]);
            list.add(map1);
        }
        // setNewData replaces whatever the adapter held, so the grid shows only this record's
        // images.
        tipianadapter.setNewData(list);
    }
}
