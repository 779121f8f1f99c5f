/*
 * Overlays an interactive ad gesture on a feed video and, once triggered, swaps it for an award
 * popup in the host activity. bind and the size setters store the ad, its interaction data and the
 * video size. show sizes and places the gesture image from fractional guidance values and loads
 * it. playGesture starts the animation, chooses between the hint and gesture views, pauses the
 * video and may loop music. showAwardPopup, reset and onDetach end in hideAndRelease, which hides
 * the layout and drops the drawable and audio player; isAnimating, isShowingPopup and savedFrame
 * carry state between these callbacks.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import app.listeners.PopupAwemeClickListener
import app.listeners.PopupClickListener
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.ss.android.ugc.aweme.feed.model.AdInteractionData
import com.ss.android.ugc.aweme.feed.model.Aweme
import online.lihon.tiktok.R

class FeedAdInteractiveLayout(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, 0), InteractiveGestureListener, PopupLayout {
    @JvmField
    var aweme: Aweme? = null
    @JvmField
    var interactionData: AdInteractionData? = null
    @JvmField
    var sourcePage: String? = null
    @JvmField
    var videoOperator: VideoOperator? = null
    lateinit var gestureView: GestureView
    lateinit var adImageView: AvatarImageView
    lateinit var hintView: HintView
    @JvmField
    var videoSize: StickerSize? = null
    /**
     * Set true by onEnterBackground and false by onEnterForeground.
     */
    @JvmField
    var isInBackground = false
    @JvmField
    var isAnimating = false
    @JvmField
    var isShowingPopup = false
    @JvmField
    var animatedDrawable: AnimatedDrawable2? = null
    /**
     * Passed back to the animated drawable when onPageChanged restarts it; reset puts it back to
     * 0.
     */
    @JvmField
    var savedFrame = 0
    @JvmField
    var mediaPlayer: AudioPlayer? = null

    override fun bind(aweme: Aweme?, sourcePage: String?) {
        this.aweme = aweme
        // Null when the aweme, its raw ad or its interaction data is missing, which makes show and
        // playGesture return early.
        this.interactionData = aweme?.getAwemeRawAd()?.getAdInteractionData()
        this.sourcePage = sourcePage
    }

    override fun isShowing(): Boolean = isShowingPopup

    override fun setOperator(videoOperator: VideoOperator?) {
        this.videoOperator = videoOperator
    }

    /**
     * This and setTextureSize write the same field, so the last call wins; show falls back to the
     * parent's size while it is null.
     */
    override fun setVideoSize(videoSize: StickerSize?) {
        this.videoSize = videoSize
    }

    fun setTextureSize(videoSize: StickerSize?) {
        this.videoSize = videoSize
    }

    fun getTextureSize(): StickerSize? = videoSize

    /**
     * The three lateinit views are only assigned here, so show, playGesture and hideAndRelease
     * must not run before inflation finishes or the access throws.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        this.adImageView = findViewById(R.id.aak)
        this.gestureView = findViewById(R.id.aaj)
        this.hintView = findViewById(R.id.aai)
        val hierarchyBuilder = HierarchyBuilder(getContext().getResources())
        hierarchyBuilder.actualImageScaleType = ScaleTypes.CENTER_CROP
        adImageView.setHierarchy(hierarchyBuilder.build())
        // Both child views report back to this layout through InteractiveGestureListener.
        gestureView.setInteractiveListener(this)
        hintView.setInteractiveListener(this)
    }

    fun hideAndRelease() {
        isAnimating = false
        // The old visibility is read before setting GONE (8) because animateVisibility takes both
        // the old and the new value; every visibility change in this class follows this pattern.
        var currentVisibility = visibility
        visibility = 8
        VisibilityHelper.animateVisibility(currentVisibility, 8, this)
        val drawable = animatedDrawable
        // A running drawable is stopped before the reference is dropped; clearing mediaPlayer
        // makes the next playGesture build a fresh AudioPlayer.
        if (drawable != null && drawable.isRunning()) {
            animatedDrawable?.stop()
        }
        animatedDrawable = null
        val audioPlayer = mediaPlayer
        if (audioPlayer != null) {
            audioPlayer.release()
        }
        mediaPlayer = null
    }

    fun hideAwardView() {
        // With no activity it returns before clearing isShowingPopup, so the flag keeps its value.
        val activity = ActivityUtils.findActivity(getContext()) ?: return
        val awardView = activity.findViewById<View>(R.id.i8c)
        // Only an award view that is not already GONE gets hidden and animated.
        if (awardView != null && awardView.visibility != 8) {
            var currentVisibility = awardView.visibility
            awardView.visibility = 8
            VisibilityHelper.animateVisibility(currentVisibility, 8, awardView)
        }
        isShowingPopup = false
    }

    // A new listener is created on every access
    private val controllerListener: DraweeLoadListener<ImageInfo2>
        get() = ImageCallbackDispatcher2(this, 2)

    fun reportGestureClick() {
        // Reports a draw_ad otherclick event tagged interactive_gesture=refer; with no aweme a
        // null raw ad is passed.
        val event = EventBuilderFactory.createEvent("draw_ad", "otherclick", aweme?.awemeRawAd)
        event.addParam("interactive_gesture", "refer")
        event.report()
    }

    fun playGesture(drawable: AnimatedDrawable2) {
        val data = interactionData ?: return
        val listener = AnimationEndListener(drawable.LLJJ, 1)
        drawable.LJI(listener)
        drawable.LJII(GestureEndCallback(this, listener))
        drawable.start()
        // interactionType 0 shows the hint view and hides the gesture view; every other value does
        // the reverse.
        when (data.interactionType) {
            0 -> {
                val visibility = hintView.visibility
                hintView.visibility = 0
                VisibilityHelper.animateVisibility(visibility, 0, hintView)
                val visibility2 = gestureView.visibility
                gestureView.visibility = 8
                VisibilityHelper.animateVisibility(visibility2, 8, gestureView)
            }
            else -> {
                val visibility = hintView.visibility
                hintView.visibility = 8
                VisibilityHelper.animateVisibility(visibility, 8, hintView)
                val visibility2 = gestureView.visibility
                gestureView.visibility = 0
                VisibilityHelper.animateVisibility(visibility2, 0, gestureView)
            }
        }
        if (PlayerManager2.getPlayer().isPlaying()) {
            videoOperator?.pauseVideo()
        }
        // Music is optional: a null music, null URL list or empty list leaves audio off while the
        // animation keeps running.
        val music = interactionData?.music ?: return
        val urls = music.urlList ?: return
        if (urls.isEmpty()) {
            return
        }
        // One player is reused across calls until hideAndRelease releases and clears it.
        if (mediaPlayer == null) {
            mediaPlayer = AudioPlayer("FeedAdInteractiveLayout")
        }
        // Looping means the sound repeats until onPause pauses it or hideAndRelease releases the
        // player.
        mediaPlayer?.play(AudioRequest().apply {
            type = 4
            this.urls = urls
            this.loop = true
        })
    }

    override fun onGestureClick() {
        reportGestureClick()
    }

    override fun pauseIfNeeded() {
        // Traced: the video pauses only while the shared player is playing and either the popup is
        // showing while nothing animates, or the layout animates for an aweme that AwemeAdUtils
        // does not count as an interactive ad.
        if (!AwemeAdUtils.isInteractiveAd(aweme) || !isAnimating) {
            if (isAnimating || isShowingPopup) {
                if (PlayerManager2.getPlayer().isPlaying()) {
                    videoOperator?.pauseVideo()
                }
            }
        }
    }

    override fun onDetach() {
        hideAndRelease()
        videoOperator?.stopVideo()
    }

    /**
     * Both background and foreground go through reset, so either switch hides the gesture and the
     * award view and rewinds savedFrame.
     */
    override fun onEnterBackground() {
        isInBackground = true
        reset()
    }

    override fun onEnterForeground() {
        isInBackground = false
        reset()
    }

    override fun onPageChanged(page: String, shouldResume: Boolean) {
        // Only the HOME page while animating is handled; with shouldResume false nothing happens.
        if (page != "HOME" || !isAnimating) {
            return
        }
        if (shouldResume) {
            val drawable = animatedDrawable
            // Only a stopped drawable is restarted, and savedFrame is handed to it after start.
            if (drawable != null && !drawable.isRunning()) {
                animatedDrawable?.start()
                animatedDrawable?.LJ(savedFrame)
            }
            mediaPlayer?.resume()
        }
    }

    override fun onPause() {
        // Stopping the drawable and pausing audio keeps both objects, so onPageChanged can resume
        // them later.
        if (!isAnimating) {
            return
        }
        val drawable = animatedDrawable
        if (drawable != null && drawable.isRunning()) {
            animatedDrawable?.stop()
        }
        mediaPlayer?.pause()
    }

    override fun showAwardPopup() {
        val currentVisibility = visibility
        // Any visibility other than VISIBLE (0) skips the popup but still hides, releases and
        // reports the click, like the end of the normal path.
        if (currentVisibility != 0) {
            hideAndRelease()
            reportGestureClick()
            return
        }

        val vibrator = ViewUtils.getSystemService(context, "vibrator") as Vibrator
        vibrator.vibrate(200)

        val activity = ActivityUtils.findActivity(context)
        if (activity == null) {
            hideAndRelease()
            reportGestureClick()
            return
        }

        // Reuses a popup already in the activity; otherwise the activity's stub is inflated with
        // the popup layout.
        var popupView: AwardPopupView? = activity.findViewById(R.id.i8c)
        if (popupView == null) {
            val stub = activity.findViewById<ViewStub>(R.id.k9u)
            if (stub != null) {
                stub.setLayoutResource(R.layout.d90)
                popupView = ViewUtils.inflateStub(stub) as AwardPopupView?
            }
        }
        // With neither a popup nor a stub, the method falls back to hiding and reporting.
        if (popupView == null) {
            hideAndRelease()
            reportGestureClick()
            return
        }

        popupView.setCallback(AwardDismissCallback(this))

        val popupImage = interactionData?.popupImage
        val awardAweme = aweme
        // Without a popupImage the award image is not loaded, yet the popup is still shown.
        if (popupImage != null) {
            val request = ImageLoader.fromModel(UrlModelConverter.convert(popupImage))
            request.setTag("FeedAdInteractiveAwardMask")
            request.bitmapConfig = Bitmap.Config.ARGB_8888
            request.setTarget(popupView.getAwardImageFromXml())
            request.progressiveRendering = true
            ViewUtils.loadImage(request)
        }

        ViewUtils.setOnClickListener(popupView.getCloseImageFromXml(), PopupClickListener(popupView, 20))
        ViewUtils.setOnTouchListener(popupView.getAwardImageFromXml(), PopupAwemeClickListener(popupView, awardAweme, 8))

        val visibility = popupView.visibility
        popupView.visibility = 0
        VisibilityHelper.animateVisibility(visibility, 0, popupView)

        // Alpha starts at 0 so the 400 ms set fades and scales the award layout from nothing to
        // full size in step.
        ViewUtils.setInitialAlpha(popupView.getAwardLayoutFromXml(), 0f)
        val fadeIn = ObjectAnimator.ofFloat(popupView.getAwardLayoutFromXml(), "alpha", 0f, 1f)
        val scaleX = ObjectAnimator.ofFloat(popupView.getAwardLayoutFromXml(), "scaleX", 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(popupView.getAwardLayoutFromXml(), "scaleY", 0f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.setDuration(400L)
        animatorSet.setInterpolator(EaseInterpolator())
        animatorSet.play(fadeIn).with(scaleX).with(scaleY)
        animatorSet.start()

        // Read by isShowing and pauseIfNeeded and cleared by hideAwardView.
        isShowingPopup = true
        val event = EventBuilderFactory.createEvent("draw_ad", "othershow", aweme?.getAwemeRawAd())
        event.addParam("popup_window", "refer")
        event.report()

        // The gesture layout is hidden only after the popup is up, leaving just the popup on
        // screen.
        hideAndRelease()
        reportGestureClick()
    }

    override fun reset() {
        hideAndRelease()
        hideAwardView()
        savedFrame = 0
    }

    override fun show() {
        // Returns with no change unless interaction data, gesture guidance and a source page are
        // all present.
        val data = interactionData ?: return
        val gesture = data.gestureGuidance ?: return
        val page = sourcePage ?: return
        val parentView = parent as View
        var videoWidth = videoSize?.width ?: parentView.width
        var videoHeight = videoSize?.height ?: parentView.height
        // Padding centres a video narrower or shorter than the parent: parent 1080 wide, video 900
        // wide gives paddingX 90.
        var paddingX = 0
        if (videoWidth < parentView.width) {
            paddingX = (parentView.width - videoWidth) / 2
        }
        var paddingY = 0
        if (videoHeight < parentView.height) {
            paddingY = (parentView.height - videoHeight) / 2
        }
        // Guidance width and height are fractions of the video size: 0.2 × 1080 gives a 216 px
        // wide image.
        val layoutParams = FrameLayout.LayoutParams(
            (gesture.width * videoWidth).toInt(),
            (gesture.height * videoHeight).toInt(),
        )
        ViewUtils.setLayoutParams(adImageView, layoutParams)
        // Offsets remove the part of a larger video cut off by the parent: video 2400 tall, parent
        // 1920 gives offsetY 240, so positionY 0.5 yields translateY 1200 − 240 + 0 = 960.
        var offsetX = 0
        if (videoWidth > parentView.width) {
            offsetX = (videoWidth - parentView.width) / 2
        }
        var offsetY = 0
        if (videoHeight > parentView.height) {
            offsetY = (videoHeight - parentView.height) / 2
        }
        var translateX = (videoWidth * gesture.positionX) - offsetX + paddingX
        val translateY = (videoHeight * gesture.positionY) - offsetY + paddingY
        // In right-to-left layouts the horizontal shift is mirrored by negating it.
        if (RtlUtils2.isRtl(getContext())) {
            translateX = -translateX
        }
        ViewUtils2.prepareForTransform(adImageView)
        adImageView.translationX = translateX
        ViewUtils2.prepareForTransform(adImageView)
        adImageView.translationY = translateY
        val builder = DraweeControllerFactory.newBuilder()
        builder.setCallerContext(page)
        builder.controllerListener = controllerListener
        builder.autoPlay = true
        adImageView.setController(builder.build())
        // The layout only becomes visible after the controller has been set on the image view.
        val currentVisibility = visibility
        visibility = 0
        VisibilityHelper.animateVisibility(currentVisibility, 0, this)
    }
}
