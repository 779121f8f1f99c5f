/*
 * Empty class with no fields or behavior beyond its public no-argument constructor.
 */
package app.ui;

public final class ComponentPlaceholder {
    public ComponentPlaceholder() {
    }
}
