package app.ui;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTPanelHomeFragment;

import X._02pH;
import X._02qe;

import kotlin.Unit;

public final class TabResultAction extends _02pH implements _02qe {
   public final AMECutoutTabController controller;
   public final TTPanelHomeFragment fragment;

   public TabResultAction(AMECutoutTabController controller, TTPanelHomeFragment fragment) {
      super(3);
      this.controller = controller;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object requestCode, Object resultCode, Object data) {
      // Only request code 1013 is handled. The result code is unboxed but ignored, so any result
      // for 1013 launches the work.
      int code = ((Number)requestCode).intValue();
      ((Number)resultCode).intValue();
      // A null data passes this cast and reaches TabResultLambda as null.
      Intent intent = (Intent)data;
      if (code == 1013) {
         AMECutoutTabController owner = this.controller;
         TTPanelHomeFragment panelFragment = this.fragment;
         TabFragmentHolder holder = owner.tabHolder;
         if (holder != null) {
            Lifecycle lifecycle = holder.lifecycle;
            if (lifecycle != null) {
               LifecycleCoroutineScope scope = LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(lifecycle);
               if (scope != null) {
                  DispatcherRef ioDispatcher = Dispatchers2.IO;
                  // The work runs on IoDispatcher.INSTANCE within the lifecycle scope, and it is
                  // skipped if the holder, lifecycle or scope is missing.
                  CoroutineLauncher.launch(
                              scope, IoDispatcher.INSTANCE, null, new TabResultLambda(owner, panelFragment, intent, null), 2);
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
