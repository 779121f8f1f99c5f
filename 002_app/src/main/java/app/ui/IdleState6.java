/*
 * Singleton subclass of the abstract preview state, reached through its shared instance.
 */
package app.ui;

public final class IdleState6 extends PreviewState9 {
    public static final IdleState6 INSTANCE = new IdleState6();
}
