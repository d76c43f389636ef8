package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/**
 * A message that names no fields of its own: everything it reads is kept as unknown fields and
 * written back as it came. Entry, Segment and Tag are of this kind.
 */
abstract class OpaqueMessage<M extends OpaqueMessage<M>> extends ExtendableMessageNano<M> {

    OpaqueMessage() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano dataInput) throws IOException {
        while (true) {
            int tag = dataInput.readTag();
            if (tag == 0 || !super.storeUnknownField(dataInput, tag)) {
                return this;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        OpaqueMessage<?> o = (OpaqueMessage<?>) other;
        // A null map and an empty map of unknown fields count as equal.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return o.unknownFieldData == null || o.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(o.unknownFieldData);
    }

    @Override
    public final int hashCode() {
        int hashCode = getClass().getName().hashCode() + 527;
        return (hashCode * 31) + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}
