/*
 * Holds static helpers that share no state: a WAV header parser that peeks RIFF chunks from a
 * StreamSource, a container probe, a seek-table reader over a ParsableByteArray, an int clamp, and
 * two 16-byte block operations. parseWavHeader reads input only through peek calls. It checks the
 * RIFF and WAVE ids, skips chunks until "fmt ", then reads the fixed 16 bytes and keeps any extra
 * bytes as codec-specific data.
 */
package app.util;

import android.util.Log;

import media.Assertions;
import media.ByteUtil;
import media.ChunkHeader;
import media.ContainerSniffer;
import media.ParsableByteArray;
import media.SeekTable;
import media.SniffOptions;
import media.SniffedAudio;
import media.StreamSource;
import media.WavHeader;

import java.util.Arrays;

/**
 * Static helpers for parsing media headers and handling 16-byte blocks.
 */
public class WavHeaderReader {

    private static final int WAV_RIFF_FOURCC = 0x52494646; // "RIFF"
    private static final int WAVE_FOURCC = 0x57415645; // "WAVE"
    private static final int WAV_FMT_FOURCC = 0x666d7420; // "fmt "

    public static WavHeader parseWavHeader(StreamSource input) {

        // One 16-byte scratch buffer serves each chunk header peek, the form type and the fixed
        // part of the fmt chunk.
        ParsableByteArray parsableByteArray = new ParsableByteArray(16);

		// Read the chunks. RIFF Chunk Header.
		ChunkHeader chunkHeader = ChunkHeader.peek(input, parsableByteArray);
		// RiffHeader.
		if (chunkHeader.id != WAV_RIFF_FOURCC) return null;

        input.peekFully(parsableByteArray.data, 0, 4,false);
        parsableByteArray.setPosition(0);
        int formType = parsableByteArray.readInt();

        if (formType != WAVE_FOURCC) {
            Log.e("WavHeaderReader","Unsupported RIFF format: " + formType);
            return null;
        }

        // The loop has no other exit, so input must hold an fmt chunk; each skipped chunk is
        // passed over by its declared size.
        while (true) {
			chunkHeader = ChunkHeader.peek(input, parsableByteArray);

			// fmt RIFF chunk.
			if (chunkHeader.id == WAV_FMT_FOURCC) {
				break;
			}
            input.advancePeekPosition((int) chunkHeader.size,false);
        }

        // Guards the 16-byte read below, so a shorter fmt chunk fails here.
        Assertions.checkState(chunkHeader.size >= 16);

        // fmt RIFF chunk.

        input.peekFully(parsableByteArray.data, 0, 16,false);
        parsableByteArray.setPosition(0);

        // The fields are little-endian, in fmt chunk order.
        int formatTag = parsableByteArray.readLittleEndianUnsignedShort();
        int numChannels = parsableByteArray.readLittleEndianUnsignedShort();
        int sampleRate = parsableByteArray.readLittleEndianInt();
        parsableByteArray.readLittleEndianInt(); // Average bytes per second, not used.
        int blockAlignment = parsableByteArray.readLittleEndianUnsignedShort();
        int bitsPerSample = parsableByteArray.readLittleEndianUnsignedShort();

        byte[] codecSpecificData = ByteUtil.EMPTY_BYTE_ARRAY;
        // Bytes past the first 16 become codec-specific data: a size of 18 gives a 2-byte array,
        // and a size of 16 keeps the shared empty array.
        int extraDataSize = (int) chunkHeader.size - 16;

        if (extraDataSize > 0) {
            codecSpecificData = new byte[extraDataSize];
            input.peekFully(codecSpecificData, 0, extraDataSize,false);
        }

        return new WavHeader(formatTag, numChannels, sampleRate, blockAlignment, bitsPerSample,
                codecSpecificData);
    }

    public static SniffedAudio probeAudio(StreamSource input, boolean disableFragmentedMp4) {
        SniffOptions sniffOptions;
        if (disableFragmentedMp4) {
            sniffOptions = null;
        } else {
            sniffOptions = SniffOptions.DEFAULT;
        }
        // An empty entries array is reported the same as no result.
        SniffedAudio sniffedAudio = new ContainerSniffer(3).sniff(input, sniffOptions);
        return sniffedAudio == null || sniffedAudio.entries.length == 0 ? null : sniffedAudio;
    }

    public static SeekTable readSeekTable(ParsableByteArray parser) {
        parser.skipBytes(1); // Skip one header byte.
        // The 24-bit size is the table length in bytes, and bytesLimit marks its end counted from
        // just after this field.
        int size = parser.readUnsignedInt24();

        final long bytesLimit = (long) parser.position + size;

        int entitySize = 18; // Expected entity size.
        // Each entry is 18 bytes: an 8-byte position, an 8-byte offset and 2 skipped bytes. For
        // example, size 40 gives 2 entries and 4 trailing bytes.
        int seekPointCount = size / entitySize;
        long[] positions = new long[seekPointCount];
        long[] offsets = new long[seekPointCount];

        for (int index = 0; index < seekPointCount; index++) {
            long position = parser.readLong();
            if (position == -1) {
                // Stop at the first entry marked -1.
                positions = Arrays.copyOf(positions, index);
                // Both arrays are cut to index. The marker's offset and padding stay unread, and
                // the final skip covers them.
                offsets = Arrays.copyOf(offsets, index);
                break;
            }

            positions[index] = position;
            offsets[index] = parser.readLong();

            parser.skipBytes(2); // Skip the remaining two bytes of the entry.
        }

        // There might be extra space after the seek entities.
        int skip = (int) (bytesLimit - parser.position);
        // The skip lands the parser exactly on bytesLimit. With size 40 and no marker it is 40 -
        // 36 = 4; if the marker is found at index 1, it is 40 - 26 = 14.
        parser.skipBytes(skip);

        return new SeekTable(positions, offsets);
    }

    /**
     * min is tested first, so if min > max the result is min when x < min and max otherwise.
     */
    public static int clamp(int x, int min, int max) {
        if (x < min) {
            return min;
        } else if (x > max) {
            return max;
        } else {
            return x;
        }
    }

    /**
     * The input is copied into a zero-filled 16-byte array with 0x80 right after the data. A
     * 5-byte input gives data in bytes 0-4, 0x80 in byte 5 and zeros after; an empty input gives
     * 0x80 in byte 0.
     */
    public static byte[] padBlock(byte[] x) {
        int len = x.length;
        if (len >= 16) {
            throw new IllegalArgumentException("x must be smaller than a block.");
        }

        byte[] response = Arrays.copyOf(x, 16);
        response[len] = (byte) 0x80;
        return response;
    }

    /**
     * Shifts the block left by one bit as a big-endian 128-bit value. Each byte is doubled, which
     * drops its top bit, and takes the top bit of the next byte.
     */
    public static byte[] doubleBlock(byte[] value) {
        if (value.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] response = new byte[16];
        for (int i = 0; i < 16; i++) {
            response[i] = (byte) (value[i] + value[i]);
            if (i < 15) {
                response[i] |= ((value[i + 1] >> 7) & 1);
            }
        }
        // value[0] >> 7 on a signed byte is -1 or 0, so the last byte is XORed with 0x87 only when
        // the first byte's top bit was set. For example, 0x80 followed by fifteen zeros gives
        // fifteen zeros followed by 0x87.
        response[15] ^= ((value[0] >> 7) & 0x87);
        return response;
    }
}
