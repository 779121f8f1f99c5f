/*
 * Process-wide ANR state shared by the ANR listeners and the metrics provider.
 */
package app.ui;

public final class AnrState {
    public static volatile int level = 0;
    public static final Object lock = new Object();
    public static boolean reported = false;
}
