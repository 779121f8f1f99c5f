/*
 * Sticker tab whose updateVisibility starts two coroutines in the fragment's lifecycle scope, one
 * for sticker loading and one for sync. Each is launched only when the holder, its lifecycle and
 * the scope are all present. The tab never calls setVisible itself. release hands off to the
 * shared sticker manager, and a preload event logs a Sticker analytics event.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerTab3 extends BaseTab {
   
        @Override
        public final Function1<View, Unit> createClickListener() 
        {
            return new StickerTabClick(this);
        }

        @Override
        public final void updateVisibility() 
        {
            // The scope is found through holder, then lifecycle, then scope; a null at any step
            // leaves it null.
            TabFragmentHolder holder = fragmentHolder;
            LifecycleCoroutineScope scope = null;
            if(holder != null)
            {
                Lifecycle lifecycle = holder.lifecycle;
                if(lifecycle != null)
                {
                    LifecycleCoroutineScope coroutineScope = LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(lifecycle);
                    if (coroutineScope != null) {
                        scope = coroutineScope;
                    }       
                }
            }
            // The load coroutine is launched before the sync one. Neither continuation is bound to
            // this tab.
            if (scope != null) 
            {
                    CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        new StickerLoadContinuation(null),
                        3 
                    );
            }       


            // The holder and scope are read again from the field instead of reusing the values
            // above. The sync launch uses whatever the holder holds at this point.
            holder = fragmentHolder;
            scope = null;
            if(holder != null)
            {
                Lifecycle lifecycle = holder.lifecycle;
                if(lifecycle != null)
                {
                    LifecycleCoroutineScope coroutineScope = LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(lifecycle);
                    if (coroutineScope != null) {
                        scope = coroutineScope;
                    }       
                }
            }
            if (scope != null) 
            {
                    CoroutineLauncher.launch(
                        scope,
                        null,
                        null,
                        new StickerSyncContinuation(null),
                        3 
                    );
            }       
          
     }

        @Override
        public final void release() 
        {
            // Releases the manager returned by the holder, not any state kept on this tab.
            StickerManagerHolder.current().release();
        }

        @Override
        public void onEvent(Event8 event) {
            if (event instanceof PreloadEvent2) {
                AnalyticsTracker8.track("Sticker", EffectParamHelper.buildTabParams(enterFromInfo));
            }
        }
}
