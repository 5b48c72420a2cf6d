/*
 * Lets a picker report a Date without knowing its caller's type.
 */
package com.belsavo.hezuoshang.view;

import java.util.Date;

/**
 * 日期选择器确定后回调选中的日期。
 */
public interface DateSelectListener {

    void onDateSelected(Date date);
}
