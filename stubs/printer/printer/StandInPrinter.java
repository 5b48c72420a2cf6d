// Stand-in for a network label printer (raw TCP, port 9100 style): keeps the bytes it is sent and
// answers the TSPL status query <ESC>!? with one status byte, the bits CodedWriter.onStatusResult reads.
package printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * 网络打印机的替身，只在回环地址上监听；端口取系统属性 hezuoshang.printerPort，否则是代码的默认端口 9100
 * （0 表示任选一个空闲端口）。
 */
public class StandInPrinter {
    /** TSPL 状态查询 ESC ! ? */
    private static final byte[] STATUS_QUERY = {27, 33, 63};

    private final ServerSocket serverSocket;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    /** 状态字节：1 开盖，2 卡纸，4 缺纸，8 缺碳带，16 暂停，32 打印中，128 其他错误 */
    public volatile int status;

    public StandInPrinter() throws IOException {
        serverSocket = new ServerSocket(Integer.getInteger("hezuoshang.printerPort", 9100), 5, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::acceptLoop, "stand-in printer");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** 收到的全部字节 */
    public synchronized byte[] received() {
        return received.toByteArray();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread reader = new Thread(() -> serve(socket), "stand-in printer connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                boolean query;
                synchronized (this) {
                    received.write(buffer, 0, n);
                    // A query is seen only when it lies wholly inside this one read, and several
                    // queries in one read get a single reply; a printer answers each query.
                    query = indexOf(buffer, n, STATUS_QUERY) >= 0;
                }
                if (query) {
                    // status changes only when it is set from outside, and the received bytes are
                    // kept, never printed.
                    out.write(status);
                    out.flush();
                }
            }
        } catch (IOException ignored) {
        }
    }

    private static int indexOf(byte[] data, int length, byte[] part) {
        for (int i = 0; i + part.length <= length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }
}
