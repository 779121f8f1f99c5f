/*
 * Supplies a log line for a battle armies message. The line is built from the message's string
 * form on each get call, not when the object is constructed.
 */
package app.ui;

import com.ss.ugc.live.sdk.message.data.IMessage;

public final class LinkMicBattleArmiesLog<T> implements LazyProvider {
    public final IMessage message;

    public LinkMicBattleArmiesLog(IMessage message) {
        this.message = message;
    }

    @Override
    public final Object get() {
        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append("LinkMicBattleArmiesMessage: ");
        sb.append(this.message);
        return StringBuilderUtils.release(sb);
    }
}
