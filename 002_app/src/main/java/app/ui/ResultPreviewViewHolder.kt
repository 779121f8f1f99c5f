/*
 * Holds one preview row's views and the per-bind state that the adapter writes and reads. Image
 * work runs as a chain. scheduleImageLoad waits until the row has a size, and layoutImage then
 * sizes the prompt and image containers from the row bounds and an aspect ratio.
 * loadImageWithFallback starts a load whose reported size comes back through the adapter to
 * applyPendingSize, which may schedule a new layout. Deferred steps carry a bindCount token and
 * the bound item id and stop when either no longer matches, so work from an earlier bind or a
 * recycled row does nothing.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultPreviewPresentation
import java.util.Collections
import kotlin.math.abs
import kotlin.math.roundToInt
import online.lihon.tiktok.R

class ResultPreviewViewHolder(
    itemView: View,
    val host: PreviewHost,
    onSingleTap: () -> Unit,
) : RecyclerView.ViewHolder(itemView) {
    val promptContainer: LinearLayout = itemView.findViewById(R.id.kra)
    val imageContainer: View = itemView.findViewById(R.id.krd)
    val imageView: ZoomableImageView = itemView.findViewById(R.id.krc)
    val promptView: TextView = itemView.findViewById(R.id.krh)
    /**
     * Built on the prompt view. It receives zoom session events through the ZoomSessionForwarder
     * set in init.
     */
    val zoomSessionHelper = ZoomSessionHelper(promptView)
    /**
     * Token counter, advanced on every bind, every recycle and every scheduleImageLoad. Queued
     * work runs only while it still equals the value captured when the work was queued.
     */
    var bindCount: Int = 0
    var boundItemId: String? = null
    var boundItem: PreviewItem? = null
    /**
     * Key of id and URLs for the image currently assigned. loadedKey equals it only once that
     * image has finished loading.
     */
    var boundImageKey: String? = null
    var loadedKey: String? = null
    /**
     * Increases once per bind and is passed to the host's size and image callbacks.
     */
    var bindId: Long = 0L
    /**
     * Last positive size reported for boundImageKey, or -1 when none. It is re-applied when the
     * same key is bound again.
     */
    var pendingWidth: Int = -1
    var pendingHeight: Int = -1
    /**
     * Size whose aspect ratio drives layoutImage. It starts from the input size and changes when a
     * loaded image reports a different ratio.
     */
    var targetWidth: Int = -1
    var targetHeight: Int = -1
    var pendingCallback: (() -> Unit)? = null
    var sizeListener: ((SmartImageView) -> Unit)? = null
    var lastBoundId: Int = -1

    init {
        imageView.setRadiusEnabled(false)
        imageView.setDrawingOutsideViewportAllowed(true)
        imageView.setOnSingleTapCallback(onSingleTap)
        // mutate gives this row its own drawable, so setting the stroke does not alter backgrounds
        // shared with other rows.
        val promptBackground = promptView.background?.mutate()
        if (promptBackground is GradientDrawable) {
            val color = ThemeHelper.resolveColor(R.attr.a0q, promptView.context)
            if (color != null) {
                // The 1dp stroke uses a quarter of the resolved colour's alpha, so alpha 200
                // becomes 50.
                val alpha = (Color.alpha(color) * 0.25f).toInt()
                promptBackground.setStroke(DimenUtils.dpToPx(1).roundToInt(), ColorHelper.withAlpha(color, alpha))
                promptView.background = promptBackground
            }
        }
        imageView.setOnZoomSessionListener(ZoomSessionForwarder(zoomSessionHelper))
    }

    fun applyPendingSize(width: Int, height: Int, imageKey: String) {
        // Ignores empty sizes and reports for an image that is no longer bound.
        if (width <= 0 || height <= 0 || boundImageKey != imageKey) return
        // Stored before the item checks so a later bind with the same key can reuse it.
        pendingWidth = width
        pendingHeight = height
        val boundItem = boundItem ?: return
        if (boundItemId != boundItem.id) return
        // Compares ratios, not sizes. A 3x4 target and a reported 750x1000 are both 0.75, so
        // nothing relayouts, while 1000x1000 gives 1.0 and triggers a layout with the real size.
        val oldRatio = targetWidth.toFloat() / targetHeight
        val newRatio = width.toFloat() / height
        if (abs(oldRatio - newRatio) <= 0.001f) return
        targetWidth = width
        targetHeight = height
        // scheduleImageLoad advances bindCount, so this layout supersedes any one still queued.
        scheduleImageLoad(boundItem, width, height, sizeListener)
    }

    fun bindPrompt(
        promptText: String?,
        hasPrompt: Boolean,
        mentions: List<AiCanvasPromptMention>,
        images: List<AiCanvasPromptImage>,
    ) {
        // The prompt shows only when CanvasGateConfig is enabled and the caller reports a prompt.
        val showPrompt = CanvasGateConfig.isEnabled() && hasPrompt
        promptView.visibility = if (showPrompt) View.VISIBLE else View.GONE
        (promptContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.verticalBias = if (showPrompt) 4f / 7f else 0.5f
            // With a prompt, the container sits at vertical bias 4/7, slightly below centre.
            // Otherwise it is centred.
            promptContainer.layoutParams = params
        }
        if (!showPrompt) {
            promptView.text = null
            return
        }
        // The text size is 18sp, converted to px and rounded.
        TextViewHelper.applyTextSize(DimenUtils.spToPx(18).roundToInt(), promptView)
        val spanned: SpannableStringBuilder = RichTextRenderer
            .renderRichText(
                promptText,
                mentions,
                images,
                promptView,
                SpanMode.PROMPT_CARD,
            )
        promptView.setText(spanned, TextView.BufferType.SPANNABLE)
        // The item id bound now is the token. A later bind for another item makes the posted
        // runnable skip.
        val token = boundItemId
        // Applies the spans again once the view is laid out, if it still shows the same item.
        HandlerHook.viewPost(promptView, Runnable {
            if (boundItemId == token) {
                promptView.setText(spanned, TextView.BufferType.SPANNABLE)
            }
        })
    }

    fun scheduleImageLoad(
        item: PreviewItem,
        width: Int,
        height: Int,
        onSizeReady: ((SmartImageView) -> Unit)?,
    ) {
        val targetId = item.id
        // Advances bindCount and keeps the new value as the token, so any earlier scheduled action
        // sees a different value and stops.
        val token = bindCount + 1
        bindCount = token
        val action: () -> Unit = {
            if (boundItemId == targetId && bindCount == token) {
                layoutImage(targetId, item.meta.presentation, width, height, token, onSizeReady)
            }
        }
        // A row that already has a size runs the action in a posted message. Otherwise the action
        // waits for the first layout with a positive size.
        if (itemView.width > 0 && itemView.height > 0) {
            HandlerHook.viewPost(itemView, Runnable { action() })
        } else {
            itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    if (v.width <= 0 || v.height <= 0) return
                    // The listener is removed before the token check, so stale listeners do not
                    // pile up on the row.
                    v.removeOnLayoutChangeListener(this)
                    if (bindCount != token) return
                    action()
                }
            })
        }
    }

    fun loadImageWithFallback(
        url: String,
        itemId: String,
        imageKey: String,
        onSuccess: (Int, Int) -> Unit,
        onLoaded: () -> Unit,
        onFail: (() -> Unit)?,
    ) {
        val imageModel = UrlModel().apply {
            urlList = Collections.singletonList(url)
        }
        val imageRequest = ImageLoader.request(UrlModelConverter.mapUrl(imageModel))
        imageRequest.intoForAnyImageView(imageView)
        imageRequest.setTag("im_ai_canvas_result_pager")
        imageRequest.autoPlayAnimation = false
        imageRequest.setBizSpace(StickerSpace.DEFAULT)
        imageRequest.setBizName(imageView.context, UriProtector.parse(url))
        // Both completion callbacks receive this holder, the item id and the key, so they can
        // check whether the row still shows this image.
        imageRequest.setCallbacks(
            CallbackBundle(
                PreviewCompletionAction(
                    this,
                    itemId,
                    imageKey,
                    onLoaded,
                    onFail,
                    onSuccess,
                ),
                ConditionalCallback(
                    this,
                    itemId,
                    imageKey,
                    onFail,
                ),
            )
        )
    }

    fun layoutImage(
        itemId: String,
        presentation: AiCanvasResultPreviewPresentation,
        originalWidth: Int,
        originalHeight: Int,
        requestId: Int,
        onSizeReady: ((SmartImageView) -> Unit)?,
    ) {
        // Space inside the row's padding.
        val availableWidth = itemView.width - itemView.paddingLeft - itemView.paddingRight
        val availableHeight = itemView.height - itemView.paddingTop - itemView.paddingBottom
        // With no size yet, the method waits for the next layout with a positive size and retries
        // with the same token. requestLayout asks for that layout pass.
        if (availableWidth <= 0 || availableHeight <= 0) {
            itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    if (v.width <= 0 || v.height <= 0) return
                    v.removeOnLayoutChangeListener(this)
                    if (boundItemId != itemId || bindCount != requestId) return
                    layoutImage(itemId, presentation, originalWidth, originalHeight, requestId, onSizeReady)
                }
            })
            itemView.requestLayout()
            return
        }
        val promptHeight: Int
        // A visible prompt is measured at the width left after its horizontal margins, with
        // unbounded height, and its vertical margins are then added. A hidden prompt counts as 0.
        if (promptView.visibility != View.VISIBLE) {
            promptHeight = 0
        } else {
            val promptLayoutParams = promptView.layoutParams as? ViewGroup.MarginLayoutParams
            val horizontalMargins =
                (promptLayoutParams?.leftMargin ?: 0) + (promptLayoutParams?.rightMargin ?: 0)
            val textWidth = availableWidth - horizontalMargins
            promptView.measure(
                View.MeasureSpec.makeMeasureSpec(if (textWidth < 0) 0 else textWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            promptHeight =
                promptView.measuredHeight +
                    (promptLayoutParams?.topMargin ?: 0) +
                    (promptLayoutParams?.bottomMargin ?: 0)
        }
        val aspectRatio = originalWidth.toFloat() / originalHeight.toFloat()
        val imageWidth: Int
        val imageHeight: Int
        // Story fills the whole available area whatever the aspect ratio.
        if (presentation == AiCanvasResultPreviewPresentation.STORY) {
            imageWidth = availableWidth
            imageHeight = availableHeight
        } else {
            // A 91dp gap is reserved on top of the prompt height whenever a prompt is shown.
            val promptGap = if (promptHeight > 0) DimenUtils.dpToPx(91).roundToInt() else 0
            if (aspectRatio <= 0f) {
                imageWidth = 0
                imageHeight = 0
            } else {
                val widthForHeight = if (promptHeight < 0) 0 else promptHeight
                val gapForHeight = if (promptGap < 0) 0 else promptGap
                val remainingHeight = availableHeight - widthForHeight - gapForHeight
                val maxHeight = if (remainingHeight < 1) 1 else remainingHeight
                imageWidth = availableWidth
                // Width fills the row, and height follows the ratio, clamped between 1 and the
                // height left after prompt and gap. For example, 1080 wide at ratio 0.75 wants
                // 1440, but with 1500 available, a 200 prompt and a 240 gap it becomes 1060.
                imageHeight = (availableWidth / aspectRatio).toInt().coerceIn(1, maxHeight)
            }
        }
        val promptLayout = promptContainer.layoutParams
        // The prompt container gets the image height plus the prompt height, so it spans both.
        promptLayout.height = imageHeight + promptHeight
        promptContainer.layoutParams = promptLayout
        val imageLayout = imageContainer.layoutParams
        imageLayout.width = imageWidth
        imageLayout.height = imageHeight
        imageContainer.layoutParams = imageLayout
        // After the next layout with a positive size, the size callback is told the image view is
        // sized, unless the row was rebound in the meantime.
        itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                if (v.width <= 0 || v.height <= 0) return
                v.removeOnLayoutChangeListener(this)
                if (boundItemId != itemId || bindCount != requestId) return
                onSizeReady?.invoke(imageView)
            }
        })
        itemView.requestLayout()
    }
}
