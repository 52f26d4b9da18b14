package media;

import java.io.UncheckedIOException;
import java.util.ArrayList;

/**
 * Peeks at a RIFF/WAVE stream's chunk headers, at most maxChunks after the RIFF header, without
 * consuming the stream.
 */
public final class ContainerSniffer {
	private static final int RIFF_FOURCC = 0x52494646;
	private static final int WAVE_FOURCC = 0x57415645;

	private final int maxChunks;

	public ContainerSniffer(int maxChunks) {
		this.maxChunks = maxChunks;
	}

	/**
	 * Returns null unless the input starts with a RIFF header of form WAVE; otherwise the chunk
	 * headers that options accept (all of them for null options), up to the end of the input.
	 */
	public SniffedAudio sniff(StreamSource input, SniffOptions options) {
		ParsableByteArray scratch = new ParsableByteArray(12);
		if (!input.peekFully(scratch.data, 0, 12, true) || scratch.readInt() != RIFF_FOURCC) {
			return null;
		}
		scratch.skipBytes(4);
		if (scratch.readInt() != WAVE_FOURCC) {
			return null;
		}
		ArrayList<ChunkHeader> entries = new ArrayList<ChunkHeader>();
		for (int i = 0; i < maxChunks; i++) {
			ChunkHeader header;
			try {
				header = ChunkHeader.peek(input, scratch);
			} catch (UncheckedIOException endOfInput) {
				break;
			}
			if (options == null || options.accepts(header.id)) {
				entries.add(header);
			}
			if (!input.advancePeekPosition((int) header.size, true)) {
				break;
			}
		}
		return new SniffedAudio(entries.toArray(new ChunkHeader[0]));
	}
}
