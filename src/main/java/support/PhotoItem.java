package support;

import android.graphics.Bitmap;

/**
 * One grid tile: its picture and caption.
 */
public class PhotoItem {
	public final Bitmap image;
	public final String title;

	public PhotoItem(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}
}
