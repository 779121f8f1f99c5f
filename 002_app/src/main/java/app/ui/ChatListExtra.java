/*
 * Serializable extra data that a list row carries for rendering, ordering and mute handling, tied
 * to a session id.
 */
package app.ui;

import java.io.Serializable;

public interface ChatListExtra extends Serializable {
    int getViewHolderType();
    String getSessionId();
    long getConversationUpdatedAt();
    int getPriority();
    boolean isMute();
    boolean isSupportMute();
    boolean isCheckEmoji();
    int getSessionType();
}
