/*
 * Wraps a repeated list of Record messages as field 1 and converts it to and from the protobuf
 * nano wire format. mergeFrom appends each run of tag-10 fields to items and keeps any records
 * already held. computeSerializedSize and writeTo both skip null elements, so the size and the
 * bytes agree. Other tags go to the unknown-field store of ExtendableMessageNano. That store is
 * written after the records and counted in equals and hashCode, with an empty store treated like
 * none.
 */
package unnamed;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.FieldArray;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class RecordList extends ExtendableMessageNano<RecordList> {

    /**
     * Starts as Record's shared empty array, so a fresh list writes nothing and the first merge
     * copies nothing.
     */
    public Record[] items = Record.emptyArray();

    public RecordList() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int cachedSize = super.computeSerializedSize();
        Record[] recordArr = this.items;
        if (recordArr != null && recordArr.length > 0) {
            int i = 0;
            while (true) {
                Record[] currentItems = this.items;
                if (i >= currentItems.length) {
                    // The loop ends here with the summed size once every element has been visited.
                    return cachedSize;
                }
                Record record = currentItems[i];
                if (record != null) {
                    cachedSize += CodedOutputByteBufferNano.computeMessageSize(1, record);
                }
                i++;
            }
        } else {
            return cachedSize;
        }
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano dataInput) throws IOException {
        while (true) {
            int tag = dataInput.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 with wire type 2. Any other tag, including field 1 with another wire
            // type, is stored as unknown.
            if (tag != 10) {
                if (!super.storeUnknownField(dataInput, tag)) {
                    return this;
                }
            } else {
                // Counts the back-to-back tag-10 fields ahead and rewinds, so items is reallocated
                // once per run.
                int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(dataInput, 10);
                Record[] recordArr = this.items;
                int length = recordArr == null ? 0 : recordArr.length;
                Record[] messageArr = new Record[(repeatedFieldArrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.items, 0, messageArr, 0, length);
                }
                // Each record but the last is followed by readTag to consume the next tag 10. With
                // 1 record held and a run of 2, the array has 3 slots: slot 1 is filled in the
                // loop and slot 2 after it.
                while (length < messageArr.length - 1) {
                    messageArr[length] = new Record();
                    dataInput.readMessage(messageArr[length]);
                    dataInput.readTag();
                    length++;
                }
                messageArr[length] = new Record();
                dataInput.readMessage(messageArr[length]);
                this.items = messageArr;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano dataOutput) throws IOException {
        Record[] recordArr = this.items;
        if (recordArr != null && recordArr.length > 0) {
            for (int i = 0; i < this.items.length; i++) {
                Record record = this.items[i];
                if (record != null) {
                    dataOutput.writeMessage(1, record);
                }
            }
        }
        // Unknown fields are written after all records.
        super.writeTo(dataOutput);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RecordList)) {
            return false;
        }
        RecordList o = (RecordList) other;
        // Items compare element by element through InternalNano, in order.
        if (!InternalNano.equals(this.items, o.items)) {
            return false;
        }
        FieldArray indexedMap = this.unknownFieldData;
        if (indexedMap == null || indexedMap.isEmpty()) {
            return o.unknownFieldData == null || o.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(o.unknownFieldData);
    }

    @Override
    public final int hashCode() {
        // Uses the same scheme as the other messages. The class-name hash plus 527 is multiplied
        // by 31 and the items hash added; that sum is multiplied by 31 and the unknown-store hash
        // added, with an empty store counted as 0.
        return ((InternalNano.hashCode(this.items) + ((getClass().getName().hashCode() + 527) * 31)) * 31) + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }
}
