/*
 * Animates the player between its own region and an enlarged target rect while resizing the
 * preview layout to match. `bind` must run first, because it captures the player rect from the
 * player region and derives the target rect from it. `onSizeChanged` grows toward the target and
 * then gives the preview layout a fixed height. `onSizeReady` animates back to the player's
 * current region and restores a match-parent height. Each animation reports the resulting size to
 * its callback only when the mask parameters are available.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.util.Size
import android.widget.RelativeLayout

class PreviewPanelComponent(
    private val diContainer: DiContainer
) : BaseComponent(diContainer), SizeAwareView, DiContainerOwner {

    /**
     * When this is null, `updatePreviewPanel` returns null and the animation callbacks never
     * invoke `onEnd`.
     */
    private val panelContext: CutoutPanelContext? by DiProvider.provide(getDiContainer(), CutoutPanelContext::class.java, null)
    private val animationDuration = 250L
    /**
     * Both rects stay empty until `bind` fills them, and both animations measure their deltas from
     * `playerRect`.
     */
    private var playerRect = Rect()
    private var targetRect = Rect()
    private var initialPreviewHeight = 0

    private var previewPanelApi: PreviewPanelApi? = null
    private var stickerPreviewApi: StickerPreviewApi? = null

    /**
     * Top edge of the player region. It is added to the shown preview height and to the target
     * height.
     */
    private var previewTopOffset = 0

    /**
     * Posting with zero delay runs the animation after the current main-thread message finishes.
     */
    override fun onSizeChanged(onEnd: (Size) -> Unit) {
        MainHandler.postDelayed(0L) { animateToTargetRect(onEnd) }
    }

    override fun bind() {
        // Recorded before the `s3()` check, so it runs even when `bind` returns early.
        showBounceEvent()

        val player = s3() ?: return
        previewPanelApi = PreviewServiceLocator.getPreviewService()?.previewPanelApi
        stickerPreviewApi = PreviewServiceLocator.getStickerPreviewService()?.stickerPreviewApi

        // The region is read as x, y, width, height, and a missing region yields an empty rect.
        // For example, [0, 200, 1080, 1920] gives Rect(0, 200, 1080, 2120).
        val playerRegion = player.player.getPlayerRegion() ?: FloatArray(4)
        playerRect = Rect(
            playerRegion[0].toInt(),
            playerRegion[1].toInt(),
            (playerRegion[0] + playerRegion[2]).toInt(),
            (playerRegion[1] + playerRegion[3]).toInt()
        )
        previewTopOffset = playerRegion[1].toInt()
        initialPreviewHeight = computeOffset()
        // The target height is top plus height, e.g. 200 + 1920 = 2120, so the expanded rect
        // reaches from the player's bottom up to y = 0.
        targetRect = expandRect(playerRect, previewTopOffset + playerRect.height())
    }

    private fun computeOffset(): Int {
        val player = s3() ?: return 0
        val playerRegion = player.player.getPlayerRegion() ?: FloatArray(4)
        val stickerRegion = stickerPreviewApi?.getStickerRegion() ?: intArrayOf(0, 0, 0, 0)
        // Missing regions count as zeros, so the result is then just the player's top.
        return playerRegion[1].toInt() - stickerRegion[1]
    }

    override fun onSizeReady(onEnd: (Size) -> Unit) {
        MainHandler.postDelayed(0L) { animateToPlayerRect(onEnd) }
    }

    override val apiComponent: PreviewPanelComponent = this

    fun animateToPlayerRect(onEnd: (Size) -> Unit) {
        val player = s3() ?: return
        val region = player.player.getPlayerRegion() ?: FloatArray(4)
        // The region is read again here, so the end rect follows where the player currently is
        // rather than the rect saved in `bind`.
        val targetPlayerRect = Rect(region[0].toInt(), region[1].toInt(), (region[0] + region[2]).toInt(), (region[1] + region[3]).toInt())

        val deltaX = targetPlayerRect.left - playerRect.left
        val deltaY = targetPlayerRect.top - playerRect.top
        val deltaRight = targetPlayerRect.right - playerRect.right
        val deltaBottom = targetPlayerRect.bottom - playerRect.bottom

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(CutoutUpdateListener(targetPlayerRect, deltaX, deltaY, deltaRight, deltaBottom, player,this@PreviewPanelComponent))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    updatePreviewPanel(false)?.let { size -> onEnd.invoke(size) }
                }
            })
            duration = animationDuration
            interpolator = EaseInterpolator()
            start()
        }
    }

    fun animateToTargetRect(onEnd: (Size) -> Unit) {
        val player = s3() ?: return
        val deltaX = targetRect.left - playerRect.left
        val deltaY = targetRect.top - playerRect.top
        val deltaRight = targetRect.right - playerRect.right
        val deltaBottom = targetRect.bottom - playerRect.bottom

        // The sticker preview and panel are hidden before the grow animation starts.
        stickerPreviewApi?.setVisible(false)
        previewPanelApi?.setPanelVisible(false)

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(CutoutRectUpdateListener(this@PreviewPanelComponent, deltaX, deltaY, deltaRight, deltaBottom, player))
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    updatePreviewPanel(true)?.let { size -> onEnd.invoke(size) }
                }
            })
            duration = animationDuration
            interpolator = EaseInterpolator()
            start()
        }
    }


    // Widens the rect around its center so it keeps its aspect ratio at the new height
    private fun expandRect(rect: Rect, targetHeight: Int): Rect {
        // With a 1080×1920 rect and height 2120, the ratio is 0.5625 and the width becomes 1192.5.
        // Each side then grows by 56.25, giving left −56 and right 1136 after truncation. An empty
        // rect gives a NaN ratio, which `toInt` turns into 0.
        val width = rect.width().toFloat()
        val aspectRatio = width / rect.height()
        val deltaWidth = (targetHeight * aspectRatio - width) / 2
        return Rect((rect.left - deltaWidth).toInt(), rect.bottom - targetHeight, (rect.right + deltaWidth).toInt(), rect.bottom)
    }

    fun updatePreviewPanel(isShowing: Boolean): Size? {
        val layout = panelContext?.maskParams ?: return null

        // For example, 1500 + 200 gives 1700 when showing; −1 is match-parent when hiding.
        val targetHeight = if (isShowing) layout.previewLayout.height +  previewTopOffset   else -1
        Logger.debug(LogTags.PANEL, "editor_dev", "updatePreviewPanelWithOffset, targetHeight: $targetHeight")

        // A second `ABOVE` rule replaces the first, so in `VARIABLE` mode the grabber wins. In
        // that mode `requireNotNull` throws if there is no grabber view.
        RelativeLayout.LayoutParams(-1, targetHeight).apply {
            addRule(RelativeLayout.ABOVE, layout.controlLayout.id)
            if (layout.canvasConfig.mode == CanvasMode.VARIABLE) {
                addRule(RelativeLayout.ABOVE, requireNotNull(layout.grabberView).id)
            } else {
                addRule(RelativeLayout.ABOVE, layout.controlLayout.id)
            }

            // Only the hidden, full-height layout is pinned to the top according to the nav bar
            // style.
            if (!isShowing) {
                when (layout.canvasConfig.navBarStyle ) {
                    NavBarStyle.NAV_BAR_STYLE_V2 -> {
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        RtlUtils.applyNavBarPadding(this, layout.previewLayout.context, paddingTop = layout.navBarHeight)
                    }
                    NavBarStyle.NAV_BAR_AT_TOP -> addRule(RelativeLayout.BELOW, requireNotNull(layout.navBarLayout).id)
                    NavBarStyle.NAV_BAR_OVERLAY_AT_TOP -> addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    else -> {}
                }
            }
            ViewUtils.applyLayoutParams(layout.previewLayout, this)
        }
        // Reports the target size when showing, and the player rect saved in `bind` when hiding.
        return if (isShowing) Size(targetRect.width(), targetRect.height()) else Size(playerRect.width(), playerRect.height())
    }


    private fun showBounceEvent() {
        val player = s3() ?: return

        player.trackManager.put(true, "is_bottom_panel_showing", false)

        // Uses a fixed height of 300 and falls back to a default panel name when the context is
        // absent.
        val panelName = panelContext?.name ?: "sound_adjust_panel"
        val bounceEvent = PanelBounceEvent(
            height = 300f,
            panelName = panelName,
            isShowing = true
        )
        player.trackManager.put(bounceEvent, "panel_bounce_event", false)
    }

    override fun getDiContainer() = diContainer

}
