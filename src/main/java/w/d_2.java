/*
 * Single-method interface that takes an s.d_2 widget and a t.b_2 record.
 */
package w;

import t.b_2;

/**
 * 测量器：按 measure 里的尺寸方式测出 widget 的大小，结果写回 measure。
 */
public interface d_2 {

    void b(s.d_2 widget, b_2 measure);
}
