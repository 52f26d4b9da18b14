package media;

/**
 * A RIFF chunk header: a four-character id, read big-endian, and the body's size, an unsigned
 * little-endian 32-bit value.
 */
public final class ChunkHeader {
	public final int id;
	public final long size;

	public ChunkHeader(int id, long size) {
		this.id = id;
		this.size = size;
	}

	/** Peeks the 8-byte chunk header at the input's peek position, using scratch's data. */
	public static ChunkHeader peek(StreamSource input, ParsableByteArray scratch) {
		input.peekFully(scratch.data, 0, 8, false);
		scratch.setPosition(0);
		int id = scratch.readInt();
		long size = scratch.readLittleEndianInt() & 0xFFFFFFFFL;
		return new ChunkHeader(id, size);
	}
}
