package app.ui

import com.ss.android.ugc.aweme.sticker.StickerPanelApi
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import panel.core.StickerApiComponent

class StickerApiHolder (
    override val diContainer: DiContainer
) : BaseComponent(), DiContainerOwner {

    var isPanelShown: Boolean? = null

    var isPanelEnabled: Boolean? = null

    val lazyInitMode = FeatureFlags52.lazyMode

    private val stickerApi: StickerApiComponent by DiProvider.inject(diContainer, StickerApiComponent::class.java, null)

    val lazyStickerState: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(231)) else null

    val lazyStickerConfig: LazyValue? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(230)) else null

    override val apiComponent: ApiComponent = StickerPanelApi(
        stickerApi.getStickerController(),
        stickerApi.getStickerSource().current(),
        StickerHolderCallback(this)
    )
}
