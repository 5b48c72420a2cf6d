/*
 * Drives the main-picture cutout flow under Robolectric. An ImagesegStandIn server is started once
 * for the class, and its URL and the client credentials are put into system properties. Before
 * each test the create screen is opened and its picture selector launched. One test picks a
 * 400×400 picture, chooses the white-background option and reads back the file the app uploaded to
 * the test server. The other picks a 120×120 picture and expects the service's refusal as a toast,
 * with no main picture set.
 */
package com.belsavo.hezuoshang.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.ChuangJianAty;
import com.belsavo.hezuoshang.shouye.GuanliAty;
import com.belsavo.hezuoshang.shouye.KoutuXuanzeAty;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import imageseg.ImagesegStandIn;

/** Job 4: the main picture's background cut out by the real Aliyun client, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCutoutTest extends GoodsTestSupport {
    private static ImagesegStandIn imageseg;
    private ChuangJianAty create;

    @BeforeClass
    public static void startImageseg() throws Exception {
        imageseg = new ImagesegStandIn();
        // The string start(0) returns is the base URL the app reads from the
        // hezuoshang.imagesegUrl property.
        System.setProperty("hezuoshang.imagesegUrl", imageseg.start(0));
        // the client's default credentials chain reads these
        System.setProperty("alibabacloud.accessKeyId", "stand-in");
        System.setProperty("alibabacloud.accessKeyIdSecret", "stand-in");
    }

    @AfterClass
    public static void stopImageseg() {
        imageseg.stop();
        // Only the URL property is cleared; the two credential properties stay set after the class
        // ends.
        System.clearProperty("hezuoshang.imagesegUrl");
    }

    @Before
    public void openCreate() throws Exception {
        // Granting camera and media-read permissions up front lets the tap on the main picture go
        // straight to the picture selector, which the assertion below checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        GuanliAty guanli = openManagement();
        click(guanli, R.id.tv_fabu);
        create = next(guanli, ChuangJianAty.class);
        click(create, R.id.iv_zhutu);
        // getNextStartedActivity removes the selector's intent from the queue, so a later
        // next(create, ...) sees the screen opened after it.
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWhiteBackgroundPictureBecomesTheMainPicture() throws Exception {
        // A 400×400 PNG with a red square in the middle of a green field.
        pick(image("product.png", 400, 400, 0xCC0000, 0x22AA22));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_koutu));
        // peek leaves the intent in the queue so that next() can take it and build the chooser
        // screen.
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        KoutuXuanzeAty choose = next(create, KoutuXuanzeAty.class);
        assertEquals("生成白底图", text(choose, R.id.tv_title));
        click(choose, R.id.tv_baidi);
        returnResult(create, choose);
        // mainPicUrl is "" until the upload finishes (the other test asserts that), and then holds
        // an http URL.
        waitFor(() -> create.mainPicUrl.startsWith("http"));

        // The part after the last '/' is the key under which the test server keeps the uploaded
        // bytes in server.files.
        String name = create.mainPicUrl.substring(create.mainPicUrl.lastIndexOf('/') + 1);
        // the picture made from the service's answer: the product shrunk by 8 (400 → 50) on white.
        // (Robolectric's legacy graphics draw nothing when the app shrinks the bitmap, so the
        // whole picture the service gets is background.)
        assertTrue(name.endsWith("koutu_tmp.jpg"));
        BufferedImage uploaded = ImageIO.read(new ByteArrayInputStream(server.files.get(name)));
        assertEquals(50, uploaded.getWidth());
        // The alpha byte is masked off and pixel (1,1), just inside the corner, is compared as one
        // 24-bit number with 0xF0F0F0; the hex string is the failure message.
        int corner = uploaded.getRGB(1, 1) & 0xFFFFFF;
        assertTrue(Integer.toHexString(corner), corner > 0xF0F0F0);
        // Exactly one call reached ImagesegStandIn during this test.
        assertEquals(1, imageseg.results.size());
    }

    @Test
    public void aTooSmallPictureIsRefusedWithTheServicesReason() throws Exception {
        // By the same factor of 8 that turns 400 into 50, 120 becomes 15 pixels a side, under the
        // 32×32 that the message asks for.
        pick(image("tiny.png", 120, 120, 0xCC0000, 0x22AA22));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_koutu));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("文件分辨率过低，请更换分辨率更大的图像（大于32*32）！", ShadowToast.getTextOfLatestToast());
        // The refused picture leaves mainPicUrl at its empty starting value.
        assertEquals("", create.mainPicUrl);
    }
}
