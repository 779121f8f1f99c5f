/*
 * Exposes a component type as an Integer that may be null.
 */
package app.ui;

public interface ComponentTyped {
    Integer getComponentType();
}
