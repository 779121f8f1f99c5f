package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationGuidanceInteraction extends LambdaBase implements Function0 {
    public LocationGuidanceInteraction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        synchronized (TooltipTimer.instance) {
            long locationId = TooltipTimer.getNowMillis();
            if (locationId > 0) {
                long nowMillis = ((Number) TooltipTimer.nowProvider.invoke()).longValue();
                TooltipStore tooltipStore = TooltipTimer.store;
                TopLiveLocationGuidanceRecord state = TooltipStore.loadState(locationId);
                int i = state.noInteractionCount;
                int intValue = ((Number) TooltipTimer.maxCountProvider.invoke()).intValue();
                TooltipStore.saveState(locationId, TopLiveLocationGuidanceRecord.copy$default(state, 0L, nowMillis, i < intValue ? state.cooldownUntil : 0L, 0, 0, true, 0, 0, 465));
            }
        }
        return Unit.INSTANCE;
    }
}
