/*
 * Stateless action shared through one INSTANCE, with no behaviour.
 */
package app.ui;

public final class NoOpAction2 extends ActionBase {
	public static final NoOpAction2 INSTANCE;

	static {
		INSTANCE = new NoOpAction2();
	}
}
