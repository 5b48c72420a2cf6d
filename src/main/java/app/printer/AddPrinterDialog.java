/*
 * Collects an IP address and port from the dialog's two text fields and checks both when the OK
 * button is pressed. A bad address or port shows a toast and keeps the dialog open. Valid input
 * becomes a GenericPrinter named "ip:port", the pair is saved to the "printersdk" preferences, the
 * printer is added to the host activity's device list, and the dialog closes.
 */
package app.printer;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.event.PrinterListener;
import app.printer2.GenericPrinter;
import com.belsavo.hezuoshang.R;
import com.prideza.sdk2.ui.PrinterConnectActivity;

import java.util.regex.Pattern;

public final class AddPrinterDialog extends android.app.AlertDialog implements View.OnClickListener {
    public final EditText ipField;
    public final EditText portField;
    public PrinterListener host;

    public AddPrinterDialog(PrinterConnectActivity host) {
    	super(host);
        View view = LayoutInflater.from(host).inflate(R.layout.psdk_dialog_add_device, null, false);
        ipField = view.findViewById(R.id.et_ip);
        portField = view.findViewById(R.id.et_port);
        view.findViewById(R.id.btn_ok).setOnClickListener(this);
        setView(view);
    }

    @Override
    public final void onClick(View view) {
        // Fallback port when the port field is empty or not a number, since the parse failure is
        // swallowed below.
        int port = 9100;
        final String ip = ipField.getText().toString().trim();
        try {
            port = Integer.parseInt(portField.getText().toString().trim());
        } catch (Exception e) {
        }
        boolean valid_ip = false;
        if (ip.length() > 0) {
            valid_ip = Pattern.matches(
                    "((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)", ip);
        }

        // Valid ports are 1 through 65535, the same bounds passed into the error message below.
        boolean valid_port = port > 0 && port < 65536;
        if (!valid_ip) {
            Toast.makeText(getContext(), R.string.prompt_invalid_ip, Toast.LENGTH_SHORT).show();
        } else if (!valid_port) {
            Toast.makeText(getContext(), String.format(getContext().getString(R.string.prompt_invalid_ip_port), 
            		"1", "65535"), Toast.LENGTH_SHORT).show();
        } else {
            // With no listener set, the dialog still closes but nothing is added or saved.
            if (host != null) {
            	PrinterConnectActivity activity = (PrinterConnectActivity) host.target;
            	GenericPrinter printer = new GenericPrinter();
            	printer.ip = ip;
            	printer.port = port;
            	printer.name = printer.address = ip + ":" + port;
            	SharedPreferences preferences = activity.getSharedPreferences("printersdk", 0);
            	// Each value is written through its own editor and applied separately.
            	preferences.edit().putString("wifi_device_ip", ip).apply();
            	preferences.edit().putInt("wifi_device_port", port).apply();
            	activity.deviceAdapter.addDevice(printer);
            	activity.deviceAdapter.notifyDataSetChanged();
            }
            dismiss();
        }
    }
}
