/*
 * A single-method callback carrying a java.util.Date to the screen that shows it.
 */
package com.belsavo.hezuoshang.view;

import java.util.Date;

/**
 * 选好日期后由界面显示该日期并按它重新加载。
 */
public interface DatePickListener {

    void showSelectedDate(Date date);
}
