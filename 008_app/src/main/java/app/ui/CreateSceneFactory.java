/*
 * Creates a new AIStyleController on each call and attaches it to the panel component before
 * returning it as the bottom sheet's scene.
 */
package app.ui;

import com.bytedance.scene.Scene;

import kotlin.jvm.functions.Function0;

public final class CreateSceneFactory extends BaseLambda implements Function0<Scene> {
   public final AIEffectModelSelectPanelComponent component;

   public CreateSceneFactory(AIEffectModelSelectPanelComponent component) {
      super(0);
      this.component = component;
   }

   @Override
   public final Scene invoke() {
      AIStyleController controller = new AIStyleController();
      this.component.attachScene(controller);
      return controller;
   }
}
