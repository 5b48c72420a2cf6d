/*
 * Sends broadcast probes for printer discovery over a socket that another thread opens and clears.
 */
package udp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * 局域网打印机搜索用的 UDP 端点。socket 由接收线程在 port 上打开，置空即通知接收线程退出；
 * listener 收到每个回包的数据。
 */
public class UdpClient {

    /** 广播探测包发往的端口，也是本地接收端口。 */
    public int port;

    public DatagramSocket socket;

    public Object listener;

    /**
     * 把 data 的前 length 个字节广播到本网段的 port 端口。socket 尚未打开时不发送。
     */
    public synchronized void send(byte[] data, int length) throws IOException {
        // The field is read once into a local, so the null check and the send use the same socket
        // even if the field is cleared meanwhile.
        DatagramSocket s = socket;
        if (s == null) {
            return;
        }
        s.setBroadcast(true);
        // The limited broadcast address reaches every host on the local network segment.
        s.send(new DatagramPacket(data, length, InetAddress.getByName("255.255.255.255"), port));
    }
}
