/*
 * Keeps a window's panels in the growable array L and reports their closing to the window's
 * Callback. p closes a panel, sending action-bar panels with a menu through o and all others
 * through n. No callback is sent once Q is set, and o guards itself against being re-entered.
 */
package f;

import android.view.Menu;
import android.view.Window;

import i.m;

/**
 * Keeps a window's menu panels and tells the window callback when they close. F is set when the
 * window has an action bar, Q once its activity was destroyed.
 */
public class s_2 {
    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;

    public final Window i;
    public boolean F;
    public boolean Q;
    public r_2[] L = new r_2[0];
    boolean closingActionMenu;

    public s_2(Window window) {
        this.i = window;
    }

    /** The panel for featureId, made on first use. */
    public r_2 panel(int featureId) {
        // Linear search that skips null slots. On a miss L grows by one, so each featureId gets
        // exactly one panel and later calls return the same object.
        for (r_2 p : L) {
            if (p != null && p.a == featureId) {
                return p;
            }
        }
        r_2[] grown = new r_2[L.length + 1];
        System.arraycopy(L, 0, grown, 0, L.length);
        r_2 p = new r_2(featureId);
        grown[L.length] = p;
        L = grown;
        return p;
    }

    /** The action bar menu closed. */
    public void o(m menu) {
        // A callback that closes the menu again would call back into o; the flag drops that nested
        // call.
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback cb = i.getCallback();
        if (cb != null && !Q) {
            cb.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
        }
        closingActionMenu = false;
    }

    /** Tells the callback that panel (featureId) closed; menu defaults to the panel's. */
    public void n(int featureId, r_2 panel, Menu menu) {
        // The panel's own menu is used when the caller passes none.
        if (menu == null && panel != null) {
            menu = panel.h;
        }
        // A panel that was not open sends nothing; with no panel at all, the callback is still
        // told.
        if (panel != null && !panel.o) {
            return;
        }
        Window.Callback cb = i.getCallback();
        if (cb != null && !Q && menu != null) {
            cb.onPanelClosed(featureId, menu);
        }
    }

    /** Closes panel; with doCallback the window callback hears of it. */
    public void p(r_2 panel, boolean doCallback) {
        // Action-bar panels with a menu are reported through o under FEATURE_SUPPORT_ACTION_BAR,
        // then marked closed.
        if (doCallback && panel.a == FEATURE_SUPPORT_ACTION_BAR && panel.h != null) {
            o(panel.h);
            panel.o = false;
            return;
        }
        // Only a panel that was open is reported, because n would return early anyway.
        if (panel.o && doCallback) {
            n(panel.a, panel, null);
        }
        panel.o = false;
        // The menu is closed only after the open flag is cleared.
        if (panel.h != null) {
            panel.h.close();
        }
    }
}
