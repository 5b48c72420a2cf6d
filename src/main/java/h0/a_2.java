/*
 * Read-only view of a content payload; h gives the platform's ContentInfo form of it.
 */
package h0;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Content handed to a view (paste, drag and drop, keyboard image): its clip, source and flags.
 */
public interface a_2 {
    ClipData a();

    int g();

    int getSource();

    ContentInfo h();
}
