/*
 * Marker interface adding no members to AudioProcessor2; UserProfileKeyHandler implements it.
 */
package app.ui;

public interface ActivityKeyEventHandler extends AudioProcessor2 {
}
