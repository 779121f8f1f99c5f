/*
 * Singleton tab key whose string is "pip".
 */
package app.ui;

public final class PipTab extends TabKey2 {
    public static final PipTab INSTANCE = new PipTab();

    public PipTab() {
        super("pip");
    }
}
