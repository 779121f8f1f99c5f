/*
 * Adds a shrink-and-dismiss effect for a dragged image on top of the base drag transition. onInit
 * resets the state to idle and decides whether shrinking may start. onDragUpdate moves from idle
 * to shrink on the qualifying drag status and rescales the image from a saved start matrix.
 * onDragRelease then either animates back to that matrix or hands off to animateToDismiss. Each
 * state change is reported to the registered RectListeners, and once a release animation starts,
 * promptText is set, so onInit, the shrink logic of onDragUpdate and onDragRelease all return
 * early.
 */
package app.ui

import Y.ARunnableS134S0100000_38_I1
import Y.AUListenerS270S0100000_38_I1

import android.content.Context
import android.graphics.Matrix

/**
 * 拖拽缩小、消失效果的控制器
 */
class DragTransitionController(dragInfo: DragContext, context: Context) : DragTransitionBase(dragInfo, context),
    DragTransitionCallbacks {
    /**
     * getDragViews uses one of two stores, chosen by fieldMode at construction: the lazy list when
     * the mode is negative, otherwise this field, created on the first call. Either way, the same
     * list is returned on each call.
     */
    private var dragViews: MutableList<DragView>? = null
    private val fieldMode = LazyFieldSetting.mode
    private val lazyDragViews: Lazy<List<DragView>>? = if (fieldMode < 0) lazy {
        mutableListOf<DragView>()
    } else null

    private var dragTransitionEnabled = true
    /**
     * [M_STATE_IDLE]  默认状态
     * [M_STATE_RESTORE] Image回弹状态
     * [M_STATE_DISMISS] Image消失状态
     * [M_STATE_SHRINK] Image缩小状态
     */
    private val M_STATE_IDLE = -1
    private val M_STATE_RESTORE = 1
    private val M_STATE_DISMISS = 2
    private val M_STATE_SHRINK = 3
    private var dragState = M_STATE_IDLE

    /**
     * Insertion-ordered set: listeners are notified in the order they were added, and adding one
     * twice has no effect.
     */
    private val listeners = linkedSetOf<RectListener>()

    // 拖拽缩放中 Image最终的matrix数据
    private val targetMatrix = Matrix()
    //最大拖拽大小
    private var maxDragFactor = 0.7f
    fun getScaleFactor(): Float {
        // Scale drops linearly with downward drag as a share of the container height, clamped so
        // it never goes below 0.05. For example, dragTranslateY 300 in a container 1000 high gives
        // 0.7, and 1200 gives 0.05. No downward drag, or a disabled transition, gives 1.
        return if (!dragTransitionEnabled || !(dragContext.dragTranslateY > 0)) {
            1f
        } else {
            val dragOffset =
                (dragContext.dragTranslateY / containerRect.height()).let { if (it > .95f) .95f else it }
            1 - dragOffset
        }
    }

    //是否允许拖拽
    private var canRelease = true

    /**
     * 进入缩小状态时的[Matrix]
     */
    private val startMatrix = Matrix()

    private val animListener = AUListenerS270S0100000_38_I1(this, 14)

    override fun onInit(dragInfo: DragContext) {
        super.onInit(dragInfo)
        if (promptText) return

        dragState = M_STATE_IDLE
        // Shrinking is allowed only when the container top is no more than 0.001 below the initial
        // rect top; tops of 100 and 0, for example, block it.
        canRelease = !((containerRect.top - initialRect.top) > .001f)
    }

    /**
     * 拖拽动画进行中
     *
     * @param dragInfo 拖拽信息
     */
    override fun onDragUpdate(dragInfo: DragContext) {
        getDragViews().forEach {
            // Index 0 of the matrix values is the x scale, so each drag view follows the image
            // scale even when the rest of this update is skipped.
            currentMatrix.getValues(currentProgress)
            it.syncScale(currentProgress[0])
        }
        if (promptText) return
        if (isDragBlocked()) return

        if (dragTransitionEnabled && dragInfo.dragStatus == 4 && canRelease && dragState == M_STATE_IDLE) {
            dragState = M_STATE_SHRINK
            startMatrix.set(currentMatrix)
            listeners.forEach { it.onTransitionStateChanged(dragState) }
        }

        if (dragState == M_STATE_SHRINK) {
            val rectView = viewRect
            // Starting again from startMatrix on each update keeps the scale from compounding from
            // frame to frame.
            currentMatrix.set(startMatrix)
            val dragTranslate = dragContext.dragTranslateY
            val factor = getScaleFactor()
            currentMatrix.postScale(factor, factor, rectView.centerX(), rectView.centerY())
            listeners.forEach { it.onTransitionScaled(factor, dragState) }

            if (horizontalDrag) {
                currentMatrix.postTranslate(dragContext.dragTranslateX, dragTranslate)
            }
            applyCurrentMatrix()
        } else {
            super.onDragUpdate(dragInfo)
        }
    }

    /**
     * 拖动停止时执行回退、dismiss动画
     */
    override fun onDragRelease() {
        if (promptText) return
        if (dragState != M_STATE_SHRINK) return

        val factor = getScaleFactor()
        listeners.forEach { it.onTransitionReleased(dragState) }
        // A tie goes to restore: with the default 0.7, a factor of exactly 0.7 springs back, while
        // 0.6 dismisses.
        if (!(factor < maxDragFactor)) {
            //回弹
            dragState = M_STATE_RESTORE
            promptText = true
            targetMatrix.set(startMatrix)
            listeners.forEach { it.onTransitionStateChanged(dragState) }
            animateMatrix(targetMatrix, isRefine, ARunnableS134S0100000_38_I1(this, 12), animListener)
        } else {
            animateToDismiss(false)
        }
    }

    //动态View需要在外部进行拖拽进度同步
    fun getDragViews(): List<DragView> {
        if (fieldMode < 0) {
            return lazyDragViews!!.value
        }
        return dragViews ?: mutableListOf<DragView>().also { dragViews = it }
    }

    override fun notifyDragRelease(event: Any?) = onDragRelease()

    override fun addRectListener(listener: RectListener) {
        listeners += listener
    }

    override fun removeRectListener(listener: RectListener) {
        listeners -= listener
    }

    override fun setDragTransitionEnabled(enabled: Boolean) {
        dragTransitionEnabled = enabled
    }

    override fun setMaxDragTransitionFactor(factor: Float) {
        maxDragFactor = factor
    }

    /**
     * 切换到dismiss状态
     *
     * @param direction true: 先移动到视图中心再缩小；false: 在初始位置缩小
     */
    fun animateToDismiss(direction: Boolean) {
        //切换到dismiss状态
        dragState = M_STATE_DISMISS
        promptText = true
        // Both branches shrink to a tenth of the current size. With true, the image first moves so
        // the initial rect's center lands on the view's center; with false, it shrinks in place
        // around the initial rect's center.
        targetMatrix.set(currentMatrix)
        if (direction) {
            targetMatrix.postTranslate(
                viewRect.centerX() - initialRect.centerX(),
                viewRect.centerY() - initialRect.centerY()
            )
            targetMatrix.postScale(.1f, .1f, viewRect.centerX(), viewRect.centerY())
        } else {
            targetMatrix.postScale(.1f, .1f, initialRect.centerX(), initialRect.centerY())
        }
        listeners.forEach { it.onTransitionStateChanged(dragState) }
        animateMatrix(targetMatrix, isRefine, ARunnableS134S0100000_38_I1(this, 76), animListener)
    }
}
