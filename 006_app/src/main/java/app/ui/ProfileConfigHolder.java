/*
 * Holds one shared ComposableLambda built once from a ConfigSource3.
 */
package app.ui;

public final class ProfileConfigHolder {
	public static final ComposableLambda config = new ComposableLambda(false, 890904740, new ConfigSource3());
}
