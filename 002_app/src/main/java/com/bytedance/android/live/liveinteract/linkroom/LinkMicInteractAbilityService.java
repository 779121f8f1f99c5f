/*
 * Implements the link-mic ability service by passing reset, controller lookup and data-channel
 * setup to AbilityRegistry, and reports a link mode string. The mode is co_host while a link
 * session is alive. Otherwise it is multi_guest when the app context counts any guests, and
 * solo_live when it does not. A karaoke state change starts or stops a karaoke play record and
 * dispatches a matching START or END ability event. Each of those two steps is skipped when its
 * target is null.
 */
package com.bytedance.android.live.liveinteract.linkroom;

import app.ui.AbilityController;
import app.ui.AbilityEvent;
import common.AbilityRegistry;
import app.ui.AppContext;
import app.ui.PlayRecord;
import app.ui.PlayRecordHolder;
import common.ServiceLocator;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.service.ILinkMicInteractAbilityService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public class LinkMicInteractAbilityService implements ILinkMicInteractAbilityService {
   @Override
   public final void reset() {
      AbilityRegistry.reset();
   }

   @Override
   public final AbilityController getAbilityController() {
      return AbilityRegistry.getController();
   }

   @Override
   public final String getLinkMode() {
      // The link session check comes first, so a live co-host session reports co_host even when
      // guests are also counted.
      if (ServiceLocator.getService(IInteractService.class).isLinkSessionAlive()) {
         return "co_host";
      } else {
         // A guest count of zero or below falls back to solo_live.
         return AppContext.getInstance().multiGuestCount > 0 ? "multi_guest" : "solo_live";
      }
   }

   @Override
   public final void initDataChannel(DataChannel dataChannel) {
      AbilityRegistry.init(dataChannel);
   }

   @Override
   public final void onKaraokeStateChanged(boolean isInKaraokeMode) {
      if (isInKaraokeMode) {
         PlayRecord playRecord = PlayRecordHolder.get();
         if (playRecord != null) {
            playRecord.start("karaoke");
         }
         AbilityController controller = AbilityRegistry.getController();
         if (controller != null) {
            controller.dispatch(AbilityEvent.START, "karaoke");
         }
      } else {
         PlayRecord playRecord = PlayRecordHolder.get();
         if (playRecord != null) {
            playRecord.stop("karaoke");
         }
         AbilityController controller = AbilityRegistry.getController();
         if (controller != null) {
            controller.dispatch(AbilityEvent.END, "karaoke");
         }
      }
   }
}
