/*
 * A plain holder of an integer type and three boolean flags.
 */
package app.ui;

public final class ViewFlags2 {
    public int type;
    public boolean enabled;
    public boolean visible;
    public boolean dirty;
}
