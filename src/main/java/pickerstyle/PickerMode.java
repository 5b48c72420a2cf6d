/*
 * Enumerates the two divider styles a picker's selected row can use.
 */
package pickerstyle;

/**
 * 滚轮选中行分隔线的画法：FILL 横贯整列，WRAP 只包住文字。
 */
public enum PickerMode {
    FILL,
    WRAP
}
