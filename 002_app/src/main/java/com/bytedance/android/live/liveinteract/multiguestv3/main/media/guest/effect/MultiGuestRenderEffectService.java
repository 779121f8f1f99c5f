/*
 * Implements the render effect service by recording layout render effects in the render resource
 * provider, where they can be looked up by resource id.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.effect;

import app.LazyValue;
import app.LiveLogger;
import app.ui.MultiGuestRenderResProvider;
import app.ui.RenderResProviderHolder;
import app.StringBuilderUtils;

import com.bytedance.android.live.liveinteract.api.IMultiGuestRenderEffectService;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public class MultiGuestRenderEffectService implements IMultiGuestRenderEffectService {

    public MultiGuestRenderEffectService() {
    }

    @Override
    public final void setLayoutRenderEffect(LiveEffect effect) {
        LazyValue<MultiGuestRenderResProvider> multiGuestRenderResProvider = MultiGuestRenderResProvider.lazyInstance;
        MultiGuestRenderResProvider provider = RenderResProviderHolder.get();
        // A null effect is ignored; otherwise its file path and the effect itself are stored under
        // the same resource id in two maps, and the pair is logged.
        if (effect != null) {
            String resourceId = effect.getResourceId();
            provider.resourceIdToPath.put(resourceId, effect.getFilePath());
            provider.resourceIdToEffect.put(resourceId, effect);
            LiveLogger.info(
                    "MultiGuestRenderResProvider",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("setLayoutRenderEffect resourceId: ")
                            .append(resourceId)
                            .append(", filePath=")
                            .append(effect.getFilePath())
                    )
            );
        }
    }

    /**
     * Empty: nothing needs preparing before setLayoutRenderEffect is called.
     */
    @Override
    public final void onInit() {
    }
}
