/*
 * Supplies the sticker panel and its data manager to BaseStickerManagerFactory, passing 32 to the
 * base constructor. createEffectPanel builds a TiktokEffectPanel that also carries the
 * shortVideoContext, and installs a settings provider built from this factory. createDataManager
 * is final and builds a TiktokStickerDataManager. Its last argument is 2 when EffectPlatformCheck
 * is enabled and the context asks for an initial panel show, otherwise 0.
 */
package shortvideo.sticker

import common.ActivityHost
import common.BaseEffectPanel
import common.BaseStickerManagerFactory
import app.ui.CategorySource
import common.EffectListOptions
import common.EffectManagerService
import app.ui.EffectPanel
import app.ui.EffectPlatformCheck
import app.ui.EffectViewModel
import common.ExtraParams
import app.ui.PanelItemConfig
import app.ui.StickerPanelPresenter
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.repository.TiktokStickerDataManager
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import kotlin.jvm.internal.AwS523S0100000_20_I1

open class TiktokStickerManagerFactory(
    activityHost: ActivityHost,
    lifecycleOwner: LifecycleOwner,
    val shortVideoContext: ShortVideoContext?,
    panelItemConfig: PanelItemConfig,
    categorySource: CategorySource,
    val effectManager: EffectManagerService,
    effectCategory: List<EffectCategoryModel?>?
) : BaseStickerManagerFactory(
    activityHost,
    panelItemConfig,
    categorySource,
    effectManager,
    effectCategory,
    lifecycleOwner,
    32
) {

    override fun createEffectPanel(
        panelItemConfig: PanelItemConfig,
        effectManager: EffectManagerService,
        panelType: CategorySource,
        categoryList: List<EffectCategoryModel?>?,
        showToast: Boolean
    ): EffectPanel {
        val effectPanel: BaseEffectPanel = TiktokEffectPanel(
            panelItemConfig, effectManager, panelType, categoryList,
            shortVideoContext
        )
        // The panel's requestCache is changed only when the factory holds a non-null one.
        requestCache?.let {
            effectPanel.requestCache = it
        }
        effectPanel.settingsProvider = AwS523S0100000_20_I1(this, 870)
        return effectPanel
    }

    final override fun createDataManager(
        activityHost: ActivityHost,
        config: PanelItemConfig,
        panel: EffectPanel,
        viewModel: EffectViewModel,
        listOptions: EffectListOptions,
        extraParams: ExtraParams,
        callerContext: LifecycleOwner
    ): StickerPanelPresenter {
        // Comparing with true makes a null shortVideoContext count as false. For example, an
        // enabled platform check with a null context still yields 0.
        val initPanelShowIdentifier = EffectPlatformCheck.isEnabled()
                 && shortVideoContext?.shouldInitPanelShow() == true

        return TiktokStickerDataManager(
            activityHost, config, panel, viewModel,
            listOptions, callerContext,
            if (initPanelShowIdentifier) 2 else 0
        )
    }
}
