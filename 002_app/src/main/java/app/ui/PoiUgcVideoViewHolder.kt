package app.ui

import Y.ACListenerS152S0100000_25_I1
import Y.ACListenerS410S0100000_25_I1
import Y.ARunnableS76S0200000_25_I1

import android.graphics.drawable.ColorDrawable
import android.text.TextPaint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcItem
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcVideoToast

import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1

import online.lihon.tiktok.R

class PoiUgcVideoViewHolder : PoiUgcVideoBinder, PoiUgcVideoLifecycle {
    @JvmField
    var cellContext: PoiUgcDetailContext? = null

    @JvmField
    var videoView: PoiUgcVideoView? = null

    @JvmField
    var toastView: View? = null

    @JvmField
    var toastShadowView: View? = null

    @JvmField
    var toastBubbleView: View? = null

    @JvmField
    var toastBubbleDrawable: BubbleDrawable? = null

    @JvmField
    var toastContentView: View? = null

    @JvmField
    var toastTimeView: TuxTextView? = null

    @JvmField
    var toastTextView: TuxTextView? = null

    @JvmField
    var playerHelper: PoiUgcVideoPlayer? = null

    @JvmField
    var video: Video? = null

    @JvmField
    var aweme: Aweme? = null

    @JvmField
    var videoToast: PoiUgcVideoToast? = null

    @JvmField
    var toastLayoutListenerAdded: Boolean = false

    // Sizes the bubble and its shadow to follow the measured height of the toast content.
    fun updateToastShadowLayout() {
        val contentView = toastContentView ?: return
        val height = contentView.height
        if (height <= 0) {
            return
        }
        val bubbleView = toastBubbleView
        val bubbleWidth = NumberUtils.roundToInt(DpUtils.dp(197))
        if (bubbleView != null) {
            val layoutParams = bubbleView.layoutParams
            if (layoutParams != null && (layoutParams.width != bubbleWidth || layoutParams.height != height)) {
                layoutParams.width = bubbleWidth
                layoutParams.height = height
                ViewHooks.setLayoutParams(bubbleView, layoutParams)
            }
        }
        val shadowView = toastShadowView
        if (shadowView != null) {
            val params = shadowView.layoutParams as? FrameLayout.LayoutParams
            if (params != null) {
                val insetStart = NumberUtils.roundToInt(DpUtils.dp(12))
                val insetTop = NumberUtils.roundToInt(DpUtils.dp(12))
                val insetEnd = NumberUtils.roundToInt(DpUtils.dp(12))
                val insetBottom = NumberUtils.roundToInt(DpUtils.dp(16))
                val shadowWidth = NumberUtils.roundToInt(DpUtils.dp(176)) + insetStart + insetEnd
                val shadowHeight = height + insetTop + insetBottom
                val marginStart = NumberUtils.roundToInt(DpUtils.dp(21)) - insetStart
                val topMargin = -insetTop
                if (params.width != shadowWidth || params.height != shadowHeight || params.marginStart != marginStart
                    || params.topMargin != topMargin
                ) {
                    params.width = shadowWidth
                    params.height = shadowHeight
                    params.marginStart = marginStart
                    params.topMargin = topMargin
                    ViewHooks.setLayoutParams(shadowView, params)
                    return
                }
            }
        }
    }

    override fun onRecycled() {
        stopPlayback()
        video = null
        aweme = null
        videoToast = null
    }

    override fun startPlayback() {
        if (!canPlay()) {
            return
        }
        val video = video ?: return
        val startMs = videoToast?.startMs
        val startPosition = if (startMs != null && startMs > 0L) startMs else 0L
        playerHelper?.play(video, startPosition, 0L)
        val view = videoView
        if (view != null) {
            val playView = view.playView
            if (playView != null) {
                ViewHooks.setVisibility(playView, View.GONE)
            }
        }
    }

    override fun getPlayerView(): PoiUgcVideoView? {
        return videoView
    }

    override fun stopPlayback() {
        playerHelper?.stop()
        val view = videoView
        if (view != null) {
            ViewHooks.applyVisibility(0, view.coverLayer)
            ViewHooks.setVisibility(view.playLayer, View.VISIBLE)
        }
    }

    override fun canPlay(): Boolean {
        return !PoiVideoPlaybackFlag.isDisabled() && video != null && playerHelper != null
    }

    override fun isPlaying(): Boolean {
        val helper = playerHelper
        return helper != null && helper.isPlaying
    }

    fun updateLayoutDirection(view: View) {
        val context = view.context ?: return
        val direction = if (LayoutDirectionUtils.isRtl(context)) 1 else 0
        view.layoutDirection = direction
        val parent = view.parent
        if (parent is View) {
            parent.layoutDirection = direction
        }
        val drawable = toastBubbleDrawable
        if (drawable != null && (if (drawable.rtl) 1 else 0) != direction) {
            drawable.rtl = direction != 0
            val bounds = drawable.bounds
            if (bounds.width() > 0 && bounds.height() > 0) {
                drawable.rebuildPath(bounds.width(), bounds.height())
                drawable.invalidateSelf()
            }
        }
    }

    fun reportPlayEvent(isFinished: Boolean) {
        val eventParams = cellContext?.getCellAbility()?.getEventParams() ?: return
        val eventAweme = aweme ?: cellContext?.getItem()?.videoPayload?.aweme
        if (!isFinished) {
            PoiUgcEventLogger.logVideoEvent("video_play", eventAweme, eventParams)
            return
        }
        PoiUgcEventLogger.logVideoEvent("video_play_finish", eventAweme, eventParams)
    }

    override fun bindData(item: PoiUgcItem, payloads: List<Any>) {
        if (PoiUgcPayloads.isToastUpdate(payloads)) {
            bindToast(item.videoPayload?.videoToast, item)
            return
        }
        val view = videoView ?: return
        val videoPayload = item.videoPayload
        val newAweme = videoPayload?.aweme
        val newVideo = newAweme?.video
        val videoChanged = video?.aid != newVideo?.aid
        aweme = newAweme
        if (videoChanged) {
            stopPlayback()
            video = newVideo
            ViewHooks.applyVisibility(0, view.coverLayer)
            ViewHooks.setVisibility(view.playLayer, View.VISIBLE)
            val textureView = videoView?.textureView
            if (textureView != null) {
                var targetWidth = NumberUtils.roundToInt(DpUtils.dp(124))
                var targetHeight = NumberUtils.roundToInt(DpUtils.dp(165))
                if (newVideo != null) {
                    val width = newVideo.width
                    val height = newVideo.height
                    if (width > 0 && height > 0 && targetWidth > 0 && targetHeight > 0) {
                        val videoWidth = width.toFloat()
                        val boxWidth = targetWidth.toFloat()
                        val videoHeight = height.toFloat()
                        val boxHeight = targetHeight.toFloat()
                        // Scale the texture so the video fills the box on both sides.
                        if (videoHeight / boxHeight < videoWidth / boxWidth) {
                            targetWidth = NumberUtils.roundToInt(videoWidth * (boxHeight / videoHeight))
                        } else {
                            targetHeight = NumberUtils.roundToInt(boxWidth / videoWidth * videoHeight)
                        }
                        val layoutParams = textureView.layoutParams
                        if (layoutParams.width != targetWidth || layoutParams.height != targetHeight) {
                            layoutParams.width = targetWidth
                            layoutParams.height = targetHeight
                            LayoutHook.onSetLayoutParams(textureView)
                            textureView.layoutParams = layoutParams
                        }
                    }
                }
            }
        } else {
            video = newVideo
            if (!isPlaying()) {
                ViewHooks.applyVisibility(0, view.coverLayer)
                ViewHooks.setVisibility(view.playLayer, View.VISIBLE)
            }
        }
        val coverView = view.coverView
        val coverWidth = if (coverView.width <= 0) coverView.layoutParams?.width ?: 0 else coverView.width
        val coverHeight = if (coverView.height <= 0) coverView.layoutParams?.height ?: 0 else coverView.height
        val enterFrom = cellContext?.getConfig()?.enterFrom ?: "poi_detail"
        val options = ImageLoadOptions(
            coverView.context,
            PlaceholderType.FALLBACK_32_PX,
            RoundCorner(DpUtils.dp(10)),
            Pair(coverWidth, coverHeight)
        )
        val task = PoiImageLoader(enterFrom, "poi_ugc_video_cover", options)
            .load(UrlModelConverter.convert(videoPayload?.displayCover()))
        val placeholderColor = ThemeUtils.resolveColor(R.attr.c7, coverView.context) ?: -1
        task.params.placeholder = ColorDrawable(placeholderColor)
        task.into(coverView)
        task.start()
        bindToast(videoPayload?.videoToast, item)
    }

    override fun createView(detailContext: PoiUgcDetailContext, parent: ViewGroup): View {
        cellContext = detailContext
        val context = parent.context
        val videoView = PoiUgcVideoView(context)
        val playView = videoView.playView
        val playIcon = IconSpec()
        playIcon.iconRes = R.raw.icon_play_fill
        playIcon.tintColorAttr = R.attr.a00
        playView.setTuxIcon(playIcon)
        val clickListener = ACListenerS152S0100000_25_I1(detailContext, 197)
        val longClickListener = CellLongClickListener(detailContext, 40)
        ViewHooks.setOnClickListener(clickListener, videoView)
        videoView.setOnLongClickListener(longClickListener)
        val coverView: View = videoView.coverView
        ViewHooks.setOnClickListener(clickListener, coverView)
        coverView.setOnLongClickListener(longClickListener)
        val playButton: View = videoView.playView
        ViewHooks.setOnClickListener(clickListener, playButton)
        playButton.setOnLongClickListener(longClickListener)
        this.videoView = videoView
        if (!PoiVideoPlaybackFlag.isDisabled()) {
            val textureView = videoView.textureView
            val viewCallback = AwS525S0100000_22_I1(videoView, 661)
            val playStartCallback = AwS528S0100000_25_I1(this, 2206)
            val playEndCallback = AwS528S0100000_25_I1(this, 2207)
            val sharedCallback = AFwS147S0000000_25_I1.`get$arr$`(673)
            playerHelper = PoiUgcVideoPlayer(textureView, viewCallback, sharedCallback, playStartCallback, playEndCallback)
        }
        val toastView = ViewHooks.inflate(ViewHooks.layoutInflaterFrom(context), R.layout.efv, parent, false)
        val shadowView = toastView.findViewById<View>(R.id.ugc_video_toast_shadow)
        val bubbleView = toastView.findViewById<View>(R.id.ugc_video_toast_bubble)
        val contentView = toastView.findViewById<View>(R.id.ugc_video_toast_content)
        val direction = if (LayoutDirectionUtils.isRtl(context)) 1 else 0
        toastView.layoutDirection = direction
        if (shadowView != null) {
            val spec = ShadowSpec()
            spec.blurRadius = DpUtils.dp(16)
            spec.offsetX = DpUtils.dp(0)
            spec.offsetY = DpUtils.dp(4)
            spec.cornerRadius = DpUtils.dp(12)
            spec.colorAttr = R.attr.pg
            val shadow = spec.build(context)
            val insetStart = NumberUtils.roundToInt(DpUtils.dp(12))
            val insetTop = NumberUtils.roundToInt(DpUtils.dp(12))
            val insetEnd = NumberUtils.roundToInt(DpUtils.dp(12))
            val insetBottom = NumberUtils.roundToInt(DpUtils.dp(16))
            shadowView.background = ShadowDrawable(shadow, insetStart, insetTop, insetEnd, insetBottom)
        }
        val bubbleColor = ThemeUtils.resolveColor(R.attr.a1z, context) ?: -1
        val density = context.resources.displayMetrics.density
        val bubbleDrawable = BubbleDrawable(bubbleColor, density, direction != 0)
        if (bubbleView != null) {
            bubbleView.background = bubbleDrawable
        }
        toastBubbleDrawable = bubbleDrawable
        val toastPlayView = toastView.findViewById<TuxIconView>(R.id.ugc_video_toast_play)
        if (toastPlayView != null) {
            val icon = IconSpec()
            icon.iconRes = R.raw.icon_play
            icon.tintColorAttr = R.attr.a2a
            icon.width = NumberUtils.roundToInt(DpUtils.dp(14))
            icon.height = NumberUtils.roundToInt(DpUtils.dp(14))
            toastPlayView.setTuxIcon(icon)
        }
        val timeView = toastView.findViewById<TuxTextView>(R.id.ugc_video_toast_time)
        timeView?.setTuxFont(52)
        toastTimeView = timeView
        val textView = toastView.findViewById<TuxTextView>(R.id.ugc_video_toast_text)
        textView?.setTuxFont(61)
        toastTextView = textView
        toastShadowView = shadowView
        toastBubbleView = bubbleView
        toastContentView = contentView
        this.toastView = toastView
        if (!toastLayoutListenerAdded && contentView != null) {
            toastLayoutListenerAdded = true
            contentView.addOnLayoutChangeListener(ACListenerS410S0100000_25_I1(this, 12))
            if (toastShadowView == null) {
                toastShadowView = shadowView
            }
            if (toastBubbleView == null) {
                toastBubbleView = bubbleView
            }
            if (toastContentView == null) {
                toastContentView = contentView
            }
        }
        ViewHooks.setOnClickListener(ACListenerS152S0100000_25_I1(detailContext, 196), toastView)
        val container = LinearLayout(context)
        container.setOrientation(LinearLayout.HORIZONTAL)
        container.setGravity(Gravity.CENTER_VERTICAL)
        container.setLayoutDirection(direction)
        container.setClipChildren(false)
        container.setClipToPadding(false)
        val containerHeight = NumberUtils.roundToInt(DpUtils.dp(165))
        ViewHooks.setLinearLayoutParams(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerHeight))
        val videoWidth = NumberUtils.roundToInt(DpUtils.dp(124))
        val videoHeight = NumberUtils.roundToInt(DpUtils.dp(165))
        val videoParams: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(videoWidth, videoHeight)
        videoParams.marginEnd = NumberUtils.roundToInt(DpUtils.dp(-21))
        LayoutHook.onSetLayoutParams(videoView)
        videoView.layoutParams = videoParams
        container.addView(videoView)
        container.addView(
            toastView,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        return container
    }

    fun bindToast(toast: PoiUgcVideoToast?, item: PoiUgcItem) {
        videoToast = toast
        val toastView = toastView ?: return
        val config = cellContext?.getConfig()
        val showToast = config != null && config.showVideoToast
        if (!showToast) {
            ViewHooks.updateVisibility(View.GONE, toastView)
            return
        }
        if (item.wantTranslate) {
            val fetchedLocalText = item.fetchedLocalText
            if (fetchedLocalText != null) {
                val template = fetchedLocalText.template
                if (template != null && template.length != 0) {
                    ViewHooks.updateVisibility(View.GONE, toastView)
                    return
                }
            }
        }
        val text = toast?.text?.trim() ?: ""
        val startMs = toast?.startMs
        if (text.isEmpty() && (startMs == null || startMs < 0L)) {
            ViewHooks.updateVisibility(View.GONE, toastView)
            return
        }
        ViewHooks.updateVisibility(View.VISIBLE, toastView)
        updateLayoutDirection(toastView)
        val timeView: TextView? = toastTimeView
        if (timeView != null) {
            var seconds = (startMs ?: 0L) / 1000L
            if (seconds < 0L) {
                seconds = 0L
            }
            val minutes = seconds / 60L
            val remainder = seconds % 60L
            timeView.text = "$minutes:${remainder.toString().padStart(2, '0')}"
        }
        val textView = toastTextView
        if (textView != null) {
            if (text.isEmpty()) {
                ViewHooks.setTextVisibility(textView, View.GONE)
            } else {
                ViewHooks.setTextVisibility(textView, View.VISIBLE)
                val paint: TextPaint = textView.paint
                var content = text.trim()
                // Drop surrounding quotation marks.
                if (content.length >= 2) {
                    val first = content.first()
                    val last = content.last()
                    if ((first == '"' || first == '\u201c' || first == '\u2018' || first == '\u300c')
                        && (last == '"' || last == '\u201d' || last == '\u2019' || last == '\u300d')
                    ) {
                        content = content.substring(1, content.length - 1).trim()
                    }
                }
                if (content.endsWith("...")) {
                    content = content.removeSuffix("...").trimEnd()
                } else if (content.endsWith("\u2026")) {
                    content = content.removeSuffix("\u2026").trimEnd()
                }
                var displayText: CharSequence = ""
                if (content.length != 0) {
                    val maxWidth = NumberUtils.roundToInt(DpUtils.dp(149))
                    val normalized = ToastTextFitter.normalize(content)
                    if (ToastTextFitter.fitsWidth(maxWidth, paint, normalized)) {
                        displayText = ToastTextFitter.toCharSequence(normalized)
                    } else {
                        // Binary search for the longest prefix that still fits with an ellipsis.
                        var low = 0
                        var high = content.length
                        var best = ToastTextFitter.normalize("...")
                        while (low <= high) {
                            val mid = (low + high) ushr 1
                            val prefix = content.take(mid).trimEnd()
                            val candidate = ToastTextFitter.normalize("$prefix...")
                            if (ToastTextFitter.fitsWidth(maxWidth, paint, candidate)) {
                                low = mid + 1
                                best = candidate
                                continue
                            }
                            high = mid - 1
                        }
                        displayText = ToastTextFitter.toCharSequence(best)
                    }
                }
                textView.text = displayText
            }
        }
        val contentView = toastContentView
        if (contentView != null) {
            HandlerHook.viewPost(contentView, ARunnableS76S0200000_25_I1(this, toastView, 84))
        }
    }

    override fun shouldRetainOnRecycle(): Boolean = false

    override fun supportsPreload(): Boolean = true
}
