/*
 * When a peek runs past peeked, the buffer grows by reading only the shortfall. Bytes are never
 * read twice, and peekPosition only moves forward.
 */
package media;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;

/**
 * A StreamSource over an InputStream. Peeked bytes are kept, so the stream is read only as far as
 * the furthest peek.
 */
public class ExtractorInput implements StreamSource {
	private final InputStream stream;
	private byte[] peeked = ByteUtil.EMPTY_BYTE_ARRAY;
	private int peekPosition;

	public ExtractorInput(InputStream stream) {
		this.stream = stream;
	}

	@Override
	public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
		if (!advancePeekPosition(length, allowEndOfInput)) {
			return false;
		}
		// advancePeekPosition has already moved to the new end, so the bytes copied are the length
		// bytes just before it.
		System.arraycopy(peeked, peekPosition - length, target, offset, length);
		return true;
	}

	@Override
	public boolean advancePeekPosition(int length, boolean allowEndOfInput) {
		int end = peekPosition + length;
		if (end > peeked.length) {
			byte[] more;
			try {
				// With 12 bytes held and an 8-byte peek at position 12, this asks for 8 bytes.
				// readNBytes blocks until it has them or the stream ends.
				more = stream.readNBytes(end - peeked.length);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			int read = peeked.length;
			peeked = Arrays.copyOf(peeked, read + more.length);
			System.arraycopy(more, 0, peeked, read, more.length);
			// After a short read, the partial bytes are kept but peekPosition stays put.
			// ContainerSniffer catches this exception as the end of input.
			if (peeked.length < end) {
				if (allowEndOfInput) {
					return false;
				}
				throw new UncheckedIOException(new EOFException("End of input at " + peeked.length));
			}
		}
		peekPosition = end;
		return true;
	}
}
