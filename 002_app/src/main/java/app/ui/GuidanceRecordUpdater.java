package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuidanceRecordUpdater extends LambdaBase implements Function1 {
    public final LongRef countHolder;
    public final SkylightContainer skylightContainer;

    public GuidanceRecordUpdater(SkylightContainer skylightContainer, LongRef longRef) {
        super(1);
        this.countHolder = longRef;
        this.skylightContainer = skylightContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isChecked = ((Boolean) obj).booleanValue();
        if (this.countHolder.element > 0) {
            synchronized (TooltipTimer.instance) {
                if (isChecked) {
                    long locationId = TooltipTimer.getNowMillis();
                    if (locationId > 0) {
                        long nowMillis = ((Number) TooltipTimer.nowProvider.invoke()).longValue();
                        TooltipStore tooltipStore = TooltipTimer.store;
                        TopLiveLocationGuidanceRecord state = TooltipStore.loadState(locationId);
                        // Only count guidance that was shown without a later interaction
                        if (state.lastInteractionAt < state.lastShownAt) {
                            int i = state.noInteractionCount + 1;
                            int intValue = ((Number) TooltipTimer.maxCountProvider.invoke()).intValue();
                            TooltipStore.saveState(locationId, TopLiveLocationGuidanceRecord.copy$default(state, 0L, 0L, i >= intValue ? nowMillis + ((Number) TooltipTimer.intervalProvider.invoke()).longValue() : state.cooldownUntil, i, 0, false, 0, 0, 467));
                        }
                    }
                }
            }
            SkylightContainer skylightContainer = this.skylightContainer;
            if (!skylightContainer.isAnimating()) {
                skylightContainer.animateSlide(false, null);
            }
        }
        return Unit.INSTANCE;
    }
}
