/*
 * Holds one process-wide volatile flag, false at start, beside a singleton instance.
 */
package app.ui;

public final class GlobalFlags {

    public static final GlobalFlags INSTANCE = new GlobalFlags();

    public static volatile boolean active = false;
}
