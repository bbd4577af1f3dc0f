/*
 * Parses the color field's text on every edit and pushes any valid color into the ColorPickerView,
 * then redraws it; only onTextChanged does any work.
 */
package app.color;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

public final class HexColorTextWatcher implements TextWatcher {
	public final ColorPickerView picker;

	public HexColorTextWatcher(ColorPickerView picker) {
		this.picker = picker;
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Color.parseColor throws for partial input such as "#12" while typing, so unparseable
		// text leaves the picker unchanged.
		try {
			int color = Color.parseColor(s.toString());
			picker.setColor(color, false);
			picker.updateViews();
			picker.invalidate();
		} catch (Exception e) {
			// Ignore exceptions
		}
	}
}
