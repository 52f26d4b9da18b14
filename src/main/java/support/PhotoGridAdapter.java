package support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvanix.sundarkand.R;

import java.util.ArrayList;

/**
 * Inflates the given tile layout for each PhotoItem. numColumns stays 0 until the screen has sized
 * its columns; after setColumnWidth, each tile's picture is that wide and as high.
 */
public class PhotoGridAdapter extends ArrayAdapter<PhotoItem> {
	public int numColumns;
	private final int layoutId;
	private int columnWidth;

	public PhotoGridAdapter(Context context, int layoutId, ArrayList<PhotoItem> photos) {
		super(context, layoutId, photos);
		this.layoutId = layoutId;
	}

	public void setColumnWidth(int columnWidth) {
		this.columnWidth = columnWidth;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View tile = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
		PhotoItem item = getItem(position);
		ImageView photo = (ImageView) tile.findViewById(R.id.photo);
		photo.setImageBitmap(item.image);
		if (columnWidth > 0) {
			photo.setLayoutParams(new LinearLayout.LayoutParams(columnWidth, columnWidth));
		}
		((TextView) tile.findViewById(R.id.caption)).setText(item.title);
		return tile;
	}
}
