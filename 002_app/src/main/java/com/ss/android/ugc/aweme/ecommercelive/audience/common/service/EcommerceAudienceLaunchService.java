/*
 * Starts the replay preload and then, only when the region service reports e-commerce as enabled,
 * registers five view factories with the slot registry. Those factories cover the bottom pop,
 * billboard watcher and watermark slots, plus two auction acting-area slots. Each slot type is
 * paired with its own newly created factory on every call.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.service;

import app.ui.AuctionActingAreaViewFactory;
import app.ui.AuctionBottomRightActingAreaViewFactory;
import app.ui.BottomPopViewFactory;
import app.ui.BillboardWatcherViewFactory;
import app.ui.ReplayPreloadManager;
import app.ui.SlotRegistry;
import app.ui.SlotType;
import app.ui.WatermarkViewFactory;

import com.ss.android.ugc.aweme.ecommercelive.common.container.IEcommerceLiveLaunchService;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.region.IEcommerceRegionService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class EcommerceAudienceLaunchService implements IEcommerceLiveLaunchService {
  @Override
  public void registerLiveSlots() {
    // This runs before the region check, so preloading happens even where no slot is registered.
    ReplayPreloadManager.INSTANCE.preload();
    // The region service is looked up through ServiceManager on each call; when it reports false,
    // the method returns having only started the preload.
    if (ServiceManager.get().getService(IEcommerceRegionService.class).isEcommerceRegionEnabled()) {
      SlotRegistry.register(SlotType.SLOT_LIVE_BOTTOM_POP_L2_AUDIENCE, new BottomPopViewFactory());
      SlotRegistry.register(SlotType.SLOT_LIVE_EC_BILLBOARD_WATCHER, new BillboardWatcherViewFactory());
      SlotRegistry.register(SlotType.SLOT_LIVE_EC_WATCHER_WATERMARK, new WatermarkViewFactory());
      SlotRegistry.register(
        SlotType.SLOT_LIVE_EC_AUCTION_ACTING_AREA,
        new AuctionActingAreaViewFactory()
      );
      SlotRegistry.register(
        SlotType.SLOT_LIVE_EC_AUCTION_BOTTOM_RIGHT_ACTING_AREA,
        new AuctionBottomRightActingAreaViewFactory()
      );
    }
  }
}
