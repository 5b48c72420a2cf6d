/*
 * Creates SpannableStringBuilder editables for watched fields and offers static slots for a shared
 * instance, a lock and the watcher class; only newEditable does any work in this class.
 */
package app.edit;

import android.text.Editable;
import android.text.SpannableStringBuilder;

/**
 * Editable factory shared by watched fields. watcherClass is the platform's
 * DynamicLayout$ChangeWatcher when it could be loaded (null otherwise); the editables made here
 * are plain SpannableStringBuilders, which keep such watchers working.
 */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class<?> watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        // Builds a new builder on every call, copying the text and spans of source and leaving
        // source itself unchanged.
        return new SpannableStringBuilder(source);
    }
}
