/*
 * Wraps the scene's checkContent step as a one-argument function. Given a FeedContentLayoutInfo,
 * it reads the current image's layout result from the MediaHostScene receiver and derives how far
 * the content block must move up from the bottom. It stores that offset on the scene and applies
 * it. It returns a copy of the info carrying the new bottom only when that differs from the
 * incoming bottom, and null in every other case. While contentChecked is true the work is skipped,
 * and lastLayoutInfo stops equal input from being handled twice.
 */
package app.ui

import android.graphics.Rect
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 指向 [MediaHostScene] 的 checkContent 的函数引用：
 * 根据当前图片的布局结果计算内容区底部偏移，偏移变化时返回新的布局信息，否则返回 null。
 */
class ContentCheckFunction(host: ContentHost) : FunctionReferenceImpl(
    1,
    host,
    MediaHostScene::class.java,
    "checkContent",
    "checkContent(Lcom/ss/android/ugc/aweme/ui/layout/FeedContentLayoutInfo;)Lcom/ss/android/ugc/aweme/ui/layout/FeedContentLayoutInfo;",
    0
), (Any?) -> Any? {

    /**
     * The cast throws if p1 is not a FeedContentLayoutInfo. receiver is the host passed to the
     * constructor.
     */
    override fun invoke(p1: Any?): Any? {
        val layoutInfo = p1 as FeedContentLayoutInfo
        val scene = receiver as MediaHostScene
        // When checking is disabled, every offset goes back to zero and null is returned, so the
        // caller keeps its own layout info.
        if (!scene.contentCheckEnabled) {
            // 关闭检测时，重置偏移
            scene.appliedBottomOffset = 0
            scene.bottomOffset = 0
            scene.applyBottomOffset(0)
        } else if (!scene.contentChecked) {
            val image: PhotoModeImage? = scene.currentImage
            // With no current image, the layout result at position 0 is used.
            var result = scene.layoutResultAt(image?.pos ?: 0)
            if (result != null) {
                var height = scene.containerHeight
                // If the container is not measured yet (zero or negative), height is rebuilt from
                // the root height, TOP_INSET and the bottom inset.
                if (height <= 0) {
                    height = scene.rootHeight - MediaHostScene.TOP_INSET + scene.bottomInset()
                }
                // contentChecked is set only once the width and height are positive and the info
                // differs from the last one handled, so an unmeasured view is retried on a later
                // call.
                if (scene.viewWidth > 0 && height > 0 && layoutInfo != scene.lastLayoutInfo) {
                    scene.contentChecked = true
                    // Uses the uncorrected result that the updater lambdas keep in original, so
                    // their corrections do not feed back into the offset.
                    val original = result.original
                    if (original != null) {
                        result = original
                    }
                    val mode = result.containerMode
                    var rect: Rect? = result.fullImageRect
                    if (rect == null) {
                        rect = result.imageRect
                    }
                    val totalHeight = layoutInfo.totalHeight
                    // Mode 1 keeps the previous bottomOffset. In other modes, for example height
                    // 2000, totalHeight 300 and rect bottom 1500 leave 200 before BOTTOM_MARGIN is
                    // subtracted, and a negative result becomes 0.
                    if (mode != 1) {
                        val offset = height - totalHeight - (rect?.bottom ?: 0) - MediaHostScene.BOTTOM_MARGIN
                        scene.bottomOffset = offset
                        scene.bottomOffset = if (offset < 0) 0 else offset
                    }
                    val applied = scene.bottomOffset
                    scene.appliedBottomOffset = applied
                    scene.applyBottomOffset(applied)
                    val bottom = scene.bottomOffset
                    // initLayoutInfo keeps the first unshifted info across repeated copies.
                    // Storing the returned copy as lastLayoutInfo makes a later call with an equal
                    // info skip the check above.
                    if (bottom != layoutInfo.bottom) {
                        val initLayoutInfo = layoutInfo.initLayoutInfo
                        val updated = layoutInfo.copy(
                            bottom = bottom,
                            initLayoutInfo = initLayoutInfo ?: layoutInfo
                        )
                        scene.lastLayoutInfo = updated
                        return updated
                    }
                    // The offset already matches, so the info is remembered and null is returned.
                    scene.lastLayoutInfo = layoutInfo
                }
            }
        }
        return null
    }
}
