/*
 * Immutable four-sided inset in pixels, with a shared all-zero instance e; toString prints each
 * field under its side's name.
 */
package d0;

/**
 * 四边的内边距（像素）：a 左、b 上、c 右、d 下。
 */
public final class c_2 {
    public static final c_2 e = new c_2(0, 0, 0, 0);

    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public c_2(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    @Override
    public String toString() {
        return "Insets{left=" + a + ", top=" + b + ", right=" + c + ", bottom=" + d + "}";
    }
}
