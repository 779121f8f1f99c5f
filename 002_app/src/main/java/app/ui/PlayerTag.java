/*
 * Marker interface with no methods for tagging player types.
 */
package app.ui;

public interface PlayerTag {
}
