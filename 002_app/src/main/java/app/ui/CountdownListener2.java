/*
 * Receives each countdown tick with the seconds left, plus a finish notice.
 */
package app.ui;

public interface CountdownListener2 {
    void onCountdownTick(int seconds);
    void onCountdownFinished();
}
