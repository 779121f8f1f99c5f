/*
 * Presents a single-hashtag sticker by keeping its model in a StickerActionQueue and showing it
 * through a SingleHashTagStickerView that observes that same queue. BuildConfig2.INIT_MODE picks
 * how both are built: when negative, Kotlin lazy delegates create them; otherwise each getter
 * creates it on first access and caches it in a nullable field. Visibility changes, renders and
 * model updates are all enqueued as copies of the current model, so the view changes only through
 * the queue.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel

class SingleHashTagStickerPresenter(
    private val context: Context,
    private val stickerModel: SingleHashTagStickerModel,
    private val container: FrameLayout,
    private val callbacks: StickerCallbacks3,
    private val lifecycleOwner: LifecycleOwner,
    ability: AbilityProvider4
) : BaseStickerPresenter(context, stickerModel.baseStickerModel, callbacks, lifecycleOwner, ability) {

    // 小于0时通过lazy创建控制器和View
    private val initMode = BuildConfig2.INIT_MODE

    /**
     * Either path yields one queue per presenter: the lazy holds its value, and the other branch
     * stores the new queue in controller before returning it.
     */
    val modelController: StickerActionQueue<SingleHashTagStickerModel>
        get() = if (initMode < 0) {
            controllerLazy!!.value
        } else {
            controller ?: StickerActionQueue(stickerModel).also { controller = it }
        }
    /**
     * Building the view calls observeState with modelController, so the first view access also
     * creates the controller if it does not yet exist.
     */
    private val stickerView: SingleHashTagStickerView
        get() = if (initMode < 0) {
            viewLazy!!.value
        } else {
            view ?: SingleHashTagStickerView(context, null).also {
                it.observeState(lifecycleOwner, modelController)
                view = it
            }
        }

    private var view: SingleHashTagStickerView? = null
    private var controller: StickerActionQueue<SingleHashTagStickerModel>? = null

    /**
     * Non-null only when initMode is negative, which is the same condition under which the getters
     * apply !! to it.
     */
    private val controllerLazy = if (initMode < 0) {
        lazy {
            StickerActionQueue(
                stickerModel
            )
        }
    } else null
    private val viewLazy = if (initMode < 0) {
        lazy {
            SingleHashTagStickerView(context, null).also {
                it.observeState(lifecycleOwner, modelController)
            }
        }
    } else null

    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun getStickerCallbacks(): StickerCallbacks3 = callbacks

    override fun getStickerView(): View {
        return stickerView
    }

    override fun getStickerModel15(): StickerModel = modelController.value

    /**
     * Only a SingleHashTagStickerModel replaces the queued state wholesale and is then reported
     * through notifyModelChanged with its base model; any other model type reaches only the super
     * call.
     */
    override fun onModelUpdated(model: StickerModel) {
        super.onModelUpdated(model)
        if (model is SingleHashTagStickerModel) {
            modelController.enqueue({ model }, true)
            notifyModelChanged(model.baseStickerModel)
        }
    }

    /**
     * Runs after the property initializers above it, so controllerLazy and viewLazy already exist
     * when attachView runs.
     */
    init {
        attachView(container)
    }

    override fun setVisible(visible: Boolean) {
        // Changes only the visible flag and keeps every other field of the current model.
        modelController.enqueue({ it.copy(baseStickerModel = it.baseStickerModel.copy(visible = visible)) }, true)
    }

    override fun renderModel(model: BaseStickerModel) {
        // Replaces the whole base model but keeps the hashtag-specific fields of the queued model.
        modelController.enqueue({ it.copy(baseStickerModel = model) }, true)
    }

    override fun setAlpha(alpha: Float) {
    }
}
