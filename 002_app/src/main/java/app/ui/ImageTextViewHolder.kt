/*
 * Binds an image-with-title item: a draggable image view whose listeners all receive this holder,
 * and a title text view shown only when the model has text. The constructor registers drag, rect
 * and tap listeners and passes the image view to the RectAnimHolder. bind loads the image and sets
 * the title, and updateTitleVisibility later toggles a title that is present.
 */
package app.ui

import android.view.View

import com.bytedance.tux.input.TuxTextView

import java.util.concurrent.atomic.AtomicBoolean

import online.lihon.tiktok.R

class ImageTextViewHolder(
    animHolder: RectAnimHolder,
    requestDisallowInterceptWhenNestScroll: Boolean,
) : BaseViewHolder11(animHolder) {

    private val fieldMode = LazyFieldSetting.mode

    val imageView = itemView.findViewById<DragImageView>(R.id.r8f)

    val titleView = itemView.findViewById<TuxTextView>(R.id.r6w)

    /**
     * Each flag has two stores, chosen by fieldMode at construction. getActiveFlag and
     * getPendingFlag return the same AtomicBoolean on every call within one holder.
     */
    private val activeFlagLazy: Lazy<AtomicBoolean>? = if (fieldMode < 0) lazy { AtomicBoolean() } else { null }
    private var _activeFlag: AtomicBoolean? = null

    private val pendingFlagLazy: Lazy<AtomicBoolean>? = if (fieldMode < 0) lazy { AtomicBoolean() } else { null }
    private var _pendingFlag: AtomicBoolean? = null

    var currentModel: DragItemModelText? = null
    var callback: DragCallback? = null

    fun getActiveFlag() = if (fieldMode < 0) activeFlagLazy!!.value else _activeFlag ?: AtomicBoolean().also { _activeFlag = it }
    fun getPendingFlag() = if (fieldMode < 0) pendingFlagLazy!!.value else _pendingFlag ?: AtomicBoolean().also { _pendingFlag = it }
    init {
        imageView.horizontalNestedScrollEnabled = true
        imageView.addDragListener(ImageTextTapListener(this))
        imageView.addRectListener(ImageTextScrollListener(this))

        //设置 DragTransition 支持从RectAnimHolder 中调用
        animHolder.setDelegateDragTransitionView(imageView)
        imageView.setTapListener(ImageTapListener(requestDisallowInterceptWhenNestScroll, this))
        imageView.controllerListener = ImageCallbackDispatcher2(this, 3)
    }

    override fun <T : ItemModelBase?> bind(position: Int, model: T) {
        // This cast fails on a null model or on a model of another type, so only a
        // DragItemModelText can be bound here.
        this.currentModel = model as DragItemModelText
        var url = model.imageUrl
        if (LocalFile(url).exists()) {
            url = "file://" + model.imageUrl
        }
        val imageController = Initiator.newControllerBuilder().let { builder ->
            builder.setUri(url)
            builder.build()
        }
        model.bindHook?.onBind(imageView, model.imageKey, model.imageKey )
        imageView.controller = imageController

        if (StringUtils8.hasText(model.title)) {
            titleView.text = model.title
            ViewVisibility.show(titleView)
        } else {
            ScreenUtils2.setVisibility(4, titleView)
        }
    }
    //视图显示或隐藏标题
    fun updateTitleVisibility(flag: Boolean) {
        if (!StringUtils8.hasText(currentModel?.title)) {
            return
        }
        // Visibility changes only when it differs from the wanted state, so repeated calls do no
        // work.
        if (flag) {
            if (titleView.visibility != View.VISIBLE) {
                ViewVisibility.show(titleView)
            }
        } else {
            if (titleView.visibility == View.VISIBLE) {
                ScreenUtils2.setVisibility(4, titleView)
            }
        }
    }
}
