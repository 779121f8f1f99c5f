package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import shortvideo.sticker.EffectPanelImpl
import shortvideo.sticker.StickerManagerFactory

class CustomEffectPanelProvider(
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
        val result = EffectPanelImpl(config, categoryProvider, source, effects, videoContext)

        requestCache?.let { (result as EffectPanelProvider).requestCache = it }
        (result as EffectPanelProvider).settingsProvider = AFwS141S0000000_20_I1.`get$arr$`(239)
        return result
    }
}
