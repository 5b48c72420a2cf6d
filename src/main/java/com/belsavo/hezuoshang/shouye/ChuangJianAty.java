/*
 * Screen for entering one goods listing (title, category, brand, specs, info rows, selling-point
 * text, cover picture, other cover pictures, detail pictures, optional video) and sending it to
 * the shop API as a new or edited item. initView binds the views, builds the adapters, observes
 * the view model and requests units and brands. onClick handles every tap and finally validates
 * and posts the form. Picker results come back to handleSelectedMedia, which routes them by
 * pickMode into the image lists or the video path and starts the uploads. The upload methods and
 * the tagged ChuangJianCallback/ChuangJianCallback2 objects share the public fields, above all the
 * URL strings and counters that the confirm tap later reads.
 */
package com.belsavo.hezuoshang.shouye;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.credentials.Client;
import com.aliyun.imageseg20191230.models.SegmentCommonImageAdvanceRequest;
import com.aliyun.imageseg20191230.models.SegmentCommonImageResponse;
import com.aliyun.tea.TeaException;
import com.aliyun.teaopenapi.models.Config;
import com.aliyun.teautil.models.RuntimeOptions;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import com.belsavo.hezuoshang.adapter.ChuangjianGuigeAdapter;
import com.belsavo.hezuoshang.adapter.ChuangjianXinxiAdapter;
import com.belsavo.hezuoshang.adapter.OtherPhotoAdapter;
import com.belsavo.hezuoshang.adapter.PhotoAdapter2;
import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.shouye.sub.MediaActivity;
import com.belsavo.hezuoshang.view.AlertDialogHelp;
import com.belsavo.hezuoshang.view.DialogOptionClickListener;
import com.belsavo.hezuoshang.view.DismissClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.baseframework.BaseActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import app.compat.TaskRunnable;
import app.device.ArFilter;
import dialog.PermissionDialog;
import dialog.LoadingDialog;
import app.http.HttpClient;
import app.image.ImageCropOption;
import app.input.MaxLengthTextWatcher;
import app.input.MultiModeInputFilter;
import app.annotation.LayoutId;
import model.GoodsViewModel;
import app.params.ParamStore;
import app.http.RequestParams;
import app.traffic.MultiTask;
import app.util.AppUtils;
import app.util.PermissionHelper;
import app.util.RoundedCornerTransform;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import org.slf4j.LoggerFactory;

/**
 * The layout resource is named by the LayoutId annotation rather than by a setContentView call in
 * this class.
 */
@LayoutId(R.layout.activity_chuang_jian_aty)
public class ChuangJianAty extends BaseAty {

    static {
        // 初始化日志
        LoggerFactory.getLogger(ChuangJianAty.class);
    }

    /**
     * The BindView fields stay null until ButterKnife.bind runs in initView, so no code may touch
     * them before that call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * A TextView, not an EditText: its text is set through the dialog that onClick opens, and
     * confirm rejects an empty value.
     */
    @BindView(R.id.et_biaoti)
    TextView etBiaoti;               // 标题输入框
    @BindView(R.id.ll_biaoti)
    LinearLayout llBiaoti;
    @BindView(R.id.iv_cha)
    ImageView ivCha;               // 删除视频按钮
    @BindView(R.id.iv_cha_zhu)
    ImageView ivChaZhu;            // 删除主图按钮
    @BindView(R.id.iv_shipin)
    ImageView ivShipin;            // 视频
    @BindView(R.id.iv_zhutu)
    ImageView ivZhutu;             // 主图

    @BindView(R.id.recy_qita)
    RecyclerView recyQita;         // 其他图片
    @BindView(R.id.recy_xiangq)
    RecyclerView recyXiangq;       // 详情图片
    @BindView(R.id.tv_leimu)
    TextView tvLeimu;
    @BindView(R.id.ll_leimu)
    LinearLayout llLeimu;
    @BindView(R.id.tv_pinpai)
    TextView tvPinpai;
    @BindView(R.id.ll_pinpai)
    LinearLayout llPinpai;
    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.ll_bianji)
    LinearLayout llBianji;
    @BindView(R.id.et_miaoshu)
    EditText etMiaoshu;
    @BindView(R.id.iv_shanchu)
    ImageView ivShanchu;           // 删除押金按钮
    /**
     * Sent unchecked as customized_sales_volume, so an empty field is posted as an empty string.
     */
    @BindView(R.id.et_xiaoliang)
    EditText etXiaoliang;

    @BindView(R.id.recy_xinxi)
    RecyclerView recyXinxi;
    @BindView(R.id.recy_guige)
    RecyclerView recyGuige;
    /**
     * Holds the deposit fields; the iv_shanchu tap hides it and marks the deposit as removed in
     * goodsParams.
     */
    @BindView(R.id.ll_yajin)
    LinearLayout llYajin;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Obtained in initView through MultiTask; its title, brandName, category and describe values
     * each get a ShopDataObserver with its own code.
     */
    public GoodsViewModel viewModel;
    /**
     * Pick mode 0 is the cover picture, per the mode list documented on handleSelectedMedia.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * Given to both image adapters as their maxCount.
     */
    public final int MAX_IMAGES = 9;
    /**
     * Each entry has "url", a local file path or a remote address, and "flag", which is "1" only
     * for the first picture of the first batch; qitaAdapter displays this same list object after
     * the first pick.
     */
    public final ArrayList<Map<String, String>> mainImages = new ArrayList<>(); // 其他主图列表
    public final ArrayList<Map<String, String>> detailImages = new ArrayList<>(); // 详情图列表
    /**
     * Read by handleSelectedMedia to choose where picked media goes (0 cover, 1 other covers, 2
     * video, 3 detail); openVideoPicker sets it to 2 before opening the gallery.
     */
    public int pickMode = DEFAULT_MODE; // 默认为选择主图
    public PhotoAdapter2 xiangqAdapter;
    public OtherPhotoAdapter qitaAdapter;
    /**
     * Confirm refuses to submit while this is still empty.
     */
    public String brandId = ""; // 默认不选品牌
    /**
     * Set from the first picked item in mode 0 and read by uploadFirstImage.
     */
    public String localMainPath = ""; // 默认为空字符串
    /**
     * Set from the first picked item in mode 2 and uploaded right after the pick; clearing the
     * video only empties videoUrl, not this path.
     */
    public String localVideoPath = ""; // 默认为空字符串
    // 视频url和主图url
    public String videoUrl = "";
    /**
     * Empty means no cover yet: tapping the cover then starts picking, otherwise it opens the
     * preview; on submit it becomes the first entry of the "cover" value.
     */
    public String mainPicUrl = "";
    // 页面类型，来自跳转参数 type
    public String editType = "";

    /**
     * Confirm and the deposit-delete tap call get or put on this map, so it has to hold a map
     * before either runs; it is also passed to the spec editor.
     */
    public Map goodsParams;
    public ArrayList<Map<String, String>> brandList; // 品牌列表 (下拉所需)
    /**
     * Set on every tap of an info row, before the dropdown opens.
     */
    public Map selectedXinxi; // 选中的信息项
    /**
     * Null means no category chosen; the spec editor and confirm both stop while it is null and
     * otherwise read its "id2" and "id3" keys.
     */
    public Map categoryMap;
    public ChuangjianXinxiAdapter xinxiAdapter;
    /**
     * Null until specs are set; after a row deletion it refers to the spec adapter's own data
     * list, not a copy.
     */
    public List guigeList;
    public ChuangjianGuigeAdapter guigeAdapter;
    /**
     * Listeners given to the detail and other-picture adapters as presenters, told apart by codes
     * 9 and 5.
     */
    public final ChuangJianCallback xiangqListener = new ChuangJianCallback(this, 9);
    public final ChuangJianCallback qitaListener = new ChuangJianCallback(this, 5);

    /**
     * One handler for all bound taps, chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_bianji, R.id.iv_cha, R.id.iv_cha_zhu, R.id.iv_shipin,
            R.id.iv_zhutu, R.id.ll_leimu, R.id.ll_pinpai, R.id.tv_queren, R.id.et_biaoti,
            R.id.iv_shanchu})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_leimu) { // 选择类目
            // The category screen opens with empty params; its result comes back through the
            // callback with code 1.
            openActivity(LeimuAty.class, new ParamStore(), new ChuangJianCallback(this, 1));
        } else if (view.getId() == R.id.ll_pinpai) { // 选择品牌
            if (brandList == null) return;
            // brandList is filled by the brand request started in initView(); until that answer arrives,
            // tapping the brand row does nothing.
            AlertDialogHelp.showBrandDialog(context, "1", brandList, new ChuangJianCallback(this, 2));
        } else if (view.getId() == R.id.iv_back) { // 返回
            finish();
        } else if (view.getId() == R.id.et_biaoti) { // 输入标题
            // The dialog starts with the current title, and its result comes back through the
            // callback with code 0.
            AlertDialogHelp.showTitleDialog(context, etBiaoti.getText().toString(), new ChuangJianCallback(this, 0));
        } else if (view.getId() == R.id.iv_shipin) { // 选择视频
            // Before a video is uploaded a tap picks one; afterwards it previews the uploaded URL
            // as type "2".
            if (TextUtils.isEmpty(videoUrl)) {
                // With the permissions granted the gallery opens right away; otherwise the
                // explanation dialog opens it once the user confirms.
                if (hasPermissions(permissions)) {
                    openVideoPicker();
                } else {
                    PermissionDialog cd = PermissionDialog.create(context, "为了让您能够从相册选择和拍摄视频，我们需要获取存储权限和相机权限。\n\n请点击'确定'授权存储和相机访问权限。");
                    cd.confirmListener = this::openVideoPicker;
                    cd.show();
                }
            } else {
                openMediaPreview("2", videoUrl);
            }
        } else if (view.getId() == R.id.iv_zhutu) { // 选择主图
            if (TextUtils.isEmpty(mainPicUrl)) {
                // Cover picking goes through the media-permission helper with the mode string "0",
                // matching pickMode's default.
                PermissionHelper.requestMediaPermissions(this, new ArFilter(7, this, "0"));
            } else {
                openMediaPreview("1", mainPicUrl);
            }
        } else if (view.getId() == R.id.iv_cha) { // 删除视频
            // Only the uploaded URL is cleared, so confirm sends an empty video_url;
            // localVideoPath keeps the old path.
            videoUrl = ""; // 清空视频url参数
            ivCha.setVisibility(View.GONE); // 隐藏删除按钮
            // 恢复为 img_tupian_shipin
            androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(context)
                    .load(R.mipmap.img_tupian_shipin))
                    .transform(new ImageCropOption(), new RoundedCornerTransform())
                    .into(ivShipin);
        } else if (view.getId() == R.id.iv_cha_zhu) { // 删除主图
            // Confirm checks this URL, so after this the form cannot be submitted until a new
            // cover is uploaded.
            mainPicUrl = ""; // 清空主图url参数
            ivChaZhu.setVisibility(View.GONE); // 隐藏删除按钮
            // 恢复为 img_tupian_zhutu
            androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(context)
                    .load(R.mipmap.img_tupian_zhutu))
                    .transform(new ImageCropOption(), new RoundedCornerTransform())
                    .into(ivZhutu);
        } else if (view.getId() == R.id.tv_bianji) { // 编辑规格
            // The spec editor needs the category ids, so it cannot open before a category is
            // chosen.
            if (categoryMap == null) {
                Toast.makeText(context, "请先选择类目", Toast.LENGTH_SHORT).show();
                return;
            }
            ParamStore params = new ParamStore();
            // The current spec list goes along (null on the first visit) with goodsParams and the
            // two category ids; the edited result returns through the callback with code 3.
            params.put("data", guigeList);
            params.put("map", goodsParams);
            params.put("class_sub_id", categoryMap.get("id2"));
            params.put("classid", categoryMap.get("id3"));
            openActivity(GuigeAty.class, params, new ChuangJianCallback(this, 3));
        } else if (view.getId() == R.id.tv_queren) { // 确认
            // The checks run in a fixed order (title, category, brand, spec list, description,
            // cover, other covers, detail pictures) and the first one that fails shows its toast
            // and returns before the loading dialog appears.
            if (etBiaoti.getText().toString().equals("")) {
                Toast.makeText(context, "请输入标题", Toast.LENGTH_SHORT).show();
                return;
            }
            if (categoryMap == null) {
                Toast.makeText(context, "请选择类目", Toast.LENGTH_SHORT).show();
                return;
            }
            if (brandId.equals("")) {
                Toast.makeText(context, "请选择品牌", Toast.LENGTH_SHORT).show();
                return;
            }
            if (guigeList == null) {
                Toast.makeText(context, "请选择规格", Toast.LENGTH_SHORT).show();
                return;
            }
            if (AdapterHelpers.textEquals(etMiaoshu, "")) {
                Toast.makeText(context, "请输入卖点描述", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mainPicUrl.equals("")) {
                Toast.makeText(context, "请选择商品主图", Toast.LENGTH_SHORT).show();
                return;
            }
            if (mainImages.size() == 0) {
                Toast.makeText(context, "请选择商品其他主图", Toast.LENGTH_SHORT).show();
                return;
            }
            if (detailImages.size() == 0) {
                Toast.makeText(context, "请选择商品详情图", Toast.LENGTH_SHORT).show();
                return;
            }
            // From here the loading dialog is showing, so any early return below has to dismiss
            // it, as the empty-spec branch does.
            LoadingDialog.show(context, "");
            // In mode "1" both uploads run again: they reset their counters, add remote URLs not
            // yet in the URL strings and send local files again; the request below is built right
            // after, from the URL strings as they stand at that point.
            if (editType.equals("1") && mainImages.size() != 0) { // 编辑并且有主图需要上传
                uploadMainImages();
            }
            if (editType.equals("1") && detailImages.size() != 0) { // 编辑并且有详情图需要上传
                uploadDetailImages();
            }
            // Each info row is flattened into a fresh map; "value" comes from the row's "name"
            // key, which holds the chosen value, not from the row's own "value" key, which holds
            // the dash-separated choices. Example: a row with value "S-M-L" and name "M" is sent
            // with value "M".
            ArrayList<Map<String, String>> xinxiList = new ArrayList<>();
            for (int i = 0; i < xinxiAdapter.getData().size(); i++) {
                Map map = (Map) xinxiAdapter.getData().get(i);
                Map<String, String> xinxiMap = new HashMap<>();
                xinxiMap.put("id", (String) map.get("id"));
                xinxiMap.put("title", (String) map.get("title"));
                xinxiMap.put("field_name", (String) map.get("field_name"));
                xinxiMap.put("value", (String) map.get("name"));
                xinxiMap.put("type", (String) map.get("type"));
                xinxiList.add(xinxiMap);
            }
            // The info rows go out as one JSON array string under "describe".
            String describe = new Gson().toJson(xinxiList);
            // 去掉末尾的逗号
            if (mainUploadedUrls.endsWith(",")) {
                mainUploadedUrls = mainUploadedUrls.substring(0, mainUploadedUrls.length() - 1);
            }
            ArrayList<Map<String, String>> guigeLists = new ArrayList<>();
            for (int i = 0; i < guigeAdapter.getData().size(); i++) {
                Map map = (Map) guigeAdapter.getData().get(i);
                Map<String, String> guigeMap = new HashMap<>();
                // An "id" is copied only when the spec row has one, so rows without it are sent
                // without that key.
                if (map.containsKey("id")) {
                    guigeMap.put("id", (String) map.get("id"));
                }
                guigeMap.put("num", (String) map.get("num"));
                guigeMap.put("unit", (String) map.get("unit"));
                guigeMap.put("units", (String) map.get("units"));
                guigeMap.put("price", (String) map.get("price"));
                guigeMap.put("inventory", (String) map.get("inventory"));
                guigeLists.add(guigeMap);
            }
            // guigeList can be non-null yet empty, for example after every row was deleted, so
            // this second check is needed; the loading dialog shown above is dismissed first.
            if (guigeLists.isEmpty()) {
                LoadingDialog.dismiss();
                Toast.makeText(context, "请选择规格", Toast.LENGTH_SHORT).show();
                return;
            }
            String gson = new Gson().toJson(guigeLists);
            // Both branches send the same fields, "id" included, and differ only in the endpoint
            // and the callback code (4 for create, 5 for save).
            if (editType.equals("0") || editType.equals("2")) { // 创建
                RequestParams tokenParams = new RequestParams();
                RequestParams params = AdapterHelpers.putParam(tokenParams, "token", token);
                params.put("goods_name", etBiaoti.getText().toString());
                params.put("id", getParamStore().getString("id"));
                params.put("th_c_id", categoryMap.get("id3"));
                params.put("brand_id", brandId);
                // The cover URL comes first, then the other URLs: mainPicUrl "u0" with
                // mainUploadedUrls "u1,u2" gives "u0,u1,u2"; with no other URL collected it gives
                // "u0,".
                params.put("cover", mainPicUrl + "," + mainUploadedUrls);
                params.put("describe", describe);
                params.put("video_url", videoUrl);
                AdapterHelpers.putText(etMiaoshu, params, "introduction");
                // Detail URLs come from uploadDetailImages as a comma-separated string.
                params.put("introduction_pic", detailUploadedUrls);
                params.put("minimum_packaging", goodsParams.get("minimum_packaging"));
                params.put("unit", goodsParams.get("unit"));
                params.put("max_unit", goodsParams.get("max_unit"));
                params.put("is_deposit", goodsParams.get("is_deposit"));
                params.put("deposit", goodsParams.get("deposit"));
                params.put("deposit_unit", goodsParams.get("deposit_unit"));
                params.put("sku", gson);
                params.put("customized_sales_volume", etXiaoliang.getText().toString());
                HttpClient.request(context, "shop/createGoods", tokenParams, params, new ChuangJianCallback2(this, 4));
            } else { // 编辑，参数跟创建的一样
                RequestParams tokenParams = new RequestParams();
                RequestParams params = AdapterHelpers.putParam(tokenParams, "token", token);
                params.put("id", getParamStore().getString("id"));
                params.put("goods_name", etBiaoti.getText().toString());
                params.put("th_c_id", categoryMap.get("id3"));
                params.put("brand_id", brandId);
                params.put("cover", mainPicUrl + "," + mainUploadedUrls);
                params.put("describe", describe);
                params.put("video_url", videoUrl);
                AdapterHelpers.putText(etMiaoshu, params, "introduction");
                params.put("introduction_pic", detailUploadedUrls);
                params.put("minimum_packaging", goodsParams.get("minimum_packaging"));
                params.put("unit", goodsParams.get("unit"));
                params.put("max_unit", goodsParams.get("max_unit"));
                params.put("is_deposit", goodsParams.get("is_deposit"));
                params.put("deposit", goodsParams.get("deposit"));
                params.put("deposit_unit", goodsParams.get("deposit_unit"));
                params.put("sku", gson);
                params.put("customized_sales_volume", etXiaoliang.getText().toString());
                HttpClient.request(context, "shop/saveGoods1223", tokenParams, params, new ChuangJianCallback2(this, 5));
            }
        } else if (view.getId() == R.id.iv_shanchu) { // 删除押金
            // The deposit flag becomes "2" and is sent as is_deposit on confirm; the other deposit
            // keys stay in goodsParams and are still sent.
            goodsParams.put("is_deposit", "2");
            llYajin.setVisibility(View.GONE); // 隐藏押金布局
        }
    }

    /**
     * Built by uploadMainImages as "url1,url2," with a trailing comma; handleSelectedMedia resets
     * it to empty for each other-cover pick.
     */
    public String mainUploadedUrls = ""; // 上传成功的其他主图url
    /**
     * Compared with mainImages.size() to decide when uploadMainImages can dismiss its loading
     * dialog.
     */
    public int mainUploadedCount = 0; // 上传成功的其他主图数量

    // 上传详情图片
    public String detailUploadedUrls = ""; // 上传成功的详情图url
    /**
     * Counts detail entries added to detailUploadedUrls; once it equals detailImages.size() the
     * last URL is appended without a comma.
     */
    public int detailUploadedCount = 0; // 上传成功的详情图数量

    // 加载商品数据（编辑用）
    public static void loadGoodsData(ChuangJianAty aty, String goodsId) {
        RequestParams params = new RequestParams();
        params.put("token", aty.token);
        RequestParams idParams = new RequestParams();
        idParams.put("id", goodsId);
        HttpClient.get(aty.context, "shop/getGoodsEditData", params, idParams, new ChuangJianCallback2(aty, 0));
    }

    // 上传其他主图
    public final void uploadMainImages() {
        LoadingDialog.show(context, "正在上传");
        mainUploadedCount = 0; // 初始为0

        for (int i = 0; i < mainImages.size(); i++) {
            // 网络地址表示已经上传过
            if (mainImages.get(i).get("url").contains("http")) {
                // 没有的话 已上传成功数量+1
                if (!mainUploadedUrls.contains(mainImages.get(i).get("url"))) {
                    mainUploadedCount = mainUploadedCount + 1;
                    mainUploadedUrls = mainUploadedUrls + mainImages.get(i).get("url") + ",";
                    if (mainUploadedCount == mainImages.size()) {
                        LoadingDialog.dismiss();
                    }
                }
            } else {
                HttpClient request = HttpClient.build(this.context, "upload/uploadImg");
                request.setFile(new File(mainImages.get(i).get("url")));
                MediaType.parse("multipart/form-data");
                request.callback = new ChuangJianCallback2(this, 1);
                request.send();
            }
        }
    }

    // 上传详情图片
    public final void uploadDetailImages() {
        LoadingDialog.show(context, "正在上传");
        detailUploadedCount = 0;
        for (int i = 0; i < detailImages.size(); i++) {
            if (detailImages.get(i).get("url").contains("http")) {
                if (!detailUploadedUrls.contains(detailImages.get(i).get("url"))) {
                    detailUploadedCount++;
                    if (detailUploadedCount == detailImages.size()) {
                        detailUploadedUrls = detailUploadedUrls + detailImages.get(i).get("url");
                        LoadingDialog.dismiss();
                    } else {
                        detailUploadedUrls = detailUploadedUrls + detailImages.get(i).get("url") + ",";
                    }
                }
            } else {
                HttpClient request = HttpClient.build(this.context, "upload/uploadImg");
                request.setFile(new File(detailImages.get(i).get("url")));
                MediaType.parse("multipart/form-data");
                request.callback = new ChuangJianCallback2(this, 3);
                request.send();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The property is set for the whole process, so any XML parsing done later through SAX's
        // driver lookup uses that class.
        super.onCreate(savedInstanceState);
        // 指定 SAX 解析驱动
        System.setProperty("org.xml.sax.driver", "org.xmlpull.v1.sax2.Driver");
    }

    @Override
    public final void initData(ParamStore params) {
    }

    @Override
    public final void initView() {
        super.initView();
        setupWindow();
        viewModel = (GoodsViewModel) new MultiTask(this).obtainViewModel(GoodsViewModel.class);
        ButterKnife.bind(this);
        tvTitle.setText("创建商品");
        RequestParams unitParams = new RequestParams();
        RequestParams unitTokenParams = AdapterHelpers.putParam(unitParams, "token", token);
        HttpClient.get(context, "shop/getUnit", unitParams, unitTokenParams, new ChuangJianCallback2(this, 6));
        // 其他图片
        recyQita.setLayoutManager(new GridLayoutManager(this, 3));
        qitaAdapter = new OtherPhotoAdapter();
        // The adapter starts with its own empty list; handleSelectedMedia later replaces it with
        // mainImages itself.
        qitaAdapter.items = new ArrayList();
        qitaAdapter.inflater = LayoutInflater.from(this);
        qitaAdapter.activity = this;
        qitaAdapter.presenter = qitaListener;
        recyQita.setAdapter(qitaAdapter);
        qitaAdapter.maxCount = MAX_IMAGES;
        // 初始化商品详情图片
        recyXiangq.setLayoutManager(new GridLayoutManager(this, 3));
        xiangqAdapter = new PhotoAdapter2();
        xiangqAdapter.items = new ArrayList();
        xiangqAdapter.inflater = LayoutInflater.from(this);
        xiangqAdapter.activity = this;
        xiangqAdapter.presenter = xiangqListener;
        recyXiangq.setAdapter(xiangqAdapter);
        xiangqAdapter.maxCount = MAX_IMAGES;
        // The launch parameter "type" decides create or edit mode for the rest of the screen.
        editType = getParamStore().getString("type");
        if (editType.equals("1") || editType.equals("2")) { // 判断是编辑还是创建
            tvTitle.setText("编辑商品");
            // The loading dialog is only opened here; closing it is up to other code.
            LoadingDialog.show(context, "正在加载...");
        }
        // 为文本框设置字符限制的监听器
        etMiaoshu.addTextChangedListener(new MaxLengthTextWatcher(150, etMiaoshu));
        // 设置输入过滤器
        etMiaoshu.setFilters(new InputFilter[]{
                new MultiModeInputFilter(1),
                new MultiModeInputFilter(2)
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); // 设置为垂直方向
        recyXinxi.setLayoutManager(layoutManager);
        recyXinxi.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);  // 设置重叠滚动模式为永不
        xinxiAdapter = new ChuangjianXinxiAdapter(R.layout.item_chuangjian_xinxi);    // 设置适配器
        recyXinxi.setAdapter(xinxiAdapter);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);  // 设置为垂直方向
        recyGuige.setLayoutManager(layoutManager2);
        recyGuige.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER); // 设置重叠滚动模式为永不
        guigeAdapter = new ChuangjianGuigeAdapter(R.layout.item_chuangjian_guige); // 设置适配器
        recyGuige.setAdapter(guigeAdapter);
        // 注册ViewModel的回调
        viewModel.title.observe(this, new ShopDataObserver(this, 0));
        viewModel.brandName.observe(this, new ShopDataObserver(this, 1));
        viewModel.category.observe(this, new ShopDataObserver(this, 2));
        viewModel.describe.observe(this, new ShopDataObserver(this, 3));
        // 获取品牌列表
        RequestParams brandParams = new RequestParams();
        // The brand answer goes to the callback with code 7; tapping the brand row stays inert
        // until it arrives.
        HttpClient.get(context, "shop/getBrand", brandParams, AdapterHelpers.putParam(brandParams, "token", token),
                new ChuangJianCallback2(this, 7));
    }

    @Override
    public final void initListener() {
        // 规格列表的子项点击事件（删除规格）
        guigeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_shanchu) { // 点击了删除按钮
                    // The row is removed by adapter position and the whole list is redrawn.
                    guigeAdapter.getData().remove(position); // 从列表中移除该项
                    guigeAdapter.notifyDataSetChanged(); // 通知适配器更新
                }
                // Runs on every child click, not just delete, so guigeList ends up referring to
                // the adapter's list after any child tap.
                guigeList = guigeAdapter.getData(); // 更新规格列表
            }
        });
        // 信息列表的点击事件（下拉选择）
        xinxiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is kept for the handler that later receives the dropdown choice.
                selectedXinxi = (Map) xinxiAdapter.getData().get(position); // 保存选中的信息项
                // Only rows of type "2" open a dropdown; other rows just record the selection.
                if (((String) ((Map) xinxiAdapter.getData().get(position)).get("type")).equals("2")) { // 如果是2类型（下拉选择）
                    guigeValues.clear(); // 清空可选值列表
                    String value = (String) ((Map) xinxiAdapter.getData().get(position)).get("value");
                    // The choices are the dash-separated parts of "value": "S-M-L" gives three
                    // options S, M and L, each tagged with the row title.
                    String[] strings = value.split("-"); // 根据-分割字符串
                    for (int i = 0; i < strings.length; i++) {
                        Map map = new HashMap();
                        map.put("name", strings[i]); // 添加名称
                        map.put("title", (String) ((Map) xinxiAdapter.getData().get(position)).get("title"));
                        guigeValues.add(map); // 添加到列表
                    }
                    // guigeValues is cleared and refilled on each tap, so the dialog always shows
                    // the choices of the row just tapped; the callback carries that row's position
                    // and code 4.
                    AlertDialogHelp.showBrandDialog(context, "3", guigeValues, new ShopEditCallback(position, 4, ChuangJianAty.this));
                }
            }
        });
    }

    public ArrayList<Map<String, String>> guigeValues = new ArrayList<>(); // 下拉可选值列表

    public final ArrayList elunxunA = new ArrayList();

    public final ArrayList elunxunB = new ArrayList();

    // 打开媒体预览
    public final void openMediaPreview(String type, String url) {
        ParamStore params = new ParamStore();
        params.put("type", type); // 1代表图片，2代表视频
        params.put("url", url);
        openActivity(MediaActivity.class, params);
    }

    /**
     * 处理从图片选择器返回的结果
     *
     * @param selectList 用户选择的媒体文件列表
     *                   <p>
     *                   根据当前选择模式处理选中的媒体文件：
     *                   0 主图（弹出抠图/原图选择），1 其他主图，2 视频，3 详情图
     */
    public static void handleSelectedMedia(ChuangJianAty aty, ArrayList<LocalMedia> selectList) {
        BaseActivity context = aty.context;
        // 遍历所有选中的媒体文件，将它们添加到对应的图片列表中
        for (int i = 0; i < selectList.size(); i++) {
            Map<String, String> map = new HashMap<>();
            // String concatenation turns a null real path into the text "null" instead of a null
            // value.
            map.put("url", "" + selectList.get(i).getRealPath());

            // This branch runs once per selected item, always taking item 0's path, and each run
            // shows its own choice dialog.
            if (aty.pickMode == 0) { // 主图，选择抠图或原图
                aty.localMainPath = selectList.get(0).getRealPath();
                // The cutout and original buttons report options 0 and 1 to the callback with code
                // 4; cancel reports code 5 through the same callback, while the close area only
                // dismisses the dialog.
                ChuangJianCallback callback = new ChuangJianCallback(aty, 4);
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_koutu, null);
                TextView tvQuxiao = dialogView.findViewById(R.id.tv_quxiao);
                TextView tvKoutu = dialogView.findViewById(R.id.tv_koutu);
                TextView tvYuantu = dialogView.findViewById(R.id.tv_yuantu);
                RelativeLayout guan = dialogView.findViewById(R.id.guan);
                Dialog dialog = new Dialog(context, R.style.custom_dialog2);
                dialog.setContentView(dialogView);
                // Not cancelable, so only the dialog's own buttons close it.
                dialog.setCancelable(false);
                dialog.show();
                tvKoutu.setOnClickListener(new DialogOptionClickListener(callback, dialog, 0));
                tvYuantu.setOnClickListener(new DialogOptionClickListener(callback, dialog, 1));
                guan.setOnClickListener(new DismissClickListener(dialog, 4));
                tvQuxiao.setOnClickListener(new DismissClickListener(callback, dialog, 5));
                // The window is pinned to the bottom, stretched to full width and height and
                // dimmed by half; the themed color set last replaces the earlier null background.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(null);
                    window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
                    window.setGravity(Gravity.BOTTOM);
                    window.setDimAmount(0.5f);
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(attributes);
                    window.setBackgroundDrawable(AppUtils.colorDrawable(AppUtils.themeColor(context), 255));
                }
            } else if (aty.pickMode == 1) { // 其他主图
                // The URL string and counter are reset for every item, so uploadMainImages
                // rebuilds them from scratch and re-adds the URLs of remote entries.
                aty.mainUploadedCount = 0;
                aty.mainUploadedUrls = "";
                // The size check runs before the add, so only the first picture of the first batch
                // gets "1". Example: a first batch of three gives flags 1, 0, 0, and a later batch
                // of two gives 0, 0.
                if (aty.mainImages.size() == 0) {
                    // 第一次添加时 选中的第0张标记为主图
                    if (i == 0) {
                        map.put("flag", "1"); // 1代表主图
                    } else {
                        map.put("flag", "0"); // 0代表副图
                    }
                } else { // 如果不是第一次
                    map.put("flag", "0"); // 0代表副图
                }
                aty.mainImages.add(map);
            } else if (aty.pickMode == 2) { // 视频
                // Only the first selected item is used for the video.
                aty.localVideoPath = selectList.get(0).getRealPath();
                aty.ivCha.setVisibility(View.VISIBLE); // 显示视频删除按钮
                // The picked video's path is loaded straight into the video tile with the same
                // transforms as the placeholder.
                androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(context)
                        .load(aty.localVideoPath))
                        .transform(new ImageCropOption(), new RoundedCornerTransform())
                        .into(aty.ivShipin);
            } else if (aty.pickMode == 3) { // 详情图
                // Same reset and flag rule as the other-cover branch, applied to the detail list.
                aty.detailUploadedCount = 0;
                aty.detailUploadedUrls = "";
                if (aty.detailImages.size() == 0) {
                    // 第一次 添加
                    if (i == 0) {
                        map.put("flag", "1"); // 1代表主图
                    } else {
                        map.put("flag", "0"); // 0代表副图
                    }
                } else { // 不是第一次
                    map.put("flag", "0"); // 0代表副图
                }
                aty.detailImages.add(map);
            }
        }
        // 更新对应的适配器或UI
        if (aty.pickMode == 1) { // 其他主图
            aty.qitaAdapter.items = aty.mainImages;
            aty.qitaAdapter.notifyDataSetChanged();
            aty.uploadMainImages(); // 上传其他主图
        } else if (aty.pickMode == 3) { // 详情图
            aty.xiangqAdapter.items = aty.detailImages;
            aty.xiangqAdapter.notifyDataSetChanged();
            aty.uploadDetailImages(); // 上传详情图
        } else if (aty.pickMode == 2) { // 视频
            // The video is uploaded right after the pick to upload/uploadVideo, answering to the
            // callback with code 2.
            LoadingDialog.show(context, "正在上传");
            HttpClient request = HttpClient.build(context, "upload/uploadVideo");
            request.setFile(new File(aty.localVideoPath));
            MediaType.parse("multipart/form-data");
            request.callback = new ChuangJianCallback2(aty, 2);
            request.send();
        }
    }

    // 上传主图
    public static void uploadFirstImage(ChuangJianAty aty) {
        BaseActivity context = aty.context;
        LoadingDialog.show(context, "正在上传");
        HttpClient request = HttpClient.build(context, "upload/uploadImg");
        request.setFile(new File(aty.localMainPath));
        MediaType.parse("multipart/form-data");
        request.callback = new ChuangJianCallback2(aty, 8);
        request.send();
    }

    /** Text of the dialog that explains why picking images needs storage and camera access. */
    public String pickOptions = "为了让您能够从相册选择和拍摄图片，我们需要获取存储权限和相机权限。\n\n请点击'确定'授权存储和相机访问权限。";

    /** Shows the permission explanation message; "确定" tells callback. */
    public final void showPickDialog(String message, callback.ViewCallback callback) {
        PermissionDialog cd = PermissionDialog.create(context, message);
        cd.confirmListener = callback::onConfirmed;
        cd.show();
    }

    /** After the explanation was confirmed: asks for the media permissions, then opens the picker for pickMode. */
    public final void confirmCreate() {
        PermissionHelper.requestMediaPermissions(this, new ArFilter(7, this, String.valueOf(pickMode)));
    }

    /**
     * 从相册选择视频（最多1个）
     */
    public final void openVideoPicker() {
        pickMode = 2;     // 将模式设为视频模式
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofVideo()) // 只选择视频
                .setMaxSelectNum(1) // 只能选择一个视频
                .setImageEngine(AppUtils.requestCache)
                .forResult(new ChuangJianCallback(this, 7));
    }

    /**
     * Shrinks the bitmap by integer division of both sides, for example 4000x3000 becomes 500x375;
     * a side under 8 pixels gives 0, which createBitmap rejects with an exception. The result is
     * written to a timestamped file, then to a second timestamped file, and only that second file
     * goes on.
     */
    public final void saveCompressedBitmap(Bitmap bitmap) {
        File file = new File(getApplicationContext().getExternalFilesDir(null) + "/benxiong/" + System.currentTimeMillis() + ".jpg");
        int scale = 8;  // 设置缩放比例为8
        //进行缩小
        Bitmap scaled = Bitmap.createBitmap(bitmap.getWidth() / scale, bitmap.getHeight() / scale, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaled);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, bitmap.getWidth() / scale, bitmap.getHeight() / scale), null);
        //像素压缩
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The JPEG pass writes to the first file; failures there are printed and the method
        // carries on.
        scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(stream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new timestamp names the second file, and its parent folder is created before writing.
        file = new File(getApplicationContext().getExternalFilesDir(null) + "/benxiong/" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fileOutputStream = null;
        try {
            file.getParentFile().mkdirs();
            fileOutputStream = new FileOutputStream(file);
            // When the write fails, throws, or the stream cannot be closed, the method returns
            // before any thread starts.
            if (!scaled.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }

        //在新线程中处理保存的文件
        new Thread(new TaskRunnable(this, file, 8, false)).start();
    }

    /**
     * Calls the image segmentation service with the file and asks for the subject on a white
     * background; the result or error is posted back to the UI thread.
     */
    public static void cutoutImage(ChuangJianAty aty, File file) throws Exception {
        Client credential = new Client();
        // 配置 AccessKey
        Config config = new Config()
                .setAccessKeyId("YOUR_ACCESS_KEY_ID")
                .setAccessKeySecret("YOUR_ACCESS_KEY_SECRET")
                .setCredential(credential);
        // 配置服务地址：系统属性 hezuoshang.imagesegUrl 可换成别的地址（如 stubs/imageseg 的替身），上传授权也走它
        String serviceUrl = System.getProperty("hezuoshang.imagesegUrl", "https://imageseg.cn-shanghai.aliyuncs.com");
        config.endpoint = serviceUrl.substring(serviceUrl.indexOf("://") + 3);
        config.protocol = serviceUrl.substring(0, serviceUrl.indexOf("://"));
        com.aliyun.imageseg20191230.Client client = new com.aliyun.imageseg20191230.Client(config);
        // Only when the property is set does the client's open-platform endpoint get the same host
        // as well.
        if (System.getProperty("hezuoshang.imagesegUrl") != null) {
            client._openPlatformEndpoint = config.endpoint;
        }
        SegmentCommonImageAdvanceRequest segmentCommonImageAdvanceRequest = new SegmentCommonImageAdvanceRequest()
                .setImageURLObject(new FileInputStream(file))
                .setReturnForm("whiteBK");
        RuntimeOptions runtime = new RuntimeOptions();
        try {
            // The call blocks until the service answers, so this method has to run off the UI
            // thread.
            SegmentCommonImageResponse segmentCommonImageResponse = client.segmentCommonImageAdvance(segmentCommonImageAdvanceRequest, runtime);
            // Success goes to CutoutResultRunnable on the UI thread.
            aty.runOnUiThread(new CutoutResultRunnable(aty, segmentCommonImageResponse));
        } catch (TeaException error) {
            Log.d("aliyun", error.getMessage());
            // A service error is logged and reported through a TaskRunnable with code 10 on the UI
            // thread.
            aty.runOnUiThread(new TaskRunnable(aty, error, 10, false));
        } catch (Exception exn) {
            exn.printStackTrace();
            // Any other failure is printed and rethrown unchecked, so nothing is posted to the
            // screen.
            throw new RuntimeException(exn);
        }

    }
}
