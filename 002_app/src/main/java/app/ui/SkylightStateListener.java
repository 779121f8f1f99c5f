/*
 * Reacts to skylight events for its SkylightLoader. Progress of a target type updates the
 * container's duration. An enabled event of a target type either posts a data refresh to the host
 * view or adjusts skylight visibility, depending on whether the loader is on a feed page. Disabled
 * events and non-target types change nothing.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class SkylightStateListener implements SkylightEventListener {
   public final SkylightLoader loader;

   public SkylightStateListener(SkylightLoader loader) {
      this.loader = loader;
   }

   @Override
   public final void onEvent(LiveEnterType type, boolean enabled) {
      boolean feedPage = SkylightUtils.isFeedPage(this.loader.pageType);
      if(enabled) {
         boolean targetType = SkylightLoader.isTargetType(type);
         boolean postRefresh;
         // On a feed page the refresh path below is taken. Off the feed page, the skylight is
         // hidden and then made visible again if the container is expanded.
         if(targetType) {
            this.loader.skylightContainer.isOpenPending();
            if(!feedPage) {
               this.loader.skylightContainer.hideSkylight();
               postRefresh = false;
            } else {
               postRefresh = true;
            }
         } else {
            postRefresh = feedPage;
         }

         if(postRefresh) {
            if(SkylightLoader.isTargetType(type)) {
               SkylightLoader currentLoader = this.loader;
               SkylightHostView hostView = currentLoader.hostView;
               if(hostView != null) {
                  // The refresh is posted to the view's message queue instead of running inline.
                  // Without a host view nothing is posted.
                  HandlerHook.viewPost(hostView, new FreshDataCallback(currentLoader, type));
                  return;
               }
            }
         } else {
            if(SkylightLoader.isTargetType(type)) {
               SkylightContainer container = this.loader;
               if(container.expanded) {
                  container.setSkylightVisible(true);
               }
            }
         }
      }

   }

   @Override
   public final void onProgress(LiveEnterType type, long duration) {
      if(SkylightLoader.isTargetType(type)) {
         this.loader.skylightContainer.updateDuration(duration);
      }

   }
}
