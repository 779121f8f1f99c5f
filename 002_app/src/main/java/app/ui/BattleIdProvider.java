/*
 * Supplies the current battle id as a string for a no-argument function caller, looking up the
 * interact service on every call and returning an empty string when no service is found.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;

import kotlin.jvm.functions.Function0;

public final class BattleIdProvider extends Lambda implements Function0 {
    public BattleIdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        IInteractService service = ServiceLocator7.getService(IInteractService.class);
        if (service != null) {
            String battleId = Long.valueOf(service.getBattleId()).toString();
            if (battleId != null) {
                return battleId;
            }
        }
        return "";
    }
}
