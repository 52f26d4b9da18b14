package media;

/** Seek points: positions[i] is found at offsets[i]. */
public final class SeekTable {
	public final long[] positions;
	public final long[] offsets;

	public SeekTable(long[] positions, long[] offsets) {
		this.positions = positions;
		this.offsets = offsets;
	}
}
