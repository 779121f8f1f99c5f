/*
 * Accepts a PlayerState3 as a state listener.
 */
package app.ui;

public interface PanelListener3 {
   void setStateListener(PlayerState3 state);
}
