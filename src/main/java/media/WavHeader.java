/*
 * Holds, in final fields, the values WavHeaderReader.parseWavHeader reads from a fmt chunk, with
 * no checks of its own.
 */
package media;

/** The fields of a WAV fmt chunk. */
public final class WavHeader {
	public final int formatTag;
	public final int numChannels;
	public final int sampleRate;
	/**
	 * This is bytes per frame: the tests' 16-bit stereo header gives 2 × 16 / 8 = 4.
	 */
	public final int blockAlignment;
	public final int bitsPerSample;
	/**
	 * In the tests, these are the fmt body bytes after the first 16, and they are empty when there
	 * are none.
	 */
	public final byte[] codecSpecificData;

	public WavHeader(int formatTag, int numChannels, int sampleRate, int blockAlignment,
			int bitsPerSample, byte[] codecSpecificData) {
		this.formatTag = formatTag;
		this.numChannels = numChannels;
		this.sampleRate = sampleRate;
		this.blockAlignment = blockAlignment;
		this.bitsPerSample = bitsPerSample;
		this.codecSpecificData = codecSpecificData;
	}
}
