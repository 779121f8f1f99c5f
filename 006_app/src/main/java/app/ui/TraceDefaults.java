/*
 * Holds a single integer constant, zero, named as the default level.
 */
package app.ui;

public final class TraceDefaults {
    public static final int DEFAULT_LEVEL = 0;
}
