/*
 * Empty marker interface that tags component types, such as ComponentFactory and the no-op
 * singletons.
 */
package app.ui;

public interface ComponentMarker {
}
