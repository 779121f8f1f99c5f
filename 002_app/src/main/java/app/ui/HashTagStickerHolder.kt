/*
 * Hosts the editing view for a global hashtag sticker and ties it to an action queue seeded with
 * the given sticker model. Model updates, render requests and visibility changes are enqueued on
 * that queue rather than applied directly. The current model is read back from the queue's value.
 * When StickerInitConfig.mode is negative, the queue and view come from lazy holders; otherwise
 * each is created on first access and cached in a field.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel
import kotlin.jvm.internal.AwS34S0010000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

class HashTagStickerHolder(
    context: Context,
    private val hashTagSticker: GlobalHashTagStickerModel,
    private val containerFrame: FrameLayout,
    private val callback: StickerCallbacks3,
    private val lifecycleOwner: LifecycleOwner,
    abilityProvider: AbilityProvider4?
) : BaseStickerView3(context, hashTagSticker.baseStickerModel, callback, lifecycleOwner, abilityProvider) {

    private var stickerTaskQueue: StickerActionQueue<GlobalHashTagStickerModel>? = null
    private var editorView: HashTagInputView? = null

    // Below zero, the queue and the sticker view come from lazy holders instead of the fields above
    private val lazyInitMode = StickerInitConfig.mode
    private val context = context
    /**
     * Both holders exist only when lazyInitMode is negative and are null otherwise, so the !!
     * reads in getStickerView and getQueue sit only on that negative path.
     */
    private val lazyQueue = if (lazyInitMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 68)) else null
    private val lazyStickerView = if (lazyInitMode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 69)) else null

    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun getConfigValue(): StickerCallbacks3 = callback

    override fun getStickerView(): View {
        if (lazyInitMode < 0) {
            return lazyStickerView!!.value as View
        }
        // On first access the view subscribes to the same queue that getQueue returns, so the view
        // and getStickerModel share one state; later calls return the cached view.
        return editorView ?: HashTagInputView(14, context, null).also {
            it.observeViewModel(lifecycleOwner, getQueue())
            editorView = it
        }
    }

    /**
     * The model comes from the queue's value, not from hashTagSticker, so it follows whatever the
     * queue currently holds.
     */
    override fun getStickerModel(): StickerModel = getQueue().value

    override fun onModelUpdated(model: StickerModel?) {
        super.onModelUpdated(model)
        // Only a GlobalHashTagStickerModel is enqueued and passed to notifyModelChanged; any other
        // model gets just the base handling.
        if (model is GlobalHashTagStickerModel) {
            getQueue().enqueue(AwS570S0100000_36_I1(model, 32), true)
            notifyModelChanged(model.baseStickerModel)
        }
    }

    override fun renderModel(model: BaseStickerModel?) {
        getQueue().enqueue(AwS570S0100000_36_I1(model, 31), true)
    }

    override fun setVisible(visible: Boolean) {
        getQueue().enqueue(AwS34S0010000_36_I1(visible, 3), true)
    }

    /**
     * Alpha requests are ignored here.
     */
    override fun setAlpha(alpha: Float) {}

    fun getQueue(): StickerActionQueue<GlobalHashTagStickerModel> {
        if (lazyInitMode < 0) {
            @Suppress("UNCHECKED_CAST")
            return lazyQueue!!.value as StickerActionQueue<GlobalHashTagStickerModel>
        }
        // The first call builds the queue from the constructor's sticker, and every later call
        // returns that same instance.
        return stickerTaskQueue ?: StickerActionQueue(hashTagSticker).also {
            stickerTaskQueue = it
        }
    }

    init {
        // This block comes after all property initializers, so lazyInitMode and the lazy holders
        // are already set when attachView runs.
        attachView(containerFrame)
    }
}
