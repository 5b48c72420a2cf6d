/*
 * Relays connection results to a PrinterConnectActivity. A failed connection resets the search UI
 * and shows a short failure toast. An error only shows the toast. A successful connection resets
 * the UI and closes the activity. Each instance is registered in DeviceConnector.listeners when it
 * is built.
 */
package app.printer;

import android.os.Handler;
import android.widget.Toast;

import com.belsavo.hezuoshang.R;
import com.prideza.sdk2.ui.PrinterConnectActivity;

public final class ConnectStateListener implements StateCallback {
    public final PrinterConnectActivity activity;
    public final LogConfig stateHolder;

    public ConnectStateListener(PrinterConnectActivity activated, PrinterConnectActivity activity) {
        // Only the second constructor argument is kept; every callback uses it both as the toast
        // context and as the screen it resets or finishes.
        this.activity = activity;
        new Handler();
        this.stateHolder = new LogConfig();
        DeviceConnector.listeners.add(this);
    }

    @Override
    public final void onConnectFailed() {
        PrinterConnectActivity ac = this.activity;
        ac.resetSearchUi();
        Toast.makeText(ac, R.string.connect_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onConnectError() {
        Toast.makeText(this.activity, R.string.connect_fail, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onConnected(DeviceConnector connector) {
        PrinterConnectActivity ac = this.activity;
        ac.resetSearchUi();
        ac.finish();
    }
}
