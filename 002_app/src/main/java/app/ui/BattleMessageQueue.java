/*
 * Contract for a queue of link-mic battle messages, with offer, get and clear.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;

public interface BattleMessageQueue {
    boolean offer(LinkMicBattleMessage message);
    BattleMessageHolder get();
    void clear();
}
