/*
 * Maps a record of thirty-one optional values and three repeated sub-message lists onto the
 * protobuf nano wire format, in both directions. Scalars and strings are boxed, with null meaning
 * absent. The Entry, Segment and Tag lists default to shared empty arrays. mergeFrom reads tags
 * until the input ends, appends each run of same-tag list elements and sets or overwrites the
 * single fields. computeSerializedSize and writeTo walk the fields in the same order with the same
 * numbers and skip nulls, so the computed size matches the bytes written. Field numbers 15, 27 and
 * 34 have no case and land in the unknown-field store of ExtendableMessageNano.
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

public final class Record extends ExtendableMessageNano<Record> {

    /**
     * Shared zero-length array, built once under InternalNano.LAZY_INIT_LOCK for all callers.
     */
    private static volatile Record[] cachedEmptyArray;
    /**
     * Field 1, an int32 varint under tag 8.
     */
    public Integer index = null;
    /**
     * Field 2. It starts as the shared empty array, so the first merge copies nothing and a fresh
     * record writes no entries.
     */
    public Entry[] entries = Entry.emptyArray();
    /**
     * Field 3, with the same empty default and append behaviour as entries.
     */
    public Segment[] segments = Segment.emptyArray();
    /**
     * Field 4 as an int64 varint under tag 32. endTime, duration and offset follow as fields 5, 6
     * and 7.
     */
    public Long startTime = null;
    public Long endTime = null;
    public Long duration = null;
    /**
     * Declared here, but it is field 26 under tag 208, and it is sized and written after region.
     */
    public Long sequence = null;
    public Long offset = null;
    /**
     * Fields 8 to 11 are strings, read under the length-delimited tags 66, 74, 82 and 90.
     */
    public String title = null;
    public String subtitle = null;
    public String summary = null;
    public String description = null;
    public Integer rank = null;
    public String url = null;
    public String imageUrl = null;
    /**
     * Field 16 under tag 130. Nothing here uses number 15, so tags for it are kept as unknown
     * data.
     */
    public String thumbnailUrl = null;
    public Long viewCount = null;
    public Long likeCount = null;
    public String authorName = null;
    /**
     * Field 20, a bool carried as a one-byte varint.
     */
    public Boolean verified = null;
    public String authorId = null;
    public Long createdAt = null;
    public Integer level = null;
    public String language = null;
    public String region = null;
    /**
     * Field 28 under tag 224. Number 27 has no field here.
     */
    public Boolean enabled = null;
    /**
     * Field 29, a repeated message list under tag 234.
     */
    public Tag[] tags = Tag.emptyArray();
    public String category = null;
    public Integer priority = null;
    /**
     * Private fields 32 and 33, state and flags, are still read, sized, written, compared and
     * hashed like the public ones.
     */
    private Integer state = null;
    private Integer flags = null;
    /**
     * Field 35. Number 34 has no field here.
     */
    public Long expiresAt = null;
    public Long updatedAt = null;
    /**
     * Field 37 under tag 298, the highest number in this message.
     */
    public String notes = null;

    public Record() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Same zero-length instance on every call once it is built. RecordList uses it as the default
     * for its items.
     */
    public static Record[] emptyArray() {
        // Unlocked fast path. The second check under InternalNano.LAZY_INIT_LOCK keeps racing
        // threads from each creating an array.
        if (cachedEmptyArray == null) {
            //noinspection SynchronizationOnStaticField
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedEmptyArray == null) {
                    cachedEmptyArray = new Record[0];
                }
            }
        }
        return cachedEmptyArray;
    }

    @Override
    protected final int computeSerializedSize() {
        // The base size covers stored unknown fields. Each present field then adds its tag and
        // payload.
        int cachedSize = super.computeSerializedSize();
        Integer indexField = this.index;
        if (indexField != null) {
            // computeInt32Size charges a negative value ten payload bytes, because int32 negatives
            // are sign-extended on the wire. An index of 5 costs 2 bytes in total, while -1 costs
            // 11.
            cachedSize += CodedOutputByteBufferNano.computeInt32Size(1, indexField);
        }
        Entry[] entryArr = this.entries;
        // Each non-null element adds its tag, a length varint and its own serialized size. Null
        // elements are skipped here and in writeTo alike, so the total stays in step with the
        // output.
        if (entryArr != null && entryArr.length > 0) {
            int i = 0;
            while (true) {
                // The array is re-read from the field on every pass. The check above only decides
                // whether to enter the loop.
                Entry[] currentEntries = this.entries;
                if (i >= currentEntries.length) {
                    break;
                }
                Entry entry = currentEntries[i];
                if (entry != null) {
                    cachedSize += CodedOutputByteBufferNano.computeMessageSize(2, entry);
                }
                i++;
            }
        }
        Segment[] segmentArr = this.segments;
        if (segmentArr != null && segmentArr.length > 0) {
            int i = 0;
            while (true) {
                Segment[] currentSegments = this.segments;
                if (i >= currentSegments.length) {
                    break;
                }
                Segment segment = currentSegments[i];
                if (segment != null) {
                    cachedSize += CodedOutputByteBufferNano.computeMessageSize(3, segment);
                }
                i++;
            }
        }
        Long startTimeField = this.startTime;
        if (startTimeField != null) {
            // int64 values use plain varints, so 300 costs two payload bytes and any negative
            // value costs ten, plus one byte for tag 32.
            cachedSize += CodedOutputByteBufferNano.computeInt64Size(4, startTimeField);
        }
        Long endTimeField = this.endTime;
        if (endTimeField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt64Size(5, endTimeField);
        }
        Long durationField = this.duration;
        if (durationField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt64Size(6, durationField);
        }
        Long offsetField = this.offset;
        if (offsetField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt64Size(7, offsetField);
        }
        String titleField = this.title;
        if (titleField != null) {
            // String size is the tag plus a length varint plus the UTF-8 byte count. A title of
            // "abc" at field 8 gives 1 + 1 + 3 = 5.
            cachedSize += CodedOutputByteBufferNano.computeStringSize(8, titleField);
        }
        String subtitleField = this.subtitle;
        if (subtitleField != null) {
            cachedSize += CodedOutputByteBufferNano.computeStringSize(9, subtitleField);
        }
        String summaryField = this.summary;
        if (summaryField != null) {
            cachedSize += CodedOutputByteBufferNano.computeStringSize(10, summaryField);
        }
        String descriptionField = this.description;
        if (descriptionField != null) {
            cachedSize += CodedOutputByteBufferNano.computeStringSize(11, descriptionField);
        }
        Integer rankField = this.rank;
        if (rankField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt32Size(12, rankField);
        }
        String urlField = this.url;
        if (urlField != null) {
            cachedSize += CodedOutputByteBufferNano.computeStringSize(13, urlField);
        }
        String imageUrlField = this.imageUrl;
        if (imageUrlField != null) {
            cachedSize += CodedOutputByteBufferNano.computeStringSize(14, imageUrlField);
        }
        String thumbnailUrlField = this.thumbnailUrl;
        if (thumbnailUrlField != null) {
            // Field 16's tag 130 is above 127, so it takes two varint bytes, as does every field
            // numbered 16 or higher.
            cachedSize += CodedOutputByteBufferNano.computeStringSize(16, thumbnailUrlField);
        }
        Long viewCountField = this.viewCount;
        if (viewCountField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt64Size(17, viewCountField);
        }
        Long likeCountField = this.likeCount;
        if (likeCountField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt64Size(18, likeCountField);
        }
        String authorNameField = this.authorName;
        if (authorNameField != null) {
            cachedSize += CodedOutputByteBufferNano.computeStringSize(19, authorNameField);
        }
        Boolean verifiedField = this.verified;
        if (verifiedField != null) {
            verifiedField.booleanValue();
            // A bool payload is one byte, and field 20's tag 160 needs two varint bytes, so a
            // present verified adds 3.
            cachedSize += CodedOutputByteBufferNano.computeTagSize(20) + 1;
        }
        String authorIdField = this.authorId;
        if (authorIdField != null) {
            cachedSize += CodedOutputByteBufferNano.computeStringSize(21, authorIdField);
        }
        Long createdAtField = this.createdAt;
        if (createdAtField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt64Size(22, createdAtField);
        }
        Integer levelField = this.level;
        if (levelField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt32Size(23, levelField);
        }
        String languageField = this.language;
        if (languageField != null) {
            cachedSize += CodedOutputByteBufferNano.computeStringSize(24, languageField);
        }
        String regionField = this.region;
        if (regionField != null) {
            cachedSize += CodedOutputByteBufferNano.computeStringSize(25, regionField);
        }
        Long sequenceField = this.sequence;
        // Sized as field 26 between region and enabled. writeTo emits it at the same point.
        if (sequenceField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt64Size(26, sequenceField);
        }
        Boolean enabledField = this.enabled;
        if (enabledField != null) {
            enabledField.booleanValue();
            // Field 28's tag 224 is also two bytes, so a present enabled adds 3.
            cachedSize += CodedOutputByteBufferNano.computeTagSize(28) + 1;
        }
        Tag[] tagArr = this.tags;
        if (tagArr != null && tagArr.length > 0) {
            int i = 0;
            while (true) {
                Tag[] currentTags = this.tags;
                if (i >= currentTags.length) {
                    break;
                }
                Tag tag = currentTags[i];
                if (tag != null) {
                    cachedSize += CodedOutputByteBufferNano.computeMessageSize(29, tag);
                }
                i++;
            }
        }
        String categoryField = this.category;
        if (categoryField != null) {
            cachedSize += CodedOutputByteBufferNano.computeStringSize(30, categoryField);
        }
        Integer priorityField = this.priority;
        if (priorityField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt32Size(31, priorityField);
        }
        Integer stateField = this.state;
        if (stateField != null) {
            // The private state and flags are sized the same way as the public int32 fields, as
            // fields 32 and 33.
            cachedSize += CodedOutputByteBufferNano.computeInt32Size(32, stateField);
        }
        Integer flagsField = this.flags;
        if (flagsField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt32Size(33, flagsField);
        }
        Long expiresAtField = this.expiresAt;
        if (expiresAtField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt64Size(35, expiresAtField);
        }
        Long updatedAtField = this.updatedAt;
        if (updatedAtField != null) {
            cachedSize += CodedOutputByteBufferNano.computeInt64Size(36, updatedAtField);
        }
        String notesField = this.notes;
        // The last field is folded into the return, and a null notes leaves the size unchanged.
        return notesField != null ? cachedSize + CodedOutputByteBufferNano.computeStringSize(37, notesField) : cachedSize;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano dataInput) throws IOException {
        while (true) {
            // A tag of 0 means the input is exhausted.
            int tag = dataInput.readTag();
            // Each case label is the field number times 8 plus the wire type. Wire type 0 covers
            // varints such as 8 and 160, and wire type 2 covers strings and messages such as 18,
            // 66 and 298.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.index = dataInput.readInt32();
                    break;
                case 18:
                    // Counts how many tag-18 fields follow back to back from here, then rewinds,
                    // so the array is reallocated once per run rather than once per element.
                    int entryCount = WireFormatNano.getRepeatedFieldArrayLength(dataInput, 18);
                    Entry[] entryArr = this.entries;
                    // Existing entries are copied to the front and new ones appended. Repeated
                    // fields therefore accumulate across runs and across merges instead of being
                    // replaced.
                    int entryIndex = entryArr == null ? 0 : entryArr.length;
                    Entry[] newEntries = new Entry[(entryCount + entryIndex)];
                    if (entryIndex != 0) {
                        System.arraycopy(this.entries, 0, newEntries, 0, entryIndex);
                    }
                    // Every element but the last is followed by readTag, which consumes the next
                    // tag 18 of the run. The last element is read without it, leaving the
                    // following tag for the top of the loop. With 2 entries held and a run of 3,
                    // the array has 5 slots: slots 2 and 3 are filled in the loop and slot 4 after
                    // it.
                    while (entryIndex < newEntries.length - 1) {
                        newEntries[entryIndex] = new Entry();
                        dataInput.readMessage(newEntries[entryIndex]);
                        dataInput.readTag();
                        entryIndex++;
                    }
                    newEntries[entryIndex] = new Entry();
                    dataInput.readMessage(newEntries[entryIndex]);
                    this.entries = newEntries;
                    break;
                case 26:
                    // Same append scheme as entries, for field 3 under tag 26.
                    int segmentCount = WireFormatNano.getRepeatedFieldArrayLength(dataInput, 26);
                    Segment[] segmentArr = this.segments;
                    int segmentIndex = segmentArr == null ? 0 : segmentArr.length;
                    Segment[] newSegments = new Segment[(segmentCount + segmentIndex)];
                    if (segmentIndex != 0) {
                        System.arraycopy(this.segments, 0, newSegments, 0, segmentIndex);
                    }
                    while (segmentIndex < newSegments.length - 1) {
                        newSegments[segmentIndex] = new Segment();
                        dataInput.readMessage(newSegments[segmentIndex]);
                        dataInput.readTag();
                        segmentIndex++;
                    }
                    newSegments[segmentIndex] = new Segment();
                    dataInput.readMessage(newSegments[segmentIndex]);
                    this.segments = newSegments;
                    break;
                case 32:
                    this.startTime = dataInput.readInt64();
                    break;
                case 40:
                    this.endTime = dataInput.readInt64();
                    break;
                case 48:
                    this.duration = dataInput.readInt64();
                    break;
                case 56:
                    this.offset = dataInput.readInt64();
                    break;
                case 66:
                    // readString decodes the length-delimited bytes as UTF-8.
                    this.title = dataInput.readString();
                    break;
                case 74:
                    this.subtitle = dataInput.readString();
                    break;
                case 82:
                    this.summary = dataInput.readString();
                    break;
                case 90:
                    this.description = dataInput.readString();
                    break;
                case 96:
                    this.rank = dataInput.readInt32();
                    break;
                case 106:
                    this.url = dataInput.readString();
                    break;
                case 114:
                    this.imageUrl = dataInput.readString();
                    break;
                case 130:
                    // Tag 130 is field 16. There is no case for field 15.
                    this.thumbnailUrl = dataInput.readString();
                    break;
                case 136:
                    this.viewCount = dataInput.readInt64();
                    break;
                case 144:
                    this.likeCount = dataInput.readInt64();
                    break;
                case 154:
                    this.authorName = dataInput.readString();
                    break;
                case 160:
                    // Any nonzero varint is read as true.
                    this.verified = dataInput.readBool();
                    break;
                case 170:
                    this.authorId = dataInput.readString();
                    break;
                case 176:
                    this.createdAt = dataInput.readInt64();
                    break;
                case 184:
                    this.level = dataInput.readInt32();
                    break;
                case 194:
                    this.language = dataInput.readString();
                    break;
                case 202:
                    this.region = dataInput.readString();
                    break;
                case 208:
                    // Tag 208 is field 26, even though sequence is declared among fields 4 to 7.
                    this.sequence = dataInput.readInt64();
                    break;
                case 224:
                    this.enabled = dataInput.readBool();
                    break;
                case 234:
                    // Same append scheme as entries, for field 29 under tag 234.
                    int tagCount = WireFormatNano.getRepeatedFieldArrayLength(dataInput, 234);
                    Tag[] tagArr = this.tags;
                    int tagIndex = tagArr == null ? 0 : tagArr.length;
                    Tag[] newTags = new Tag[(tagCount + tagIndex)];
                    if (tagIndex != 0) {
                        System.arraycopy(this.tags, 0, newTags, 0, tagIndex);
                    }
                    while (tagIndex < newTags.length - 1) {
                        newTags[tagIndex] = new Tag();
                        dataInput.readMessage(newTags[tagIndex]);
                        dataInput.readTag();
                        tagIndex++;
                    }
                    newTags[tagIndex] = new Tag();
                    dataInput.readMessage(newTags[tagIndex]);
                    this.tags = newTags;
                    break;
                case 242:
                    this.category = dataInput.readString();
                    break;
                case 248:
                    this.priority = dataInput.readInt32();
                    break;
                case 256:
                    // The private state and flags take their values from tags 256 and 264, fields
                    // 32 and 33.
                    this.state = dataInput.readInt32();
                    break;
                case 264:
                    this.flags = dataInput.readInt32();
                    break;
                case 280:
                    // Tags 280 and 288 are fields 35 and 36. There is no case for 34.
                    this.expiresAt = dataInput.readInt64();
                    break;
                case 288:
                    this.updatedAt = dataInput.readInt64();
                    break;
                case 298:
                    // Tag 298 is field 37 with wire type 2.
                    this.notes = dataInput.readString();
                    break;
                default:
                    // Tags with no case go to the base class. This covers field numbers 15, 27 and
                    // 34, and a known number arriving with a different wire type. A false return
                    // ends the merge early with the fields read so far.
                    if (super.storeUnknownField(dataInput, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano dataOutput) throws IOException {
        // Fields are written in ascending field-number order, the same order computeSerializedSize
        // adds them. Only sequence sits elsewhere in the declarations.
        Integer indexField = this.index;
        if (indexField != null) {
            dataOutput.writeInt32(1, indexField);
        }
        Entry[] entryArr = this.entries;
        if (entryArr != null && entryArr.length > 0) {
            // Null elements are skipped, as in computeSerializedSize, so the computed size still
            // matches the output.
            for (int i = 0; i < this.entries.length; i++) {
                Entry entry = this.entries[i];
                if (entry != null) {
                    dataOutput.writeMessage(2, entry);
                }
            }
        }
        Segment[] segmentArr = this.segments;
        if (segmentArr != null && segmentArr.length > 0) {
            for (int i = 0; i < this.segments.length; i++) {
                Segment segment = this.segments[i];
                if (segment != null) {
                    dataOutput.writeMessage(3, segment);
                }
            }
        }
        Long startTimeField = this.startTime;
        if (startTimeField != null) {
            dataOutput.writeInt64(4, startTimeField);
        }
        Long endTimeField = this.endTime;
        if (endTimeField != null) {
            dataOutput.writeInt64(5, endTimeField);
        }
        Long durationField = this.duration;
        if (durationField != null) {
            dataOutput.writeInt64(6, durationField);
        }
        Long offsetField = this.offset;
        if (offsetField != null) {
            dataOutput.writeInt64(7, offsetField);
        }
        String titleField = this.title;
        if (titleField != null) {
            dataOutput.writeString(8, titleField);
        }
        String subtitleField = this.subtitle;
        if (subtitleField != null) {
            dataOutput.writeString(9, subtitleField);
        }
        String summaryField = this.summary;
        if (summaryField != null) {
            dataOutput.writeString(10, summaryField);
        }
        String descriptionField = this.description;
        if (descriptionField != null) {
            dataOutput.writeString(11, descriptionField);
        }
        Integer rankField = this.rank;
        if (rankField != null) {
            dataOutput.writeInt32(12, rankField);
        }
        String urlField = this.url;
        if (urlField != null) {
            dataOutput.writeString(13, urlField);
        }
        String imageUrlField = this.imageUrl;
        if (imageUrlField != null) {
            dataOutput.writeString(14, imageUrlField);
        }
        String thumbnailUrlField = this.thumbnailUrl;
        if (thumbnailUrlField != null) {
            dataOutput.writeString(16, thumbnailUrlField);
        }
        Long viewCountField = this.viewCount;
        if (viewCountField != null) {
            dataOutput.writeInt64(17, viewCountField);
        }
        Long likeCountField = this.likeCount;
        if (likeCountField != null) {
            dataOutput.writeInt64(18, likeCountField);
        }
        String authorNameField = this.authorName;
        if (authorNameField != null) {
            dataOutput.writeString(19, authorNameField);
        }
        Boolean verifiedField = this.verified;
        if (verifiedField != null) {
            // writeBool emits a single byte, 1 or 0, after the tag.
            dataOutput.writeBool(20, verifiedField);
        }
        String authorIdField = this.authorId;
        if (authorIdField != null) {
            dataOutput.writeString(21, authorIdField);
        }
        Long createdAtField = this.createdAt;
        if (createdAtField != null) {
            dataOutput.writeInt64(22, createdAtField);
        }
        Integer levelField = this.level;
        if (levelField != null) {
            dataOutput.writeInt32(23, levelField);
        }
        String languageField = this.language;
        if (languageField != null) {
            dataOutput.writeString(24, languageField);
        }
        String regionField = this.region;
        if (regionField != null) {
            dataOutput.writeString(25, regionField);
        }
        Long sequenceField = this.sequence;
        if (sequenceField != null) {
            dataOutput.writeInt64(26, sequenceField);
        }
        Boolean enabledField = this.enabled;
        if (enabledField != null) {
            dataOutput.writeBool(28, enabledField);
        }
        Tag[] tagArr = this.tags;
        if (tagArr != null && tagArr.length > 0) {
            for (int i = 0; i < this.tags.length; i++) {
                Tag tag = this.tags[i];
                if (tag != null) {
                    dataOutput.writeMessage(29, tag);
                }
            }
        }
        String categoryField = this.category;
        if (categoryField != null) {
            dataOutput.writeString(30, categoryField);
        }
        Integer priorityField = this.priority;
        if (priorityField != null) {
            dataOutput.writeInt32(31, priorityField);
        }
        Integer stateField = this.state;
        if (stateField != null) {
            // The private state and flags are written as fields 32 and 33.
            dataOutput.writeInt32(32, stateField);
        }
        Integer flagsField = this.flags;
        if (flagsField != null) {
            dataOutput.writeInt32(33, flagsField);
        }
        Long expiresAtField = this.expiresAt;
        if (expiresAtField != null) {
            dataOutput.writeInt64(35, expiresAtField);
        }
        Long updatedAtField = this.updatedAt;
        if (updatedAtField != null) {
            dataOutput.writeInt64(36, updatedAtField);
        }
        String notesField = this.notes;
        if (notesField != null) {
            dataOutput.writeString(37, notesField);
        }
        // Unknown fields go out last, after every known field.
        super.writeTo(dataOutput);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Record)) {
            return false;
        }
        // Each single field must match exactly: a value on one side and null on the other makes
        // the records unequal.
        Record o = (Record) other;
        Integer indexField = this.index;
        if (indexField != null) {
            if (!indexField.equals(o.index)) {
                return false;
            }
        } else if (o.index != null) {
            return false;
        }
        // The arrays are compared through InternalNano, which calls each element's own equals, so
        // nested messages compare by content.
        if (!InternalNano.equals(this.entries, o.entries)) {
            return false;
        }
        if (!InternalNano.equals(this.segments, o.segments)) {
            return false;
        }
        Long startTimeField = this.startTime;
        if (startTimeField != null) {
            if (!startTimeField.equals(o.startTime)) {
                return false;
            }
        } else if (o.startTime != null) {
            return false;
        }
        Long endTimeField = this.endTime;
        if (endTimeField != null) {
            if (!endTimeField.equals(o.endTime)) {
                return false;
            }
        } else if (o.endTime != null) {
            return false;
        }
        Long durationField = this.duration;
        if (durationField != null) {
            if (!durationField.equals(o.duration)) {
                return false;
            }
        } else if (o.duration != null) {
            return false;
        }
        // sequence is checked in declaration order, between duration and offset. The order only
        // decides which mismatch returns first.
        Long sequenceField = this.sequence;
        if (sequenceField != null) {
            if (!sequenceField.equals(o.sequence)) {
                return false;
            }
        } else if (o.sequence != null) {
            return false;
        }
        Long offsetField = this.offset;
        if (offsetField != null) {
            if (!offsetField.equals(o.offset)) {
                return false;
            }
        } else if (o.offset != null) {
            return false;
        }
        String titleField = this.title;
        if (titleField != null) {
            if (!titleField.equals(o.title)) {
                return false;
            }
        } else if (o.title != null) {
            return false;
        }
        String subtitleField = this.subtitle;
        if (subtitleField != null) {
            if (!subtitleField.equals(o.subtitle)) {
                return false;
            }
        } else if (o.subtitle != null) {
            return false;
        }
        String summaryField = this.summary;
        if (summaryField != null) {
            if (!summaryField.equals(o.summary)) {
                return false;
            }
        } else if (o.summary != null) {
            return false;
        }
        String descriptionField = this.description;
        if (descriptionField != null) {
            if (!descriptionField.equals(o.description)) {
                return false;
            }
        } else if (o.description != null) {
            return false;
        }
        Integer rankField = this.rank;
        if (rankField != null) {
            if (!rankField.equals(o.rank)) {
                return false;
            }
        } else if (o.rank != null) {
            return false;
        }
        String urlField = this.url;
        if (urlField != null) {
            if (!urlField.equals(o.url)) {
                return false;
            }
        } else if (o.url != null) {
            return false;
        }
        String imageUrlField = this.imageUrl;
        if (imageUrlField != null) {
            if (!imageUrlField.equals(o.imageUrl)) {
                return false;
            }
        } else if (o.imageUrl != null) {
            return false;
        }
        String thumbnailUrlField = this.thumbnailUrl;
        if (thumbnailUrlField != null) {
            if (!thumbnailUrlField.equals(o.thumbnailUrl)) {
                return false;
            }
        } else if (o.thumbnailUrl != null) {
            return false;
        }
        Long viewCountField = this.viewCount;
        if (viewCountField != null) {
            if (!viewCountField.equals(o.viewCount)) {
                return false;
            }
        } else if (o.viewCount != null) {
            return false;
        }
        Long likeCountField = this.likeCount;
        if (likeCountField != null) {
            if (!likeCountField.equals(o.likeCount)) {
                return false;
            }
        } else if (o.likeCount != null) {
            return false;
        }
        String authorNameField = this.authorName;
        if (authorNameField != null) {
            if (!authorNameField.equals(o.authorName)) {
                return false;
            }
        } else if (o.authorName != null) {
            return false;
        }
        Boolean verifiedField = this.verified;
        if (verifiedField != null) {
            if (!verifiedField.equals(o.verified)) {
                return false;
            }
        } else if (o.verified != null) {
            return false;
        }
        String authorIdField = this.authorId;
        if (authorIdField != null) {
            if (!authorIdField.equals(o.authorId)) {
                return false;
            }
        } else if (o.authorId != null) {
            return false;
        }
        Long createdAtField = this.createdAt;
        if (createdAtField != null) {
            if (!createdAtField.equals(o.createdAt)) {
                return false;
            }
        } else if (o.createdAt != null) {
            return false;
        }
        Integer levelField = this.level;
        if (levelField != null) {
            if (!levelField.equals(o.level)) {
                return false;
            }
        } else if (o.level != null) {
            return false;
        }
        String languageField = this.language;
        if (languageField != null) {
            if (!languageField.equals(o.language)) {
                return false;
            }
        } else if (o.language != null) {
            return false;
        }
        String regionField = this.region;
        if (regionField != null) {
            if (!regionField.equals(o.region)) {
                return false;
            }
        } else if (o.region != null) {
            return false;
        }
        Boolean enabledField = this.enabled;
        if (enabledField != null) {
            if (!enabledField.equals(o.enabled)) {
                return false;
            }
        } else if (o.enabled != null) {
            return false;
        }
        if (!InternalNano.equals(this.tags, o.tags)) {
            return false;
        }
        String categoryField = this.category;
        if (categoryField != null) {
            if (!categoryField.equals(o.category)) {
                return false;
            }
        } else if (o.category != null) {
            return false;
        }
        Integer priorityField = this.priority;
        if (priorityField != null) {
            if (!priorityField.equals(o.priority)) {
                return false;
            }
        } else if (o.priority != null) {
            return false;
        }
        Integer stateField = this.state;
        if (stateField != null) {
            if (!stateField.equals(o.state)) {
                return false;
            }
        } else if (o.state != null) {
            return false;
        }
        Integer flagsField = this.flags;
        if (flagsField != null) {
            if (!flagsField.equals(o.flags)) {
                return false;
            }
        } else if (o.flags != null) {
            return false;
        }
        Long expiresAtField = this.expiresAt;
        if (expiresAtField != null) {
            if (!expiresAtField.equals(o.expiresAt)) {
                return false;
            }
        } else if (o.expiresAt != null) {
            return false;
        }
        Long updatedAtField = this.updatedAt;
        if (updatedAtField != null) {
            if (!updatedAtField.equals(o.updatedAt)) {
                return false;
            }
        } else if (o.updatedAt != null) {
            return false;
        }
        String notesField = this.notes;
        if (notesField != null) {
            if (!notesField.equals(o.notes)) {
                return false;
            }
        } else if (o.notes != null) {
            return false;
        }
        FieldArray indexedMap = this.unknownFieldData;
        // A null store and an empty store count as equal, matching hashCode, which gives both 0.
        if (indexedMap == null || indexedMap.isEmpty()) {
            return o.unknownFieldData == null || o.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(o.unknownFieldData);
    }

    @Override
    public final int hashCode() {
        // Starts at the class-name hash plus 527, then multiplies by 31 and adds each field's hash
        // in the same order as equals, with 0 for null.
        int hashCode = getClass().getName().hashCode() + 527;
        hashCode = (hashCode * 31) + (this.index == null ? 0 : this.index.hashCode());
        // Repeated fields hash through InternalNano, consistent with the InternalNano comparison
        // in equals.
        hashCode = (hashCode * 31) + InternalNano.hashCode(this.entries);
        hashCode = (hashCode * 31) + InternalNano.hashCode(this.segments);
        hashCode = (hashCode * 31) + (this.startTime == null ? 0 : this.startTime.hashCode());
        hashCode = (hashCode * 31) + (this.endTime == null ? 0 : this.endTime.hashCode());
        hashCode = (hashCode * 31) + (this.duration == null ? 0 : this.duration.hashCode());
        hashCode = (hashCode * 31) + (this.sequence == null ? 0 : this.sequence.hashCode());
        hashCode = (hashCode * 31) + (this.offset == null ? 0 : this.offset.hashCode());
        hashCode = (hashCode * 31) + (this.title == null ? 0 : this.title.hashCode());
        hashCode = (hashCode * 31) + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        hashCode = (hashCode * 31) + (this.summary == null ? 0 : this.summary.hashCode());
        hashCode = (hashCode * 31) + (this.description == null ? 0 : this.description.hashCode());
        hashCode = (hashCode * 31) + (this.rank == null ? 0 : this.rank.hashCode());
        hashCode = (hashCode * 31) + (this.url == null ? 0 : this.url.hashCode());
        hashCode = (hashCode * 31) + (this.imageUrl == null ? 0 : this.imageUrl.hashCode());
        hashCode = (hashCode * 31) + (this.thumbnailUrl == null ? 0 : this.thumbnailUrl.hashCode());
        hashCode = (hashCode * 31) + (this.viewCount == null ? 0 : this.viewCount.hashCode());
        hashCode = (hashCode * 31) + (this.likeCount == null ? 0 : this.likeCount.hashCode());
        hashCode = (hashCode * 31) + (this.authorName == null ? 0 : this.authorName.hashCode());
        hashCode = (hashCode * 31) + (this.verified == null ? 0 : this.verified.hashCode());
        hashCode = (hashCode * 31) + (this.authorId == null ? 0 : this.authorId.hashCode());
        hashCode = (hashCode * 31) + (this.createdAt == null ? 0 : this.createdAt.hashCode());
        hashCode = (hashCode * 31) + (this.level == null ? 0 : this.level.hashCode());
        hashCode = (hashCode * 31) + (this.language == null ? 0 : this.language.hashCode());
        hashCode = (hashCode * 31) + (this.region == null ? 0 : this.region.hashCode());
        hashCode = (hashCode * 31) + (this.enabled == null ? 0 : this.enabled.hashCode());
        hashCode = (hashCode * 31) + InternalNano.hashCode(this.tags);
        hashCode = (hashCode * 31) + (this.category == null ? 0 : this.category.hashCode());
        hashCode = (hashCode * 31) + (this.priority == null ? 0 : this.priority.hashCode());
        hashCode = (hashCode * 31) + (this.state == null ? 0 : this.state.hashCode());
        hashCode = (hashCode * 31) + (this.flags == null ? 0 : this.flags.hashCode());
        hashCode = (hashCode * 31) + (this.expiresAt == null ? 0 : this.expiresAt.hashCode());
        hashCode = (hashCode * 31) + (this.updatedAt == null ? 0 : this.updatedAt.hashCode());
        hashCode = (hashCode * 31) + (this.notes == null ? 0 : this.notes.hashCode());
        // An empty unknown store adds 0 like null, so records that are equal under equals hash
        // alike.
        return (hashCode * 31) + ((this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) ? this.unknownFieldData.hashCode() : 0);
    }
}
