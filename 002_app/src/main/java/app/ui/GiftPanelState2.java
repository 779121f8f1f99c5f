/*
 * Mutable holder of panel flags, timestamps and a message; the message starts as "" and every
 * other field starts at zero or false.
 */
package app.ui;

public final class GiftPanelState2 {
    public boolean enabled;
    public boolean refreshed;
    public boolean loading;
    public long elapsed;
    public long endTime;
    public long loadedAt;
    public String message = "";
    public long startedAt;
}
