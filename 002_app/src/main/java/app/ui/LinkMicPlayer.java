/*
 * Joins the renderer and session-info interfaces into one type, adding nothing.
 */
package app.ui;

public interface LinkMicPlayer extends LinkMicRenderer, LinkMicSessionInfo {

}
