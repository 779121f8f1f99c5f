/*
 * Carries no state or behavior; its only declared member is the no-argument constructor.
 */
package app.ui;

public final class EmptyMarker25 {
    public EmptyMarker25() {
    }
}
