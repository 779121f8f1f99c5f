/*
 * Displays a banner with a rotating cover image, a status line and a title/subtitle pair, and
 * keeps it in step with the shared player state held by BannerManager2. setData stores the banner
 * data, resets the rotation when the gift id or preview start time changes, and then calls
 * bindState. It also loads the cover, applies the background and opens the preview through
 * BannerManager2 if the player is not already on this banner. bindState uses
 * BannerUtils.isSameBanner to decide whether the player state belongs to this banner. That result
 * drives setPlaybackState, which owns rotateAnimator, and bindTexts. onDetachedFromWindow cancels
 * the animator.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.TrackedClickListener
import clickguard.ClickGuardWrapper
import online.lihon.tiktok.R

class LiveBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BannerView {

    val coverView: ImageView
    val statusView: StyledTextView
    val titleView: StyledTextView
    val subtitleView: StyledTextView
    val separatorView: View
    val placeholderView: View
    var bannerData: MusicGiftTopBannerData? = null
    /**
     * Mirrors the last value passed to setPlaybackState, so repeated calls with the same value do
     * nothing.
     */
    var playing = false
    /**
     * lastBannerId and lastStartTime together identify the bound preview, and setData compares
     * them to detect when a different preview has been bound.
     */
    var lastBannerId = 0L

    var lastStartTime = 0L
    var rotateAnimator: ObjectAnimator? = null
    var bannerClickListener: ((MusicGiftTopBannerData) -> Unit)? = null
    /**
     * Only read when setData falls back to the default background, so assigning a palette does not
     * redraw the view by itself.
     */
    var palette: BannerPalette? = null
        set(value) {
            if (field == value) return
            field = value
        }

    init {
        clipChildren = false
        clipToPadding = false
        setPaddingRelative(DisplayUtils.dpToPx(8), 0, DisplayUtils.dpToPx(12), 0)
        setBackgroundResource(R.drawable.dxz)
        inflate(context, R.layout.i9b, this)
        coverView = findViewById(R.id.plu)
        statusView = findViewById(R.id.plx)
        titleView = findViewById(R.id.plv)
        subtitleView = findViewById(R.id.plr)
        separatorView = findViewById(R.id.plt)
        placeholderView = findViewById(R.id.plw)
        statusView.typeface = FontUtils.typefaceFor(statusView.textSize, 500, context)
        // BannerClickListener is optionally wrapped in ClickGuardWrapper when the feature flag is
        // on, and the result is always wrapped in TrackedClickListener.
        val baseClickListener = BannerClickListener(this)
        val clickAction = if (FeatureFlags8.clickGuard) {
            ClickGuardWrapper(baseClickListener)
        } else {
            baseClickListener
        }
        val finalClickListener = TrackedClickListener(clickAction)
        if (AppContextHolder6.appContext.isOffline) {
            ViewInjector.injectViewListener(this)
        }
        setOnClickListener(finalClickListener)
        isClickable = true
    }

    override fun isDismissible(): Boolean = false

    override fun onDetachedFromWindow() {
        playing = false
        // The animator repeats forever, so it is cancelled here and the cover is reset to 0° to
        // avoid leaving a running animation on a detached view.
        stopRotation(resetRotation = true)
        super.onDetachedFromWindow()
    }

    fun stopRotation(resetRotation: Boolean) {
        rotateAnimator?.cancel()
        rotateAnimator = null
        if (resetRotation) {
            ViewUtils.setViewRotation(coverView, 0.0f)
        }
    }

    fun bindState(playerState: PlayerState3) {
        val data = bannerData
        // Playback counts as playing only when the player is on this banner and its state is
        // PLAYING. Any other banner stops or pauses the rotation.
        val isCurrentBanner = data != null && BannerUtils.isSameBanner(data, playerState)
        setPlaybackState(
            isCurrentBanner && playerState.playbackState == PlaybackState4.PLAYING
        )
        if (data != null) {
            // If another banner is active, the status falls back to one string when the name is
            // blank and to another otherwise.
            if (!BannerUtils.isSameBanner(data, playerState)) {
                val fallback = if (data.name.isBlank()) {
                    R.string.fum
                } else {
                    R.string.`fun`
                }
                statusView.text = ResUtils.getString(fallback) ?: ""
            } else {
                // The player's message is used only when loading is READY and the message is not
                // blank. Otherwise the status comes from the load state.
                val message = playerState.message?.takeIf {
                    playerState.loadState == LoadState3.READY && it.isNotBlank()
                }
                val resolvedStatus = when (playerState.loadState) {
                    LoadState3.IDLE, LoadState3.LOADING -> {
                        ResUtils.getString(R.string.`fun`) ?: ""
                    }
                    LoadState3.READY -> {
                        message ?: (ResUtils.getString(R.string.fum) ?: "")
                    }
                    LoadState3.ERROR -> {
                        ResUtils.getString(R.string.fum) ?: ""
                    }
                }
                statusView.text = resolvedStatus
                // When a message was shown and the active banner info has this gift's id, that
                // info is shown again in the top banner position.
                if (message != null) {
                    val giftId = data.giftId
                    val activeData = BannerManager2.playerStateFlow.value.bannerInfo
                    if (activeData != null && activeData.id == giftId) {
                        BannerManager2.showBanner(activeData, BannerPosition2.TOP_BANNER)
                    }
                }
            }
        }
        if (data == null) {
            return
        }
        // Title and subtitle are cleared when the player is on a different banner, which also
        // hides their views.
        if (!BannerUtils.isSameBanner(data, playerState)) {
            bindTexts("", "")
            return
        }
        val areaBannerData = playerState.bannerInfo
        bindTexts(
            areaBannerData?.title.orEmpty(),
            areaBannerData?.subtitle.orEmpty()
        )
    }

    fun setData(data: MusicGiftTopBannerData) {
        val playerState = BannerManager2.currentPlayerState.value
        // bannerData is assigned before bindState runs, because bindState reads the field rather
        // than its argument.
        bannerData = data
        val startTime = data.previewSource?.startTime ?: 0L
        // For example, the same giftId with a start time that changes from 0 to 5000 still counts
        // as a new preview. Rotation is reset and playing is cleared so the animator is rebuilt
        // from 0°.
        if (lastBannerId != data.giftId || lastStartTime != startTime) {
            stopRotation(resetRotation = true)
            lastBannerId = data.giftId
            lastStartTime = startTime
            playing = false
        }
        bindState(playerState)
        val image = data.image
        if (image == null) {
            coverView.setImageDrawable(null)
        } else {
            val size = DisplayUtils.dpToPx(40)
            val request = ImageLoader3.instance().resize(size, size)
            request.setImage(image)
            request.scaleType = ImageView.ScaleType.CENTER_CROP
            request.autoPlay = true
            request.into(coverView)
        }
        val backgroundColor = data.backgroundColor
        val appliedBackground = if (backgroundColor == null) {
            false
        } else {
            val rawColor = backgroundColor.trim()
            if (rawColor.isBlank()) {
                false
            } else {
                // Values without a hash are prefixed, so "FF8800" becomes "#FF8800". Any value
                // Color.parseColor rejects falls back to the palette or resource background.
                val colorInt = if (rawColor.startsWith("#")) {
                    rawColor
                } else {
                    buildString {
                        append('#')
                        append(rawColor)
                    }
                }
                val parsedColor = runCatching { Color.parseColor(colorInt) }.getOrNull()
                if (parsedColor == null) {
                    GiftItemBackgrounds.applyBackgroundOrRes(this, palette, R.drawable.dxz)
                    true
                } else {
                    // Converts 8 dp and truncates it to whole pixels. The eight radii are x/y
                    // pairs for top-left, top-right, bottom-right and bottom-left.
                    val radius = ResUtils.dpToPx(8.0f).toInt().toFloat()
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(parsedColor)
                        // Only the top corners are rounded.
                        cornerRadii = floatArrayOf(radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    true
                }
            }
        }
        // Covers a missing or blank color. A parse failure already applied the fallback and
        // reports true, so it is not applied twice.
        if (!appliedBackground) {
            GiftItemBackgrounds.applyBackgroundOrRes(this, palette, R.drawable.dxz)
        }
        // The preview is opened only when the player is not already on this banner, so rebinding
        // the same data does not restart it.
        data.previewSource?.takeIf { !BannerUtils.isSameBanner(data, playerState) }?.let {
            BannerManager2.openBanner(it, context)
        }
    }

    fun setOnBannerClickListener(listener: (MusicGiftTopBannerData) -> Unit) {
        bannerClickListener = listener
        isClickable = true
    }

    /**
     * When starting, the rotation goes from the current angle to one full turn past it, so
     * resuming after a pause continues from the paused angle. One turn takes 12 seconds.
     */
    fun setPlaybackState(playing: Boolean) {
        if (this.playing == playing) {
            return
        }
        this.playing = playing
        if (playing) {
            if (rotateAnimator?.isStarted == true) {
                return
            }
            rotateAnimator = ObjectAnimator.ofFloat(
                coverView,
                View.ROTATION,
                coverView.rotation,
                coverView.rotation + 360f
            ).apply {
                duration = 12_000L
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                ViewUtils.startAnimator(this)
            }
            return
        }
        // While paused on this banner the cover keeps its current angle.
        val shouldKeepRotation = bannerData?.let { boundData ->
            val currentState = BannerManager2.currentPlayerState.value
            BannerUtils.isSameBanner(
                boundData,
                currentState
            ) && currentState.playbackState == PlaybackState4.PAUSED
        } ?: false
        stopRotation(!shouldKeepRotation)
    }

    /**
     * The placeholder shows when either text is present, and the separator only when both are. For
     * example, title "A" with an empty subtitle shows the placeholder and the title but hides the
     * separator and subtitle.
     */
    fun bindTexts(title: String, subtitle: String) {
        val hasTitle = title.isNotBlank()
        val hasSubtitle = subtitle.isNotBlank()
        ViewUtils.setVisibility(
            if (hasTitle || hasSubtitle) View.VISIBLE else View.GONE,
            placeholderView
        )
        ViewUtils.setVisibility(if (hasTitle) View.VISIBLE else View.GONE, titleView)
        ViewUtils.setVisibility(
            if (hasTitle && hasSubtitle) View.VISIBLE else View.GONE,
            separatorView
        )
        ViewUtils.setVisibility(if (hasSubtitle) View.VISIBLE else View.GONE, subtitleView)
        titleView.text = title
        subtitleView.text = subtitle
    }
}
