/*
 * Provides null-tolerant byte array copying and a restricted deserializer. CheckingStream filters
 * every class named in the stream, and deserialize then requires the stream to be fully consumed
 * and the result to be an instance of the expected class.
 */
package serial;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * 密钥数据的复制与状态对象的反序列化。
 */
public final class SerialUtils {

    private SerialUtils() {
    }

    /** 字节数组的副本，null 仍为 null。 */
    public static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }

    /**
     * 把 data 反序列化成 expected 类的对象。流里只允许出现 expected 本身、同包的状态类和
     * java.lang / java.util 的基础类型，其他类一律拒绝，防止借反序列化构造任意对象。
     */
    public static Object deserialize(byte[] data, final Class<?> expected) throws IOException, ClassNotFoundException {
        ObjectInputStream in = new CheckingStream(new ByteArrayInputStream(data), expected);
        try {
            Object obj = in.readObject();
            // Any bytes still available after the first object make the whole input count as
            // malformed.
            if (in.available() != 0) {
                throw new IOException("unexpected data found at end of ObjectInputStream");
            }
            // The class filter also admits other java.lang, java.util and same-package types, so
            // the top-level type is checked separately here.
            if (!expected.isInstance(obj)) {
                throw new IOException("unexpected class found in ObjectInputStream");
            }
            return obj;
        } finally {
            in.close();
        }
    }

    private static final class CheckingStream extends ObjectInputStream {
        private final Class<?> expected;

        CheckingStream(InputStream in, Class<?> expected) throws IOException {
            super(in);
            this.expected = expected;
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            String name = desc.getName();
            // Example with expected statekeys.TreeStateMap: statekeys.TreeState passes by the
            // package prefix, java.util.TreeMap passes by the java.util rule, and a class from any
            // other package throws InvalidClassException. The prefix test also matches subpackages
            // of the expected package. A name starting with "[" is an array class descriptor, and
            // this check accepts it.
            if (name.equals(expected.getName())
                    || name.startsWith(expected.getPackage().getName() + ".")
                    || name.startsWith("java.lang.")
                    || name.startsWith("java.util.")
                    || name.startsWith("[")) {
                return super.resolveClass(desc);
            }
            throw new InvalidClassException("unexpected class: ", name);
        }
    }
}
