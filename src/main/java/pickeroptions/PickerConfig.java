/*
 * Mutable option bag read by the date picker dialog; unset fields keep the defaults shown.
 * context, timeSelectListener and decorView have no default and stay null until assigned. type is
 * ordered year, month, day, hour, minute, second, and shows date columns only by default.
 */
package pickeroptions;

import android.content.Context;
import android.view.ViewGroup;

import com.belsavo.hezuoshang.view.DateSelectListener;

import pickerstyle.PickerMode;

/**
 * 日期滚轮选择框（app.anim.DatePickerDialog）的配置。调用方逐项赋值后交给选择框。
 */
public class PickerConfig {

    public Context context;
    /** 点确定后收到选中的日期。 */
    public DateSelectListener timeSelectListener;
    /** 显示哪些列：年、月、日、时、分、秒。 */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    /** 选择框挂在这个容器上，一般是界面的 android.R.id.content。 */
    public ViewGroup decorView;

    public String title = "";
    public String submitText = "确定";
    public String cancelText = "取消";
    /**
     * Both buttons start with the same ARGB colour; set submitColor and cancelColor separately to
     * tell them apart.
     */
    public int submitColor = 0xFF057DFF;
    public int cancelColor = 0xFF057DFF;
    /** 标题栏和滚轮区的背景色。 */
    public int backgroundColor = 0xFFFFFFFF;

    /**
     * One unit label per slot of type, in the same year-to-second order.
     */
    public String labelYear = "年";
    public String labelMonth = "月";
    public String labelDay = "日";
    public String labelHour = "时";
    public String labelMinute = "分";
    public String labelSecond = "秒";

    public PickerMode pickerMode = PickerMode.FILL;
    /** 滚轮文字大小，单位 sp。 */
    public int textSize = 18;
    /** 滚轮同时可见的行数。 */
    public int visibleItemCount = 7;
}
