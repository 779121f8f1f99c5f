/*
 * Handles the tooltip dismiss callback: when the reason passed in is an automatic timeout, it logs
 * the event and reports an "ignore" with the stored room, category, action and params. Any other
 * reason does nothing.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoTimeoutCallback extends Lambda implements Function1<RouteReason, Unit> {
    public final Room room;
    public final String category;
    public final String action;
    public final Map<String, String> params;

    public AutoTimeoutCallback(Room room, String category, String action, Map<String, String> params) {
        super(1);
        this.room = room;
        this.category = category;
        this.action = action;
        this.params = params;
    }

    @Override
    public Unit invoke(RouteReason reason) {
        // Only the timeout case is reported as the user ignoring the tooltip.
        if (reason == RouteReason.AUTO_TIMEOUT) {
            Logger.logInfo("DM_guidance", "showDmCreatorTooltip onAutoTimeout");
            DmGuidanceReporter.report(room, "ignore", category, action, params);
        }
        return Unit.INSTANCE;
    }
}
