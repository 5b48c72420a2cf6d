/*
 * Pairs an AppCompatActivity with a raw list that starts empty; callers fill items directly, and
 * iterating this object walks that same list.
 */
package app.compat;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityList implements Iterable {
    public final AppCompatActivity activity;
    public final ArrayList items = new ArrayList();

    public ActivityList(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public final Iterator iterator() {
        // Returns the list's own iterator, so changing items mid-iteration throws
        // ConcurrentModificationException.
        return this.items.iterator();
    }

}
