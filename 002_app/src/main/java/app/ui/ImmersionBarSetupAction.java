/*
 * Sets up a scene's system bars from scratch. It resets the bar config, takes the status bar style
 * from flags, keeps full screen off with both bars shown, and picks light or dark bar icons from
 * the two colors. Everything is applied at the end.
 */
package app.ui;

import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.aweme.adaptation.AbsSceneAdaptationScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImmersionBarSetupAction extends LambdaBase implements Function0 {
   public final AbsSceneAdaptationScene scene;
   public final ActionFlags flags;
   public final int statusBarColor;
   public final int navigationBarColor;

   public ImmersionBarSetupAction(AbsSceneAdaptationScene scene, ActionFlags flags, int statusBarColor, int navigationBarColor) {
      super(0);
      this.scene = scene;
      this.flags = flags;
      this.statusBarColor = statusBarColor;
      this.navigationBarColor = navigationBarColor;
   }

   @Override
   public final Object invoke() {
      TuxImmersionBar bar = ImmersionBarHelper.from(this.scene.requireFragmentActivity());
      // Resetting first drops any settings left over from earlier setups before the new ones are
      // made.
      bar.config.reset();
      bar.setStatusBarStyle(this.flags.statusBarStyle);
      bar.setFullScreen(false);
      bar.setHideBars(false, false);
      // Light backgrounds (luminance above 0.5) get the light bar mode.
      boolean lightStatusBar = ColorUtils.calculateLuminance(this.statusBarColor) > 0.5D;
      bar.config.setLightStatusBar(lightStatusBar);
      // Example: white has luminance 1.0 and selects the light navigation bar; black has luminance
      // 0 and does not.
      boolean lightNavigationBar = ColorUtils.calculateLuminance(this.navigationBarColor) > 0.5D;
      bar.config.setLightNavigationBar(lightNavigationBar);
      bar.apply();
      return Unit.INSTANCE;
   }
}
