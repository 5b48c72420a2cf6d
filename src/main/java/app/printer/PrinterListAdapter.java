/*
 * Backs a device list. addDevice appends to allItems unless a GenericPrinter with the same name
 * and model is already there. It also adds Bluetooth devices with a printer-like name to
 * printerItems. Then it points displayList at one of the two lists, according to showPrintersOnly,
 * and refreshes. getView labels each row with an entry of the connect_method string array plus an
 * address or name. Changing showPrintersOnly takes effect only at the next addDevice.
 */
package app.printer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;

import java.util.ArrayList;

import app.printer2.AccessoryPrinter;
import app.printer2.BluetoothPrinter;
import app.printer2.GenericPrinter;
import app.printer2.NetPrinter;
import app.printer2.PrinterDevice;
import app.printer2.UsbPrinter;

/**
 * Adapter for displaying discovered printer devices in a ListView or similar UI component.
 * Supports filtering between all devices and printers only.
 */
public final class PrinterListAdapter extends BaseAdapter {
    public final ArrayList allItems = new ArrayList();
    public final ArrayList printerItems = new ArrayList();
    public boolean showPrintersOnly = false;
    public ArrayList displayList;


    public final void addDevice(PrinterDevice device) {
        // A device with the same name and model is not added twice
        boolean duplicate = false;
        for (Object item : allItems) {
            PrinterDevice existing = (PrinterDevice) item;
            // The duplicate check only applies when both devices are GenericPrinter; any other
            // device type is appended every time, even when repeated.
            if (existing.getName().equals(device.getName()) &&
                    existing instanceof GenericPrinter &&
                    device instanceof GenericPrinter &&
                    ((GenericPrinter) existing).model.equals(((GenericPrinter) device).model)) {
                duplicate = true;
                break;
            }
        }

        if (!duplicate) {
            allItems.add(device);
        }

        // printerItems is filled without the duplicate check. A Bluetooth device named "GP-58"
        // matches through the "GP" prefix, while a null name is skipped.
        if (device instanceof BluetoothPrinter) {
            String name = ((BluetoothPrinter) device).device.getName();
            if (name != null && (name.startsWith("Printer")
                    || name.startsWith("Gprinter")
                    || name.startsWith("GP")
                    || name.startsWith("Print"))) {
                printerItems.add(device);
            }
        }

        // displayList stays null until the first addDevice, and getCount reports 0 for that case.
        displayList = showPrintersOnly ? printerItems : allItems;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return displayList == null ? 0 : displayList.size();
    }

    @Override
    public Object getItem(int position) {
        return displayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;

        // The TextView is stored as the row's tag, so recycled rows reuse it instead of looking it
        // up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.psdk_widget_text_item, parent, false);
            textView = convertView.findViewById(cn.jzvd.R.id.text);
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }

        String[] types = parent.getContext().getResources().getStringArray(R.array.connect_method);
        PrinterDevice device = (PrinterDevice) displayList.get(position);
        String label = "";

        // GenericPrinter is tested first, so it always gets types[3] with its address. Then
        // Bluetooth gets types[0], USB and accessory get types[1], and network gets types[2]. Any
        // other device type gets an empty label.
        if (device instanceof GenericPrinter) {
            label = types[3] + ":" + ((GenericPrinter) device).address;
        } else if (device instanceof BluetoothPrinter) {
            label = types[0] + ":" + device.name;
        } else if (device instanceof UsbPrinter || device instanceof AccessoryPrinter) {
            label = types[1] + ":" + device.getName();
        } else if (device instanceof NetPrinter) {
            label = types[2] + ":" + device.name;
        }

        textView.setText(label);
        return convertView;
    }
}
