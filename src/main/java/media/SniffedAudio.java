package media;

/** The chunk headers that a ContainerSniffer found and its options accepted. */
public final class SniffedAudio {
	public final ChunkHeader[] entries;

	public SniffedAudio(ChunkHeader[] entries) {
		this.entries = entries;
	}
}
