/*
 * Holds one shared instance of a class that declares no state or behaviour.
 */
package app.ui;

public final class NoopHolder {
    public static final NoopHolder INSTANCE = new NoopHolder();
}
