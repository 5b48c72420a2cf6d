/*
 * Mutable byte buffer where only the first length bytes of data count.
 */
package printer;

/**
 * 收发数据包用的缓冲区：data 为存储空间，length 为其中有效的字节数。
 */
public class PacketBuffer {

    public byte[] data;

    public int length;
}
