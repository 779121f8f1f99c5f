/*
 * Forwards LIVE_PERMISSION_UPDATE events, with their enabled flag, to the container's
 * onDataRefresh, and ignores every other event type and all progress updates.
 */
package app.ui;

public final class PermissionUpdateListener implements SkylightEventListener {
   public final SkylightContainer container;

   public PermissionUpdateListener(SkylightContainer container) {
      this.container = container;
   }

   @Override
   public final void onEvent(LiveEnterType type, boolean enabled) {
      if(type == LiveEnterType.LIVE_PERMISSION_UPDATE) {
         this.container.onDataRefresh(type, enabled);
      }

   }

   @Override
   public final void onProgress(LiveEnterType type, long duration) {
   }
}
