/*
 * Shows a live event story sticker in an InteractStickerView that is set to edit mode and attached
 * to the given container. The model is kept in a ModelStore of LiveEventStoryStickerModel;
 * onModelUpdated replaces it and reports its base part, while renderModel changes only that base
 * part. Gestures go to a LiveEventRenderer built on the base class's sticker store. Store and view
 * are each created once, through Lazy when lazyMode is negative or through a null-checked cache
 * otherwise.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveeventstory.LiveEventStoryStickerModel

class LiveEventStickerView(
    private val context: Context,
    private val liveEventModel: LiveEventStoryStickerModel,
    private val container: FrameLayout,
    private val eventListener: EditService,
    private val callbacks: StickerCallbacks,
    private val lifecycleOwner3: LifecycleOwner,
    private val listener: AbilityProvider,
) : BaseStickerView(
    context = context,
    initialModel = liveEventModel.baseStickerModel,
    callbacks = callbacks,
    lifecycleOwner = lifecycleOwner3,
    listener = listener
) {

    // A negative mode uses Lazy delegates; otherwise values are created and cached on first access.
    val lazyMode = FeatureFlags.lazyInitMode

    override val stickerView: View get() = view
    override val stickerModel: StickerModel get() = model.value

    /**
     * Only a LiveEventStoryStickerModel is stored and passed on to notifyModelChanged; any other
     * type gets just the base handling.
     */
    override fun onModelUpdated(newModel: StickerModel) {
        super.onModelUpdated(newModel)
        (newModel as? LiveEventStoryStickerModel)?.let { updated ->
            model.update({ updated }, true)
            notifyModelChanged(updated.baseStickerModel)
        }
    }

    override fun setAlpha(alpha: Float) {
    }

    /**
     * Keeps the event data and swaps the base part, without calling notifyModelChanged.
     */
    override fun renderModel(model: BaseStickerModel) {
        this.model.update({ it.copy(baseStickerModel = model) }, true)
    }

    override val lifecycleOwner: LifecycleOwner get() = lifecycleOwner3

    override val configValue get() = callbacks

    /**
     * The sign of lazyMode picks which of modelCache and modelLazy is used. modelLazy!! in the
     * getter is safe only because that branch tests the same negative value that created it.
     */
    private var modelCache: ModelStore<LiveEventStoryStickerModel>? = null
    private val modelLazy: Lazy<ModelStore<LiveEventStoryStickerModel>>? =
        if (lazyMode < 0) lazy { mutableStoreOf(liveEventModel) } else null

    val model: ModelStore<LiveEventStoryStickerModel>
        get() {
            if (lazyMode < 0) {
                return modelLazy!!.value
            }
            var store = modelCache
            if (store == null) {
                store = mutableStoreOf(liveEventModel)
                modelCache = store
            }
            return store
        }

    /**
     * The renderer works on the base class's sticker store, not on this event model store.
     */
    override fun createEventDispatcher(): StickerGestureHandler {
        return LiveEventRenderer(getStickerStore())
    }

    private var viewCache: InteractStickerView? = null
    private val viewLazy: Lazy<InteractStickerView>? = if (lazyMode < 0) lazy {
        InteractStickerView(context).apply {
            isEditMode = true
            bindStickerModel(model.value)
        }
    } else null

    /**
     * Binds the model value current when the view is first built; this getter does not rebind it
     * on later store updates.
     */
    private val view: View
        get() {
            if (lazyMode < 0) {
                return viewLazy!!.value
            }
            val cached = viewCache
            if (cached == null) {
                val stickerView = InteractStickerView(context)
                val store = model
                stickerView.isEditMode = true
                stickerView.bindStickerModel(store.value)
                viewCache = stickerView
                return stickerView
            }
            return cached
        }

    /**
     * Runs after every property initializer, so the view and model holders exist before
     * attachToContainer can read them.
     */
    init {
        attachToContainer(container)
    }

}
