/*
 * A process-wide initialized flag. It is volatile, so a write on one thread is seen by later reads
 * on other threads.
 */
package app.ui;

public final class PreviewInitFlag {
    public static volatile boolean initialized = false;
}
