/*
 * Shows a second photo of a story item behind an overlay view and swaps between the two with a
 * card-flip animation when the user taps. onBind picks the image at the abRollInfoB index from the
 * photo list and loads it into the image view, and onFinalImageSet sizes that view from the
 * decoded image info. The touch listener times each press: a short tap flips to the image, a tap
 * while flipped flips back and resets, and a longer press resets. The fields isHeld, isAnimating,
 * isFlipped and isPlayPaused are shared by the touch listener, the animator callbacks and
 * resetAnimations, so taps during a running flip are dropped.
 */
package com.ss.android.ugc.aweme.story.feed.common.sub.abroll

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import X.AbilityLocator
import X.AttrResolver
import X.AwemeUtils
import X.ClassResolver
import X.DefaultKeyFactory
import X.DimenUtils
import X.DpConverter
import X.EventParams3
import X.EventTracker2
import X.ExperimentManager
import X.FeatureFlags
import X.ImageCircleOptions
import X.ImageDisplayOptions
import X.ImageLoadListener
import X.ImageLoadTracker
import X.ImageLoader
import X.ImagePriority
import X.ImageScaleType
import X.ImageUrlList
import X.InterpolatorFactory
import X.LayoutPreloader
import X.LazyFactory
import X.ListUtils
import X.LoadedImageInfo
import X.ProtocolRegistry
import X.StoryCoverExtractor
import X.StoryNoteFormatter
import X.StringBuilderUtils
import X.SubscribeHelper
import X.TuxIconParams
import X.VideoPlayStateProperty
import X.ViewModelLazyFactory
import X.ViewOutlineUtils
import X.ViewUtils
import X.ViewVisibility
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.collection.common.protocol.CleanModeProtocol
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.base.StoryBasePhotoSlotComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryPhotoAbility
import com.ss.android.ugc.aweme.story.feed.common.sub.photo.component.StoryStickerInteractAbility
import com.ss.android.ugc.aweme.story.feed.immersive.abroll.StoryAbRollProgressButton
import online.lihon.tiktok.R

/**
 * Implements ImageLoadListener because onBind sets this component as the status listener of its
 * own load request, so the callbacks below report on that request.
 */
class StoryAbRollComponent : StoryBasePhotoSlotComponent(), ImageLoadListener {

    /**
     * Both abilities are looked up from the host on first access and may be null, which is why
     * every use goes through a safe call.
     */
    val photoAbilityLazy = LazyFactory.lazy {
        ProtocolRegistry.find(AbilityLocator.getHost(this), StoryPhotoAbility::class.java)
    }
    val stickerAbilityLazy = LazyFactory.lazy {
        ProtocolRegistry.find(AbilityLocator.getHost(this), StoryStickerInteractAbility::class.java)
    }
    /**
     * The three view lookups search the content view on first access, so none of them may be read
     * before the layout has been inflated.
     */
    val overlayView = LazyFactory.lazy {
        getContentView().findViewById<View>(R.id.view_overlay_abroll)
    }
    val imageView = LazyFactory.lazy {
        getContentView().findViewById<SmartImageView>(R.id.img_ab_roll)
    }
    val videoViewModel = ViewModelLazyFactory.lazyViewModel(
        this, ClassResolver.of(VideoViewModel::class.java), DefaultKeyFactory.INSTANCE)

    val progressButton = LazyFactory.lazy {
        getContentView().findViewById<StoryAbRollProgressButton>(R.id.btn_ab_roll)
    }

    /**
     * Wall-clock time of the last ACTION_DOWN; ACTION_UP subtracts it to get the press duration.
     */
    var startTime = 0L

    /**
     * Set on ACTION_DOWN and cleared once ACTION_UP is handled; an ACTION_UP with no earlier
     * ACTION_DOWN returns false and is not consumed.
     */
    var isHeld = false
    /**
     * Set to true by playFlipAnimation and not set back anywhere in this class; resetAnimations
     * resumes playback only while it is false.
     */
    var isPlayPaused = false
    /**
     * True from the start of the first from-view scale animator until the 650 ms from-view
     * rotation ends; taps in that window do nothing.
     */
    var isAnimating = false
    /**
     * Written only in the end callback of the first scale animator, so it changes about 150 ms
     * after a flip starts, not when the flip is requested.
     */
    var isFlipped = false // 记录当前是否处于展开状态

    /**
     * Hold the latest overlay scale animators created by animateScale so resetAnimations can
     * cancel them before starting new ones.
     */
    var scaleXAnimator: ObjectAnimator? = null
    var scaleYAnimator: ObjectAnimator? = null


    override fun onSubmit(uri: Uri?, view: View?) {
        // no-op
    }

    /**
     * Sends the story_hold_for_b event with author, item and page-entry fields; resetAnimations
     * calls it with false, which reports "fail".
     */
    fun reportHoldResult(isSuccess: Boolean) {
        val aweme = (itemHolder?.params as VideoItemParams).aweme
        val enterFrom = getPageState().slotData?.pageParams?.param?.eventType
        val enterPosition = getPageState().slotData?.pageParams?.param?.let { StoryNoteFormatter.getEnterPosition(it) }
        EventTracker2.onEvent("story_hold_for_b", EventParams3().apply {
            put("author_id", aweme?.authorUid)
            put("group_id", aweme?.aid)
            putValue(aweme?.awemeType, "aweme_type")
            putValue(aweme?.author?.followStatus, "follow_status")
            put("story_type", "story")
            put("enter_from", enterFrom)
            put("enter_position", enterPosition)
            put("result", if (isSuccess) "success" else "fail")
        }.params)
    }

    override fun getLayoutId() = R.layout.fiy

    /**
     * An item takes this path when AwemeUtils.isAbRollAweme accepts its aweme.
     */
    override fun isAbRollEnabled(p: VideoItemParams) = AwemeUtils.isAbRollAweme(p.aweme)

    /**
     * Sets up the image view once: a tinted 100 dp logo placeholder, a colour logo at layer 5, 14
     * dp rounded corners and the tap handler, then resets the progress button on every play-state
     * change.
     */
    override fun onViewCreated(view: View) {
        ViewVisibility.update(getContentView().findViewById<View>(R.id.tv_progress))
        val smartImageView = getImageView()
        smartImageView.setPlaceholderImage(
            TuxIconParams().apply {
                iconRes = R.raw.icon_tiktok_logo
                width = DimenUtils.roundToInt(DpConverter.dp2px(100))
                height = DimenUtils.roundToInt(DpConverter.dp2px(100))
                tintColor = smartImageView.context?.let { AttrResolver.resolveColor(R.attr.ev, it) }
            }.build(view.context))
        val extralCircleHierarchy = smartImageView.hierarchy
        // The colour logo layer is set only when the view already has a hierarchy; otherwise this
        // step is skipped.
        if (extralCircleHierarchy != null){
            val drawable = TuxIconParams().apply {
                iconRes = R.raw.icon_color_tiktok_logo_light
                width = DimenUtils.roundToInt(DpConverter.dp2px(100))
                height = DimenUtils.roundToInt(DpConverter.dp2px(100))
            }.build(view.context)
            extralCircleHierarchy.setImageAtLayer(drawable, 5)
        }
        ViewOutlineUtils.setRoundCorner(smartImageView,
            DpConverter.dp2px(14),
            null, null, null, null)
        getImageView().setOnTouchListener(createOnTouchListener())
        SubscribeHelper.selectSubscribe(this, videoViewModel.value, VideoPlayStateProperty.INSTANCE, null,
            { component: StoryAbRollComponent, _: Any? ->
                component.getProgressButton()?.resetProgress()
            }, 6)
    }

    /**
     * Consumes every event, including moves and cancels, except an ACTION_UP that was not preceded
     * by ACTION_DOWN.
     */
    private fun createOnTouchListener() = View.OnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startTime = System.currentTimeMillis()
                isHeld = true
            }
            MotionEvent.ACTION_UP -> {
                if (!isHeld) return@OnTouchListener false
                val duration = System.currentTimeMillis() - startTime
                // Cases are checked in order: a running flip ignores the tap; if flipped, the tap
                // flips back and resets whatever its length; otherwise a press of 150 ms flips
                // open and one of 500 ms resets.
                when {
                    isAnimating -> {
                    }
                    isFlipped -> {
                        playFlipAnimation(false)
                        resetAnimations()
                    }
                    // A negative duration, such as after a clock change, is outside 0..200 and
                    // falls through to the reset branch.
                    duration in 0L..200L -> {
                        playFlipAnimation(true)
                    }
                    else -> {
                        resetAnimations()
                    }
                }
                isHeld = false
            }
        }
        true
    }

    /**
     * Undoes the held state: clean mode is switched off, the progress button fills to 100 and its
     * scale and style are restored, the overlay scales back to 1, playback resumes unless a flip
     * has paused it, and a failed hold is reported.
     */
    fun resetAnimations() {
        ExperimentManager.INSTANCE.setCleanModeEnabled(AbilityLocator.getHost(this), false)
        getProgressButton()?.let { it ->
            it.isHolding = false
            it.progressAnimator?.pause()
            it.holdAnimator?.pause()
            ValueAnimator.ofFloat(it.progress, 100f).apply {
                interpolator = LinearInterpolator()
                // The fill time is proportional to the current progress: progress 50 gives 300 ×
                // 0.5 = 150 ms, progress 100 gives 0 ms.
                duration = (300 * (it.progress / 100f)).toLong()
                addUpdateListener { valueAnimator ->
                    it.progress = valueAnimator.animatedValue as Float
                    it.invalidate()
                }
                start()
            }
            it.animateScale(it.scaleX, 1f)
            it.resetStyle()
        }
        // Cancelled before animateScale below overwrites these fields, so the old overlay
        // animators cannot keep fighting the new ones.
        scaleXAnimator?.cancel()
        scaleYAnimator?.cancel()
        getOverlayView()?.let {
            animateScale(it.scaleX, 1f)
        }
        if (!isPlayPaused) {
            photoAbilityLazy.value?.resumePlay()
        }
        reportHoldResult(false)
    }

    /**
     * The parameter shadows the field: true flips from the overlay to the image, false from the
     * image back to the overlay, and the field is updated only in an animator callback. All eight
     * animators start together; the from-view shrinks and turns away while the to-view turns into
     * place.
     */
    fun playFlipAnimation(isFlipped: Boolean) {
        photoAbilityLazy.value?.pausePlay()
        isPlayPaused = true
        val toView : View?
        val fromView : View?
        if (isFlipped) {
            // With keepBottomBar on, the protocol tagged "bottom_bar_tag" is left out so it does
            // not enter clean mode; with it off every found protocol enters clean mode.
            ProtocolRegistry.findAll(AbilityLocator.getHost(this), CleanModeProtocol::class.java, false)?.filter {
                !FeatureFlags.keepBottomBar.value || it.cleanModeTag() != "bottom_bar_tag"
            }?.forEach { it ->
                it.enterCleanMode()
            }
            ExperimentManager.INSTANCE.setCleanModeEnabled(AbilityLocator.getHost(this), true)
            stickerAbilityLazy.value?.hideStickers()
            fromView = getOverlayView()
            toView = getImageView()
            getProgressButton()?.setFrontVisible(false)
        } else {
            fromView = getImageView()
            toView = getOverlayView()
            getProgressButton()?.setFrontVisible(true)
        }
        // Opening starts the from-view at scale 0.8 and closing at 1; both shrink to 0.6 over 150
        // ms.
        ObjectAnimator.ofFloat(fromView, View.SCALE_X, if (isFlipped) 0.8f else 1f, 0.6f).apply {
            interpolator = InterpolatorFactory.standardInterpolator()
            duration = 150
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }
                override fun onAnimationEnd(animation: Animator) {
                    this@StoryAbRollComponent.isFlipped = isFlipped // 更新展开状态
                }
            })
            ViewUtils.startAnimator(this)
        }

        ObjectAnimator.ofFloat(fromView, View.SCALE_Y, if (isFlipped) 0.8f else 1f, 0.6f).apply {
            interpolator = InterpolatorFactory.standardInterpolator()
            duration = 150
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The from-view becomes GONE when this 150 ms animator ends, while its 650 ms
                    // rotation is still running.
                    fromView?.visibility = View.GONE
                }
            })
            ViewUtils.startAnimator(this)
        }

        // Opening turns the from-view to -180 and brings the to-view in from 180; closing mirrors
        // both, so the two faces always turn the same way.
        ObjectAnimator.ofFloat(fromView, View.ROTATION_Y, 0f, if (isFlipped) -180f else 180f).apply {
            interpolator = InterpolatorFactory.standardInterpolator()
            duration = 650
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                }
            })
            ViewUtils.startAnimator(this)
        }

        // A 1 ms animation after a 110 ms delay acts as a switch: the from-view vanishes at 110
        // ms, before its scale animators end.
        ObjectAnimator.ofFloat(fromView, View.ALPHA, 1f, 0f).apply {
            interpolator = LinearInterpolator()
            duration = 1
            startDelay = 110
            ViewUtils.startAnimator(this)
        }

        // The to-view uses the same 0.8 or 1 to 0.6 scale as the from-view and is made VISIBLE
        // when either of its two scale animators ends.
        ObjectAnimator.ofFloat(toView, View.SCALE_X, if (isFlipped) 0.8f else 1f, 0.6f).apply {
            interpolator = InterpolatorFactory.standardInterpolator()
            duration = 150
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    toView?.visibility = View.VISIBLE
                }
            })
            ViewUtils.startAnimator(this)
        }

        ObjectAnimator.ofFloat(toView, View.SCALE_Y, if (isFlipped) 0.8f else 1f, 0.6f).apply {
            interpolator = InterpolatorFactory.standardInterpolator()
            duration = 150
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    toView?.visibility = View.VISIBLE
                }
            })
            ViewUtils.startAnimator(this)
        }

        ObjectAnimator.ofFloat(toView, View.ROTATION_Y, if (isFlipped) 180f else -180f, 0f).apply {
            interpolator = InterpolatorFactory.standardInterpolator()
            duration = 650
            ViewUtils.startAnimator(this)
        }

        // The to-view appears at the same 110 ms point as the from-view disappears, so only one
        // face shows at a time.
        ObjectAnimator.ofFloat(toView, View.ALPHA, 0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 1
            startDelay = 110
            ViewUtils.startAnimator(this)
        }
    }

    /**
     * Scales only the overlay view over 300 ms and stores both animators so a later reset can
     * cancel them.
     */
    fun animateScale(startValue : Float, endValue: Float) {
        scaleXAnimator = ObjectAnimator.ofFloat(getOverlayView(), View.SCALE_X, startValue, endValue).apply {
            interpolator = InterpolatorFactory.standardInterpolator()
            duration = 300
            ViewUtils.startAnimator(this)
        }
        scaleYAnimator = ObjectAnimator.ofFloat(getOverlayView(), View.SCALE_Y, startValue, endValue).apply {
            interpolator = InterpolatorFactory.standardInterpolator()
            duration = 300
            ViewUtils.startAnimator(this)
        }
    }


    fun getProgressButton(): StoryAbRollProgressButton? = progressButton.value

    fun getOverlayView(): View? = overlayView.value

    fun getImageView(): SmartImageView = imageView.value

    /**
     * An index of -1 means the item has no second photo, and ListUtils.getOrNull skips an index
     * outside the list; the first URL, or an empty string when there is none, is passed to
     * ImageLoadTracker before the load is enqueued with RGB_565, high priority and no fade.
     */
    override fun onBind(p: VideoItemParams) {
        ViewUtils.setVisibility(View.VISIBLE, getContentView())
        p.aweme.abRollStruct?.abRollInfoB?.index
            ?.takeIf {
                it != -1
            }
            ?.let {
                p.aweme.photoModeImageInfo?.imageList
                    ?.let { list ->
                        ListUtils.getOrNull(it, list)
                            ?.let { photoJsonModel ->
                                StoryCoverExtractor.getDisplayUrlModel(photoJsonModel)?.let { imageModel ->
                                    val url = imageModel.urlList?.let { urls -> ListUtils.firstOrNull(urls) }.orEmpty()
                                    ImageLoadTracker.onStart(url)
                                    ImageLoader.load(ImageUrlList(imageModel.urlList)).apply {
                                        setCallerId("story_photo")
                                        statusListener = this@StoryAbRollComponent
                                        bitmapConfig = Bitmap.Config.RGB_565
                                        priority = ImagePriority.HIGH
                                        into(getImageView())
                                        fadeDuration = 0
                                        enqueue(this@StoryAbRollComponent)
                                    }
                                }

                            }
                    }
            }
    }

    /**
     * Restores CENTER_CROP so a new image starts from the default scale type until onFinalImageSet
     * applies the one computed for it.
     */
    override fun clearImage() {
        getImageView().setImageBitmap(null)
        getImageView().setActualImageScaleType(ImageScaleType.CENTER_CROP)
    }

    /**
     * Any exception raised while fetching or hiding the content view is swallowed.
     */
    override fun hideContentView() {
        runCatching {
            ViewUtils.setVisibility(View.GONE, getContentView())
        }
    }

    /**
     * Every found CleanModeProtocol is told to exit clean mode, with no bottom-bar filter as in
     * playFlipAnimation.
     */
    override fun onCleanModeEnter() {
        ProtocolRegistry.findAll(AbilityLocator.getHost(this), CleanModeProtocol::class.java, false)?.forEach { it ->
            it.exitCleanMode()
        }
    }

    /**
     * The progress button is reset only when findSafComponent returns a component for the slot's
     * fragment.
     */
    override fun onResetProgress() {
        pluggableSpi(IDetailFeedSafService::class.java)?.findSafComponent(getPageState().slotData?.fragment)?.let {
            getProgressButton()?.resetProgress()
        }
    }

    /**
     * super.initAbRollLayout runs inside the LayoutPreloader callback for the
     * "story_layout_ab_roll_view" key.
     */
    override fun initAbRollLayout() {
        LayoutPreloader.load(this, "story_layout_ab_roll_view", true) {
            super.initAbRollLayout()
        }
    }


    override fun onImageRequestStart(uri: Uri?) {
        // no-op
    }

    override fun onIntermediateImageSet(
        uri: Uri?,
        imageInfo: LoadedImageInfo?
    ) {
        // The message is built and handed straight back to StringBuilderUtils.release; nothing
        // else here reads it.
        StringBuilderUtils.release(StringBuilderUtils.obtain()
            .append("onIntermediateImageSet, uri: ")
            .append(uri)
            .append(", image info: ")
            .append(imageInfo?.toString())
        )
    }

    /**
     * Ignored while visibleFlag is false; otherwise records the success and resizes the image view
     * from the decoded image info.
     */
    override fun onFinalImageSet(
        uri: Uri?,
        view: View?,
        imageInfo: LoadedImageInfo?,
        anim: Animatable?
    ) {
        if (!visibleFlag) {
            return
        }
        StringBuilderUtils.release(StringBuilderUtils.obtain()
            .append("onComplete, uri: ")
            .append(uri)
            .append(", image info: ")
            .append(imageInfo?.toString())
        )
        val uriStr = uri?.toString().orEmpty()
        ImageLoadTracker.onSuccess(uriStr, null, null, false)
        if (imageInfo != null) {
            context?.let {
                // The display view is passed only while the component is visible to the user,
                // otherwise null.
                StoryCoverExtractor.computeImageLayout(
                    it, imageInfo, 4,
                    if (isVisibleToUser()) displayView else null,
                    getPageState().slotData?.fragment, false)
                    .let { cover ->
                    val layoutView = getImageView()
                    // The cast requires the image view's layout params to be MarginLayoutParams;
                    // width, height and top margin come from the computed cover.
                    ViewUtils.setLayoutParams(layoutView, (layoutView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = cover.width
                        height = cover.height
                        topMargin = cover.topMargin
                    })
                    getImageView().setActualImageScaleType(cover.scaleType)
                    getImageView().setCircleOptions(ImageCircleOptions(ImageDisplayOptions().also {
                        it.circleColor = cover.circleColor
                    }))
                }
            }
        }
    }

    /**
     * Records the failure with the URI string, which is empty when the URI is null; onImageFailure
     * below does nothing.
     */
    override fun onFailure(uri: Uri?, view: View?, throwable: Throwable?) {
        val uriStr = uri?.toString().orEmpty()
        ImageLoadTracker.onFailure(uriStr, throwable, false)
    }

    override fun onImageFailure(uri: Uri?, t: Throwable?) {
        // no-op
    }

}
