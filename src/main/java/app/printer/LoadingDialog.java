/*
 * An alert dialog that shows the loading layout. A non-null message replaces the text in the
 * layout's text view. A null message keeps the layout's own text.
 */
package app.printer;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.prideza.sdk2.ui.PrinterConnectActivity;

public final class LoadingDialog extends AlertDialog {
    public LoadingDialog(PrinterConnectActivity activity, String msg) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.psdk_dialog_loading, null, false);
        if (msg != null) {
            TextView text = view.findViewById(cn.jzvd.R.id.text);
            text.setText(msg);
        }
        this.setView(view);
    }
}
