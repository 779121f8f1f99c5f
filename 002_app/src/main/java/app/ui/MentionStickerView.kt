/*
 * Wraps a MentionStickerModel as a sticker view whose parent store holds only the base model,
 * while the full mention model lives in a separate StateHolder. Which state holder and view are
 * used depends on initMode, read once per instance. A negative mode builds both through lazy
 * values, and any other mode builds them on first access and caches them in fields. Updates flow
 * through onModelUpdated and renderModel into the mention state, while alpha and visibility
 * changes also touch the parent store.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel

class MentionStickerView(
    context: Context,
    model: MentionStickerModel,
    layout: FrameLayout,
    fontProvider: EditService2.FontProvider,
    stickerListener: StickerCallbacks,
    val owner: LifecycleOwner,
    serviceLocator: AbilityProvider4
) : StickerView<BaseStickerModel>(
    context,
    model.baseStickerModel,
    stickerListener,
    owner,
    serviceLocator
) {
    /**
     * Filled on the first modelState read when initMode is not negative; stays null in the lazy
     * mode.
     */
    var cachedModelState: StateHolder<MentionStickerModel>? = null
    var view: ViewHolderView? = null
    /**
     * Captured at construction, so a later change to StickerInitConfig.initMode does not move an
     * existing sticker between the lazy and cached paths.
     */
    val initMode: Int = StickerInitConfig.initMode
    val stickerContext: Context = context
    val mentionModel: MentionStickerModel = model
    val layout: FrameLayout = layout
    val fontProvider: EditService2.FontProvider = fontProvider
    val stickerListener: StickerCallbacks = stickerListener

    // 初始化模式为负时，状态与视图由延迟持有者提供
    val lazyModelState: LazyValue<*>? =
        if (initMode < 0) LazyValues.create { StickerModelStateFactory.create(mentionModel) } else null
    val lazyView: LazyValue<*>? =
        if (initMode < 0) LazyValues.create {
            // The lazy view binds to modelState, which in this mode resolves to lazyModelState, so
            // both lazy values share one state holder.
            ViewHolderView(stickerContext).also { holder -> holder.bind(owner, modelState) }
        } else null

    /**
     * Kotlin runs initializers and init blocks in declaration order, so every field above is
     * already set when attachView is called.
     */
    init {
        attachView(layout)
    }

    @Suppress("UNCHECKED_CAST")
    val modelState: StateHolder<MentionStickerModel>
        get() {
            if (initMode < 0) {
                // The non-null assertion holds because lazyModelState is always built when
                // initMode is negative.
                return lazyModelState!!.value as StateHolder<MentionStickerModel>
            }
            return cachedModelState
                ?: StickerModelStateFactory.create(mentionModel).also { cachedModelState = it }
        }

    override fun getLifecycleOwner(): LifecycleOwner = owner
    override fun getConfigValue(): StickerCallbacks = stickerListener

    override fun getStickerView(): View {
        if (initMode < 0) {
            return lazyView!!.value as View
        }
        // The cached path also sets the title typeface when the model does not use capsule style;
        // the lazy path only binds the state.
        return view ?: ViewHolderView(stickerContext).also { holder ->
            holder.bind(owner, this.modelState)
            if (!modelState.value.useCapsuleStyle) {
                fontProvider.fonts.getTypefaceByFontName("Neon")?.let { typeface ->
                    holder.titleEditText?.typeface = typeface
                }
            }
            view = holder
        }
    }

    override fun getStickerModel18(): StickerModel = modelState.value

    override fun onModelUpdated(model: StickerModel) {
        super.onModelUpdated(model)
        if (model is MentionStickerModel) {
            // The whole mention model replaces the state, then its base part goes to
            // notifyModelChanged; other model types get only the parent's handling.
            modelState.update({ model }, true)
            notifyModelChanged(model.baseStickerModel)
        }
    }

    override fun renderModel(model: BaseStickerModel) {
        // Only the base part is swapped; the mention-specific fields already in the state are
        // kept.
        modelState.update({ it.copy(baseStickerModel = model) }, true)
    }

    override fun setAlpha(value: Float) {
        val current = modelState.value
        // Alpha is applied to the base model from the parent store, not the one inside modelState,
        // and the result goes through onModelUpdated, which also notifies; for 0.5 the state ends
        // up holding the store's base with alpha 0.5.
        val base = getStickerStore().value
        onModelUpdated(
            current.copy(
                baseStickerModel = base.copy(alpha = value)
            )
        )
    }

    override fun setVisible(visible: Boolean) {
        // Both the parent store and the mention state get the flag, so they agree without going
        // through onModelUpdated.
        getStickerStore().update({ it.copy(visible = visible) }, true)
        modelState.update({ it.copy(visible = visible) }, true)
    }
}
