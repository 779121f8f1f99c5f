/*
 * Receives integer status and event codes; both processors pass it to their base.
 */
package app.ui;

public interface ProcessListener {
    void onStatus(int status);
    void onEvent(int type);
}
