/*
 * Loads the auction acting area slot widget into the grp container. A mode read once per instance
 * picks where the slot service comes from. When the mode is negative, it comes from a lazy value
 * built from ActingAreaSlotServiceProvider. Otherwise it comes from a ServiceLocator lookup done
 * on the first load and cached in slotService.
 */
package app.ui;

import com.bytedance.android.live.slot.ISlotService;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

import online.lihon.tiktok.R;

public final class ECAuctionActingAreaSlotLoader extends AsyncWidgetTask<Object> {
    /**
     * This field is final and is set before the constructor body runs, so load always takes the
     * same branch as the constructor and never reads a null lazySlotService.
     */
    public final int mode = FeatureFlags.rehearsalExecution;
    public final RecyclableWidgetManager manager;
    public final LazyValue lazySlotService;
    public ISlotService slotService;

    public ECAuctionActingAreaSlotLoader(RecyclableWidgetManager manager) {
        this.manager = manager;
        this.lazySlotService = this.mode < 0
                ? LazyFactory.create(new ActingAreaSlotServiceProvider())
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
        manager.load(
                R.id.grp,
                slotService.getECAuctionActingAreaSlotWidget()
        );

        return null;
    }
}
