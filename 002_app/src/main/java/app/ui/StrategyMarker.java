/*
 * Declares an interface with no methods, which TaskMarker implements.
 */
package app.ui;

public interface StrategyMarker {
}
