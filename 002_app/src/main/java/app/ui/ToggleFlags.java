/*
 * Two mutable boolean flags, both false until a caller assigns them.
 */
package app.ui;

public final class ToggleFlags {
    @MarkerAnnotation
    public boolean enabled;
    @MarkerAnnotation
    public boolean selected;
}
