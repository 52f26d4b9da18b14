/*
 * These tests build small RIFF streams in memory and fix the behaviour of WavHeaderReader.
 * parseWavHeader must read fmt fields, skip earlier chunks, keep extra bytes and reject other
 * forms or short input. probeAudio must list chunk headers or give null when there are none. The
 * tests also cover readSeekTable's end position and the bit arithmetic of clamp, padBlock and
 * doubleBlock.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import media.ExtractorInput;
import media.ParsableByteArray;
import media.SeekTable;
import media.SniffedAudio;
import media.WavHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WavHeaderReaderTest {

	/** A RIFF stream of the given form: each chunk is an id followed by its body. */
	private static ExtractorInput riff(String form, Object... chunks) {
		// Both the RIFF size and the chunk sizes are written little-endian, as ChunkHeader reads
		// them. The ASCII ids read back big-endian, so "fmt " becomes 0x666d7420. The RIFF size is
		// left 0 because the sniffer skips it.
		ByteBuffer out = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
		out.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(0).put(form.getBytes(StandardCharsets.US_ASCII));
		for (int i = 0; i < chunks.length; i += 2) {
			byte[] body = (byte[]) chunks[i + 1];
			out.put(((String) chunks[i]).getBytes(StandardCharsets.US_ASCII)).putInt(body.length).put(body);
		}
		// Only the written bytes become the stream, so input ends right after the last chunk.
		return new ExtractorInput(new ByteArrayInputStream(out.array(), 0, out.position()));
	}

	/** A fmt body: PCM, stereo, 44.1 kHz, 16 bits, followed by extra bytes. */
	private static byte[] fmt(int extra) {
		ByteBuffer fmt = ByteBuffer.allocate(16 + extra).order(ByteOrder.LITTLE_ENDIAN);
		// These are format 1, 2 channels, 44100 Hz, a byte rate of 176400 = 44100 × 4, a block
		// align of 4 = 2 × 16 / 8, and 16 bits.
		fmt.putShort((short) 1).putShort((short) 2).putInt(44100).putInt(176400).putShort((short) 4).putShort((short) 16);
		for (int i = 0; i < extra; i++) {
			// The extra bytes are 1, 2, … so codecSpecificData can be compared exactly.
			fmt.put((byte) (i + 1));
		}
		return fmt.array();
	}

	@Test
	public void parseWavHeaderReadsFmtFields() {
		WavHeader header = WavHeaderReader.parseWavHeader(riff("WAVE", "fmt ", fmt(0), "data", new byte[4]));
		assertEquals(1, header.formatTag);
		assertEquals(2, header.numChannels);
		assertEquals(44100, header.sampleRate);
		assertEquals(4, header.blockAlignment);
		assertEquals(16, header.bitsPerSample);
		assertEquals(0, header.codecSpecificData.length);
	}

	@Test
	public void parseWavHeaderSkipsChunksBeforeFmtAndKeepsExtraBytes() {
		// The 6-byte LIST chunk must be skipped, and fmt(2)'s two extra bytes come back as {1, 2}.
		WavHeader header = WavHeaderReader.parseWavHeader(riff("WAVE", "LIST", new byte[6], "fmt ", fmt(2)));
		assertEquals(44100, header.sampleRate);
		assertArrayEquals(new byte[] { 1, 2 }, header.codecSpecificData);
	}

	@Test
	public void parseWavHeaderRejectsOtherStreams() {
		assertNull(WavHeaderReader.parseWavHeader(riff("AVI ", "fmt ", fmt(0))));
		byte[] notRiff = "OggS and some more bytes".getBytes(StandardCharsets.US_ASCII);
		assertNull(WavHeaderReader.parseWavHeader(new ExtractorInput(new ByteArrayInputStream(notRiff))));
		// A WAVE stream that ends before any fmt chunk must fail with UncheckedIOException. An
		// 8-byte fmt body, shorter than the 16 fixed bytes, must fail with IllegalStateException.
		assertThrows(UncheckedIOException.class,
				() -> WavHeaderReader.parseWavHeader(riff("WAVE", "data", new byte[4])));
		assertThrows(IllegalStateException.class,
				() -> WavHeaderReader.parseWavHeader(riff("WAVE", "fmt ", new byte[8])));
	}

	@Test
	public void probeAudioListsChunksTheOptionsAccept() {
		// With false, LIST is left out, so the fmt and data headers remain, and the data header's
		// size is its 4-byte body.
		SniffedAudio audio = WavHeaderReader.probeAudio(riff("WAVE", "LIST", new byte[2], "fmt ", fmt(0), "data", new byte[4]), false);
		assertEquals(2, audio.entries.length);
		assertEquals(0x666d7420, audio.entries[0].id);
		assertEquals(4, audio.entries[1].size);
		// With true, four chunks follow the RIFF header but exactly three headers are expected,
		// starting with LIST's.
		SniffedAudio all = WavHeaderReader.probeAudio(riff("WAVE", "LIST", new byte[2], "fmt ", fmt(0), "data", new byte[4], "cue ", new byte[0]), true);
		assertEquals(3, all.entries.length);
		assertEquals(0x4c495354, all.entries[0].id);
	}

	@Test
	public void probeAudioGivesNullWhenNothingIsSniffed() {
		assertNull(WavHeaderReader.probeAudio(riff("AVI ", "fmt ", fmt(0)), true));
		// Besides a non-WAVE form, an empty result must also give null: only LIST under false, or
		// no chunks at all.
		assertNull(WavHeaderReader.probeAudio(riff("WAVE", "LIST", new byte[2]), false));
		assertNull(WavHeaderReader.probeAudio(riff("WAVE"), true));
	}

	@Test
	public void readSeekTableStopsAtMinusOneAndEndsAfterTheTable() {
		// The table is big-endian, as ParsableByteArray reads it. It holds a 54-byte length, then
		// 18-byte entries of 8 + 8 + 2 bytes. The third entry starts with -1, and one byte follows
		// the table.
		ByteBuffer table = ByteBuffer.allocate(4 + 54 + 1);
		table.putInt(54).putLong(10).putLong(100).putShort((short) 0).putLong(20).putLong(200).putShort((short) 0).putLong(-1);
		ParsableByteArray parser = new ParsableByteArray(table.capacity());
		// The ByteBuffer's 59-byte backing array replaces data, with the position still 0.
		parser.data = table.array();
		SeekTable seekTable = WavHeaderReader.readSeekTable(parser);
		assertArrayEquals(new long[] { 10, 20 }, seekTable.positions);
		assertArrayEquals(new long[] { 100, 200 }, seekTable.offsets);
		// 4 + 54 = 58: the parser must end after the declared table length even though reading
		// stopped at -1.
		assertEquals(58, parser.position);
	}

	@Test
	public void clampKeepsValuesInRange() {
		// A value below the range gives its lower bound, a value above gives its upper bound, and
		// a value inside stays as it is.
		assertEquals(2, WavHeaderReader.clamp(1, 2, 5));
		assertEquals(5, WavHeaderReader.clamp(9, 2, 5));
		assertEquals(3, WavHeaderReader.clamp(3, 2, 5));
	}

	@Test
	public void padBlockMarksTheEndOfTheInput() {
		byte[] padded = WavHeaderReader.padBlock(new byte[] { 7, 8, 9 });
		// Three input bytes, then 0x80, then zeros up to 16 bytes. A full 16-byte input has no
		// room and is rejected.
		assertArrayEquals(new byte[] { 7, 8, 9, (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, padded);
		assertThrows(IllegalArgumentException.class, () -> WavHeaderReader.padBlock(new byte[16]));
	}

	@Test
	public void doubleBlockShiftsAndReduces() {
		byte[] top = new byte[16];
		top[0] = (byte) 0x80;
		byte[] reduced = new byte[16];
		reduced[15] = (byte) 0x87;
		// The top bit is shifted out of the 16-byte value, so 0x87 lands in the last byte.
		assertArrayEquals(reduced, WavHeaderReader.doubleBlock(top));
		byte[] carry = new byte[16];
		carry[0] = 0x01;
		carry[1] = (byte) 0x80;
		byte[] shifted = new byte[16];
		shifted[0] = 0x03;
		// The value shifts left by one bit across bytes: byte 1's top bit carries into byte 0, so
		// 0x01 becomes 0x03 and 0x80 becomes 0. With the top bit clear, no 0x87 is added.
		assertArrayEquals(shifted, WavHeaderReader.doubleBlock(carry));
		assertThrows(IllegalArgumentException.class, () -> WavHeaderReader.doubleBlock(new byte[15]));
	}
}
