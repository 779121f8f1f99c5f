/*
 * Marker interface with no members, implemented by the stateless DefaultContextProvider singleton.
 */
package app.ui;

public interface ContextProvider6 {
}
