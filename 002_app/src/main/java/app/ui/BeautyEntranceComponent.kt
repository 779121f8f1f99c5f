/*
 * Builds the beauty entry point. Its action produces a StickerConfig that carries a groot entrance
 * info. Activity observation waits until BeautyPanelHost is observed in the container, and each
 * click is tracked before it toggles the beauty panel.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import beauty.BeautyPanelHost
import sticker.StickerConfig

class BeautyEntranceComponent(parentScene: ParentScene, diContainer: DiContainer)
    : BaseEntranceComponent(diContainer) {

    private val activity by DiProvider.inject(diContainer, HostActivity::class.java, null)
    private val owner: LifecycleOwner = parentScene
    private val beautyApiComponent by DiProvider.inject(diContainer, BeautyPanelHost::class.java, null)
    private val beautyPanelApiComponent by DiProvider.injectOptional(diContainer, BeautyControlApi::class.java, null)
    private val recordAdapterApi by DiProvider.injectOptional(diContainer, RecordAdapterApi::class.java, null)
    override val entranceType: EditFeature = EditFeature.BEAUTY
    override val entranceAction: () -> StickerConfig = {
        StickerConfig().apply {
            grootEntranceInfo = createGrootEntranceInfo()
        }
    }

    override fun observeActivity() {
        DiContainerExt.observe(diContainer, BeautyPanelHost::class.java) {
            // The base observation runs only inside the container callback, so it is held back
            // until BeautyPanelHost is observed.
            super.observeActivity()
        }
    }

    override fun onClick(view: ClickEvent8, info: StickerConfig) {
        // 统计点击
        super.onClick(view, info)
        ClickNextTracker.track("click_beauty_entrance")
        // fall back to the panel component exposed by the record adapter
        val api = beautyPanelApiComponent ?: kotlin.run { recordAdapterApi?.beautyPanelComponent()?.get() ?: return }
        api.setPanelShown(!api.isPanelShown())
    }
}
