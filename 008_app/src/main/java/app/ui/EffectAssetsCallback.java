/*
 * Bridges an effect-fetch callback to a suspended coroutine. On success it builds an
 * AssetsItemData of type makeup and resumes the continuation with it; on failure it resumes with
 * null. Callers therefore receive null, not an exception, when the fetch fails.
 */
package app.ui;

import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._02rB;
import X._03X3;
import X._03d6;
import X._03d8;

public final class EffectAssetsCallback implements Callback13<Effect> {
    public final _03d6<AssetsLibData.AssetsItemData> $continuation;
    public final Effect $effect;

    public EffectAssetsCallback(_03d8 cancellableContinuation, Effect effect) {
        this.$continuation = (_03d6) cancellableContinuation;
        this.$effect = effect;
    }

    /**
     * ID, icon, name and extra come from the stored $effect, while unzip path, resource ID and the
     * attached effect come from the effect passed in. A null icon URI or extra becomes an empty
     * string, and capabilities are read from the extra under the key capabilities.
     */
    public void onSuccess(Effect effect, boolean z) {
        _03X3 cancellableContinuation = this.$continuation;
        Effect effect2 = this.$effect;
        String effectId = effect2.getEffectId();
        String uri = effect2.getIconUrl().getUri();
        if (uri == null) {
            uri = "";
        }
        String name = effect2.getName();
        String extra = effect2.getExtra();
        if (extra == null) {
            extra = "";
        }
        String extra2 = effect2.getExtra();
        if (extra2 == null) {
            extra2 = "";
        }
        String unzipPath = effect.getUnzipPath();
        AssetsLibData.AssetsItemData assetsItemData = new AssetsLibData.AssetsItemData(effectId, "makeup", uri, name, extra, extra2, unzipPath, true, ServiceLocator32.getExtraValue(effect2.getExtra(), "capabilities"), null, effect.getResourceId(), 0, 0, null, null, null, null, null, null, false, effect, 1047040);
        _02rB.constructor_impl(assetsItemData);
        cancellableContinuation.resumeWith(assetsItemData);
    }

    public void onFailure(Integer num, String str) {
        _03X3 cancellableContinuation = this.$continuation;
        _02rB.constructor_impl(null);
        cancellableContinuation.resumeWith(null);
    }
}
