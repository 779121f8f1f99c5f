/*
 * Loads the auction bottom right acting area slot widget into the grr container. The mode decides
 * the service source. A negative value reads a lazy value from
 * ECAuctionBottomRightSlotServiceProvider. Any other value fetches ISlotService from
 * ServiceLocator on the first load and keeps it in slotService for later loads.
 */
package app.ui;

import com.bytedance.android.live.slot.ISlotService;
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager;

import online.lihon.tiktok.R;

public final class ECAuctionBottomRightSlotLoader extends AsyncWidgetTask<Object> {
    public final int mode = FeatureFlags.rehearsalExecution;
    public final RecyclableWidgetManager manager;
    public final LazyValue lazySlotService;
    public ISlotService slotService;

    public ECAuctionBottomRightSlotLoader(RecyclableWidgetManager manager) {
        this.manager = manager;
        this.lazySlotService = this.mode < 0
                ? LazyFactory.create(new ECAuctionBottomRightSlotServiceProvider())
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
            // Only the first load in the non-negative mode calls ServiceLocator; later calls reuse
            // the cached service.
            if (slotService == null) {
                slotService = ServiceLocator.get(ISlotService.class);
                this.slotService = slotService;
            }
        }

        manager.load(
                R.id.grr,
                slotService.getECAuctionBottomRightActingAreaSlotWidget()
        );

        return null;
    }
}
