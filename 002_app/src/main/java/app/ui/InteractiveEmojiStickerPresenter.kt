/*
 * Presents an interactive-emoji sticker, keeping its typed model in a state object alongside the
 * base sticker store inherited from BaseStickerPresenter. Its view is built lazily with parameters
 * from the StickerUiConfig ability and observes the typed state through lifecycleOwner.
 * renderModel, setVisible and setAlpha each write to both the typed state and the base store.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.InteractiveEmojiStickerModel

/**
 * Interactive Emoji sticker presenter.
 */
class InteractiveEmojiStickerPresenter(
    private val context: Context,
    initialModel: InteractiveEmojiStickerModel,
    private val containerLayout: FrameLayout,
    private val configProvider: StickerCallbacks3,
    private val lifecycleOwner: LifecycleOwner,
    private val serviceContainer: AbilityProvider4
) : BaseStickerPresenter(context, initialModel.baseStickerModel, configProvider, lifecycleOwner, serviceContainer) {

    private val interactiveEmojiModel = initialModel
    private val stickerState by lazy { StickerModelStateFactory.create(interactiveEmojiModel) }
    /**
     * Stays null until getStickerView first runs; after that the same view is returned each time.
     */
    private var view: InteractiveEmojiSticker? = null

    init {
        attachToContainer(containerLayout)
    }

    override fun getStickerModel(): StickerModel = stickerState.value

    override fun getStickerView(): View {
        return view ?: run {
            val newView = InteractiveEmojiSticker(
                context,
                serviceContainer.getAbility(StickerUiConfig::class).interactiveEmojiParams()
            )
            newView.observe(lifecycleOwner, stickerState)
            view = newView
            newView
        }
    }

    /**
     * An InteractiveEmojiStickerModel replaces the typed state and is reported to the base; any
     * other model type only reaches the superclass.
     */
    override fun renderModel(model: StickerModel) {
        super.renderModel(model)
        (model as? InteractiveEmojiStickerModel)?.let { newModel ->
            stickerState.update({ newModel }, true)
            notifyModelChanged(newModel.baseStickerModel)
        }
    }

    /**
     * Only the base part changes; the emoji-specific fields of the current typed model are kept.
     */
    override fun syncBaseModel(model: BaseStickerModel) {
        stickerState.update({ it.copy(baseStickerModel = model) }, true)
    }

    /**
     * Both stores get the new visibility directly, bypassing renderModel and notifyModelChanged.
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
     * The base values are read from stickerStore and the remaining fields from the typed state, so
     * renderModel receives a model that merges both current halves.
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
