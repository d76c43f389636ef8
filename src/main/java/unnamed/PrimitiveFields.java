/*
 * Holds five optional scalar values as a protobuf nano message and converts them to and from the
 * protobuf wire format. A null field means absent: serialization skips it, equals requires both
 * sides to be null, and hashCode counts it as 0. mergeFrom sets a field only when its tag appears.
 * computeSerializedSize and writeTo must visit the same fields with the same numbers, because the
 * computed size becomes the length prefix when this message is nested in another. Tags without a
 * case are kept by the ExtendableMessageNano base, which sizes them, writes them after the known
 * fields and includes them in equals and hashCode.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.FieldArray;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class PrimitiveFields extends ExtendableMessageNano<PrimitiveFields> {

    /**
     * Shared zero-length array, created lazily under InternalNano.LAZY_INIT_LOCK and volatile so the
     * double-checked read sees a fully built array.
     */
    private static volatile PrimitiveFields[] cachedEmptyArray;
    public String name = null;
    public String label = null;
    public Long count = null;
    /**
     * Private, yet it is written as field 4, read from tag 37, and compared and hashed like the
     * public fields.
     */
    private Float ratio = null;
    public Double score = null;

    public PrimitiveFields() {
        // No unknown fields are held until mergeFrom stores one through the base class.
        this.unknownFieldData = null;
        // -1 marks the size as not yet computed, so the base class computes it on first request
        // instead of trusting a stale value.
        this.cachedSize = -1;
    }

    /**
     * Every call after the first returns the same zero-length instance. Sharing it is harmless
     * because an empty array has no slots to change.
     */
    public static PrimitiveFields[] emptyArray() {
        // This unlocked check is the fast path once the array exists. The second check inside the
        // lock stops two racing threads from each building one.
        if (cachedEmptyArray == null) {
            //noinspection SynchronizationOnStaticField
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedEmptyArray == null) {
                    cachedEmptyArray = new PrimitiveFields[0];
                }
            }
        }
        return cachedEmptyArray;
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the base size, which covers any stored unknown fields, then adds each
        // present field's tag and payload.
        int cachedSize = super.computeSerializedSize();
        String nameField = this.name;
        if (nameField != null) {
            cachedSize += CodedOutputByteBufferNano.computeStringSize(1, nameField);
        }
        String labelField = this.label;
        if (labelField != null) {
            cachedSize += CodedOutputByteBufferNano.computeStringSize(2, labelField);
        }
        Long countField = this.count;
        if (countField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt64Size(3, countField);
        }
        Float ratioField = this.ratio;
        if (ratioField != null) {
            ratioField.floatValue();
            // A fixed32 payload is 4 bytes whatever the value, so only the tag varies. Field 4's
            // tag 37 fits in one varint byte, so a present ratio adds 5.
            cachedSize += CodedOutputByteBufferNano.computeTagSize(4) + 4;
        }
        Double scoreField = this.score;
        if (scoreField != null) {
            scoreField.doubleValue();
            // A fixed64 payload is 8 bytes, and field 5's tag 41 takes one byte, so a present
            // score adds 9.
            cachedSize += CodedOutputByteBufferNano.computeTagSize(5) + 8;
        }
        return cachedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano dataInput) throws IOException {
        while (true) {
            int tag = dataInput.readTag();
            // readTag returns 0 at the end of the input, which ends the merge with whatever has
            // been read.
            if (tag == 0) {
                return this;
            }
            // Each case is the field number times 8 plus the wire type. 10 is field 1
            // length-delimited, 24 is field 3 varint, 37 is field 4 fixed32 and 41 is field 5
            // fixed64. A repeated tag overwrites the earlier value.
            switch (tag) {
                case 10:
                    this.name = dataInput.readString();
                    break;
                case 18:
                    this.label = dataInput.readString();
                    break;
                case 24:
                    this.count = dataInput.readInt64();
                    break;
                case 37:
                    // The raw 32 bits are reinterpreted as a float, not converted numerically, so
                    // for example negative zero comes back as negative zero.
                    this.ratio = Float.intBitsToFloat(dataInput.readFixed32());
                    break;
                case 41:
                    this.score = Double.longBitsToDouble(dataInput.readFixed64());
                    break;
                default:
                    // Unmatched tags go to the base class. A false return stops the merge and
                    // keeps the fields read so far.
                    if (!super.storeUnknownField(dataInput, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano dataOutput) throws IOException {
        String nameField = this.name;
        if (nameField != null) {
            dataOutput.writeString(1, nameField);
        }
        String labelField = this.label;
        if (labelField != null) {
            dataOutput.writeString(2, labelField);
        }
        Long countField = this.count;
        if (countField != null) {
            dataOutput.writeInt64(3, countField);
        }
        Float ratioField = this.ratio;
        if (ratioField != null) {
            dataOutput.writeFloat(4, ratioField);
        }
        Double scoreField = this.score;
        if (scoreField != null) {
            dataOutput.writeDouble(5, scoreField);
        }
        // Unknown fields go out last, after the five known ones.
        super.writeTo(dataOutput);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PrimitiveFields)) {
            return false;
        }
        PrimitiveFields o = (PrimitiveFields) other;
        String nameField = this.name;
        if (nameField != null) {
            if (!nameField.equals(o.name)) {
                return false;
            }
        } else if (o.name != null) {
            return false;
        }
        String labelField = this.label;
        if (labelField != null) {
            if (!labelField.equals(o.label)) {
                return false;
            }
        } else if (o.label != null) {
            return false;
        }
        Long countField = this.count;
        if (countField != null) {
            if (!countField.equals(o.count)) {
                return false;
            }
        } else if (o.count != null) {
            return false;
        }
        Float ratioField = this.ratio;
        if (ratioField != null) {
            // Float.equals compares bit patterns, so NaN equals NaN, while 0.0f and -0.0f are
            // unequal. The same holds for Double below.
            if (!ratioField.equals(o.ratio)) {
                return false;
            }
        } else if (o.ratio != null) {
            return false;
        }
        Double scoreField = this.score;
        if (scoreField != null) {
            if (!scoreField.equals(o.score)) {
                return false;
            }
        } else if (o.score != null) {
            return false;
        }
        FieldArray indexedMap = this.unknownFieldData;
        // A null store and an empty store count as equal. A message that never stored unknown data
        // therefore equals one whose store exists but is empty.
        if (indexedMap == null || indexedMap.isEmpty()) {
            return o.unknownFieldData == null || o.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(o.unknownFieldData);
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31. Each field then folds in by multiplying by 31 and adding its hash,
        // with 0 for null, so the field order shapes the result.
        int hashCode = getClass().getName().hashCode() + 527;
        String nameField = this.name;
        int unknownFieldsHash = 0;
        hashCode = (hashCode * 31) + (nameField == null ? 0 : nameField.hashCode());
        String labelField = this.label;
        hashCode = (hashCode * 31) + (labelField == null ? 0 : labelField.hashCode());
        Long countField = this.count;
        hashCode = (hashCode * 31) + (countField == null ? 0 : countField.hashCode());
        Float ratioField = this.ratio;
        hashCode = (hashCode * 31) + (ratioField == null ? 0 : ratioField.hashCode());
        Double scoreField = this.score;
        hashCode = (hashCode * 31) + (scoreField == null ? 0 : scoreField.hashCode());
        FieldArray indexedMap = this.unknownFieldData;
        // Mirrors equals: an empty store hashes as 0 just like null, so messages that are equal
        // get equal hashes.
        if (indexedMap != null && !indexedMap.isEmpty()) {
            unknownFieldsHash = this.unknownFieldData.hashCode();
        }
        return (hashCode * 31) + unknownFieldsHash;
    }
}
