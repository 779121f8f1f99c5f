/*
 * Binds an image item into a draggable image view inside a list cell, and can overlay an extra
 * view made by viewFactory. The constructor links the image view to the RectAnimHolder and
 * registers tap, image-load, rect and drag listeners. Each listener receives this holder, so it
 * can read model, callback and dragTarget once they are set later. bind swaps the overlay, builds
 * an image controller from the model URL and may prefetch. onViewAttachedToWindow then sets
 * vertical nested scrolling from the parent list's layout.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import online.lihon.tiktok.R

/**
 * 可拖拽图片的 ViewHolder
 */
class DragCardHolder(
    animHolder: RectAnimHolder,
    requestDisallowInterceptWhenNestScroll: Boolean,
    dragEnabled: Boolean,
    defaultMask: Int,
) :
    BaseViewHolder11(animHolder) {

    // defaultMask 中对应位被置位时使用默认值
    private val dragEnabled = if ((defaultMask and 8) != 0) false else dragEnabled

    val container = itemView.findViewById<DragImageView>(R.id.r8f)
    val layoutContainer = itemView.findViewById<ConstraintLayout>(R.id.r8i)

    var model: ImageItemModel? = null
    var callback: DragCallback? = null
    var dragTarget: DragTarget? = null
    var viewFactory: TagPendantViewBinder? = null
    var contentView:View? = null

    init {
        // Bit 2 of defaultMask forces interception on and bit 8 forces dragEnabled off. For
        // example, defaultMask 10 sets both, while 0 keeps both constructor arguments.
        val interceptEnabled = if ((defaultMask and 2) != 0) true else requestDisallowInterceptWhenNestScroll
        //设置 DragImageView 支持 NestedScroll
        container.horizontalNestedScrollEnabled = true
        //设置 DragTransition 支持从RectAnimHolder 中调用
        animHolder.setDelegateDragTransitionView(container)
        container.setTapListener(TapListenerAdapter(interceptEnabled, this))
        container.controllerListener = ImageCallbackDispatcher2(this, 4)
        container.addRectListener(NestedScrollListener(this))
        container.addDragListener(DragStartListener(this))

    }

    override fun <T : ItemModelBase?> bind(position: Int, model: T) {
        this.model = model  as ImageItemModel?
        var contentView:View? = null
        if (viewFactory!=null){
            // The current overlay is passed back so the factory may return it again. With no
            // factory the overlay becomes null, and any old one is removed below.
            contentView = viewFactory!!.createView(position, layoutContainer, this.contentView)
        }
        if (this.contentView!=contentView){
            ViewUtils.removeChild(this.contentView,layoutContainer)
        }
        this.contentView = contentView
        // The view is added only when it has no parent, so a reused overlay that is still attached
        // is not added twice. The four constraints pin it to every edge of layoutContainer.
        if (contentView!=null&&contentView.parent==null){
            layoutContainer.addView(
                contentView, ConstraintLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            )
        }
        this.model?.let {
            var url = it.imageUrl ?: ""
            if (LocalFile(url).exists()) {
                url = "file://" + it.imageUrl
            }
            val controller = if (FeatureFlags.enabled.value as Boolean) {
                val imageRequest = ImageRequest4.fromUrl(url)
                Initiator.newControllerBuilder().let { req ->
                    req.imageRequest = imageRequest
                    req.build()
                }
            } else {
                Initiator.newControllerBuilder().let { builder ->
                    builder.setUri(url)
                    builder.build()
                }
            }
            it.bindHook?.onBind(container, it.imageUrl, it.imageKey)
            // Prefetch runs only when both the flag and this holder's drag setting allow it, and
            // it uses the same resolved URL as the display request.
            if (PrefetchFlags.enabled.value as Boolean && dragEnabled) {
                //预取图片
                Initiator.imagePipeline().prefetch(ImageRequest4.fromUrl(url), null)
            }
            this.container.controller = controller
        }
    }

    /**
     * 父布局为纵向列表时开启纵向嵌套滚动，否则关闭
     */
    override fun onViewAttachedToWindow() {
        val parent = itemView.parent
        val layoutManager = (parent as? RecyclerView)?.layoutManager
        // Vertical nested scrolling is enabled only for a RecyclerView parent whose manager is a
        // LinearLayoutManager (subclasses included) in vertical orientation. Any other parent, or
        // no parent, turns it off.
        val forHomePage = layoutManager is LinearLayoutManager
        val isVertical = forHomePage && ((layoutManager as LinearLayoutManager).orientation == RecyclerView.VERTICAL)
        container.verticalNestedScrollEnabled = isVertical
    }
}
