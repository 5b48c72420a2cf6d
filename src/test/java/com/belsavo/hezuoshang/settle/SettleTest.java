/*
 * Robolectric tests walk a new or rejected seller through the settlement application: the three
 * form screens, the category picker, the map address picker and the under-review screen. Each test
 * first registers a seller on `server`, saves its token and sets the local flags for "logged in
 * but not fully registered". Screens are opened by taking the next started Intent for that class
 * and building the activity from it. Results of child screens are handed back by hand with
 * `receiveResult`. Assertions read view text, toasts and the seller's `shop` map held by `server`;
 * place suggestions come from one `PlaceSuggestServer` shared by the whole class.
 */
package com.belsavo.hezuoshang.settle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.MainActivity;
import com.belsavo.hezuoshang.AppTestSupport;
import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.DizhiAty;
import com.belsavo.hezuoshang.login.HezuoshangRuzhuAty;
import com.belsavo.hezuoshang.login.HezuoshangRuzhuAty2;
import com.belsavo.hezuoshang.login.HezuoshangRuzhuAty3;
import com.belsavo.hezuoshang.login.LoginAty;
import com.belsavo.hezuoshang.login.PendingReviewAty;
import com.belsavo.hezuoshang.login.RuzhuLeimuAty;
import com.belsavo.hezuoshang.registration.RegistrationPromptAty;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.device.DeviceIdHelper;
import app.params.PrefsHelper;
import placesuggest.PlaceSuggestServer;
import server.StandInServer;

/** 入驻申请：三步表单、品类选择、地址选择、审核中 */
@RunWith(RobolectricTestRunner.class)
public class SettleTest extends AppTestSupport {
    /**
     * Shared by every test in the class: it is started once before the first test and stopped
     * after the last.
     */
    private static PlaceSuggestServer places;

    @BeforeClass
    public static void startPlaces() throws Exception {
        places = new PlaceSuggestServer();
        places.start(0);
        // The URL is published as a system property so the address screen's suggestion lookups go
        // to this server; `stopPlaces` clears it again.
        System.setProperty("hezuoshang.suggestionUrl", places.getUrl());
    }

    @AfterClass
    public static void stopPlaces() {
        places.stop();
        System.clearProperty("hezuoshang.suggestionUrl");
    }

    @Before
    public void grantPermissions() throws Exception {
        // Granted before every test so location, phone-state, camera and media checks pass without
        // a dialog; `photoWaitsForStorageAndCameraPermission` takes two of these away again to
        // reach the rationale path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void newSellerAppliesInThreeSteps() throws Exception {
        HezuoshangRuzhuAty form = openFormFromHomePrompt(register("13900000001"));
        // 客服电话来自 index/config
        click(form, R.id.ll_kefu);
        // The dial Intent is only checked after `openFormFromHomePrompt` waited for `peizhi` to
        // hold "tel", so the number shown here is the one loaded from config.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        setText(form, R.id.et_chengshi, "天津");
        // One category means only the first third-level item is ticked, which is why `class_ids`
        // is later stored as "3".
        pickCategories(form, 1);
        setText(form, R.id.et_name, "张三");
        setText(form, R.id.et_dianhua, "13900000001");
        click(form, R.id.tv_next);

        HezuoshangRuzhuAty2 shop = open(HezuoshangRuzhuAty2.class);
        pickAddress(shop, "天津之眼");
        setText(shop, R.id.et_name, "小张水果店");
        pickPhoto(shop, R.id.iv);
        // The photo upload finishes asynchronously, so the test waits until `shopLogo` is non-null
        // and non-empty before moving on.
        waitFor(() -> filled(shop.shopLogo));
        // On a fresh form one click selects this invoice type and submission stores `invoice_type`
        // "1"; on a prefilled form that already has it, the same click clears it (see
        // `eachStepStopsAtItsFirstMissingField`).
        click(shop, R.id.ll_pupiao);
        click(shop, R.id.tv_next);

        HezuoshangRuzhuAty3 licence = open(HezuoshangRuzhuAty3.class);
        pickPhoto(licence, R.id.iv_shangchuan);
        waitFor(() -> filled(licence.businessLicense));
        setText(licence, R.id.et_daima, "91120000MA05000000");
        setText(licence, R.id.et_mingcheng, "天津小张水果有限公司");
        setText(licence, R.id.et_dizhi, "天津市河北区新纬路1号");
        pickDate(licence, R.id.ll_shijian, 2);
        pickPhoto(licence, R.id.iv_zheng);
        waitFor(() -> filled(licence.identityCardFront));
        pickPhoto(licence, R.id.iv_fan);
        waitFor(() -> filled(licence.identityCardBack));
        setText(licence, R.id.et_fuzeren, "张三");
        setText(licence, R.id.et_zhengjian, "120101199001011234");
        setText(licence, R.id.et_shouji, "13900000001");
        // Five years on from the picker's current year, checked below against `term_of_validity`.
        pickDate(licence, R.id.ll_shijian1, 5);
        click(licence, R.id.tv_tijiao);
        waitFor(() -> "入驻申请提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // 回到首页：新店名，审核中
        MainActivity main = open(MainActivity.class);
        waitFor(() -> "小张水果店".equals(text(main, R.id.tv_dianpu_name)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_shenhe).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_shibai).getVisibility());

        Map<String, String> stored = server.sellers.get("13900000001").shop;
        assertEquals("1", stored.get("status"));
        assertEquals("天津", stored.get("city"));
        assertEquals("3", stored.get("class_ids"));
        // The phone is typed as eleven plain digits but stored grouped 3-4-4, so the form formats
        // it before it is sent.
        assertEquals("139 0000 0001", stored.get("contact_number"));
        // The stored address and district come from the suggestion picked for the keyword, not
        // from the keyword itself.
        assertEquals("天津市河北区李公祠大街永乐桥", stored.get("address"));
        assertEquals("河北区", stored.get("d_name"));
        assertEquals("小张水果店", stored.get("shop_name"));
        assertEquals("1", stored.get("invoice_type"));
        // Only the first four characters, the year, are compared, because month and day come from
        // whatever date the picker started on; for example, this year + 5 must equal the stored
        // prefix.
        assertEquals((java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 5) + "",
                stored.get("term_of_validity").substring(0, 4));
        for (String photo : new String[] {"shop_logo", "business_license", "identity_card_straight", "identity_card_reverse_side"}) {
            // Takes the name after "/files/" in each stored URL and looks it up in `server.files`,
            // so this proves that each photo was actually uploaded and not just referenced.
            String name = stored.get(photo).substring(stored.get(photo).indexOf("/files/") + "/files/".length());
            assertTrue(photo, server.files.containsKey(name));
        }
    }

    @Test
    public void categoryPickerReturnsItsChoiceToTheForm() throws Exception {
        HezuoshangRuzhuAty form = openFormFromHomePrompt(register("13900000002"));
        pickCategories(form, 2);
        // The label shows the first choice's full path plus the count; the ids are joined with
        // commas in the order they were ticked.
        assertEquals("生鲜水果/新鲜水果/苹果\n（共2个种类）", text(form, R.id.tv_pinlei));
        assertEquals("3,4", form.categoryIds);

        // 已选明细里删去一项，再确认：表单只剩一个品类
        click(form, R.id.tv_pinlei);
        Intent request = started(RuzhuLeimuAty.class);
        // The picker is rebuilt from the same request Intent, so it starts with the two earlier
        // choices already counted.
        RuzhuLeimuAty picker = Robolectric.buildActivity(RuzhuLeimuAty.class, request).setup().get();
        assertEquals("2", text(picker, R.id.tv_shuliang));
        click(picker, R.id.ll_mingxi);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Row 1's delete button removes the second choice, and the count drops from 2 to 1 right
        // away.
        clickRow(dialog.findViewById(R.id.recy), 1, R.id.iv_shanchu);
        assertEquals("1", text(picker, R.id.tv_shuliang));
        dialog.findViewById(R.id.iv_guanbi).performClick();
        click(picker, R.id.tv_queren);
        // Robolectric does not pass a finished activity's result back on its own, so the picker's
        // result Intent is delivered to the form by hand.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("生鲜水果/新鲜水果/苹果\n（共1个种类）", text(form, R.id.tv_pinlei));
        assertEquals("3", form.categoryIds);
    }

    @Test
    public void addressScreenSuggestsPlacesAndFillsTheAddress() throws Exception {
        HezuoshangRuzhuAty form = openRejectedForm(register("13900000003"));
        click(form, R.id.tv_next);
        HezuoshangRuzhuAty2 shop = open(HezuoshangRuzhuAty2.class);
        // A rejected application comes back prefilled with its stored address before any new
        // choice is made.
        assertEquals("天津市河北区新纬路1号", text(shop, R.id.tv_dizhi));
        pickAddress(shop, "五大道");
        assertEquals("天津市和平区马场道", text(shop, R.id.tv_dizhi));
        assertEquals("和平区", shop.districtName);
        // Coordinates and district are taken from the chosen suggestion; they replace the
        // prefilled 117.21066/39.13668 values.
        assertEquals("117.19763", shop.longitude);
        assertEquals("39.11163", shop.latitude);
    }

    @Test
    public void submittedApplicationShowsAsUnderReviewAfterSignIn() throws Exception {
        // Status "1" is the value a successful submission writes, and here the home screen reads
        // it as under review.
        register("13900000004").shop.put("status", "1");
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        // Drops the Intents started while LoginAty was set up, so the wait below only sees what
        // the login itself starts.
        drainStarted();
        click(login, R.id.iv_xuanze);
        setText(login, R.id.et_zhanghao, "13900000004");
        setText(login, R.id.et_mima, "123456");
        click(login, R.id.tv_login);
        // Login is asynchronous; the test waits until it has started some screen before it opens
        // MainActivity.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = open(MainActivity.class);
        View review = main.findViewById(R.id.ll_shenhe);
        // The shop status arrives asynchronously, so the test waits for the failure block to hide
        // before checking the review block.
        waitFor(() -> main.findViewById(R.id.ll_shibai).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, review.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_shishi).getVisibility());
        click(main, R.id.ll_shenhe);
        PendingReviewAty pending = open(PendingReviewAty.class);
        assertEquals("审核状态", text(pending, R.id.tv_title));
        click(pending, R.id.iv_back);
        assertTrue(pending.isFinishing());
    }

    @Test
    public void rejectedSellerResubmitsThePrefilledApplication() throws Exception {
        StandInServer.Seller seller = register("13900000005");
        HezuoshangRuzhuAty form = openRejectedForm(seller);
        // 店铺已有的品类由 shop/category 填进标签，每项只取第三级
        waitFor(() -> "苹果/干果".equals(text(form, R.id.tv_pinlei)));
        click(form, R.id.tv_next);
        click(open(HezuoshangRuzhuAty2.class), R.id.tv_next);
        HezuoshangRuzhuAty3 licence = open(HezuoshangRuzhuAty3.class);
        assertEquals("2030-12-31", text(licence, R.id.tv_shijian));

        // 登录已失效：显示服务器的提示，申请未存
        server.tokens.remove("t13900000005");
        click(licence, R.id.tv_tijiao);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", seller.shop.get("status"));

        // With the token restored, the same screen resubmits without any re-entry; this sets
        // status to "1" and clears `reject_reason` to an empty string.
        server.tokens.put("t13900000005", "13900000005");
        click(licence, R.id.tv_tijiao);
        waitFor(() -> "入驻申请提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", seller.shop.get("status"));
        assertEquals("", seller.shop.get("reject_reason"));
    }

    @Test
    public void photoWaitsForStorageAndCameraPermission() throws Exception {
        HezuoshangRuzhuAty form = openRejectedForm(register("13900000008"));
        click(form, R.id.tv_next);
        click(open(HezuoshangRuzhuAty2.class), R.id.tv_next);
        HezuoshangRuzhuAty3 licence = open(HezuoshangRuzhuAty3.class);
        String[] needed = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Both permissions are denied so that tapping the ID photo slot shows the rationale dialog
        // first instead of opening the album.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(needed);
        String before = licence.identityCardFront;
        click(licence, R.id.iv_zheng);
        // 先说明为何要权限，“确定”后才去申请
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The request must name exactly these two permissions in this order, as
        // `assertArrayEquals` checks.
        ShadowActivity.PermissionsRequest asked = shadowOf(licence).getLastRequestedPermission();
        assertArrayEquals(needed, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(needed);
        // Runs main-looper tasks scheduled within the next 700 ms before the result arrives, the
        // same delay `pickPhoto` allows before a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        // Robolectric does not answer permission requests by itself, so the grant is passed to the
        // screen's callback directly.
        licence.onRequestPermissionsResult(asked.requestCode, needed,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // No second tap is made: the granted callback itself must have opened the selector, or
        // `choosePhoto` fails in `started`.
        choosePhoto();
        // The old prefilled URL is captured first; a change shows that a new upload replaced it.
        waitFor(() -> !before.equals(licence.identityCardFront));
        assertTrue(licence.identityCardFront.contains("/files/"));
    }

    @Test
    public void eachStepStopsAtItsFirstMissingField() throws Exception {
        HezuoshangRuzhuAty fresh = openFormFromHomePrompt(register("13900000006"));
        // 输入过滤：含表情的输入整段不收
        setText(fresh, R.id.et_chengshi, "天津\uD83D\uDE00");
        click(fresh, R.id.tv_next);
        assertEquals("请输入合作城市", ShadowToast.getTextOfLatestToast());
        setText(fresh, R.id.et_chengshi, "天津");
        click(fresh, R.id.tv_next);
        assertEquals("请选择经营品类", ShadowToast.getTextOfLatestToast());

        StandInServer.Seller seller = register("13900000007");
        HezuoshangRuzhuAty form = openRejectedForm(seller);
        // Seven digits are too short for a phone number; the check runs only after city and
        // categories pass on the prefilled form.
        setText(form, R.id.et_dianhua, "1390000");
        click(form, R.id.tv_next);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        setText(form, R.id.et_dianhua, "13900000007");
        click(form, R.id.tv_next);

        HezuoshangRuzhuAty2 shop = open(HezuoshangRuzhuAty2.class);
        setText(shop, R.id.et_name, "");
        click(shop, R.id.tv_next);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        setText(shop, R.id.et_name, "小张水果店");
        // The prefilled form already has invoice type "1", so this click deselects it and the next
        // step reports that none is chosen.
        click(shop, R.id.ll_pupiao);
        click(shop, R.id.tv_next);
        assertEquals("请选择发票类型", ShadowToast.getTextOfLatestToast());
        click(shop, R.id.ll_zhuanpiao);
        click(shop, R.id.tv_next);

        HezuoshangRuzhuAty3 licence = open(HezuoshangRuzhuAty3.class);
        setText(licence, R.id.et_mingcheng, "");
        click(licence, R.id.tv_tijiao);
        assertEquals("请输入单位名称", ShadowToast.getTextOfLatestToast());
        // One year back gives a past date, which is refused with a toast; the field keeps its
        // prefilled date.
        pickDate(licence, R.id.ll_shijian1, -1);
        assertEquals("请选择未来时间", ShadowToast.getTextOfLatestToast());
        assertEquals("2030-12-31", text(licence, R.id.tv_shijian1));
        // No step submitted anything, so the stored application is still in the rejected state
        // "3".
        assertEquals("3", seller.shop.get("status"));
    }

    // ---- 走法 ----

    /** 新注册的商家（尚未入驻）；登录后本地状态与验证码登录遇到 need_settle 时一样 */
    private static StandInServer.Seller register(String phone) {
        // Asks for a code, then registers with the code that `server` issued; the seller record
        // then exists in `server.sellers`.
        server.answer("shop_login/send", null, map("tel", phone));
        server.answer("shop_login/register", null, map("tel", phone, "code", server.getCode(phone), "password", "123456"));
        // Tokens map to phones as "t" + phone, and the same string is saved locally so the app's
        // requests carry it.
        server.tokens.put("t" + phone, phone);
        PrefsHelper.getInstance().set(RuntimeEnvironment.getApplication(), "token", "token", "t" + phone);
        // `target` is cast to SharedPreferences and the two flags are written with `commit`, so
        // they are on disk before the next activity is built and reads them.
        SharedPreferences status = (SharedPreferences) DeviceIdHelper.getInstance(RuntimeEnvironment.getApplication()).target;
        status.edit().putBoolean("is_logged_in", true).putBoolean("is_fully_registered", false).commit();
        return server.sellers.get(phone);
    }

    /** 首页点功能块 → 需要补全资料 → 提示页“完成” → 入驻第一步 */
    private static HezuoshangRuzhuAty openFormFromHomePrompt(StandInServer.Seller seller) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears the Intents started while MainActivity was set up, so `open` finds the prompt
        // screen and not an earlier one.
        drainStarted();
        click(main, R.id.ll_guanli);
        assertEquals("需要补全资料", ShadowToast.getTextOfLatestToast());
        click(open(RegistrationPromptAty.class), R.id.tv_complete);
        HezuoshangRuzhuAty form = open(HezuoshangRuzhuAty.class);
        // The form loads its config asynchronously; returning only once "tel" is present lets
        // callers rely on the service number being there.
        waitFor(() -> form.peizhi.containsKey("tel"));
        return form;
    }

    /** 审核未通过的商家（已有一份申请）：首页显示原因，点“修改”进入预填的第一步 */
    private static HezuoshangRuzhuAty openRejectedForm(StandInServer.Seller seller) throws Exception {
        // A one-byte file gives every photo field of the application a URL that really exists on
        // `server`.
        server.files.put("logo.png", new byte[] {1});
        String logo = server.fileUrl("logo.png");
        // Flat key/value pairs copied into the seller's `shop`; status "3" together with a reason
        // makes the home screen show the failure block.
        String[] application = {"status", "3", "reject_reason", "营业执照不清晰", "city", "天津", "superintendent", "张三",
                "contact_number", "13900000000", "class_ids", "3,9", "p_name", "天津市", "c_name", "天津市", "d_name", "河北区",
                "address", "天津市河北区新纬路1号", "latitude", "39.13668", "longitude", "117.21066", "shop_name", "小张水果店",
                "shop_logo", logo, "invoice_type", "1", "business_license", logo, "credit_code", "91120000MA05000000",
                "unit_name", "天津小张水果有限公司", "company_registered_address", "天津市河北区新纬路1号",
                "license_validity_period", "2030-12-31", "identity_card_straight", logo, "identity_card_reverse_side", logo,
                "full_name", "张三", "id_number", "120101199001011234", "corporate_phone_number", "13900000000",
                "term_of_validity", "2030-12-31"};
        for (int i = 0; i < application.length; i += 2) {
            seller.shop.put(application[i], application[i + 1]);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView reason = main.findViewById(R.id.tv_yuanyin);
        // `getText` returns a CharSequence, so `contentEquals` compares its characters; the wait
        // covers the asynchronous status fetch.
        waitFor(() -> "营业执照不清晰".contentEquals(reason.getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_shibai).getVisibility());
        drainStarted();
        click(main, R.id.tv_xiugai);
        HezuoshangRuzhuAty form = open(HezuoshangRuzhuAty.class);
        assertEquals("天津", text(form, R.id.et_chengshi));
        waitFor(() -> form.peizhi.containsKey("tel"));
        return form;
    }

    /** 品类选择页：第一个一级、第一个二级下的前 count 个三级品类，确认后交回表单 */
    private static void pickCategories(HezuoshangRuzhuAty form, int count) throws Exception {
        click(form, R.id.tv_pinlei);
        Intent request = started(RuzhuLeimuAty.class);
        RuzhuLeimuAty picker = Robolectric.buildActivity(RuzhuLeimuAty.class, request).setup().get();
        assertEquals("选择类目", text(picker, R.id.tv_title));
        // The first-level list loads asynchronously; three items mean it has arrived.
        waitFor(() -> picker.leimuAdapter.getItemCount() == 3);
        // A child id of 0 clicks the whole row: the first first-level item, then the first
        // second-level item.
        clickRow(picker.findViewById(R.id.recy), 0, 0);
        assertEquals(2, picker.leimu1Adapter.getItemCount());
        clickRow(picker.findViewById(R.id.recy1), 0, 0);
        assertEquals("苹果", picker.leimu2Adapter.getData().get(0).get("title"));
        // Each click on rows 0..count-1 ticks one more third-level item; for example, count 2
        // ticks "苹果" and the next item, and the counter then reads "2".
        for (int i = 0; i < count; i++) {
            clickRow(picker.findViewById(R.id.recy2), i, 0);
        }
        assertEquals(count + "", text(picker, R.id.tv_shuliang));
        click(picker, R.id.tv_queren);
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** 经营地址：权限已给，打开地图选址页，输入关键字，点第一条提示 */
    private static void pickAddress(HezuoshangRuzhuAty2 shop, String keyword) throws Exception {
        click(shop, R.id.ll_dizhi);
        Intent request = started(DizhiAty.class);
        DizhiAty map = Robolectric.buildActivity(DizhiAty.class, request).setup().get();
        // Lets the map finish setting up on the main looper, so `tencentMap` is ready before
        // searching.
        idle();
        assertNotNull(map.tencentMap);
        setText(map, R.id.et_search, keyword);
        // Waits until the list is showing and its first title equals this keyword, so suggestions
        // from an earlier keyword are not clicked.
        waitFor(() -> map.findViewById(R.id.recy).getVisibility() == View.VISIBLE && map.addressAdapter.getItemCount() > 0
                && keyword.equals(map.addressAdapter.getData().get(0).get("title")));
        clickRow(map.findViewById(R.id.recy), 0, 0);
        // Picking a suggestion finishes the map screen; its result Intent is then delivered to the
        // shop screen by hand.
        assertTrue(map.isFinishing());
        shadowOf(shop).receiveResult(request, Activity.RESULT_OK, shadowOf(map).getResultIntent());
    }

    /** 点图片位：pictureselector 打开相册；把选中的一张照片按它的方式交给结果回调 */
    private static void pickPhoto(Activity activity, int viewId) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        click(activity, viewId);
        choosePhoto();
    }

    private static void choosePhoto() throws Exception {
        // The selector screen must have been started by the tap or by the permission callback;
        // `started` also drops any screens opened before it.
        assertNotNull(started(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class));
        File photo = File.createTempFile("photo", ".png");
        // A tiny non-empty image file on disk, so the app has a real path to upload.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the result listener that the opening screen set on the selector config, the same
        // way the library delivers a selection.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /** 日期选择：年份在今年上加 years，点“确定” */
    private static void pickDate(Activity activity, int rowId, int years) {
        click(activity, rowId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The date sheet is added as the last child of the content view, on top of the form.
        View sheet = content.getChildAt(content.getChildCount() - 1);
        // The first NumberPicker found depth-first is taken as the year wheel.
        NumberPicker year = find(sheet, NumberPicker.class, null);
        // A negative `years` moves back, which is how a past date is chosen.
        year.setValue(year.getValue() + years);
        find(sheet, TextView.class, "确定").performClick();
        idle();
    }

    // ---- 小工具 ----

    private static <T extends View> T find(View root, Class<T> type, String text) {
        // With a null `text` any view of `type` matches; otherwise `type` must be a TextView kind,
        // because the view is cast to read its text.
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        // Searches depth-first in child order and returns the first match, or null when nothing
        // matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> map = new HashMap<>();
        // Keys and values alternate, so `pairs` must have an even length; an odd one makes
        // `pairs[i + 1]` throw.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static boolean filled(String value) {
        return value != null && !value.isEmpty();
    }

    private static void idle() {
        // Runs only the tasks due now; delayed tasks need `idleFor`.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets the handlers and posts it triggered finish before the caller
        // asserts.
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** 列表第 position 行（childId 为 0 时点整行，否则点行里的该控件） */
    private static void clickRow(RecyclerView list, int position, int childId) {
        // A fixed 480×2000 measure and layout make the list create view holders; without a layout
        // pass `findViewHolderForAdapterPosition` returns null, so `position` must fit on screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        idle();
    }

    private static void drainStarted() {
        // Takes started Intents until none are left, so later lookups only see screens started
        // after this point.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /** 下一个打开 cls 的 Intent（之前打开的其他界面跳过） */
    private static Intent started(Class<?> cls) {
        Intent intent;
        // Pops Intents until one targets `cls`; the Intents skipped on the way are gone, and the
        // assertion fails if the queue runs out first.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("not started: " + cls.getSimpleName(), intent);
        } while (!cls.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // `setup` runs create, start and resume, so the screen's first loads have begun by the
        // time it is returned.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }
}
