/*
 * Checks round trips of nano protocol-buffer messages: bytes come either from a filled message
 * through MessageNano.toByteArray or by hand through the bytes helper, are parsed into a fresh
 * instance with MessageNano.mergeFrom, and then equals, hashCode and the bytes written back are
 * compared. The opaque helper fills the nested Entry, Segment and Tag messages only through wire
 * fields 1 and 2, so none of their fields is set by name. Hand-built inputs add field numbers that
 * no public field covers, to show such fields survive parsing and come back out byte for byte.
 */
package comm.hub.mangareader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Entry;
import unnamed.PrimitiveFields;
import unnamed.Record;
import unnamed.RecordList;
import unnamed.Segment;
import unnamed.Tag;

/**
 * Protocol-buffer messages. Written to bytes and read back they equal the original (and
 * hash alike), fields they do not know are kept and written back.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Lambda target for writing raw wire fields; having its own interface lets the lambdas throw
     * IOException, which Consumer does not allow.
     */
    private interface Fields {
        void write(CodedOutputByteBufferNano out) throws IOException;
    }

    private static byte[] bytes(Fields fields) throws IOException {
        // Every input built here must fit in these 1024 bytes, since the nano output buffer writes
        // only into the array it wraps.
        byte[] buffer = new byte[1024];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(buffer);
        fields.write(out);
        // position() is the number of bytes written, so the copy drops the unused tail; a lone
        // string field 1 holding "kept" is one tag byte, one length byte and four text bytes, six
        // in all.
        return Arrays.copyOf(buffer, out.position());
    }

    /** An opaque message holding a string field 1 and a varint field 2. */
    private static <M extends MessageNano> M opaque(M message, String text, long number) throws IOException {
        // mergeFrom fills the instance it is given and returns it, so the caller gets its own new
        // message back typed as M; field 2 is a varint, where a negative value such as -2 takes
        // ten bytes.
        return MessageNano.mergeFrom(message, bytes(out -> {
            out.writeString(1, text);
            out.writeInt64(2, number);
        }));
    }

    /** A Record with every field it names set. */
    private static Record record(String title) throws IOException {
        // The values include negatives, zeros, an empty string, a false flag, non-ASCII text and
        // the Integer.MIN_VALUE and Long.MAX_VALUE extremes, so awkward encodings are
        // round-tripped as well as plain ones.
        Record record = new Record();
        record.index = -3;
        record.entries = new Entry[] {opaque(new Entry(), "first", 1), opaque(new Entry(), "second", -2)};
        record.segments = new Segment[] {opaque(new Segment(), "pages 1-12", 12)};
        record.startTime = 1591000000000L;
        record.endTime = 1591000360000L;
        record.duration = 360000L;
        record.sequence = 26L;
        record.offset = -7L;
        record.title = title;
        record.subtitle = "Chapter 4";
        record.summary = "";
        record.description = "Tea and doujinshi.";
        record.rank = 12;
        record.url = "http://localhost/manga/circle_of_tea";
        record.imageUrl = "http://localhost/img/page/circle_of_tea/4/1.png";
        record.thumbnailUrl = "http://localhost/img/cover/circle_of_tea.png";
        record.viewCount = 98211L;
        record.likeCount = 0L;
        record.authorName = "Momo Katō";
        record.verified = false;
        record.authorId = "momo";
        record.createdAt = 1526688000000L;
        record.level = Integer.MIN_VALUE;
        record.language = "en";
        record.region = "JP";
        record.enabled = true;
        record.tags = new Tag[] {opaque(new Tag(), "Doujinshi", 13), opaque(new Tag(), "Comedy", 10)};
        record.category = "completed";
        record.priority = 0;
        record.expiresAt = Long.MAX_VALUE;
        record.updatedAt = 1535846400000L;
        record.notes = "last";
        return record;
    }

    @Test
    public void recordReadBackEqualsTheOriginal() throws IOException {
        Record record = record("Circle of Tea");
        byte[] written = MessageNano.toByteArray(record);

        Record read = MessageNano.mergeFrom(new Record(), written);
        assertEquals(record, read);
        assertEquals(record.hashCode(), read.hashCode());
        // Writing the parsed copy again must give the very same bytes, so the output does not
        // depend on whether a message was built in code or parsed.
        assertArrayEquals(written, MessageNano.toByteArray(read));

        // any field told apart: a false flag is not an unset one, an entry's content counts
        read.verified = null;
        assertNotEquals(record, read);
        read = MessageNano.mergeFrom(new Record(), written);
        // Only the sign of the second entry's field 2 changes, so the records differ solely inside
        // one nested message, not in array length.
        read.entries[1] = opaque(new Entry(), "second", 2);
        assertNotEquals(record, read);
    }

    @Test
    public void recordKeepsFieldsItDoesNotKnow() throws IOException {
        // in the order Record writes them: its own fields (32 and 33 have no public field), then
        // the unknown ones by number
        byte[] input = bytes(out -> {
            // Field 1 holds 5 and field 8 the title, the same values the Record below sets by
            // name, so the fields without a public field are the only difference left.
            out.writeInt32(1, 5);
            out.writeString(8, "Circle of Tea");
            out.writeInt32(32, 2);
            out.writeInt32(33, -1);
            // The unknown fields span three wire types, length-delimited (15 and 50), varint (27)
            // and fixed32 (34), each kept as raw bytes.
            out.writeString(15, "kept");
            out.writeInt64(27, 1234567890123L);
            out.writeFixed32(34, 77);
            out.writeBytes(50, new byte[] {1, 2, 3});
        });

        Record read = MessageNano.mergeFrom(new Record(), input);
        assertEquals("Circle of Tea", read.title);
        assertArrayEquals(input, MessageNano.toByteArray(read));
        Record again = MessageNano.mergeFrom(new Record(), input);
        assertEquals(read, again);
        assertEquals(read.hashCode(), again.hashCode());

        Record without = new Record();
        without.index = 5;
        without.title = "Circle of Tea";
        // Setting index and title by name does not give an equal Record, so equals also weighs
        // fields 32 and 33 and the kept unknown bytes.
        assertNotEquals(without, read);
    }

    @Test
    public void repeatedMessagesSplitInTheInputAreAllKeptInOrder() throws IOException {
        Entry first = opaque(new Entry(), "first", 1);
        Entry second = opaque(new Entry(), "second", 2);
        Segment segment = opaque(new Segment(), "segment", 3);
        byte[] input = bytes(out -> {
            out.writeMessage(2, first);
            out.writeMessage(3, segment);
            out.writeMessage(2, second);
            out.writeMessage(2, first);
        });

        Record read = MessageNano.mergeFrom(new Record(), input);
        // Each occurrence of field 2 is appended rather than replacing the last, duplicates
        // included, and the parsed copies equal the originals element by element.
        assertArrayEquals(new Entry[] {first, second, first}, read.entries);
        assertArrayEquals(new Segment[] {segment}, read.segments);
    }

    @Test
    public void recordListReadBackEqualsTheOriginal() throws IOException {
        RecordList list = new RecordList();
        list.items = new Record[] {record("Circle of Tea"), record("Paper Crane Diary")};
        byte[] written = MessageNano.toByteArray(list);
        // The list's own bytes followed by a varint field 7, which RecordList keeps as an unknown
        // field and which alone makes the lists unequal.
        byte[] input = bytes(out -> {
            out.writeRawBytes(written);
            out.writeInt32(7, 9);
        });

        RecordList read = MessageNano.mergeFrom(new RecordList(), written);
        assertEquals(list, read);
        assertEquals(list.hashCode(), read.hashCode());
        assertEquals("Paper Crane Diary", read.items[1].title);

        RecordList withUnknown = MessageNano.mergeFrom(new RecordList(), input);
        assertArrayEquals(input, MessageNano.toByteArray(withUnknown));
        assertNotEquals(read, withUnknown);
    }

    @Test
    public void primitiveFieldsReadBackEqualEvenWithNaN() throws IOException {
        PrimitiveFields fields = new PrimitiveFields();
        fields.name = "Circle of Tea";
        fields.label = "Comedy";
        fields.count = -4L;
        // NaN is not == to itself, so the equality and hash checks below pass only if the message
        // compares and hashes doubles by value, as Double.equals and Double.hashCode do.
        fields.score = Double.NaN;
        byte[] written = MessageNano.toByteArray(fields);

        PrimitiveFields read = MessageNano.mergeFrom(new PrimitiveFields(), written);
        assertEquals(fields, read);
        assertEquals(fields.hashCode(), read.hashCode());
        assertArrayEquals(written, MessageNano.toByteArray(read));

        // the ratio (field 4, no public field) as NaN, and an unknown field 9
        byte[] input = bytes(out -> {
            out.writeString(1, "Circle of Tea");
            out.writeFloat(4, Float.NaN);
            out.writeDouble(5, 0.5);
            out.writeString(9, "kept");
        });
        // Two parses of the same bytes, each with a NaN in field 4 that no public field shows,
        // must still be equal and hash alike.
        PrimitiveFields first = MessageNano.mergeFrom(new PrimitiveFields(), input);
        PrimitiveFields second = MessageNano.mergeFrom(new PrimitiveFields(), input);
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        assertArrayEquals(input, MessageNano.toByteArray(first));
        // Changing one public field on one copy breaks equality, so equals does look at score.
        second.score = 0.25;
        assertNotEquals(first, second);
    }
}
