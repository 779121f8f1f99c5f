/*
 * Listener with two callbacks: general battle updates as BaseMessage2, and battle armies messages.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.LinkMicBattleArmiesMessage;

public interface LinkMicBattleListener {

    void onBattleUpdate(BaseMessage2 baseMessage);

    void onBattleArmies(LinkMicBattleArmiesMessage data);

}
