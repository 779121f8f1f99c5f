/*
 * Marker interface with no methods, taken by the click-listener setter and binder.
 */
package app.ui;

public interface ElementClickListener2 {
}
