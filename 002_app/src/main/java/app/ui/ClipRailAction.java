/*
 * Marker type for the actions that the clip rail's onAction callbacks receive. It declares no
 * members.
 */
package app.ui;

public interface ClipRailAction {
}
