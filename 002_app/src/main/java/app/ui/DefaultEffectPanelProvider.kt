/*
 * Builds effect panels by calling StickerManagerFactory's own createEffectPanel, then replaces
 * each panel's settingsProvider with one created from AwS523S0100000_20_I1, which is given this
 * provider.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AwS523S0100000_20_I1
import shortvideo.sticker.StickerManagerFactory

class DefaultEffectPanelProvider(
    activity: ActivityHost,
    lifecycleOwner: LifecycleOwner,
    val videoContext: ShortVideoContext,
    config: PanelItemConfig,
    categorySource: CategorySource,
    effectService: StickerEffectService,
    categories: List<EffectCategoryModel>
) : StickerManagerFactory(activity, lifecycleOwner, videoContext, config, categorySource, effectService, categories) {

    override fun createEffectPanel(
        config: PanelItemConfig,
        categoryProvider: StickerEffectService,
        source: CategorySource,
        effects: List<EffectCategoryModel>,
        extras: Boolean
    ): EffectPanel {
        // The extras flag is ignored and false is always passed to the parent. The cast below
        // requires the parent's panel to implement EffectPanelProvider, or it throws
        // ClassCastException.
        val result = super.createEffectPanel(config, categoryProvider, source, effects, false)

        (result as EffectPanelProvider).settingsProvider = AwS523S0100000_20_I1(this, 247)
        return result
    }
}
