/*
 * Builds the rows of a drawer menu inside a given LinearLayout, one inflated row per addMenuItem
 * call. The constructor fixes the icon size and the typeface once, and every row reuses them. Each
 * row shows a title from a string resource in that typeface, and an icon loaded through Glide at
 * that size or else hidden. Rows are numbered by their position in items, and that number, as a
 * tag string, is passed to a MenuClickListener.
 */
package app.menu;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import csv.file.reader.R;

import app.viewer.FontCache;

import click.MenuClickListener;

import java.util.ArrayList;

public final class DrawerMenu {
	public final ArrayList items;
	public Context context = null;
	public LinearLayout layout = null;
	public int iconWidth = 0;
	public int iconHeight = 0;
	public FontCache listener = null;
	public Typeface typeface = null;//fonts

	public DrawerMenu(Context context, LinearLayout layout) {
		items = new ArrayList();
		this.context = context;
		this.layout = layout;

		// icons are sized from the launcher icon
		Drawable badge = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
		// Half the launcher bitmap size minus 6 px, so a 96×96 launcher icon gives 42×42 icons;
		// the cast requires the mipmap to be a BitmapDrawable.
		iconWidth = ((BitmapDrawable) badge).getBitmap().getWidth() / 2 - 6;
		iconHeight = ((BitmapDrawable) badge).getBitmap().getHeight() / 2 - 6;
		typeface = Typeface.createFromAsset(context.getAssets(), "fonts/verdana.ttf");
	}

	/**
	 * add drawer menu
	 *
	 * @param nameResId int, -123456789 for no title
	 * @param iconResId int, -123456789 for no icon
	 */
	public void addMenuItem(int nameResId, int iconResId) {
		LinearLayout linearLayout = new LinearLayout(context);
		View view = null;

		// The first row is inflated from a separate start layout.
		if (items.size() == 0) {
			// View.inflate with a non-null root attaches the row to linearLayout and returns that
			// root, so view is the wrapper, and the tag and listener are set on it.
			view = View.inflate(context, R.layout.item_menu_view_start, linearLayout);
		} else {
			view = View.inflate(context, R.layout.item_menu_view, linearLayout);
		}

		// -123456789 means no title, and the row keeps its layout's default text.
		if (nameResId != -123456789) {
			((TextView) view.findViewById(androidx.media.R.id.title)).setText(nameResId);
			((TextView) view.findViewById(androidx.media.R.id.title)).setTypeface(typeface);
		}

		if (iconResId != -123456789) {
			Glide.with(context).load(iconResId).override(iconWidth, iconHeight).fitCenter().into(((ImageView) view.findViewById(androidx.media.R.id.icon)));
		} else {
			// Without an icon the view is GONE rather than empty, so it takes no space in the row.
			view.findViewById(androidx.media.R.id.icon).setVisibility(View.GONE);
		}
		
		items.add(view);
		// The size is read after adding, so ids start at 1: the first row gets tag "1" and the
		// third gets "3".
		int id = items.size();

		view.setTag(String.valueOf(id));
		view.setOnClickListener(new MenuClickListener(this, view.getTag().toString(), 1));

		layout.addView(linearLayout);
	}

	/**
	 * set drawer menu visibility
	 *
	 */
	public void setMenuVisibility(int visibility) {
		layout.setVisibility(visibility);
	}
}
