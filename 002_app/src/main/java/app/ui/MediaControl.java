/*
 * Interface for objects that can be cancelled, paused, resumed or stopped.
 */
package app.ui;

public interface MediaControl {
    void cancel();

    void pause();

    void resume();

    void stop();
}
