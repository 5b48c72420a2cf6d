/*
 * Lets decoding code read orientation and type and decode without knowing the underlying source.
 * Every read method may throw IOException.
 */
package n2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * 读一张图片的来源：b 读出图片方向（EXIF 旋转角），g 判断图片类型，d 按选项解码，
 * f 在解码前放开缓冲上限，使前面读过的头部仍可回退重读。
 */
public interface v_2 {

    int b() throws IOException;

    Bitmap d(BitmapFactory.Options options) throws IOException;

    void f();

    ImageHeaderParser.ImageType g() throws IOException;
}
