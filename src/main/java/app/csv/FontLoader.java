/*
 * Lists the bundled font names in the assets 'fonts' folder with '.ttf' removed, and returns an
 * empty array when listing fails; the static cache and counter are not touched here.
 */
package app.csv;

import android.content.Context;
import android.content.res.AssetManager;

import app.viewer.FontCache;

public abstract class FontLoader {

	public static FontCache fontCache = null;
	
	public static int fontCount = 0;

	public static String[] listFonts(Context context) {
		String[] fonts = null;
		AssetManager manager = context.getResources().getAssets();
		try {
			fonts = manager.list("fonts");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (fonts != null) {
			for (int i = 0; i < fonts.length; i++) {
				// replace removes every '.ttf' in the name, not only a trailing one, and leaves
				// other extensions as they are.
				fonts[i] = fonts[i].replace(".ttf", "");
			}
			return fonts;
		} else {
			return new String[] { };
		}
	}

}
