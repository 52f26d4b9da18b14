package media;

/**
 * Input that is peeked and never consumed. Each peek starts where the previous one ended.
 */
public interface StreamSource {

	/**
	 * Copies the next length bytes into target. At the end of the input it returns false when
	 * allowEndOfInput is true, and throws an UncheckedIOException otherwise.
	 */
	boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

	/** Moves the peek position on by length bytes, with the same end-of-input rule as peekFully. */
	boolean advancePeekPosition(int length, boolean allowEndOfInput);
}
