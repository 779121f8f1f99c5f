/*
 * Immutable pair of a component type and the status last reported for it.
 */
package app.ui;

public final class ComponentInfo {
    public final String componentType;
    public final int status;

    public ComponentInfo(String componentType, int status) {
        this.componentType = componentType;
        this.status = status;
    }
}
