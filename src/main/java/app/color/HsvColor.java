/*
 * Holds a hue, a saturation and a copy of an HSV triple, and returns that triple with a replaced
 * value component in one reused array.
 */
package app.color;

import android.graphics.Color;

public final class HsvColor {
	public final float[] hsv = new float[3];
	public float hue;
	public float saturation;
	public float[] hsvBackup;

	public HsvColor(float hue, float saturation, float[] hsv) {
		setHsv(hue, saturation, hsv);
	}

	/**
	 * The same hsvBackup array is returned on every call, so the next call overwrites it; callers
	 * must copy it to keep it.
	 */
	public final float[] getHsvWithValue(float value) {
		if (hsvBackup == null) {
			hsvBackup = hsv.clone();
		}

		hsvBackup[0] = hsv[0];
		hsvBackup[1] = hsv[1];
		hsvBackup[2] = value;

		return hsvBackup;
	}

	public final void setHsv(float hue, float saturation, float[] hsv) {
		this.hue = hue;
		this.saturation = saturation;
		this.hsv[0] = hsv[0];
		this.hsv[1] = hsv[1];
		this.hsv[2] = hsv[2];
		Color.HSVToColor(this.hsv);
	}
}
