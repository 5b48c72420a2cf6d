/*
 * Binds DizhiAty's six view fields from a root view and clears them again: the constructor looks
 * each one up by id and type, and unbind nulls them all once.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.tencent.tencentmap.mapsdk.maps.MapView;

public class DizhiAty_ViewBinding implements Unbinder {
    public DizhiAty target;

    /**
     * findRequiredViewAsType throws if an id is missing or has the wrong type, and the quoted text
     * is used only in that error message.
     */
    public DizhiAty_ViewBinding(DizhiAty target, View source) {
        this.target = target;

        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        target.lvSuggestions = Utils.findRequiredViewAsType(source, R.id.lv_suggestions, "field 'lvSuggestions'", ListView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        DizhiAty target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapview = null;
        target.etSearch = null;
        target.pbProgress = null;
        target.lvSuggestions = null;
        target.back = null;
        target.recy = null;
    }
}
