/*
 * Holds one constant version field, set to 2 for every instance.
 */
package app.ui;

public final class ConfigHolder5 {

	public final int version = 2;
}
