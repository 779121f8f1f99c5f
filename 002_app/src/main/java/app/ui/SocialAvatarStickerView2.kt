/*
 * Shows a social avatar sticker in a SocialAvatarView that is bound to a lifecycle owner and a
 * ModelStore of SocialAvatarStickerModel. onModelUpdated stores a matching model and reports its
 * base part; renderModel swaps only that base part, and setAlpha rebuilds the model from the base
 * class's store before going through onModelUpdated. Gestures go to a SocialAvatarRenderer that
 * gets the base store, this sticker view and the ability provider. invokeAction passes work to
 * HandlerHook.viewPost on the avatar view. Store and view are created once, through Lazy when
 * lazyMode is negative or through a null-checked cache otherwise.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.socialavatar.SocialAvatarStickerModel

/** Renders social avatar sticker models. */
class SocialAvatarStickerView(
    private val context: Context,
    private val avatarModel: SocialAvatarStickerModel,
    container: FrameLayout,
    private val callbacks: StickerCallbacks,
    private val lifecycleOwner4: LifecycleOwner,
    private val listener: AbilityProvider,
) : BaseStickerView(
    context = context,
    initialModel = avatarModel.baseStickerModel,
    callbacks = callbacks,
    lifecycleOwner = lifecycleOwner4,
    listener = listener
) {
    // A negative mode uses Lazy delegates; otherwise values are created and cached on first access.
    val lazyMode = FeatureFlags.lazyInitMode

    override val stickerView: View get() = view
    override val stickerModel: StickerModel get() = model.value

    /**
     * Only a SocialAvatarStickerModel replaces the store value and reaches notifyModelChanged;
     * other model types get only the base handling.
     */
    override fun onModelUpdated(newModel: StickerModel) {
        super.onModelUpdated(newModel)
        (newModel as? SocialAvatarStickerModel)?.let { updated ->
            model.update({ updated }, true)
            notifyModelChanged(updated.baseStickerModel)
        }
    }

    /**
     * Keeps the avatar data and replaces the base part without calling notifyModelChanged.
     */
    override fun renderModel(model: BaseStickerModel) {
        this.model.update({ it.copy(baseStickerModel = model) }, true)
    }

    /**
     * The new base part comes from the base store's current value with the alpha changed, so base
     * fields set only there are kept in the rebuilt model.
     */
    override fun setAlpha(alpha: Float) {
        onModelUpdated(
            model.value.copy(
                baseStickerModel = getStickerStore().value.copy(alpha = alpha)
            )
        )
    }

    override val lifecycleOwner: LifecycleOwner get() = lifecycleOwner4

    override val configValue get() = callbacks

    /**
     * Besides the base store, the renderer receives this sticker view and the listener passed to
     * the constructor.
     */
    override fun createEventDispatcher(): StickerGestureHandler {
        return SocialAvatarRenderer(getStickerStore(), this, listener)
    }

    /**
     * The sign of lazyMode picks modelLazy or modelCache; both seed the store from avatarModel on
     * first read.
     */
    private var modelCache: ModelStore<SocialAvatarStickerModel>? = null
    private val modelLazy: Lazy<ModelStore<SocialAvatarStickerModel>>? =
        if (lazyMode < 0) lazy { mutableStoreOf(avatarModel) } else null

    val model: ModelStore<SocialAvatarStickerModel>
        get() {
            if (lazyMode < 0) {
                return modelLazy!!.value
            }
            var store = modelCache
            if (store == null) {
                store = mutableStoreOf(avatarModel)
                modelCache = store
            }
            return store
        }

    /**
     * Only the base store gets the flag; the avatar model's own fields are left as they are.
     */
    override fun setVisible(isVisible: Boolean) {
        getStickerStore().update({ it.copy(visible = isVisible) }, true)
    }

    private var viewCache: SocialAvatarView? = null
    private val viewLazy: Lazy<SocialAvatarView>? = if (lazyMode < 0) lazy {
        SocialAvatarView(context).apply {
            bindWithModel(lifecycleOwner4, model)
        }
    } else null

    /**
     * First access creates the view and binds it to lifecycleOwner4 and the store object; later
     * reads return the same instance in either mode.
     */
    val view: SocialAvatarView
        get() {
            if (lazyMode < 0) {
                return viewLazy!!.value
            }
            var avatarView = viewCache
            if (avatarView == null) {
                avatarView = SocialAvatarView(context)
                avatarView.bindWithModel(lifecycleOwner4, model)
                viewCache = avatarView
            }
            return avatarView
        }

    /**
     * The action is wrapped in a Runnable and handed to HandlerHook.viewPost with the avatar view,
     * so reading view here also builds it if it does not exist yet.
     */
    override fun invokeAction(action: () -> Unit) {
        HandlerHook.viewPost(view, Runnable {
            action()
        })
    }

    /**
     * Runs after the property initializers, so the Lazy holders and lazyMode are set before
     * attachToContainer reads the view.
     */
    init {
        attachToContainer(container)
    }
}
