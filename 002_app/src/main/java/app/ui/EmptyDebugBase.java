/*
 * Abstract class with no members, so it gives subclasses nothing to inherit.
 */
package app.ui;

public abstract class EmptyDebugBase {
}
