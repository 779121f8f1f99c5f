/*
 * Loads the billboard watcher slot widget into the grw container when load is called. The mode
 * fixes, per instance, how the slot service is obtained. A negative mode means a lazy value from
 * BillboardWatcherSlotServiceProvider. Anything else means a ServiceLocator lookup that is cached
 * in slotService after the first load.
 */
package app.ui;

import com.bytedance.android.live.slot.ISlotService;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

import online.lihon.tiktok.R;

public final class ECBillboardWatcherSlotLoader extends AsyncWidgetTask<Object> {

    public final int mode = FeatureFlags.rehearsalExecution;

    public final RecyclableWidgetManager manager;

    /**
     * This is null unless mode is negative, and load reads it only in that branch, so it must stay
     * paired with mode.
     */
    public final LazyValue lazySlotService;

    public ISlotService slotService;

    public ECBillboardWatcherSlotLoader(RecyclableWidgetManager manager) {
        this.manager = manager;
        this.lazySlotService = this.mode < 0
                ? LazyFactory.create(new BillboardWatcherSlotServiceProvider())
                : null;
    }

    @Override
    public final Object load() {
        ISlotService slotService;
        RecyclableWidgetManager manager = this.manager;
        if (this.mode < 0) {
            slotService = (ISlotService) this.lazySlotService.getValue();
        } else {
            slotService = this.slotService;
            if (slotService == null) {
                slotService = ServiceLocator.get(ISlotService.class);
                this.slotService = slotService;
            }
        }
        manager.load(
                R.id.grw,
                slotService.getECBillboardWatcherSlotWidget()
        );
        return null;
    }
}
