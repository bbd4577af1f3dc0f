/*
 * One process-wide instance, made at class load. The fields are public and mutable and are read
 * and replaced directly, with no locking.
 */
package state;

import java.util.ArrayList;

/**
 * What the screens share: the rows parsed from the opened file, the files the home list shows and
 * the country code that the launch request answered.
 */
public final class AppState {

	private static final AppState instance = new AppState();

	public ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();

	public ArrayList<String> files = new ArrayList<String>();

	/**
	 * Stays null until a country-code response arrives.
	 */
	public String countryCode = null;

	public static AppState getInstance() {
		return instance;
	}
}
