/*
 * Gives Tag one shared zero-length array, which is created lazily on the first call under
 * InternalNano's lazy-init lock.
 */
package unnamed;

import com.google.protobuf.nano.InternalNano;

/**
 * Record's repeated field 29. Its fields are kept as unknown fields.
 */
public final class Tag extends OpaqueMessage<Tag> {

    private static volatile Tag[] cachedEmptyArray;

    public static Tag[] emptyArray() {
        if (cachedEmptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The check is repeated under the lock so that callers racing here create only one
                // array.
                if (cachedEmptyArray == null) {
                    cachedEmptyArray = new Tag[0];
                }
            }
        }
        return cachedEmptyArray;
    }
}
