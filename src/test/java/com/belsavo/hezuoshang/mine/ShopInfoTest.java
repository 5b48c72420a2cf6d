/*
 * Drives the shop information editors reached from the mine tab. Each test opens XinxiAty and
 * waits for its data, opens one editor, checks its validation toasts in order, and saves through
 * the fake server. It then reloads XinxiAty and opens the editor again to confirm the saved values
 * come back. shop() reads the seeded seller's stored shop map on the fake server, so assertions
 * can check what the server actually holds. The category and city screens are started for a
 * result, so the tests build that result themselves with response() or ParamStore and hand it over
 * with receiveResult.
 */
package com.belsavo.hezuoshang.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.DizhiAty;
import com.belsavo.hezuoshang.login.RuzhuLeimuAty;
import com.belsavo.hezuoshang.wode.ChengshiAty;
import com.belsavo.hezuoshang.wode.DaiCangAty;
import com.belsavo.hezuoshang.wode.DianpuAty;
import com.belsavo.hezuoshang.wode.FaRenAty;
import com.belsavo.hezuoshang.wode.FuZeRenAty;
import com.belsavo.hezuoshang.wode.JingyingAty;
import com.belsavo.hezuoshang.wode.XinxiAty;
import com.belsavo.hezuoshang.wode.YingYeAty;
import com.belsavo.hezuoshang.wode.ZizhiAty;
import com.kongzue.baseframework.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.params.ParamStore;

@RunWith(RobolectricTestRunner.class)
public class ShopInfoTest extends MineTestSupport {

    private Map<String, String> shop() {
        // This reads the seller stored under 13800000000 directly from the fake server; if that
        // key is missing the method throws.
        return server.sellers.get("13800000000").shop;
    }

    private XinxiAty openXinxi() throws Exception {
        clickMine(R.id.ll_xinxi);
        XinxiAty xinxi = next(XinxiAty.class);
        // The editors are opened only after XinxiAty has fetched the shop information.
        waitFor(() -> xinxi.data != null);
        return xinxi;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screen finished after a save; the shop information is fetched again when it reappears. */
    private static void reload(XinxiAty xinxi) throws Exception {
        // The old map is kept as a reference, and the wait compares identity, so the reload only
        // counts once onResume has assigned a new map.
        Map before = xinxi.data;
        // onResume is called directly, because the finished editor does not take XinxiAty through
        // its lifecycle here.
        xinxi.onResume();
        waitFor(() -> xinxi.data != before);
    }

    @Test
    public void shopNameLogoAndInvoiceTypesAreCheckedSavedAndShownAgain() throws Exception {
        XinxiAty xinxi = openXinxi();
        click(xinxi, R.id.ll_dianpu);
        DianpuAty dianpu = next(DianpuAty.class);
        EditText name = dianpu.findViewById(R.id.et_fuzeren);
        // The seeded shop name is shown in the field.
        assertEquals("笨熊生鲜便利店", name.getText().toString());
        name.setText("");
        click(dianpu, R.id.tv_baocun);
        // An empty name is refused before the logo is checked.
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        name.setText("笨熊水果店");
        // the seeded shop has no logo yet
        click(dianpu, R.id.tv_baocun);
        assertEquals("请上传店铺LOGO", ShadowToast.getTextOfLatestToast());
        // The picked file is uploaded, and shopLogo changes to a server URL containing /files/.
        pickPicture(dianpu.findViewById(R.id.iv_shangchuan), "logo.png");
        waitFor(() -> dianpu.shopLogo != null && dianpu.shopLogo.contains("/files/"));
        // the seeded ordinary invoice is ticked off, leaving none
        click(dianpu, R.id.ll_pupiao);
        click(dianpu, R.id.tv_baocun);
        assertEquals("请选择发票类型", ShadowToast.getTextOfLatestToast());
        // The ordinary invoice is ticked again and the special one added; with both ticked the
        // server stores "1,2".
        click(dianpu, R.id.ll_pupiao);
        click(dianpu, R.id.ll_zhuanpiao);
        click(dianpu, R.id.tv_baocun);
        waitFor(dianpu::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1,2", shop().get("invoice_type"));

        reload(xinxi);
        click(xinxi, R.id.ll_dianpu);
        DianpuAty again = next(DianpuAty.class);
        assertEquals("笨熊水果店", text(again, R.id.et_fuzeren));
        // The second visit shows the same uploaded logo URL as the first.
        assertEquals(dianpu.shopLogo, again.shopLogo);
        assertTrue(again.ordinaryInvoice && again.specialInvoice);
    }

    @Test
    public void legalPersonPhotosAndDateAreSaved() throws Exception {
        XinxiAty xinxi = openXinxi();
        click(xinxi, R.id.ll_faren);
        FaRenAty faren = next(FaRenAty.class);
        // The seeded legal person's name is shown in the field.
        assertEquals("熊大", text(faren, R.id.et_fuzeren));
        click(faren, R.id.tv_baocun);
        // With no photos picked, the front ID photo is the first thing the save refuses.
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());

        pickPicture(faren.findViewById(R.id.iv_zheng), "front.png");
        // The uploaded URL carries the picked file name, so "front" in it shows this picture was
        // used.
        waitFor(() -> faren.frontImageUrl.contains("front"));
        pickPicture(faren.findViewById(R.id.iv_fan), "back.png");
        waitFor(() -> faren.backImageUrl.contains("back"));
        click(faren, R.id.ll_shijian);
        // Only the year is set, so the assertions check only the "2040-" prefix of the shown date.
        pickYear(faren, 2040);
        assertTrue(text(faren, R.id.tv_shijian).startsWith("2040-"));
        ((EditText) faren.findViewById(R.id.et_fuzeren)).setText("熊大大");
        click(faren, R.id.tv_baocun);
        waitFor(faren::isFinishing);

        reload(xinxi);
        click(xinxi, R.id.ll_faren);
        FaRenAty again = next(FaRenAty.class);
        assertEquals("熊大大", text(again, R.id.et_fuzeren));
        assertTrue(text(again, R.id.tv_shijian).startsWith("2040-"));
        // Only the back photo URL is compared across the two visits.
        assertEquals(faren.backImageUrl, again.backImageUrl);
    }

    @Test
    public void principalIsSavedAndEmptyFieldsAreRefused() throws Exception {
        XinxiAty xinxi = openXinxi();
        click(xinxi, R.id.ll_fuze);
        FuZeRenAty fuze = next(FuZeRenAty.class);
        // The seeded principal's name is shown in the field.
        assertEquals("熊二", text(fuze, R.id.et_fuzeren));
        ((EditText) fuze.findViewById(R.id.et_dianhua)).setText("");
        click(fuze, R.id.tv_baocun);
        // With the phone field cleared, the save is refused with this toast.
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) fuze.findViewById(R.id.et_dianhua)).setText("13911112222");
        click(fuze, R.id.tv_baocun);
        waitFor(fuze::isFinishing);

        reload(xinxi);
        click(xinxi, R.id.ll_fuze);
        assertEquals("13911112222", text(next(FuZeRenAty.class), R.id.et_dianhua));
    }

    @Test
    public void qualificationNeedsALicenceAndKeepsTheUploadedOne() throws Exception {
        XinxiAty xinxi = openXinxi();
        click(xinxi, R.id.ll_zizhi);
        ZizhiAty zizhi = next(ZizhiAty.class);
        // The seeded company name is shown, but there is no licence yet.
        assertEquals("笨熊生鲜有限公司", text(zizhi, R.id.et_mingcheng));
        click(zizhi, R.id.tv_baocun);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        pickPicture(zizhi.findViewById(R.id.iv_shangchuan), "licence.png");
        // The licence URL carries the picked file name.
        waitFor(() -> zizhi.licenseUrl.contains("licence"));
        click(zizhi, R.id.ll_shijian);
        pickYear(zizhi, 2045);
        click(zizhi, R.id.tv_baocun);
        waitFor(zizhi::isFinishing);

        reload(xinxi);
        click(xinxi, R.id.ll_zizhi);
        ZizhiAty again = next(ZizhiAty.class);
        assertEquals(zizhi.licenseUrl, again.licenseUrl);
        assertTrue(text(again, R.id.tv_shijian).startsWith("2045-"));
    }

    @Test
    public void businessStatusTogglesAndShowsOnTheNextVisit() throws Exception {
        // The row's label confirms which mine-tab row is being clicked.
        assertEquals("营业信息", label(R.id.ll_yingye));
        clickMine(R.id.ll_yingye);
        YingYeAty yingye = next(YingYeAty.class);
        // The seeded shop is open for business; the tv_xieye click saves business_status "2" on
        // the server.
        assertEquals("营业中", text(yingye, R.id.tv_yingye));
        click(yingye, R.id.tv_xieye);
        waitFor(yingye::isFinishing);
        assertEquals("2", shop().get("business_status"));

        // back on the main screen the shop information is loaded again
        main.pause().resume();
        // The wait lasts until the mine tab's reloaded data carries the new status.
        waitFor(() -> "2".equals(wode.userData.get("business_status")));
        clickMine(R.id.ll_yingye);
        // A new visit shows the closed status from the reloaded data.
        assertEquals("歇业中", text(next(YingYeAty.class), R.id.tv_yingye));
    }

    @Test
    public void categoriesAreListedAddedAndDeleted() throws Exception {
        XinxiAty xinxi = openXinxi();
        click(xinxi, R.id.ll_jingying);
        JingyingAty jingying = next(JingyingAty.class);
        // The seeded shop has exactly one category.
        waitFor(() -> jingying.adapter.getData().size() == 1);
        // A category's title joins its three levels with slashes.
        assertEquals("生鲜水果/新鲜水果/苹果", jingying.adapter.getData().get(0).get("title"));

        // the category picker hands back its selection
        click(jingying, R.id.tv_tianjia);
        // The category picker is started for a result; its request intent is taken so the result
        // can be answered.
        Intent picker = shadowOf(jingying).getNextStartedActivityForResult().intent;
        assertEquals(RuzhuLeimuAty.class.getName(), picker.getComponent().getClassName());
        // The picker's result is a list of maps carrying only id_3 and name_3, yet the title that
        // appears shows a full three-level path.
        ArrayList<Map<String, String>> picked = new ArrayList<>();
        Map<String, String> banana = new HashMap<>();
        banana.put("id_3", "4");
        banana.put("name_3", "香蕉");
        picked.add(banana);
        // response() marks the intent as a response, the way the picker would return it.
        shadowOf(jingying).receiveResult(picker, Activity.RESULT_OK, response("idList", picked));
        waitFor(() -> jingying.adapter.getData().size() == 2);
        assertEquals("生鲜水果/新鲜水果/香蕉", jingying.adapter.getData().get(1).get("title"));

        // a second add in the same visit: the picker adds to the list it is handed
        click(jingying, R.id.tv_tianjia);
        picker = shadowOf(jingying).getNextStartedActivityForResult().intent;
        // The list handed to the picker already holds the two current categories; the cast is
        // unchecked.
        List<Map<String, String>> handed = (List<Map<String, String>>) BaseActivity.toParamStore(picker.getExtras()).get("idList");
        assertEquals(2, handed.size());
        Map<String, String> leaves = new HashMap<>();
        leaves.put("id_3", "6");
        leaves.put("name_3", "叶菜");
        handed.add(leaves);
        // The whole list is returned with one entry appended, and only one row is added, so the
        // two existing entries are not listed twice.
        shadowOf(jingying).receiveResult(picker, Activity.RESULT_OK, response("idList", handed));
        waitFor(() -> jingying.adapter.getData().size() == 3);
        assertEquals("生鲜水果/新鲜蔬菜/叶菜", jingying.adapter.getData().get(2).get("title"));

        RecyclerView recy = jingying.findViewById(R.id.recy);
        recy.measure(0, 0);
        // Measuring and laying out the RecyclerView makes it create its row views; without this
        // getChildAt(0) would be null.
        recy.layout(0, 0, 1000, 2000);
        click(recy.getChildAt(0).findViewById(R.id.tv_shanchu));
        waitFor(() -> jingying.adapter.getData().size() == 2);
        // After the first row (apple) is deleted, the banana with id 4 is first.
        assertEquals("4", jingying.adapter.getData().get(0).get("id"));
    }

    @Test
    public void cityIsSavedAndTheWarehouseShowsTheNewAddress() throws Exception {
        XinxiAty xinxi = openXinxi();
        click(xinxi, R.id.ll_chengshi);
        // The city screen is started for a result, so it is built here from that request rather
        // than through next().
        Intent cityIntent = shadowOf(xinxi).getNextStartedActivityForResult().intent;
        ChengshiAty chengshi = org.robolectric.Robolectric.buildActivity(ChengshiAty.class, cityIntent).setup().get();
        // The seeded city name is shown.
        assertEquals("示例市", text(chengshi, R.id.et_chengshi));

        // the address screen hands back the chosen place
        click(chengshi, R.id.tv_dizhi);
        Intent place = shadowOf(chengshi).getNextStartedActivityForResult().intent;
        assertEquals(DizhiAty.class.getName(), place.getComponent().getClassName());
        ParamStore chosen = new ParamStore();
        chosen.put("sheng", "江南省");
        chosen.put("shi", "新城市");
        chosen.put("qu", "东区");
        chosen.put("xiangxi", "新城市东区河畔路 1 号");
        chosen.put("jingdu", "120.1");
        chosen.put("weidu", "30.2");
        // The chosen province, city, district, street address and coordinates are returned to the
        // city screen as a response.
        shadowOf(chengshi).receiveResult(place, Activity.RESULT_OK, BaseActivity.toIntent(new Intent(), chosen).putExtra(BaseActivity.EXTRA_RESPONSE, true));
        assertEquals("新城市东区河畔路 1 号", text(chengshi, R.id.tv_dizhi));
        click(chengshi, R.id.tv_baocun);
        waitFor(chengshi::isFinishing);
        // Robolectric does not pass a finished activity's result to its caller by itself, so the
        // city screen's code and intent are handed to XinxiAty here.
        shadowOf(xinxi).receiveResult(cityIntent, shadowOf(chengshi).getResultCode(), shadowOf(chengshi).getResultIntent());
        // The new city shows in XinxiAty's data, while the province is checked on the server's
        // stored shop.
        assertEquals("新城市", xinxi.data.get("c_name"));
        assertEquals("江南省", shop().get("p_name"));

        assertEquals("平台代仓服务", label(R.id.ll_daicang));
        clickMine(R.id.ll_daicang);
        DaiCangAty daicang = next(DaiCangAty.class);
        waitFor(() -> !text(daicang, R.id.tv_name).isEmpty());
        // The warehouse keeps its seeded name, while the shipping address shows the newly saved
        // one.
        assertEquals("示例市一号仓", text(daicang, R.id.tv_name));
        assertEquals("新城市东区河畔路 1 号", text(daicang, R.id.tv_fahuo));
    }

    /**
     * Wraps one key and value in a ParamStore intent marked as a response, which is the form the
     * picker results take in these tests.
     */
    private static Intent response(String key, Object value) {
        ParamStore store = new ParamStore();
        store.put(key, value);
        return BaseActivity.toIntent(new Intent(), store).putExtra(BaseActivity.EXTRA_RESPONSE, true);
    }
}
