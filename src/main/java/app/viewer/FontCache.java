/*
 * Declares an empty final class with no fields or methods.
 */
package app.viewer;

public final class FontCache {
}
