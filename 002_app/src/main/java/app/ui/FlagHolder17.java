/*
 * Holds a single mutable enabled flag, false until it is set.
 */
package app.ui;

public final class FlagHolder17 {
    public boolean enabled;
}
