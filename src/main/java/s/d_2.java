/*
 * Holds one layout widget's measurement attributes together with its measured size and baseline.
 * The size setters clamp negative input to zero, so o() and i() never return a negative value.
 */
package s;

/**
 * 约束布局里的一个控件：位置、宽高和测量所需的属性。
 * q0 为横 / 竖方向的尺寸方式（取值同 t.b_2.a），t_3 为按约束撑满时的默认方式（4 表示按比例），
 * X 为宽高比（0 表示不限），E 表示有基线。
 */
public class d_2 {

    /**
     * Both directions start with mode 1.
     */
    public int[] q0 = new int[]{1, 1};
    public int[] t_3 = new int[]{0, 0};
    public float X;
    public boolean E;
    public int c0;
    public int d0;
    private int width;
    private int height;
    private int baseline;

    /** 宽度。 */
    public int o() {
        return width;
    }

    /** 高度。 */
    public int i() {
        return height;
    }

    /** 设宽度，负数按 0 处理。 */
    public void L(int w) {
        width = Math.max(w, 0);
    }

    /** 设高度，负数按 0 处理。 */
    public void I(int h) {
        height = Math.max(h, 0);
    }

    /** 设基线位置。 */
    public void F(int b) {
        baseline = b;
    }
}
