package media;

/**
 * A byte array read from a position that each read moves on. Multi-byte reads are big-endian
 * unless their names say little-endian.
 */
public final class ParsableByteArray {
	public byte[] data;
	public int position;

	public ParsableByteArray(int length) {
		data = new byte[length];
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void skipBytes(int bytes) {
		position += bytes;
	}

	public int readInt() {
		return (readUnsignedByte() << 24) | readUnsignedInt24();
	}

	public int readUnsignedInt24() {
		return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
	}

	public long readLong() {
		return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
	}

	public int readLittleEndianUnsignedShort() {
		return readUnsignedByte() | (readUnsignedByte() << 8);
	}

	public int readLittleEndianInt() {
		return readLittleEndianUnsignedShort() | (readLittleEndianUnsignedShort() << 16);
	}

	private int readUnsignedByte() {
		return data[position++] & 0xFF;
	}
}
