package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AFwS185S0000000_20_I1

/**
 * Fills in the info sticker panel options.
 */
internal class StickerPanelConfigurer(
    private val enableCreation: Boolean,
    private val enableSearch: Boolean
) : Function1<InfoStickerConfig, Unit> {

    override fun invoke(config: InfoStickerConfig) {
        config.enableCreation = enableCreation
        config.enableDraft = true
        config.panelConfig = StickerPanelConfig(
            configure = AFwS185S0000000_20_I1.`get$arr$`(206) as Function1<ListConfig2, Unit>
        )
        config.enableSearch = enableSearch
        config.tabTagProvider = TabTagProvider(507)
        config.enableNewFlow = !DowngradeConfig2.instance.isDowngrade()
        config.showHint = true
        val anchorIds = ArrayList<String>()
        val anchorInfo = ServiceManager.get().getService(IECommerceAnchorService::class.java).getAnchorId()
        if (anchorInfo != null) {
            anchorIds.add(anchorInfo)
        }
        config.anchorId = ListUtils3.firstOrNull(anchorIds) as String?
    }
}
