/*
 * A view painted in the picked colour, which it keeps as HSV in an HsvColor and can mirror into an
 * optional hex EditText.
 */
package app.color;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import java.util.Locale;

/**
 * Shows the picked colour, kept as an HsvColor, and writes it into the hex field when asked.
 */
public final class ColorPickerView extends View {
	/**
	 * Hue 0, saturation 0 and value 1 make the starting colour white.
	 */
	public final HsvColor color = new HsvColor(0f, 0f, new float[] { 0f, 0f, 1f });
	public EditText hexField = null;

	public ColorPickerView(Context context) {
		super(context);
	}

	public int getColor() {
		return Color.HSVToColor(color.getHsvWithValue(color.hsv[2]));
	}

	/**
	 * @param updateHex false when the change comes from the hex field itself, so it is not written back
	 */
	public void setColor(int rgb, boolean updateHex) {
		float[] hsv = new float[3];
		Color.colorToHSV(rgb, hsv);
		color.setHsv(hsv[0], hsv[1], hsv);
		if (updateHex && hexField != null) {
			// Only the low 24 bits are written, so alpha is dropped: 0xFF00FF00 becomes "#00FF00".
			hexField.setText(String.format(Locale.US, "#%06X", 0xFFFFFF & rgb));
		}
	}

	public void setSelectedColor(int rgb) {
		setColor(rgb, true);
		updateViews();
	}

	public void updateViews() {
		setBackgroundColor(getColor());
	}
}
