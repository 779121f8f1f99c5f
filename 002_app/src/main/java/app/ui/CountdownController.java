/*
 * Contract for a countdown component that is started, stopped, paused, labeled and switched
 * between sticker modes.
 */
package app.ui;

public interface CountdownController {
    boolean tryUpdate(boolean active);

    void setLabel(String label);

    void setMode(RankStickerSource mode);

    void start();

    void stop();

    void setPaused(boolean paused);

    boolean isRunning();

    boolean isPaused();
}
