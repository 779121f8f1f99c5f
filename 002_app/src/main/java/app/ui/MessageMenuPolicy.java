/*
 * Contract for message menu policies: a match test, the resulting actions, and a priority.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public interface MessageMenuPolicy {
    boolean matches(ChatMessage2 message, SessionInfo conversation);

    MenuPolicyResult resultFor(ChatMessage2 message);

    int getPriority();
}
