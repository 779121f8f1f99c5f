/*
 * Binds one photo of a post into a rounded frame: it sizes and aligns the image, starts the load
 * with a monitor listener and a display listener, and sets up tag, count icon, story tag, retry
 * overlay and an optional author strip. Construction picks one of two layouts; the status-stub
 * experiment decides whether the status overlay exists up front or is a ViewStub that
 * SinglePhotoImageListener inflates on failure. bindPhoto stores photoInfo, currentAweme and
 * loadStartTime, which the listener later reads. Callers should call bindPhoto again for each new
 * photo, because the author view is created once and then reused or removed.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import online.lihon.tiktok.R

/**
 * showRetry defaults to true from both public constructors and can be overridden by the showRetry
 * XML attribute.
 */
class SinglePhotoView private constructor(
    context: Context,
    attrs: AttributeSet?,
    showRetry: Boolean
) : FrameLayout(context, attrs, 0) {

    constructor(context: Context) : this(context, null, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, true)

    var photoInfo: PhotoLoadInfo? = null
    var currentAweme: Aweme? = null
    var loading = false
    var loadStartTime = 0L
    /**
     * Holds the debug map when mapMode is zero or more; it is created on first access of map.
     */
    private var cachedMap: MutableMap<String, String>? = null
    private var authorInfoView: AuthorInfoView? = null
    private val mapMode: Int = SinglePhotoConfig.mapMode
    private var photoStyle: Int = 0
    var showRetry: Boolean = showRetry
    var photoStatusStub: ViewStub? = null
    var photoStatusView: PhotoStatusView? = null

    /**
     * This block uses local findViewById lookups, not the lazy properties below, because those
     * delegates are assigned only after init finishes.
     */
    init {
        val layoutId = if (PhotoStatusStubExperiment.isEnabled()) {
            R.layout.cdw
        } else {
            R.layout.cdv
        }
        if (AsyncInflateExperiment.isEnabled()) {
            ViewInflater.inflate(
                context,
                layoutId,
                this,
                true,
                true,
                4
            )
        } else {
            FrameLayout.inflate(context, layoutId, this)
        }
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                styleable.FriendsV3SinglePhotoView
            )
            val photoStyleKey = styleable.FriendsV3SinglePhotoView_photoStyle
            this.photoStyle = typedArray.getInt(photoStyleKey, this.photoStyle)

            val showRetryKey =
                styleable.FriendsV3SinglePhotoView_showRetry
            this.showRetry = typedArray.getBoolean(showRetryKey, showRetry)

            typedArray.recycle()
        }
        val photoViewLayout: RadiusLayout? = findViewById(R.id.r8g)
        photoViewLayout?.setRadius(DimenUtils.toPx(DpConverter.dp(10)).toFloat())

        val photoExtraView: RadiusLayout? = findViewById(R.id.l23)
        photoExtraView?.setRadius(DimenUtils.toPx(DpConverter.dp(4)).toFloat())

        val photoTagView: RadiusLayout? = findViewById(R.id.j44)
        photoTagView?.setRadius(DimenUtils.toPx(DpConverter.dp(4)).toFloat())

        // Only one of photoStatusStub and photoStatusView is set here, matching the layout chosen
        // above.
        if (PhotoStatusStubExperiment.isEnabled()) {
            photoStatusStub = findViewById(R.id.r80)
        } else {
            photoStatusView = findViewById(R.id.r81)
        }
        updateBackground()
    }

    private val photoViewLayout: RadiusLayout by lazy { findViewById<RadiusLayout>(R.id.r8g) }
    val imgView: SmartImageView by lazy { findViewById<SmartImageView>(R.id.r7z) }
    private val livePhotoIcon: TuxIconView by lazy { findViewById<TuxIconView>(R.id.r7p) }
    private val photoTagView: FrameLayout by lazy { findViewById<FrameLayout>(R.id.j44) }
    val photoCountView: TuxTextView by lazy { findViewById<TuxTextView>(R.id.r7v) }
    private val storyTag: RadiusLayout by lazy { findViewById<RadiusLayout>(R.id.r8e) }
    val debugTextView: TuxTextView by lazy { findViewById<TuxTextView>(R.id.r7n) }
    /**
     * Exists only when mapMode is negative, so map's `!!` is reached only in that case.
     */
    private val lazyMap: Lazy<MutableMap<String, String>>? =
        if (mapMode < 0) lazy { LinkedHashMap<String, String>() } else null
    val monitorListener: ImageMonitorListener = ImageLoadMonitor(this)
    val imageDisplayListener: ImageLoadListener = SinglePhotoImageListener(this)

    // Debug details about the current photo, shown in the debug text view
    val map: MutableMap<String, String>
        get() {
            // Either way, one map per view is kept for its whole life, so keys from an earlier
            // bind stay until overwritten.
            if (mapMode < 0) {
                return lazyMap!!.value
            }
            var current = cachedMap
            if (current == null) {
                current = LinkedHashMap()
                cachedMap = current
            }
            return current
        }

    /**
     * Keys that were never set print as "null".
     */
    val outputText: String
        get() = StringBuilder()
            .append("size(w x h):\n ${map["img_size"]}\n")
            .append("container (w x h):\n ${map["container_size"]}\n")
            .append("duration: ${map["duration"]}\n")
            .append("source: ${map["source"]}\n")
            .append("position: ${photoInfo?.position}\n")
            .append("aweme_id, ${currentAweme?.aid}\n")
            .toString()

    fun setPhotoStyle(style: Int) {
        // Returning early keeps an unchanged style from rebuilding the background drawable.
        if (photoStyle == style) {
            return
        }
        photoStyle = style
        updateBackground()
    }

    private fun updateBackground() {
        // Style 0 gets a stroked, rounded, themed background; any other style clears it.
        background = if (photoStyle == 0) {
            BackgroundBuilder().apply {
                strokeWidth = DimenUtils.toPx(DpConverter.dp(0.5))
                colorAttr = R.attr.a0q
                radius = DpConverter.dp(8)
                strokeColorAttr = R.attr.a0p
            }.build(context)
        } else {
            null
        }
    }

    // Gives the status view the image view's layout params, aligned to start or centered
    fun applyGravity(alignStart: Boolean) {
        val statusView: View = photoStatusView ?: return
        // The same params object then belongs to both views, so later width or height changes on
        // either one apply to both.
        val lp = imgView.layoutParams as? FrameLayout.LayoutParams
        lp?.gravity = if (alignStart) Gravity.START else Gravity.CENTER

        ViewLayoutChecker.invalidateLayout(statusView)
        statusView.layoutParams = lp
    }

    fun bindPhoto(
        image: PhotoModeImage?,
        position: Int,
        pair: Pair<Int, Int>,
        aweme: Aweme?,
        scaleType: ImageView.ScaleType,
        hasMultiPhoto: Boolean,
        lifecycleOwner: LifecycleOwner,
        showPhotoTag: Boolean = false,
        totalCount: Int = 0,
        alignToStart: Boolean = false,
        tagAtEnd: Boolean = false
    ) {
        // When the tag is at the end, it sits at top|end with an 8dp end margin; otherwise it sits
        // at top|start with an 8dp start margin.
        if (PhotoTagExperiment.isEnabled()) {
            val tagParams = photoTagView.layoutParams as? FrameLayout.LayoutParams
            if (tagParams != null) {
                val tagView = photoTagView
                tagParams.gravity =
                    if (tagAtEnd) Gravity.TOP or Gravity.END else Gravity.TOP or Gravity.START
                tagParams.marginStart =
                    if (tagAtEnd) 0 else DimenUtils.toPx(DpConverter.dp(8))
                tagParams.marginEnd =
                    if (tagAtEnd) DimenUtils.toPx(DpConverter.dp(8)) else 0
                ViewProxy.applyLayoutParams(tagView, tagParams)
            }
        }
        photoInfo = PhotoLoadInfo(image, pair, position, alignToStart)
        // The start time is reset here so a failure's reported duration counts from this bind.
        loadStartTime = System.currentTimeMillis()
        currentAweme = aweme
        val realW = pair.first
        val realH = pair.second
        if (PhotoDebugSwitch.isEnabled()) {
            val debugMap = map
            debugMap["img_size"] = "${image?.width} x ${image?.height}" +
                    "\n ratio: ${image?.aspectRatio}"
            debugMap["container_size"] = "$realW x $realH"
            debugMap["img_scale_type"] = scaleType.toString()
        }

        val frameLp = imgView.layoutParams as? FrameLayout.LayoutParams
        frameLp?.gravity = if (alignToStart) Gravity.START else Gravity.CENTER
        ViewProxy.applyFrameLayoutParams(imgView, frameLp)

        applyGravity(alignToStart)
        imgView.layoutParams?.apply {
            width = realW
            height = realH
            ViewProxy.applySize(imgView, this)
        }
        imgView.scaleType = scaleType
        // In stub mode the overlay stays hidden until a failure shows it; otherwise it is set to
        // loading and sized to the container now.
        if (PhotoStatusStubExperiment.isEnabled()) {
            photoStatusView?.let { ViewProxy.setStatusVisibility(View.GONE, it) }
        } else {
            photoStatusView?.setState(PhotoLoadState.LOADING)
            val statusView: View? = photoStatusView
            statusView?.layoutParams?.apply {
                width = realW
                height = realH
                ViewProxy.applySize(statusView, this)
            }
        }
        // The last argument is true only for style 0.
        ImageLoader.load(
            image,
            imgView,
            pair,
            aweme,
            monitorListener,
            imgView.context,
            position,
            imageDisplayListener,
            photoStyle == 0
        )
        if (PhotoDebugSwitch.isEnabled()) {
            debugTextView.text = outputText
            ViewProxy.setVisibilityCompat(debugTextView, View.VISIBLE)
        }
        val isLivePhotoAweme = AwemeUtils.isLivePhotoAweme(aweme)
        // Live photos hide the count icon and tag and show the story tag instead.
        if (isLivePhotoAweme) {
            ViewProxy.setIconVisibility(livePhotoIcon, View.GONE)
            ViewProxy.setTagVisibility(View.GONE, photoTagView)
        } else {
            val hasCount = AwemeCountUtils.shouldShowCount(position, aweme)
            // The count icon appears only when a count applies and nothing else occupies the end
            // corner. With the tag experiment on, that corner is taken by multi-photo posts or by
            // a tag shown at the end.
            val isReservedEndOccupied: Boolean = if (PhotoTagExperiment.isEnabled()) {
                hasMultiPhoto || (tagAtEnd && showPhotoTag)
            } else {
                showPhotoTag
            }
            ViewProxy.setIconVisibility(livePhotoIcon, if (hasCount && !isReservedEndOccupied) View.VISIBLE else View.GONE)
            PhotoTagBinder.bindTagView(photoTagView, showPhotoTag) { photoCountView.text = totalCount.toString() }
        }
        ViewProxy.setTagLayoutVisibility(storyTag, if (isLivePhotoAweme) View.VISIBLE else View.GONE)
        // In stub mode, retry is wired by the image listener on failure instead.
        if (!PhotoStatusStubExperiment.isEnabled()) {
            photoStatusView?.setOnRetry(ImageLoadTask(this, image, pair, aweme, position))
        }
        if (photoStyle == 1) {
            // ignore round corners
            photoViewLayout.setRadius(0f)
        }

        val hasMinWidth: Boolean = showPhotoTag && !isLivePhotoAweme
        // The reserved width is the tag's unconstrained measured width, or its laid-out width if
        // that measure is 0, plus its end margin and 4dp, and never less than 36dp. For example,
        // with 36dp as 72 and 4dp as 8, a 50-wide tag with a 16 end margin needs 74, which is
        // kept; a 30-wide tag with no margin needs 38 and is raised to 72.
        val minWidth: Int = if (PhotoTagExperiment.isEnabled() && hasMinWidth && photoTagView.visibility == View.VISIBLE) {
            photoTagView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val measured = photoTagView.measuredWidth.takeIf { it > 0 } ?: photoTagView.width
            var need = measured
            val tagParams = photoTagView.layoutParams
            if (tagParams is FrameLayout.LayoutParams) {
                val end = tagParams.marginEnd
                need += end
            }
            need += DimenUtils.toPx(DpConverter.dp(4))
            val defaultWidth: Int = DimenUtils.toPx(DpConverter.dp(36))
            if (need < defaultWidth) defaultWidth else need
        } else {
            DimenUtils.toPx(DpConverter.dp(36))
        }

        val authorView: AuthorInfoView
        // The author strip exists only for multi-photo posts. A single photo returns early, which
        // also skips setReservedEndWidth. With reuse on, the strip is hidden and kept; with reuse
        // off, it is removed and dropped.
        if (AuthorInfoReuseSetting.enabled.value) {
            if (!hasMultiPhoto) {
                val extra = authorInfoView
                if (extra != null) {
                    val oldVisibility = extra.visibility
                    extra.visibility = View.GONE
                    VisibilityTracker.onVisibilityChanged(oldVisibility, View.GONE, extra)
                }
                return
            }
            val extra = authorInfoView
            // The strip is created on first need with the container width and wrap-content height;
            // later binds rebind it and update only its width.
            if (extra == null) {
                authorView = AuthorInfoView(context)
                authorView.bindAuthor(lifecycleOwner, aweme)
                val params = FrameLayout.LayoutParams(realW, ViewGroup.LayoutParams.WRAP_CONTENT)
                ViewLayoutChecker.invalidateLayout(authorView)
                authorView.layoutParams = params
                authorInfoView = authorView
                photoViewLayout.addView(authorView)
            } else {
                authorView = extra
                val oldVisibility = extra.visibility
                extra.visibility = View.VISIBLE
                VisibilityTracker.onVisibilityChanged(oldVisibility, View.VISIBLE, extra)
                extra.bindAuthor(lifecycleOwner, aweme)
                extra.layoutParams.width = realW
            }
        } else {
            if (!hasMultiPhoto) {
                val extra = authorInfoView
                if (extra != null) {
                    val parent: ViewGroup = photoViewLayout
                    RemoveViewCausedNPEChecker.recordViewRemovedPoint(parent, extra)
                    parent.removeView(extra)
                    authorInfoView = null
                }
                return
            }
            val extra = authorInfoView
            if (extra == null) {
                authorView = AuthorInfoView(context)
                authorView.bindAuthor(lifecycleOwner, aweme)
                val params = FrameLayout.LayoutParams(realW, ViewGroup.LayoutParams.WRAP_CONTENT)
                ViewLayoutChecker.invalidateLayout(authorView)
                authorView.layoutParams = params
                authorInfoView = authorView
                photoViewLayout.addView(authorView)
            } else {
                authorView = extra
                extra.bindAuthor(lifecycleOwner, aweme)
                extra.layoutParams.width = realW
            }
        }
        if (PhotoTagExperiment.isEnabled()) {
            authorView.setReservedEndWidth(minWidth)
        }
    }
}
