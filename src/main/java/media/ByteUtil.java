/*
 * Holds one shared zero-length byte array, which is ExtractorInput's starting buffer.
 */
package media;

public final class ByteUtil {
	public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
}
