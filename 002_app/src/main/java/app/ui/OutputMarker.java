/*
 * Empty marker interface; it declares no methods and carries no state.
 */
package app.ui;

public interface OutputMarker {
}
