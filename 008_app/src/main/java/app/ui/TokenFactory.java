/*
 * Marker interface for factories whose type is bounded by Token2.
 */
package app.ui;

public interface TokenFactory<Symbol extends app.ui.Token2> {
}
