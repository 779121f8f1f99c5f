/*
 * Read-only view of a link-mic session: type, version, mode, timing, channel, layout config and
 * active state.
 */
package app.ui;

public interface LinkMicSessionInfo {
    int getLinkType();
    String getSubMatchType();
    int getVersion();
    int getMode();
    long getElapsed(boolean usePreciseElapsedRealtime);
    long getStartTime();
    long getChannelId();
    LayoutConfig getLayoutConfig();
    boolean isActive();
}
