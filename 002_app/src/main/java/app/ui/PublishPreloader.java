/*
 * Preloads a publish module only when the preload service is enabled. A delay of zero or less
 * preloads at once; otherwise the preload is posted after that many milliseconds on a handler
 * bound to the lifecycle owner.
 */
package app.ui;

import lambda.PairRunnable;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.tiktok.tools.performance.api.services.EditPagePublishClsPreloadService;

public final class PublishPreloader {
    public static final void preloadDelayed(final AiContentFlowController publishService, final ModuleKey target, LifecycleOwner lifecycleOwner) {
        if (!EditPagePublishClsPreloadService.INSTANCE.getEnabled()) {
            return;
        }
        long longValue = ((Number) ConstantHolderTwo.value.getValue()).longValue();
        if (longValue <= 0L) {
            if (publishService != null) {
                publishService.preload(target);
            }
            return;
        }
        new SafeHandler(lifecycleOwner).postDelayed(new PairRunnable(publishService, target, 27), longValue);
    }
}
