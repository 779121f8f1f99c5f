/*
 * Contract for reading and writing a session's state, count, timestamp, mode and flags.
 */
package app.ui;

public interface ChatSessionState {
    int getState();
    void setState2(int state);
    void setMode(int mode);
    Integer getCount();
    long getTimestamp();
    void setTimestamp(long timestamp);
    void setFlags(int flags);
}
