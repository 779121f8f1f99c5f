/*
 * Keeps downloaded layout-render effects in memory. preload asks the effect service to load the
 * panel and resource id named by LinkMicLayoutEffectResourceSetting, passing this object as the
 * listener, and onSuccess stores each result by resource id. getEffect reads the setting's
 * resource id again and returns the matching cached effect, or null until a download for that id
 * has succeeded. onStart and onFail only log, and onProgress does nothing.
 */
package app.ui;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicLayoutEffectResourceSetting;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/*
 * Caches layout rendering effect resources.
 * Implements both LayoutEffectSource and EffectDownloadListener interfaces
 */
public final class MultiGuestRenderResProvider implements LayoutEffectSource, EffectDownloadListener {

    /**
     * Created at most once, under a lock, on the first getValue call; every caller shares this
     * instance and its caches.
     */
    public static final Lazy<MultiGuestRenderResProvider> instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RenderResProviderFactory());

    public final Map<String, String> resourceIdToPath = new LinkedHashMap();  // Maps resource ID to file path for quick lookup
    public final Map<String, LiveEffect> effectsById = new LinkedHashMap();  // Stores LiveEffect objects by their resource ID

    @Override
    public final void onStart(LiveEffect liveEffect) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Download Effect sticker?.id: ");
        // The start and failure logs print the effect id, while the success log prints the
        // resource id.
        sb.append(liveEffect != null ? liveEffect.getEffectId() : null);
        sb.append(" onStart");
        Logger13.info("MultiGuestRenderResProvider", StringBuilderUtils.build(sb));
    }

    @Override
    public final void onProgress(LiveEffect liveEffect, int i, long j) {
    }

    @Override
    public final void onSuccess(LiveEffect liveEffect) {
        String resourceId;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Download Effect sticker?.id: ");
        if (liveEffect != null) {
            resourceId = liveEffect.getResourceId();
        } else {
            resourceId = null;
        }
        sb.append(resourceId);
        sb.append(" onSuccess");
        Logger13.info("MultiGuestRenderResProvider", StringBuilderUtils.build(sb));
        // A null effect is only logged; a later success for the same resource id replaces both
        // earlier entries.
        if (liveEffect != null) {
            resourceIdToPath.put(liveEffect.getResourceId(), liveEffect.getFilePath());       // Cache file path
            effectsById.put(liveEffect.getResourceId(), liveEffect);                          // Cache effect object
        }
    }

    @Override
    public final void onFail(LiveEffect liveEffect, ExceptionResult exceptionResult) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Download Effect sticker?.id: ");
        sb.append(liveEffect != null ? Long.valueOf(liveEffect.getEffectId()) : null);
        sb.append(" onFail, e: ");
        sb.append(exceptionResult);
        Logger13.info("MultiGuestRenderResProvider", StringBuilderUtils.build(sb));
    }

    @Override
    public final LiveEffect getEffect() {
        String resourceId = LinkMicLayoutEffectResourceSetting.INSTANCE.getResourceId();     // Get resource ID from settings
        LiveEffect effect = this.effectsById.get(resourceId);                                 // Retrieve cached effect
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("getLayoutRenderEffect resourceId: ");
        sb.append(resourceId);
        sb.append(", hasCachedEffect=");
        sb.append(effect != null);
        Logger13.info("MultiGuestRenderResProvider", StringBuilderUtils.build(sb));
        return effect;
    }

	public final void preload() {
		Logger13.info("MultiGuestRenderResProvider", "preload");

		LinkMicLayoutEffectResourceSetting setting = LinkMicLayoutEffectResourceSetting.INSTANCE;

		String panel = setting.getPanel();
		String resourceId = setting.getResourceId();

		// Results reach the caches only through the listener callbacks, so getEffect returns null
		// for this id until onSuccess has run for it.
		ServiceLocator7.getService(IEffectService.class).getLiveEffectDataProvider()
			.loadEffect(panel, resourceId, this);
	}
}
