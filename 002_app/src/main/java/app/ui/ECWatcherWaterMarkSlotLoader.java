/*
 * Loads the watcher watermark slot widget into the guy container. The mode field is copied from
 * FeatureFlags when the instance is built. A negative mode takes the slot service from a lazy
 * value built on WatcherWaterMarkSlotServiceProvider. Any other mode takes it from a
 * ServiceLocator lookup cached in slotService.
 */
package app.ui;

import com.bytedance.android.live.slot.ISlotService;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

import online.lihon.tiktok.R;

public final class ECWatcherWaterMarkSlotLoader extends AsyncWidgetTask<Object> {
    public final int mode = FeatureFlags.rehearsalExecution;
    public final RecyclableWidgetManager manager;
    public final LazyValue lazySlotService;
    public ISlotService slotService;

    public ECWatcherWaterMarkSlotLoader(RecyclableWidgetManager manager) {
        this.manager = manager;
        this.lazySlotService = this.mode < 0
                ? LazyFactory.create(new WatcherWaterMarkSlotServiceProvider())
                : null;
    }

    @Override
    public final Object load() {
        RecyclableWidgetManager manager = this.manager;
        ISlotService slotService;
        if (this.mode < 0) {
            slotService = (ISlotService) this.lazySlotService.getValue();
        } else {
            slotService = this.slotService;
            if (slotService == null) {
                slotService = ServiceLocator.get(ISlotService.class);
                this.slotService = slotService;
            }
        }
        // The slot service must be resolved before this call, because the widget argument comes
        // from it.
        manager.load(
                R.id.guy,
                slotService.getECWatcherWaterMarkSlotWidget()
        );

        return null;
    }
}
