/*
 * Contract for reaching a player manager, along with its tag, readiness and visibility.
 */
package app.ui;

public interface PlayerManagerHolder {
    PlayerManager getPlayerManager();

    String getPlayerTag();

    boolean isPlayerReady();

    void setPlayerVisible(boolean z);
}
