/*
 * A container widget whose R() clips every child's size to its own and then clears the remeasure
 * flag in t0.
 */
package s;

import java.util.ArrayList;

/**
 * 约束布局的容器：r0 为子控件，t0 记录是否需要重新测量，u0 为上次布局时的测量选项。
 */
public class e_2 extends d_2 {

    public final ArrayList<d_2> r0 = new ArrayList<>();
    public final State t0 = new State();
    public int u0;

    /** 测量状态：b 为 true 表示子控件有变化，下次布局要重新测量。 */
    public static class State {
        public boolean b;
    }

    /**
     * 布局一遍：子控件的宽高不超出容器，超出的按容器宽高收窄；之后清除“需要重新测量”的标记。
     */
    public void R() {
        // A child 500 wide in a 300-wide container is set to 300; children that already fit are
        // left untouched.
        for (d_2 child : r0) {
            if (child.o() > o()) {
                child.L(o());
            }
            if (child.i() > i()) {
                child.I(i());
            }
        }
        t0.b = false;
    }
}
