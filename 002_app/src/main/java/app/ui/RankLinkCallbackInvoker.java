/*
 * Deferred callback that, when invoked, applies the captured battle data to the captured link
 * session, passing null as the second argument, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RankLinkCallbackInvoker extends Lambda implements Function0 {
    public final LinkSession linkSession;
    public final BattleData data;

    public RankLinkCallbackInvoker(LinkSession linkSession, BattleData battleData) {
        super(0);
        this.linkSession = linkSession;
        this.data = battleData;
    }

    @Override
    public final Object invoke() {
        this.linkSession.applyBattleData(this.data, null);
        return Unit.INSTANCE;
    }
}
