/*
 * Routes touch events by kind: kind 0 dismisses a DatePickerDialog on press, kind 1 forwards the
 * event to a view holder's item view, and any other kind schedules or cancels a ListPopup's resize
 * runnable. Only kind 1 can consume an event; the other kinds return false.
 */
package app.anim;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseViewHolder;

import widget.ListPopup;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PopupWindow popupWindow;
        switch (this.kind) {
            case 0:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((DatePickerDialog) this.target).dismiss();
                }
                return false;
            case 1:
                return ((BaseViewHolder) this.target).itemView.onTouchEvent(motionEvent);
            default:
                int action = motionEvent.getAction();
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                ListPopup listPopup = (ListPopup) this.target;
                // A press inside the showing popup (x in 0 to width-1, y in 0 to height-1) posts
                // resizeRunnable after 250 ms. A release removes it, so a tap shorter than 250 ms
                // cancels it before it runs.
                if (action == MotionEvent.ACTION_DOWN && (popupWindow = listPopup.popup) != null && popupWindow.isShowing() && x >= 0 && x < listPopup.popup.getWidth() && y >= 0 && y < listPopup.popup.getHeight()) {
                    listPopup.handler.postDelayed(listPopup.resizeRunnable, 250L);
                    return false;
                }
                if (action == MotionEvent.ACTION_UP) {
                    listPopup.handler.removeCallbacks(listPopup.resizeRunnable);
                    return false;
                }
                return false;
        }
    }
}
