/*
 * Sets a live effect's composer config value, reading the effect either from a cache or from a
 * fetch depending on a load-optimisation setting; each path closes the trace span opened at entry.
 */
package app.ui

import X.ComposerConfigs
import X.EffectCache
import X.MethodTrace
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectLoadOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveStickerDataSourceOptSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect

public suspend fun optTagUpdate(effect: LiveEffect, value: Int) {
    MethodTrace.atrace("LiveComposerManagerOPT@a709.updateOtherTagValue$1")
    // With the setting on, only the cache keyed by resourceId is read; a missing entry leaves the
    // value untouched and does not fall back to a fetch.
    if (LiveEffectLoadOptSetting.isEnable()) {
        val liveEffect = EffectCache.effects[effect.resourceId]
        if (liveEffect != null) {
            ComposerConfigs.composerConfig(liveEffect)?.value = value
        }
        MethodTrace.aend("LiveComposerManagerOPT@a709.updateOtherTagValue$1")
        return
    }
    val fetchEffect = EffectCache.fetchEffect(
        rid = effect.resourceId,
        categoryKey = effect.categoryKey ?: "",
        // Filter composer experiment effects are fetched without a panel.
        panel = (if (LiveStickerDataSourceOptSetting.enable()) {
            // Only this exact category key drops the panel; any other key keeps the effect's own
            // panel.
            if (effect.categoryKey == "livefiltercomposerexperiment") ""
            else effect.panel
        } else {
            effect.panel
        }) ?: "",
    )
    if (fetchEffect != null) {
        ComposerConfigs.composerConfig(fetchEffect)?.value = value
    }
    MethodTrace.aend("LiveComposerManagerOPT@a709.updateOtherTagValue$1")
}
