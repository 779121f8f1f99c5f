/*
 * Builds the sticker layer for an embedded hashtag model, including its editor view and the state
 * holder that keeps the model's current value. When renderMode is negative, the view and holder
 * are created through LazyFactory values; otherwise they are created on first use and cached in
 * nullable fields. Model updates, renders and visibility changes all go through
 * getChannel().update with true as the second argument. The editor view is bound to the holder
 * from getChannel, so it and getStickerModel share one holder. Alpha changes are ignored.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel

class EmbedHashTagStickerLayer(
    context: Context,
    model: EmbedHashTagStickerModel,
    holderView: FrameLayout,
    callbacks: StickerCallbacks3,
    lifecycleOwner: LifecycleOwner,
    abilities: AbilityProvider4
) : BaseStickerView3(context, model.baseStickerModel, callbacks, lifecycleOwner, abilities) {

    private val embedModel = model
    /**
     * Read once at construction, so the same creation path is used for the layer's whole life: for
     * example -1 selects the lazy values and 0 selects the cached nullable fields.
     */
    private val renderMode = FeatureFlags.lazyMode
    private val renderContext = context
    private val host = holderView
    private val stickerCallbacks = callbacks
    private val hostLifecycleOwner = lifecycleOwner

    /**
     * Filled only on the non-negative path; after the first getStickerView call the same view is
     * returned every time.
     */
    private var lazyEditorView: EditTextHost? = null

    private var channel: StateHolder<EmbedHashTagStickerModel>? = null

    /**
     * Non-null exactly when renderMode is negative, which is the condition under which getChannel
     * dereferences it with !!.
     */
    private val channelLazy: LazyValue<StateHolder<EmbedHashTagStickerModel>>? =
        if (renderMode < 0) {
            LazyFactory.create { StateHolder(embedModel) }
        } else {
            null
        }

    private val viewLazy: LazyValue<View>? =
        if (renderMode < 0) {
            LazyFactory.create {
                // Binding through getChannel means the lazily built view shares the holder that
                // getStickerModel reads.
                EditTextHost(14, renderContext, null).also { it.bind(hostLifecycleOwner, getChannel()) }
            }
        } else {
            null
        }

    init {
        // Runs after every property initializer above, since Kotlin runs initializers and init
        // blocks in declaration order.
        attachView(host)
    }

    override fun getLifecycleOwner(): LifecycleOwner = hostLifecycleOwner

    override fun getConfigValue(): StickerCallbacks3 = stickerCallbacks

    // ===== Sticker view creation =====
    override fun getStickerView(): View {
        if (renderMode < 0) {
            return viewLazy!!.getValue()
        }
        var view = lazyEditorView
        if (view == null) {
            view = EditTextHost(14, renderContext, null)
            view.bind(hostLifecycleOwner, getChannel())
            lazyEditorView = view
        }
        return view
    }

    /**
     * Reads the holder's current value rather than the constructor model, so it reflects any
     * updates made since construction.
     */
    override fun getStickerModel(): StickerModel = getChannel().value

    override fun onModelUpdated(model: StickerModel) {
        super.onModelUpdated(model)
        // Models of any other type only reach the superclass handling.
        if (model is EmbedHashTagStickerModel) {
            getChannel().update({ model }, true)
            notifyModelChanged(model.baseStickerModel)
        }
    }

    override fun renderModel(model: BaseStickerModel) {
        getChannel().update({ refreshModel(model) }, true)
    }

    override fun setAlpha(alpha: Float) {
        // No-op override
    }

    override fun setVisible(visible: Boolean) {
        getChannel().update({ setVisibilityFlag(visible) }, true)
    }

    // ===== Channel accessor =====
    fun getChannel(): StateHolder<EmbedHashTagStickerModel> {
        if (renderMode < 0) {
            return channelLazy!!.getValue()
        }
        var ch = channel
        if (ch == null) {
            ch = StateHolder(embedModel)
            channel = ch
        }
        return ch
    }

}
