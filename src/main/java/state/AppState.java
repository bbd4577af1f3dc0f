package state;

import java.util.ArrayList;

/**
 * What the screens share: the rows parsed from the opened file.
 */
public final class AppState {

	private static final AppState instance = new AppState();

	public ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();

	public static AppState getInstance() {
		return instance;
	}
}
