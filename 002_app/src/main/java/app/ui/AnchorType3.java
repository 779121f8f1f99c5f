/*
 * Marker interface with no methods, implemented by DefaultAnchorType.
 */
package app.ui;

public interface AnchorType3 {
}
