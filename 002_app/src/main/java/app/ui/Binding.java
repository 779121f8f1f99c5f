/*
 * Mutable holder pairing a timestamp, a target, a value and a bind listener.
 */
package app.ui;

public final class Binding {
    public long timestamp;
    public Object target;
    public Object value;
    public BindListener3 listener;
}
