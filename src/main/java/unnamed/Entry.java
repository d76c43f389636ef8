/*
 * Hands out one zero-length Entry array, made on first request under the nano library's shared
 * lock and reused afterwards; reading, equality and hashing come from OpaqueMessage.
 */
package unnamed;

import com.google.protobuf.nano.InternalNano;

/**
 * Record's repeated field 2. Its fields are kept as unknown fields.
 */
public final class Entry extends OpaqueMessage<Entry> {

    private static volatile Entry[] cachedEmptyArray;

    public static Entry[] emptyArray() {
        if (cachedEmptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedEmptyArray == null) {
                    cachedEmptyArray = new Entry[0];
                }
            }
        }
        return cachedEmptyArray;
    }
}
