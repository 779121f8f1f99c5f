package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CutoutClickAction extends _02pH implements Function1 {
   public final AMECutoutTabController controller;

   public CutoutClickAction(AMECutoutTabController controller) {
      super(1);
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object view) {
      // The click is tracked before isCutoutEnabled is checked, so it is counted either way.
      AnalyticsTracker8.track("cutout", EffectParamHelper.buildParams(this.controller.featureConfig));
      if (AppConfigHolder3.getInstance().isCutoutEnabled()) {
         // Both branches deactivate the sticker before activating cutout. Only the launched lambda
         // depends on the flag.
         this.controller.setStickerActive(false);
         this.controller.setCutoutActive(true);
         // The lambda is launched on Dispatchers2.MAIN only if holder, lifecycle and scope all
         // exist. Otherwise the state change stands without it.
         TabFragmentHolder holder = this.controller.tabHolder;
         if (holder != null) {
            Lifecycle lifecycle = holder.lifecycle;
            if (lifecycle != null) {
               LifecycleCoroutineScope scope = LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(lifecycle);
               if (scope != null) {
                  CoroutineLauncher.launch(scope, Dispatchers2.MAIN, null, new CutoutEnabledLambda(this.controller, null), 2);
               }
            }
         }
      } else {
         this.controller.setStickerActive(false);
         this.controller.setCutoutActive(true);
         TabFragmentHolder holder = this.controller.tabHolder;
         if (holder != null) {
            Lifecycle lifecycle = holder.lifecycle;
            if (lifecycle != null) {
               LifecycleCoroutineScope scope = LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(lifecycle);
               if (scope != null) {
                  CoroutineLauncher.launch(scope, Dispatchers2.MAIN, null, new CutoutDisabledLambda(this.controller, null), 2);
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
