package app.event;

import com.belsavo.hezuoshang.xiaoxi.XiaoxiFgt;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.belsavo.hezuoshang.MainActivity;

import download.DownloadHelper;

import java.nio.charset.Charset;

import app.compat.TaskRunnable;
import app.printer2.GenericPrinter;
import app.settings.SignalStats;

/**
 * Listener whose job is picked by kind; target is what it works for:
 * 2 - pull-to-refresh and load-more of XiaoxiFgt's message list;
 * 6 - receives the replies to the network printer search probe (target is the search task);
 * 9 - the connect screen's add-printer dialog host (target is the activity);
 * 14 - MainActivity's update download: hears the DownloadHelper's progress (target is the activity).
 */
public class PrinterListener implements OnRefreshLoadMoreListener, Handler.Callback {
    public final int kind;
    public final Object target;

    public PrinterListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * One UDP reply to the search probe. The reply is the printer's text record, fields separated
     * by ',' ';' '|' or NUL: model first, then its IP address. Replies without an IPv4 address
     * are ignored.
     */
    public void onData(byte[] data) {
        String text = new String(data, Charset.forName("GB18030")).trim();
        String[] parts = text.split("[,;|\\u0000\\s]+");
        String ip = null;
        String model = null;
        for (String part : parts) {
            if (part.isEmpty()) {
                continue;
            }
            if (ip == null && part.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)")) {
                ip = part;
            } else if (model == null && !part.equals("B[]G")) {
                model = part;
            }
        }
        if (ip == null) {
            return;
        }
        GenericPrinter printer = new GenericPrinter();
        printer.type = 1;
        printer.ip = ip;
        printer.port = 9100;
        printer.model = model;
        printer.name = printer.address = ip + ":" + printer.port;
        SignalStats.post(new TaskRunnable(16, printer, this));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        XiaoxiFgt fragment = (XiaoxiFgt) target;
        fragment.page = 1;
        fragment.loadMessages();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        XiaoxiFgt fragment = (XiaoxiFgt) target;
        fragment.page++;
        fragment.loadMessages();
    }

    /** kind 14: the update download's progress; a failed download is told to the user. */
    @Override
    public boolean handleMessage(Message msg) {
        if (kind != 14) {
            return false;
        }
        MainActivity activity = (MainActivity) target;
        if (msg.what == DownloadHelper.MSG_FAILED && !activity.isFinishing()) {
            Toast.makeText(activity, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
