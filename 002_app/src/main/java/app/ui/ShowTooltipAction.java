/*
 * Records a location tooltip show. It marks the container as loading, stamps the shared timestamp
 * holder, saves the show time and the next guidance index into the guidance store, then sends a
 * tooltip-show event.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowTooltipAction extends AbstractLambda implements Function0 {
    public final SkylightContainer host;
    public final LongHolder timestamp;

    public ShowTooltipAction(SkylightContainer host, LongHolder timestamp) {
        super(0);
        this.host = host;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke() {
        this.host.isLoading = true;
        this.timestamp.element = System.currentTimeMillis();
        TopLiveLocationGuidance topLiveLocationGuidance = TopLiveLocationGuidance.instance;
        int size = TopLiveLocationGuidance.getGuidanceList().size();
        // Holding the TopLiveLocationGuidance lock keeps this write from interleaving with
        // LocationTooltipTask's read and reset of the same record.
        synchronized (topLiveLocationGuidance) {
            long key = TopLiveLocationGuidance.getStorageKey();
            if (key > 0L) {
                GuidanceRecord record = GuidanceStore.load(key);
                long now = ((Number) TopLiveLocationGuidance.currentTimeProvider.invoke()).longValue();
                // Example with three guidance entries: index 0 becomes 1, 1 becomes 2 and 2 wraps
                // to 0. With one entry or none the index is 0. The list size is read before the
                // lock is taken.
                int index = record.index;
                // Store the show time and move on to the next guidance, wrapping to the first
                GuidanceStore.save(key,
                        GuidanceRecord.copy(record, now, 0L, 0L, 0, 0, false, size > 1 && index < size - 1 ? index + 1 : 0, 0, 446));
            }
        }
        EventBuilder3 event = EventFactory.create("livesdk_golive_tooltip_show");
        event.putParam("live_merge", "enter_from_merge");
        event.putParam("9", "guidance_type");
        event.send();
        return Unit.INSTANCE;
    }
}
