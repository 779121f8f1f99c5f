/*
 * Shows a shared comment as a sticker inside a FrameLayout and places it once the container has a
 * size. The comment-specific state lives in a ModelStore of SharedCommentStickerModel, while alpha
 * goes to the base class's sticker store; onModelUpdated stores a matching model and reports its
 * base part. After creation, onAfterCreate runs layoutComment at once or, when the container width
 * is still 0, wraps it in a Runnable for HandlerHook.viewPost. layoutComment measures the bound
 * view and writes a translation back through onModelUpdated. The view and the store are each built
 * once, by Lazy or by a null-checked cache depending on lazyMode.
 */
package app.ui

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.sharedcomment.SharedCommentStickerModel

/** Sticker that shows a shared comment. */
class CommentStickerView(
    private val context: Context,
    private val container: FrameLayout,
    private val commentSticker: SharedCommentStickerModel,
    private val callbacks: StickerCallbacks,
    private val lifecycleOwner2: LifecycleOwner,
    private val listener: AbilityProvider,
) : BaseStickerView(
    context = context,
    initialModel = commentSticker.baseStickerModel,
    callbacks = callbacks,
    lifecycleOwner = lifecycleOwner2,
    listener = listener
) {
    companion object {
        private val minWidth = DimenUtils.roundToPx(DpConverter.dpToPx(250))
        /**
         * Only padding is read in this class: layoutComment subtracts half of it from the vertical
         * anchor.
         */
        private val padding = DimenUtils.roundToPx(DpConverter.dpToPx(60))
    }

    // A negative mode uses Lazy delegates; otherwise values are created and cached on first access.
    val lazyMode = FeatureFlags.lazyInitMode

    /**
     * Both overrides read through the view and model getters below, so the first access to either
     * one builds the backing object.
     */
    override val stickerView: View get() = view
    override val stickerModel: StickerModel get() = model.value

    /**
     * Every model gets the base handling, but only a SharedCommentStickerModel replaces this
     * store's value and has its base part passed to notifyModelChanged; any other type stops after
     * super.
     */
    override fun onModelUpdated(newModel: StickerModel) {
        super.onModelUpdated(newModel)
        (newModel as? SharedCommentStickerModel)?.let { updated ->
            model.update({ updated }, true)
            notifyModelChanged(updated.baseStickerModel)
        }
    }

    /**
     * Swaps only the base part inside the comment model and keeps the comment data; unlike
     * onModelUpdated it does not call notifyModelChanged.
     */
    override fun renderModel(model: BaseStickerModel) {
        this.model.update({ it.copy(baseStickerModel = model) }, true)
    }

    /**
     * Alpha is written to the base class's sticker store, not to the comment model store.
     */
    override fun setAlpha(alpha: Float) {
        getStickerStore().update({ it.copy(alpha = alpha) }, true)
    }

    /**
     * Prefers the parent's height when the parent is a View with a positive height. No parent, a
     * non-View parent or a height of 0 all fall back to the container's own height, e.g. parent 0
     * and container 1200 gives 1200.
     */
    fun getContainerHeight(): Int {
        val view = container.parent as? View
        return view?.height?.takeIf { height -> height > 0 } ?: container.height
    }

    override val lifecycleOwner: LifecycleOwner get() = lifecycleOwner2

    override val configValue get() = callbacks

    /**
     * viewCache is used only when lazyMode is 0 or more, and viewLazy is non-null only when
     * lazyMode is negative, so the getter's !! holds in that branch.
     */
    private var viewCache: SharedCommentStickerView? = null
    private val viewLazy: Lazy<SharedCommentStickerView>? = if (lazyMode < 0) lazy {
        SharedCommentStickerView(context).apply {
            val commentModel = model.value.commentModel
            if (commentModel != null) {
                bindComment(commentModel, false)
            }
        }
    } else null

    /**
     * Builds the view on first access and binds the comment held in the store at that moment. With
     * no comment, the view stays unbound until layoutComment binds a placeholder.
     */
    val view: SharedCommentStickerView
        get() {
            if (lazyMode < 0) {
                return viewLazy!!.value
            }
            var commentView = viewCache
            if (commentView == null) {
                commentView = SharedCommentStickerView(context)
                val commentModel = model.value.commentModel
                if (commentModel != null) {
                    commentView.bindComment(commentModel, false)
                }
                viewCache = commentView
            }
            return commentView
        }

    /**
     * Both paths seed the store with the constructor's commentSticker, so the first read of model
     * fixes the starting value.
     */
    private var modelCache: ModelStore<SharedCommentStickerModel>? = null
    private val modelLazy: Lazy<ModelStore<SharedCommentStickerModel>>? =
        if (lazyMode < 0) lazy { mutableStoreOf(commentSticker) } else null

    val model: ModelStore<SharedCommentStickerModel>
        get() {
            if (lazyMode < 0) {
                return modelLazy!!.value
            }
            var store = modelCache
            if (store == null) {
                store = mutableStoreOf(commentSticker)
                modelCache = store
            }
            return store
        }

    /**
     * A zero width would give layoutComment an AT_MOST bound of 0 and a wrong centre. While the
     * width is 0, the view is made visible but fully transparent, and layoutComment is handed to
     * HandlerHook.viewPost on the container; layoutComment then sets alpha back to 1.
     */
    override fun onAfterCreate() {
        if (container.width > 0) {
            layoutComment()
        } else {
            view.visible()
            view.alpha = 0F
            HandlerHook.viewPost(container, Runnable {
                layoutComment()
            })
        }
    }

    fun layoutComment() {
        val model = model.value
        val nodeSizeHeight = getContainerHeight()
        val maxSize = Pair(container.width, nodeSizeHeight)
        val commentModel = model.commentModel
        // Measure with a copy of the comment whose third field is cleared, or an empty comment.
        view.bindComment(
            commentModel?.let { comment ->
                comment.copy(
                    comment.userId, comment.userName, null, comment.commentMsg, comment.imageList,
                    comment.commentId, comment.awemeId, comment.awemeUserId, comment.replyId,
                    comment.replyToReplyId, comment.channelId, comment.enterMethod, comment.startTime,
                    comment.endTime, comment.type, comment.shootWay, comment.enterFrom, comment.storyMessageType
                )
            } ?: CommentVideoModel(
                "", "", null, "", null, "", "", "", "", "", 0, "", 0, 0,
                CommentVideoModel.Type.COMMENT, "", "", null
            ),
            false
        )
        // AT_MOST lets the view be smaller than the container width and height, so measuredWidth
        // and measuredHeight are its own size within those bounds.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(maxSize.first, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(maxSize.second, View.MeasureSpec.AT_MOST)
        )
        val (measuredWidth, measuredHeight) = Pair(view.measuredWidth, view.measuredHeight)
        // translateX and translateY are offsets from the container centre. Take width 1000, parent
        // height 2000, a measured size of 500 by 200, dpToPx(16) of 48 and padding of 180: centerX
        // is 150 and centerY is 400 - 90 = 310. The position is then (150 - 48 + 250, 310 + 100) =
        // (352, 410), giving translateX 352 - 500 = -148 and translateY 410 - 1000 = -590.
        val centerX = container.width * 0.15F
        val centerY = nodeSizeHeight * 0.2F - padding / 2F
        val position = PointF(centerX - DpConverter.dpToPx(16) + measuredWidth / 2F, centerY + measuredHeight / 2F)
        val containerHeight = getContainerHeight()
        // Going through onModelUpdated rather than the store directly also runs the base handling
        // and notifyModelChanged with the new translation.
        onModelUpdated(
            model.copy(
                baseStickerModel = model.baseStickerModel.copy(
                    translateX = position.x - container.width / 2F,
                    translateY = position.y - containerHeight / 2F
                )
            )
        )
        view.visible()
        view.alpha = 1F
    }

    /**
     * Property initializers above run before this block, so lazyMode and the Lazy holders are
     * already set when attachToContainer runs.
     */
    init {
        attachToContainer(container)
    }

}
