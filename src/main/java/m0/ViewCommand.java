/*
 * Single-method command; returning true tells the caller the action was handled.
 */
package m0;

import android.view.View;

/**
 * 无障碍操作命令（如翻到上一页 / 下一页）：在 view 上执行，返回是否已处理。
 */
public interface ViewCommand {

    boolean perform(View view);
}
