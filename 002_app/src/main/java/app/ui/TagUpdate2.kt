/*
 * Fetches a live effect by resource id, category and panel and writes the given value into its
 * composer config, with no cache shortcut unlike optTagUpdate.
 */
package app.ui

import X.ComposerConfigs
import X.EffectCache
import X.MethodTrace
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStickerDataSourceOptSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

public suspend fun tagUpdate2(effect: LiveEffect, value: Int) {
    MethodTrace.atrace("LiveComposerManagerB@e202.updateOtherTagValue$1")
    val fetchEffect = EffectCache.fetchEffect(
        rid = effect.resourceId,
        categoryKey = effect.categoryKey ?: "",
        // Filter composer experiment effects are fetched without a panel.
        panel = (if (LiveStickerDataSourceOptSetting.enable()) {
            // With the sticker setting off, this category keeps its panel like any other.
            if (effect.categoryKey == "livefiltercomposerexperiment") ""
            else effect.panel
        } else {
            effect.panel
        }) ?: "",
    )
    // A null fetch result or a null config skips the write silently.
    if (fetchEffect != null) {
        ComposerConfigs.composerConfig(fetchEffect)?.value = value
    }
    MethodTrace.aend("LiveComposerManagerB@e202.updateOtherTagValue$1")
}
