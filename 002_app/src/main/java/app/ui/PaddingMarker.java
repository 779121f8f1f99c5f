/*
 * Empty class with only a no-argument constructor and no state or behavior.
 */
package app.ui;

public final class PaddingMarker {
    public PaddingMarker() {
    }
}
