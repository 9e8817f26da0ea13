/*
 * Checks that MediaStoreHelper's readId3Title, readMp4Title and readOggTitle each return the
 * lyrics stored in an MP3, M4A or Ogg Vorbis file, and null when the file has none. Every fixture
 * is built in a per-test temporary folder. The MP3 comes from MediaProvider.writeSilentMp3 and is
 * tagged through jaudiotagger. The M4A and Ogg files are assembled byte by byte from the box,
 * ints, concat and oggPage helpers, then saved with write. Each test reads one file with lyrics
 * and one without.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.MediaProvider;

@RunWith(RobolectricTestRunner.class)
public class TagReaderTest {
    /**
     * Each test gets a fresh directory that is removed afterwards, so the fixed names such as
     * with.mp3 can be reused from test to test; newFile still needs a distinct name within one
     * test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * newFile creates the empty file and Files.write replaces its contents with the given bytes.
     */
    File write(String name, byte[] bytes) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * The TITLE field is set even when lyrics is null, so the null case reads a file that has a
     * tag but no LYRICS field rather than a file with no tag at all.
     */
    File mp3(String name, String lyrics) throws Exception {
        File file = folder.newFile(name);
        MediaProvider.writeSilentMp3(file, 1);
        AudioFile audio = AudioFileIO.read(file);
        audio.getTagOrCreateAndSetDefault().setField(FieldKey.TITLE, "Song");
        if (lyrics != null)
            audio.getTag().setField(FieldKey.LYRICS, lyrics);
        // commit writes the edited tag back into the file on disk; without it the reader would see
        // the untagged silent MP3.
        audio.commit();
        return file;
    }

    /**
     * Builds one MP4 box: a big-endian 32-bit size that counts the 8-byte header plus the body,
     * then the four-character type. ISO-8859-1 turns "©lyr" into exactly four bytes. For example,
     * a body of 20 bytes gives a size field of 28.
     */
    static byte[] box(String type, byte[]... parts) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts)
            body.write(part);
        return ByteBuffer.allocate(8 + body.size()).putInt(8 + body.size())
                .put(type.getBytes(StandardCharsets.ISO_8859_1)).put(body.toByteArray()).array();
    }

    /**
     * Packs each value as a big-endian 32-bit integer, so ints(0, 1) yields the eight bytes
     * 0,0,0,0,0,0,0,1.
     */
    static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length);
        for (int value : values)
            buffer.putInt(value);
        return buffer.array();
    }

    // an AAC track description and an ilst, with ©lyr when lyrics are given
    static byte[] m4a(String lyrics) throws Exception {
        byte[] esds = box("esds", ints(0), new byte[]{3, 25, 0, 1, 0, 4, 17, 0x40, 0x15, 0, 0, 0, 0, 1, (byte) 0xf4, 0, 0, 1,
                (byte) 0xf4, 0, 5, 2, 0x12, 0x08, 6, 1, 2});
        byte[] mp4a = box("mp4a", new byte[6], new byte[]{0, 1}, new byte[8], new byte[]{0, 1, 0, 16, 0, 0, 0, 0, (byte) 0xac, 0x44, 0, 0}, esds);
        // Nests the sample description inside trak/mdia/minf/stbl/stsd, where the reader's parser
        // expects to find the track's audio entry.
        byte[] trak = box("trak", box("mdia", box("mdhd", ints(0, 0, 0, 44100, 44100, 0)),
                box("minf", box("smhd", ints(0, 0)), box("stbl", box("stsd", ints(0, 1), mp4a)))));
        // When lyrics is null, ilst is present but empty, so the file still has the metadata path
        // and lacks only the lyrics item; otherwise the UTF-8 text follows the data box's 8-byte
        // header.
        byte[] ilst = box("ilst", lyrics == null ? new byte[0]
                : box("\u00a9lyr", box("data", ints(1, 0), lyrics.getBytes(StandardCharsets.UTF_8))));
        // The top-level order is ftyp, moov, mdat. The meta box carries a 4-byte ints(0) header
        // before its ilst child, which plain container boxes do not.
        return concat(box("ftyp", "M4A ".getBytes(), ints(0), "M4A isom".getBytes()),
                box("moov", box("mvhd", ints(0, 0, 0, 1000, 1000), new byte[80]), trak, box("udta", box("meta", ints(0), ilst))),
                box("mdat", new byte[16]));
    }

    static byte[] concat(byte[]... parts) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts)
            out.write(part);
        return out.toByteArray();
    }

    /**
     * Builds a little-endian Ogg page holding one segment: the 27-byte header ("OggS", version,
     * header type, granule, serial 1, sequence, checksum 0, segment count 1) plus one lacing byte,
     * hence 28 + packet length. Because the single lacing byte holds the length, each packet must
     * stay under 255 bytes.
     */
    static byte[] oggPage(int type, long granule, int sequence, byte[] packet) {
        return ByteBuffer.allocate(28 + packet.length).order(ByteOrder.LITTLE_ENDIAN).put("OggS".getBytes()).put((byte) 0)
                .put((byte) type).putLong(granule).putInt(1).putInt(sequence).putInt(0).put((byte) 1)
                .put((byte) packet.length).put(packet).array();
    }

    // Vorbis identification and comment (LYRICS when given) pages, then one audio page
    static byte[] ogg(String lyrics) throws Exception {
        ByteBuffer id = ByteBuffer.allocate(30).order(ByteOrder.LITTLE_ENDIAN).put((byte) 1).put("vorbis".getBytes())
                .putInt(0).put((byte) 1).putInt(44100).putInt(0).putInt(64000).putInt(0).put((byte) 0xb8).put((byte) 1);
        // The field bytes are computed even when lyrics is null, but they are written only when
        // count is 1.
        byte[] field = ("LYRICS=" + lyrics).getBytes(StandardCharsets.UTF_8);
        int count = lyrics == null ? 0 : 1;
        // 19 bytes come from the packet type (1), "vorbis" (6), an empty vendor string's length
        // (4), the comment count (4) and the framing byte (1). With "Words of the song", the field
        // "LYRICS=Words of the song" is 24 bytes, so 19 + 4 + 24 = 47 bytes are allocated.
        ByteBuffer comment = ByteBuffer.allocate(19 + count * (4 + field.length)).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) 3).put("vorbis".getBytes()).putInt(0).putInt(count);
        if (count == 1)
            comment.putInt(field.length).put(field);
        comment.put((byte) 1);
        // Header types 2 and 4 mark the first and last pages of the stream, and the sequence
        // numbers 0, 1 and 2 follow page order.
        return concat(oggPage(2, 0, 0, id.array()), oggPage(0, 0, 1, comment.array()), oggPage(4, 44100, 2, new byte[4]));
    }

    @Test
    public void readsTheId3Lyrics() throws Exception {
        assertEquals("Words of the song", MediaStoreHelper.readId3Title(mp3("with.mp3", "Words of the song")));
        assertNull(MediaStoreHelper.readId3Title(mp3("without.mp3", null)));
    }

    @Test
    public void readsTheMp4Lyrics() throws Exception {
        assertEquals("Words of the song", MediaStoreHelper.readMp4Title(write("with.m4a", m4a("Words of the song"))));
        assertNull(MediaStoreHelper.readMp4Title(write("without.m4a", m4a(null))));
    }

    @Test
    public void readsTheVorbisLyrics() throws Exception {
        assertEquals("Words of the song", MediaStoreHelper.readOggTitle(write("with.ogg", ogg("Words of the song"))));
        assertNull(MediaStoreHelper.readOggTitle(write("without.ogg", ogg(null))));
    }
}
