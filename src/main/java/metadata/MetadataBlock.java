/*
 * Plain mutable holder; fields stay null or 0 until assigned.
 */
package metadata;

import java.nio.ByteBuffer;

/**
 * 字体文件里内嵌的表情元数据块（小端 flatbuffer 表）：byteBuffer 为数据，tablePosition 为根表位置，
 * vtableStart / vtableSize 为该表字段偏移表的起点和字节数。
 */
public class MetadataBlock {

    public ByteBuffer byteBuffer;
    public int tablePosition;
    public int vtableStart;
    public int vtableSize;
}
