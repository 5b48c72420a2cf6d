/*
 * Plain mutable record handed to a measurer, which reads the inputs and writes the outputs back
 * into the same object.
 */
package t;

/**
 * 一次子控件测量的输入与输出。
 * 输入：a / b 为横 / 竖方向的尺寸方式（1 固定、2 包裹内容、3 按约束撑满、4 撑满父控件），
 * c / d 为当前宽高，j 为测量策略。
 * 输出：e / f 为测得的宽高，g 为基线位置，h 表示有基线，i 表示需要再求解一次。
 */
public class b_2 {

    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public int j;
}
