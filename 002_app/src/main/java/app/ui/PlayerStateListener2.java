/*
 * Single-method callback that receives the PlayerState7 a player changes to.
 */
package app.ui;

public interface PlayerStateListener2 {
    public void onStateChanged(PlayerState7 state);
}
