/*
 * Presents a story remix sticker inside a FrameLayout. It keeps the model in a StickerActionQueue
 * and draws it with a StickerPreviewView. When stateMode is negative both are built through
 * DeferredValues; otherwise each is built on first access and cached. After creation,
 * refreshModelSize sets a fixed sticker size and position from the container size, and it runs
 * again on every layout change until release. Model changes go through onModelUpdated, which posts
 * to the queue and notifies the base presenter.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.externalimage.StoryRemixStickerModel
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.math.roundToInt

/**
 * 转发素材贴纸的 View 层。
 */
class StoryRemixStickerView(
    context: Context,
    model: StoryRemixStickerModel,
    private val container: FrameLayout,
    private val stickerCallbacks: StickerCallbacks,
    private val lifecycleOwner: LifecycleOwner,
    private val params: StickerOwnerParams
) : BaseStickerPresenter<StoryRemixStickerModel>(
    context, model.baseStickerModel, stickerCallbacks, lifecycleOwner, params
) {

    /**
     * Used only when stateMode is zero or more.
     */
    var cachedModelState: StickerActionQueue<StoryRemixStickerModel>? = null
    private var cachedPreviewView: StickerPreviewView? = null
    /**
     * isResizable returns this value.
     */
    var ready: Boolean = false

    // 小于 0 时模型队列和预览 View 改为延迟创建
    val stateMode: Int = StickerStateConfig.mode
    private val stickerContext: Context = context
    private val stickerModel: StoryRemixStickerModel = model

    fun refreshModelSize() {
        val w = container.width
        val h = container.height
        // Before layout the size is zero, so the method posts itself to the container and retries
        // after layout.
        if (w <= 0 || h <= 0) {
            HandlerHook.viewPost(container, Runnable { refreshModelSize() })
            return
        }
        val stickerW = 100.dp.roundToInt()
        val stickerH = 133.dp.roundToInt()
        // The target is the sticker centre. At density 1 this is 16 + 100/2 = 66 on x and 90 +
        // 133/2.0 = 156.5 on y.
        val targetX = 16.dp.roundToInt() + stickerW / 2.0f
        val targetY = 90.dp.roundToInt() + stickerH / 2.0f

        val centerX = w.toFloat() / 2
        val centerY = h.toFloat() / 2
        val newBase = modelState.current.baseStickerModel.copy(
            centerX = centerX,
            centerY = centerY,
            width = stickerW,
            height = stickerH,
            translateX = targetX - centerX,
            translateY = targetY - centerY,
            rotate = -5f
        )
        val newModel = modelState.current.copy(baseStickerModel = newBase)
        // This goes through the override below, so the queue and the base presenter both see the
        // new geometry.
        onModelUpdated(newModel)
    }

    /**
     * Declared after stateMode, so that value is already set when this initialiser reads it.
     */
    val lazyModelState = if (stateMode < 0) DeferredValues.create(AwS539S0100000_36_I1(this, 9)) else null
    val lazyPreviewView = if (stateMode < 0) DeferredValues.create(AwS539S0100000_36_I1(this, 10)) else null

    init {
        attachContainer(container)
    }

    val modelState: StickerActionQueue<StoryRemixStickerModel>
        get() {
            if (stateMode < 0) {
                return lazyModelState!!.value as StickerActionQueue<StoryRemixStickerModel>
            }
            cachedModelState?.let { return it }
            // The first access creates the queue and later accesses reuse it.
            return StickerModelStateFactory.create(stickerModel).also { cachedModelState = it }
        }

    private val previewView: View
        get() {
            if (stateMode < 0) {
                return lazyPreviewView!!.value as View
            }
            cachedPreviewView?.let { return it }
            return StickerPreviewView(stickerContext, stickerModel).apply {
                // The preview observes the queue's sticker model while the owner is at least
                // STARTED, so each post re-renders it.
                this@StoryRemixStickerView.modelState.liveState(StoryRemixStickerMapper.KEY_STICKER_MODEL)
                    .observe(lifecycleOwner, Lifecycle.State.STARTED) { model ->
                        this.onModelUpdated(model)
                    }
            }.also { cachedPreviewView = it }
        }

    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        if (container.width > 0 && container.height > 0) {
            refreshModelSize()
        }
    }

    // ==================== BaseStickerPresenter 模板方法实现 ====================

    override val isResizable: Boolean get() = ready

    override fun getStickerView(): View = previewView

    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun getConfigValue(): StickerCallbacks = stickerCallbacks

    override fun renderModel(model: BaseStickerModel) {
        // The base model is posted to the queue in strict mode instead of being applied directly.
        modelState.post(AwS570S0100000_36_I1(model, 3), strict = true)
    }

    override fun setAlpha(alpha: Float) {
    }

    override fun createEventDispatcher(): StickerGestureHandler =
        StickerEditorImpl(getStickerStore(), this, params)

    override fun onAfterCreate() {
        refreshModelSize()
        // Added after the first refresh, so later resizes move the sticker again.
        container.addOnLayoutChangeListener(layoutChangeListener)
    }

    override fun release(isClear: Boolean) {
        // Removed before the base release, so no refresh runs on a released sticker.
        container.removeOnLayoutChangeListener(layoutChangeListener)
        super.release(isClear)
    }

    // ==================== 父类扩展点覆盖 ====================

    override fun getStickerModel(): StickerModel? = modelState.current

    override fun onModelUpdated(model: StickerModel?) {
        // Other model types reach only the base handling; only a StoryRemixStickerModel is posted
        // and notified.
        super.onModelUpdated(model)
        (model as? StoryRemixStickerModel)?.let { stickerModel ->
            modelState.post(AwS570S0100000_36_I1(stickerModel, 4), strict = true)
            notifyModelChanged(stickerModel.baseStickerModel)
        }
    }
}
