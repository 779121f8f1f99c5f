/*
 * Function0 that restores a scene's immersion style on its activity, then makes both system bars
 * visible and applies the change; it returns Unit.
 */
package app.ui;

import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.aweme.adaptation.AbsSceneAdaptationScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImmersionBarResetAction extends LambdaBase implements Function0 {
   public final AbsSceneAdaptationScene scene;

   public ImmersionBarResetAction(AbsSceneAdaptationScene scene) {
      super(0);
      this.scene = scene;
   }

   @Override
   public final Object invoke() {
      ImmersionBarUpdater.update(this.scene.requireFragmentActivity(), this.scene.getImmersionStyle());
      // The style update runs first, and the visible-bars settings below are applied after it.
      TuxImmersionBar bar = ImmersionBarHelper.from(this.scene.requireFragmentActivity());
      bar.setHideBars(false, false);
      bar.apply();
      return Unit.INSTANCE;
   }
}
