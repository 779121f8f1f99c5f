/*
 * Per-thread tag slot that the looper printers read and clear when a message finishes.
 */
package app.ui;

public final class TraceTagHolder {
    public static final ThreadLocal<String> threadTag = new ThreadLocal<>();
}
