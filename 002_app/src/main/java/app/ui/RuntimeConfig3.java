/*
 * Two static fields, volatile so that a write from one thread is seen by others.
 */
package app.ui;

public final class RuntimeConfig3 {
    public static volatile boolean enabled;
    public static volatile String label;
}
