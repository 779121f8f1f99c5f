/*
 * On a sticker tab click, it reports the click, hides the host's panel and marks the tab active.
 * Then, if the fragment holder's lifecycle yields a coroutine scope, it launches
 * StickerStateRefresh for the tab on the default dispatcher.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerTabClick extends Lambda implements Function1<View, Unit> {
   public final StickerTab host;

   @Override
   public final Object invoke(Object view) {
      TabEventReporter.reportTabClick("Sticker", BasicParams.buildBasicParamsMap(this.host.enterFromInfo));
      // The tab is marked active here; StickerVisibilityToggle sets active back to false in both
      // of its branches.
      StickerTab tab = this.host;
      tab.setPanelVisible(false);
      tab.setActive(true);
      FragmentHolder holder = tab.fragmentHolder;
      if (holder != null) {
         Lifecycle lifecycle = holder.lifecycle;
         if (lifecycle != null) {
            // No refresh is launched when the holder, lifecycle or scope is null, but the panel
            // and active changes above still apply.
            LifecycleCoroutineScope scope = LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(lifecycle);
            if (scope != null) {
               CoroutineLauncher.launch(scope, DispatcherRegistry.defaultDispatcher, null, new StickerStateRefresh(tab, null), 2);
            }
         }
      }

      return Unit.INSTANCE;
   }

   public StickerTabClick(StickerTab host) {
      super(1);
      this.host = host;
   }
}
