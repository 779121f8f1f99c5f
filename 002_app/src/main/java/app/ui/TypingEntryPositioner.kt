/*
 * Keeps a capsule view sized and placed over sourceView. It reports to positionAnimator the anchor
 * view's center and a vertical band, both relative to sourceView. It also hides the existing
 * typing entry while the capsule is visible and restores the saved visibility once it is not.
 * State that must persist between runs lives in the Ref holders and location arrays passed in.
 * That lets one instance be run repeatedly, with each run writing only what changed.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.findEntryView
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.findFallbackEntryView
import kotlin.jvm.internal.Ref
import online.lihon.tiktok.R

/**
 * 让胶囊视图的尺寸与位置跟随 sourceView，向 positionAnimator 报告中心点和边界，
 * 并在胶囊可见时隐藏原有输入入口、不可见时恢复其可见性。
 */
class TypingEntryPositioner(
    private val anchorFound: Ref.BooleanRef,
    private val cachedAnchor: Ref.ObjectRef<View>,
    private val rootGroup: ViewGroup,
    private val anchorView: View,
    private val sourceView: View,
    private val rootLocation: IntArray,
    private val viewLocation: IntArray,
    private val elementLocation: IntArray,
    private val anchorLocation: IntArray,
    private val offsetY: Int,
    private val capsuleView: View,
    private val positionAnimator: CanvasModuleBundle,
    private val visibleFlag: Ref.BooleanRef,
    private val fallbackRef: Ref.ObjectRef<View>,
    private val savedVisibility: Ref.IntRef
) : Runnable {

    fun updatePosition() {
        // 1. 查找锚点（缓存）
        if (!anchorFound.element) {
            // The R.id.ldx lookup repeats on every run until it finds a view; after that the
            // cached view is reused.
            cachedAnchor.element = rootGroup.findViewById<View>(R.id.ldx)
            if (cachedAnchor.element != null) {
                anchorFound.element = true
            }
        }

        // Without that view nothing below runs, including the visibility sync.
        val anchor = cachedAnchor.element ?: return

        // 2. 锚点视图可见且 sourceView 已有高度？
        if (!anchorView.isShown || sourceView.height <= 0) {
            // A hidden anchorView or a zero-height sourceView leaves the capsule and both
            // callbacks untouched for this run.
            return
        }

        // 3. 读取各视图在窗口中的位置
        rootGroup.getLocationInWindow(rootLocation)
        sourceView.getLocationInWindow(viewLocation)
        anchor.getLocationInWindow(elementLocation)
        anchorView.getLocationInWindow(anchorLocation)

        // 4. 计算尺寸 + 位置
        val offsetX = viewLocation[0] - rootLocation[0]
        // This local offsetY is the position relative to rootGroup. The constructor's offsetY,
        // read through this, is extra height added below sourceView.
        val offsetY = viewLocation[1] - rootLocation[1]
        val targetWidth = sourceView.width
        // For example, a 120px-tall sourceView with an offsetY of 16 gives a 136px-tall capsule.
        val targetHeight = sourceView.height + this.offsetY

        // 5. 尺寸变化时更新胶囊的 LayoutParams
        if (capsuleView.layoutParams.width != targetWidth
            || capsuleView.layoutParams.height != targetHeight
        ) {
            // Layout params are written only when the size actually differs; translations below
            // follow the same rule.
            val lp = capsuleView.layoutParams
            lp.width = targetWidth
            lp.height = targetHeight
            ViewProxy.setLayoutParams(capsuleView, lp)
        }

        // 6. 位置更新
        if (capsuleView.getTranslationX() != offsetX.toFloat()) {
            ViewProxy.setTranslationX(capsuleView, offsetX.toFloat())
        }
        if (capsuleView.getTranslationY() != offsetY.toFloat()) {
            ViewProxy.setTranslationY(capsuleView, offsetY.toFloat())
        }

        // 7. 报告锚点视图中心（相对 sourceView）
        val centerX = (anchorLocation[0] - viewLocation[0]).toFloat() + anchorView.width / 2f
        val centerY = (anchorLocation[1] - viewLocation[1]).toFloat() + anchorView.height / 2f
        positionAnimator.onCenterChanged.invoke(centerX, centerY)

        // 8. 报告画布边界（相对 sourceView）
        val rectTop = (elementLocation[1] - viewLocation[1]).toFloat()
        val rectBottom = rectTop + anchor.height.toFloat()
        // The band's top is whichever of anchorView's top and the found view's top lies higher.
        // Its bottom is the found view's bottom plus the extra offsetY.
        val minTop = Math.min((anchorLocation[1] - viewLocation[1]).toFloat(), rectTop)
        positionAnimator.onBoundsChanged.invoke(
            0f, minTop,
            targetWidth.toFloat(), rectBottom + this.offsetY
        )

        // 9. 可见性状态同步
        val isVisible = capsuleView.visibility == View.VISIBLE
        if (isVisible == visibleFlag.element) return  // 状态没变，不重复处理

        // The entry view is looked up once. findFallbackEntryView is tried only when findEntryView
        // returns null.
        if (fallbackRef.element == null) {
            val findResult = findEntryView(anchorView)
            fallbackRef.element = findResult ?: findFallbackEntryView(anchorView)
        }

        val fallback = fallbackRef.element
        if (fallback != null) {
            if (isVisible) {
                // The current visibility is saved before hiding, so the not-visible branch can put
                // back exactly that value.
                savedVisibility.element = fallback.visibility
                if (fallback.visibility != View.INVISIBLE) {
                    ViewProxy.setVisibility(View.INVISIBLE, fallback)
                }
            } else {
                val wasVisible = fallback.visibility
                val savedVis = savedVisibility.element
                if (wasVisible != savedVis) {
                    ViewProxy.setVisibility(savedVis, fallback)
                }
            }
        }
        // The flag is updated even when no entry view was found, so the lookup is not retried
        // until the capsule's visibility changes again.
        visibleFlag.element = isVisible
    }

    override fun run() {
        TraceLogger.beginSection("GeneratingCapsuleMountKt@a8da.bindTypingEntryPosition${'$'}sync$1")
        try {
            this.updatePosition()
        } catch (e: Throwable) {
            // A Throwable is swallowed only when CrashGuard.isIgnorable returns true; any other is
            // rethrown.
            if (!CrashGuard.isIgnorable(e)) throw e
        }
        TraceLogger.endSection("GeneratingCapsuleMountKt@a8da.bindTypingEntryPosition${'$'}sync$1")
    }
}
