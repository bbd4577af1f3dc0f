/*
 * Mutable single-field holder for a name string, set at construction and free to change
 * afterwards.
 */
package app.csv;

public final class NameHolder {

	public String name = null;

	public NameHolder(String name) {
		this.name = name;
	}

}
