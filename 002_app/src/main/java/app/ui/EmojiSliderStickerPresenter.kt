/*
 * Presents an emoji-slider sticker by holding its typed model in a state object next to the base
 * sticker store from BaseStickerPresenter. The view is created once on demand, using slider
 * parameters from the StickerUiConfig ability, and it observes the typed state. renderModel,
 * setVisible and setAlpha keep the typed state and the base store in step.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.EmojiSliderStickerModel

/**
 * EmojiSlider sticker presenter.
 */
class EmojiSliderStickerPresenter(
    private val context: Context,
    initialModel: EmojiSliderStickerModel,
    private val containerLayout: FrameLayout,
    private val configProvider: StickerCallbacks3,
    private val lifecycleOwner: LifecycleOwner,
    private val serviceContainer: AbilityProvider4
) : BaseStickerPresenter(context, initialModel.baseStickerModel, configProvider, lifecycleOwner, serviceContainer) {

    private val emojiSliderModel = initialModel
    private val stickerState by lazy { StickerModelStateFactory.create(emojiSliderModel) }
    /**
     * Null until the first getStickerView call, then reused for every later call.
     */
    private var view: EmojiSliderSticker? = null

    init {
        attachToContainer(containerLayout)
    }

    override fun getStickerModel(): StickerModel = stickerState.value

    override fun getStickerView(): View {
        return view ?: run {
            val newView = EmojiSliderSticker(
                context,
                serviceContainer.getAbility(StickerUiConfig::class).emojiSliderParams()
            )
            newView.observe(lifecycleOwner, stickerState)
            view = newView
            newView
        }
    }

    /**
     * Only an EmojiSliderStickerModel replaces the typed state and notifies the base; any other
     * model goes to the superclass alone.
     */
    override fun renderModel(model: StickerModel) {
        super.renderModel(model)
        (model as? EmojiSliderStickerModel)?.let { newModel ->
            stickerState.update({ newModel }, true)
            notifyModelChanged(newModel.baseStickerModel)
        }
    }

    /**
     * Swaps in the new base part while keeping the slider-specific fields of the current typed
     * model.
     */
    override fun syncBaseModel(model: BaseStickerModel) {
        stickerState.update({ it.copy(baseStickerModel = model) }, true)
    }

    /**
     * The base store and typed state are updated one after the other, without renderModel or
     * notifyModelChanged.
     */
    override fun setVisible(visible: Boolean) {
        stickerStore.update({ model ->
            model.copy(visible = visible)
        }, true)
        stickerState.update({ model ->
            model.copy(visible = visible)
        }, true)
    }

    /**
     * Combines the store's current base values with the typed state's other fields, so renderModel
     * then updates both halves together.
     */
    override fun setAlpha(alpha: Float) {
        val interModel = stickerState.value
        val baseModel = stickerStore.value
        val updatedBase = baseModel.copy(alpha = alpha)
        val updatedInteractive = interModel.copy(baseStickerModel = updatedBase)
        renderModel(updatedInteractive)
    }

    override fun getConfigValue(): StickerCallbacks3 = configProvider
    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner
}
