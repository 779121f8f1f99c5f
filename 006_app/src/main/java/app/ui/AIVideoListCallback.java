/*
 * Draft list listener bound to one AI video list scene. Its item shown and hidden callbacks do
 * nothing, and showError forwards a single event to the scene's cameo view model when one is set.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.theater.asset.BaseAIVideoListScene;

public final class AIVideoListCallback implements DraftListener {
   public final BaseAIVideoListScene<Object, DraftItem, ListAdapterHolder<Object, ?>, CarouselItem<Object>> scene;

   public AIVideoListCallback(BaseAIVideoListScene<Object, DraftItem, ListAdapterHolder<Object, ?>, CarouselItem<Object>> scene) {
      this.scene = scene;
   }

   @Override
   public void onItemHidden(@NonNull DraftItem item, int position) {}

   @Override
   public void onItemShown(@NonNull DraftItem item, int position) {}

   @Override
   public void showError() {
      // The cameo param may be null; in that case the error is dropped and no event is sent.
      CameoListViewModel params = this.scene.cameoParam;
      if (params != null) {
         params.notifyEvent(new Object[]{4});
      }
   }
}
