package com.belsavo.hezuoshang.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.http.AppConfig;
import dialog.LoadingDialog;

import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.ChuangJianAty;
import com.belsavo.hezuoshang.shouye.GuanliAty;
import com.belsavo.hezuoshang.shouye.GuanliFgt;
import com.belsavo.hezuoshang.shouye.GuigeAty;
import com.belsavo.hezuoshang.shouye.LeimuAty;

/** Job 2: creating goods with category, brand, describe, specs, images and video. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCreateTest extends GoodsTestSupport {
    private GuanliAty guanli;
    private ChuangJianAty create;

    @Before
    public void openCreate() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = signIn();
        click(main, R.id.ll_guanli);
        guanli = next(main, GuanliAty.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        click(guanli, R.id.tv_fabu);
        create = next(guanli, ChuangJianAty.class);
        waitFor(() -> create.brandList != null && create.guigeValues.size() == 6);
    }

    /** Picks row position of the list in the latest dialog. */
    private static void choose(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(row(dialog.findViewById(R.id.recy), position));
    }

    /** Picks the category 生鲜水果/新鲜水果/苹果. */
    private void pickApples() throws Exception {
        click(create, R.id.ll_leimu);
        LeimuAty leimu = next(create, LeimuAty.class);
        waitFor(() -> leimu.firstLevelAdapter.getData().size() == 3);
        click(row(leimu.findViewById(R.id.recy), 0));
        click(row(leimu.findViewById(R.id.recy1), 0));
        click(row(leimu.findViewById(R.id.recy2), 0));
        returnResult(create, leimu);
    }

    /** Picks the category 生鲜水果/新鲜水果/苹果 and opens the spec screen with its units loaded. */
    private GuigeAty openSpecs() throws Exception {
        pickApples();
        click(create, R.id.tv_bianji);
        GuigeAty guige = next(create, GuigeAty.class);
        waitFor(() -> guige.list.size() == 6);
        return guige;
    }

    // deleting a newly added spec row removes that row, not an older one
    @Test
    public void deletingANewSpecRowKeepsTheOthers() throws Exception {
        GuigeAty guige = openSpecs();
        RecyclerView specs = guige.findViewById(R.id.recy);
        for (int i = 0; i < 3; i++) {
            click(guige, R.id.tv_tianjia);
            type(row(specs, i).findViewById(R.id.et_jiage), String.valueOf(i + 1));
        }
        click(row(specs, 0).findViewById(R.id.iv_shanchu));
        click(guige, R.id.tv_tianjia);
        click(row(specs, 2).findViewById(R.id.iv_shanchu));
        assertEquals(2, guige.adapter.getData().size());
        assertEquals("2", guige.adapter.getData().get(0).get("price"));
        assertEquals("3", guige.adapter.getData().get(1).get("price"));
    }

    // clearing a spec row's unit price after typing one leaves its price as it was
    @Test
    public void clearingASpecsUnitPriceKeepsItsPrice() throws Exception {
        GuigeAty guige = openSpecs();
        click(guige, R.id.tv_tianjia);
        RecyclerView specs = guige.findViewById(R.id.recy);
        type(row(specs, 0).findViewById(R.id.et_guige), "8");
        click(row(specs, 0).findViewById(R.id.tv_danwei));
        choose(1);
        type(row(specs, 0).findViewById(R.id.et_danjia), "5");
        assertEquals("80.00", text(row(specs, 0), R.id.et_jiage));
        type(row(specs, 0).findViewById(R.id.et_danjia), "");
        assertEquals("80.00", text(row(specs, 0), R.id.et_jiage));
        // 新规格的库存是 0，行里只显示它，不让输入（输入的不会存下）
        assertEquals("0", text(row(specs, 0), R.id.et_kucun));
        assertFalse(row(specs, 0).findViewById(R.id.et_kucun).isEnabled());
    }

    @Test
    public void aFoundGoodsFillsTheFormAsATemplate() throws Exception {
        click(create, R.id.et_biaoti);
        Dialog title = ShadowDialog.getLatestDialog();
        EditText input = title.findViewById(R.id.et_kucun);
        input.setText("大米");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = title.findViewById(R.id.recy);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        click(row(found, 0));
        waitFor(() -> create.guigeList != null);
        assertEquals("东北大米", text(create, R.id.et_biaoti));
        assertEquals("粮油/米面/大米", text(create, R.id.tv_leimu));
        assertEquals("田园", text(create, R.id.tv_pinpai));
        Map spec = (Map) create.guigeList.get(0);
        assertEquals("10", spec.get("num"));
        assertEquals("公斤", spec.get("name"));
        assertEquals("袋", spec.get("name1"));
    }

    @Test
    public void aFilledInFormIsPublishedAndWaitsForReview() throws Exception {
        click(create, R.id.tv_queren);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        // 标题：搜已有商品，再输入新的
        click(create, R.id.et_biaoti);
        Dialog title = ShadowDialog.getLatestDialog();
        EditText input = title.findViewById(R.id.et_kucun);
        input.setText("苹果");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = title.findViewById(R.id.recy);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("红富士苹果", ((TextView) row(found, 0).findViewById(R.id.tv_name)).getText().toString());
        input.setText("阿克苏苹果");
        click(title.findViewById(R.id.tv_queding));
        assertEquals("阿克苏苹果", text(create, R.id.et_biaoti));
        click(create, R.id.tv_queren);
        assertEquals("请选择类目", ShadowToast.getTextOfLatestToast());

        // 类目 生鲜水果/新鲜水果/苹果, then its describe fields
        pickApples();
        assertEquals("生鲜水果/新鲜水果/苹果", text(create, R.id.tv_leimu));
        waitFor(() -> create.xinxiAdapter.getData().size() == 2);
        click(row(create.findViewById(R.id.recy_xinxi), 0));
        choose(2);
        assertEquals("新疆", ((Map) create.xinxiAdapter.getData().get(0)).get("name"));

        click(create, R.id.ll_pinpai);
        choose(0);
        assertEquals("笨熊优选", text(create, R.id.tv_pinpai));

        // 规格
        click(create, R.id.tv_bianji);
        GuigeAty guige = next(create, GuigeAty.class);
        waitFor(() -> guige.list.size() == 6);
        click(guige, R.id.tv_queren);
        assertEquals("请输入最小包装规格数量", ShadowToast.getTextOfLatestToast());
        type(guige.findViewById(R.id.et_shuliang), "1");
        click(guige, R.id.tv_danwei);
        choose(4);
        click(guige, R.id.tv_danwei1);
        choose(4);
        click(guige, R.id.tv_queren);
        assertEquals("请创建规格", ShadowToast.getTextOfLatestToast());
        click(guige, R.id.tv_tianjia);
        RecyclerView specs = guige.findViewById(R.id.recy);
        type(row(specs, 0).findViewById(R.id.et_jiage), "68");
        type(row(specs, 0).findViewById(R.id.et_guige), "8");
        click(row(specs, 0).findViewById(R.id.tv_danwei));
        choose(1);
        click(row(specs, 0).findViewById(R.id.tv_danwei1));
        choose(4);
        // 预计收入 asks for the commission on 68 (5%)
        click(row(specs, 0).findViewById(R.id.ll_yuji));
        waitFor(() -> "预计收入￥64.60".equals(text(row(specs, 0), R.id.tv_yuji)));
        assertEquals("佣金额￥3.40", text(row(specs, 0), R.id.tv_yongjin));
        click(guige, R.id.tv_queren);
        waitFor(guige::isFinishing);
        returnResult(create, guige);
        assertEquals(1, create.guigeAdapter.getData().size());

        ((EditText) create.findViewById(R.id.et_miaoshu)).setText("新鲜采摘");
        click(create, R.id.tv_queren);
        assertEquals("请选择商品主图", ShadowToast.getTextOfLatestToast());

        // 主图用原图；其他主图、详情图、视频
        click(create, R.id.iv_zhutu);
        pick(image("main.png", 64, 64, 0xFF0000, 0x00FF00));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yuantu));
        waitFor(() -> create.mainPicUrl.startsWith("http"));
        click(row(create.findViewById(R.id.recy_qita), 0).findViewById(R.id.iv));
        pick(image("side1.png", 64, 64, 0xFF0000, 0x0000FF), image("side2.png", 64, 64, 0xFF0000, 0xFFFFFF));
        waitFor(() -> create.mainUploadedUrls.split(",").length == 2);
        click(row(create.findViewById(R.id.recy_xiangq), 0).findViewById(R.id.iv));
        pick(image("detail.png", 64, 64, 0x000000, 0xFFFFFF));
        waitFor(() -> create.detailUploadedUrls.startsWith("http"));
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        click(create, R.id.iv_shipin);
        pick(video);
        waitFor(() -> create.videoUrl.startsWith("http"));

        // 网络不通时发布失败：等待框关掉，表单还在，可以再发
        AppConfig.setBaseUrl("http://127.0.0.1:" + closedPort() + "/");
        try {
            click(create, R.id.tv_queren);
            waitFor(() -> LoadingDialog.current == null);
            assertFalse(create.isFinishing());
        } finally {
            AppConfig.setBaseUrl(server.getBaseUrl());
        }

        click(create, R.id.tv_queren);
        waitFor(create::isFinishing);
        assertEquals("发布成功，等待审核", ShadowToast.getTextOfLatestToast());
        GuanliFgt review = (GuanliFgt) guanli.fragments.get(1);
        waitFor(() -> review.adapter.getData().size() == 2);
        Map<String, String> created = review.adapter.getData().get(1);
        assertEquals("阿克苏苹果", created.get("goods_name"));
        assertEquals("8公斤/箱", created.get("sku_name"));
        assertEquals("68", created.get("price"));
        assertTrue(created.get("cover").startsWith("http"));
    }
}
