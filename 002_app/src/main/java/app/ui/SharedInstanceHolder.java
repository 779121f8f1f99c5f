/*
 * Creates one SharedInstanceHolder eagerly at class initialization and publishes it through the
 * static final instance field.
 */
package app.ui;

public final class SharedInstanceHolder {
	public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
