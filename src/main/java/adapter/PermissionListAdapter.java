/*
 * Builds each row as a plain TextView in code, with no layout file, and binds it to the string at
 * the same position in items.
 */
package adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One text line per entry of the permission explanation: the header, each permission group's
 * reason, the closing question.
 */
public final class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.LineHolder> {
    /**
     * This list is public and mutable. After replacing or changing it, the caller must notify the
     * adapter (for example with notifyDataSetChanged) before the list shows the new lines.
     */
    public List<String> items = new ArrayList<>();

    @NonNull
    @Override
    public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 4dp to pixels for the screen's density, for example 8px at density 2.0. The
        // cast drops any fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                parent.getResources().getDisplayMetrics());
        text.setPadding(0, pad, 0, pad);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setTextColor(Color.parseColor("#333333"));
        return new LineHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull LineHolder holder, int position) {
        holder.text.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null items list counts as empty rather than failing during layout.
        return items == null ? 0 : items.size();
    }

    static final class LineHolder extends RecyclerView.ViewHolder {
        final TextView text;

        LineHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
