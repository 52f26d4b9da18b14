package media;

/** Which chunks a ContainerSniffer lists, by chunk id. */
public final class SniffOptions {
	/** The chunks that describe the audio: "fmt " and "data". */
	public static final SniffOptions DEFAULT = new SniffOptions(0x666d7420, 0x64617461);

	private final int[] chunkIds;

	public SniffOptions(int... chunkIds) {
		this.chunkIds = chunkIds;
	}

	public boolean accepts(int chunkId) {
		for (int id : chunkIds) {
			if (id == chunkId) {
				return true;
			}
		}
		return false;
	}
}
