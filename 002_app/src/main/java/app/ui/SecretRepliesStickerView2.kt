/*
 * Shows a secret-replies response sticker in a SecretRepliesResponseView that is bound to a
 * lifecycle owner and to its own ModelStore. Base sticker fields live in the base class's store
 * and the response model lives in the local store. setAlpha builds a new response model from the
 * base store's value and sends it through onModelUpdated, while setVisible writes the flag into
 * both stores. Store and view are created once, via Lazy when lazyMode is negative or via a
 * null-checked cache otherwise, and attachToContainer runs only after both holders exist.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesResponseStickerModel

/** Renders a secret-replies response sticker model. */
class SecretRepliesView(
    private val context: Context,
    private val repliesModel: SecretRepliesResponseStickerModel,
    private val container: FrameLayout,
    private val callbacks: StickerCallbacks,
    private val lifecycleOwner5: LifecycleOwner,
    listener: AbilityProvider,
) : BaseStickerView(
    context = context,
    initialModel = repliesModel.baseStickerModel,
    callbacks = callbacks,
    lifecycleOwner = lifecycleOwner5,
    listener = listener
) {
    // A negative mode uses Lazy delegates; otherwise values are created and cached on first access.
    val lazyMode = FeatureFlags.lazyInitMode

    override val stickerView: View get() = view
    override val stickerModel: StickerModel get() = model.value

    /**
     * A SecretRepliesResponseStickerModel replaces the store value and its base part goes to
     * notifyModelChanged; other types get only the base handling.
     */
    override fun onModelUpdated(newModel: StickerModel) {
        super.onModelUpdated(newModel)
        (newModel as? SecretRepliesResponseStickerModel)?.let { updated ->
            model.update({ updated }, true)
            notifyModelChanged(updated.baseStickerModel)
        }
    }

    override fun renderModel(model: BaseStickerModel) {
        this.model.update({ it.copy(baseStickerModel = model) }, true)
    }

    /**
     * Starts from the base store's current value, not from the base part inside this model, so
     * fields changed only in the base store carry over along with the new alpha. Routing through
     * onModelUpdated updates the local store and calls notifyModelChanged.
     */
    override fun setAlpha(alpha: Float) {
        onModelUpdated(
            this.model.value.copy(
                baseStickerModel = getStickerStore().value.copy(alpha = alpha)
            )
        )
    }

    /**
     * Writes the same flag into the base store and into this model's own visible field, one after
     * the other, each with the same second argument true.
     */
    override fun setVisible(isVisible: Boolean) {
        getStickerStore().update({ it.copy(visible = isVisible) }, true)
        this.model.update({ it.copy(visible = isVisible) }, true)
    }

    override val lifecycleOwner: LifecycleOwner get() = lifecycleOwner5

    override val configValue get() = callbacks

    /**
     * The sign of lazyMode picks which holder is used, and both seed the store from repliesModel
     * on first read.
     */
    private var modelCache: ModelStore<SecretRepliesResponseStickerModel>? = null
    private val modelLazy: Lazy<ModelStore<SecretRepliesResponseStickerModel>>? =
        if (lazyMode < 0) lazy { mutableStoreOf(repliesModel) } else null

    val model: ModelStore<SecretRepliesResponseStickerModel>
        get() {
            if (lazyMode < 0) {
                return modelLazy!!.value
            }
            var store = modelCache
            if (store == null) {
                store = mutableStoreOf(repliesModel)
                modelCache = store
            }
            return store
        }

    private var viewCache: SecretRepliesResponseView? = null
    private val viewLazy: Lazy<SecretRepliesResponseView>? = if (lazyMode < 0) lazy {
        SecretRepliesResponseView(context).apply {
            bind(lifecycleOwner5, model)
        }
    } else null

    /**
     * The view is bound to lifecycleOwner5 and to the store object itself rather than a copied
     * value, and it is built once per instance in either mode.
     */
    private val view: View
        get() {
            if (lazyMode < 0) {
                return viewLazy!!.value
            }
            val cached = viewCache
            if (cached == null) {
                val repliesView = SecretRepliesResponseView(context)
                repliesView.bind(lifecycleOwner5, model)
                viewCache = repliesView
                return repliesView
            }
            return cached
        }

    /**
     * Runs after the property initializers, so lazyMode and both Lazy holders are set before
     * attachToContainer reads the view.
     */
    init {
        attachToContainer(container)
    }

}
