/*
 * Gives access to one slot's API object and view inside a scene. The API is resolved from the
 * scene's dependency container by the slot's key, failing when no container exists, and the view
 * is looked up by the slot's view id.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;

public final class SceneApiHolder implements ApiHolder<MessageFeatureBase> {
   public final SceneHost scene;
   public final SlotDescriptor<MessageFeatureBase, TextFeatureBase<Object>> slot;

   public SceneApiHolder(SceneHost scene, SlotDescriptor<MessageFeatureBase, TextFeatureBase<Object>> slot) {
      this.scene = scene;
      this.slot = slot;
   }

   @Override
   public MessageFeatureBase getApi() {
      DiContainer container = ActivityHelper.getContainer(this.scene);
      if (container == null) {
         throw new IllegalStateException("Required value was null.");
      } else {
         return (MessageFeatureBase) container.resolve(this.slot.apiKey, null);
      }
   }

   @Override
   public View getView() {
      return ((Scene)this.scene).requireViewById(this.slot.viewId);
   }
}
