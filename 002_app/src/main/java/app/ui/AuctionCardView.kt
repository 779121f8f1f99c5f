/*
 * Renders an auction pop-up card: it inflates a themed layout into itself, binds a UsPopupCardVO's
 * image, title, prefix price and atmosphere colours, and passes bid state to an
 * AuctionWinnerInfoPanel created on the first bindData. The countdown path styles the remaining
 * time and, below a threshold, swaps to a separate low-time view that plays a scale pop on each
 * update. Time-extension support, exposed through getCardInterface as AddTimeHelper, shows a "+Ns"
 * label whose slide animator exists only after createTimeAnimator has run. Several methods edit
 * the card's own constraints by cloning, changing and reapplying a ConstraintSet.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data.AuctionText
import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo.UsPopupCardVO
import online.lihon.tiktok.R
import webcast.data.oec_msg.CarouselCfg

open class AuctionCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BidCardView(context, attrs, defStyleAttr), AddTimeHelper {

    /**
     * Cached SCALE_Y holder, used only when lazyInitMode is not negative; numScaleY fills it on
     * first read.
     */
    private var pivotScaleYAnimationHolder: PropertyValuesHolder? = null

    private var pivotScaleXAnimationHolder: PropertyValuesHolder? = null

    /**
     * The low-time pop currently running, kept so the next countdown update can cancel it before
     * starting another.
     */
    private var lowTimeAnimator: Animator? = null

    /**
     * Built once in bindData, so its mode is fixed by the first bind's showPriceNumAnimation; it
     * stays null until then.
     */
    private var priceStateController: AuctionWinnerInfoPanel? = null

    /**
     * Set by createTimeAnimator and cleared by cancelSlideAnimation; getSlideAnimator returns null
     * outside that window.
     */
    private var slideAnimator: Animator? = null

    // A negative mode keeps the scale holders in lazy delegates instead of the cached fields
    private val lazyInitMode: Int = LazyInitConfig.mode

    /**
     * Non-null only when lazyInitMode < 0, which is exactly when numScaleX dereferences it with
     * !!.
     */
    private val pivotScaleXAnimationHolderLE: Lazy<PropertyValuesHolder>? =
        if (lazyInitMode < 0) lazy { PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.4f, 1.0f) } else null

    private val pivotScaleYAnimationHolderLE: Lazy<PropertyValuesHolder>? =
        if (lazyInitMode < 0) lazy { PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.4f, 1.0f) } else null

    private val avatarImage: SmartImageView

    private val infoContainer: ViewGroup?

    private val stateContainer: FrameLayout

    private val backgroundContainer: ViewGroup?

    private val backgroundImage: SmartImageView?

    protected val countdownTextView: TuxTextView?

    private val atmosphereContainer: ViewGroup?

    private val prefixText: TuxTextView?

    private val bidButton: ActionButton2?

    private val maxBidText: TuxTextView?

    private val headerView: AuctionHeaderView?

    private val lowTimeText: TuxTextView?

    private val titleController: TitleController

    private val timeTextView: TuxTextView?

    private val overlayContainer: FrameLayout

    /**
     * Keyframes 0 → 1.4 → 1 give an overshoot pop; both paths keep returning the same holder, so
     * every low-time animation on this card reuses one instance.
     */
    private val numScaleX: PropertyValuesHolder
        get() = if (lazyInitMode < 0) pivotScaleXAnimationHolderLE!!.value else
            pivotScaleXAnimationHolder ?: PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.4f, 1.0f)
                .also { pivotScaleXAnimationHolder = it }

    private val numScaleY: PropertyValuesHolder
        get() = if (lazyInitMode < 0) pivotScaleYAnimationHolderLE!!.value else
            pivotScaleYAnimationHolder ?: PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.4f, 1.0f)
                .also { pivotScaleYAnimationHolder = it }

    init {
        // Children are inflated with this style overlaid on the card's context, and inflate(...,
        // this) attaches them directly to the card.
        val wrapper = ContextThemeWrapper(context, R.style.acy)
        val inflater = LayoutInflater.from(context).cloneInContext(wrapper)

        inflater?.let {
            it.inflate(getLayoutRes(), this)
        }

        priceLayoutViewControllerFront = ProductPriceController(this, ViewIdHolder(R.id.gzu), 1, 1)
        priceLayoutViewControllerBehind = ProductPriceController(this, ViewIdHolder(R.id.gzv), 1, 1)

        // Fields typed non-null here (avatarImage, stateContainer, overlayContainer) require the
        // layout from getLayoutRes to contain those ids; the nullable ones tolerate layouts that
        // omit them.
        avatarImage = findViewById(R.id.gys)
        infoContainer = findViewById(R.id.bd2)
        stateContainer = findViewById(R.id.bdi)
        backgroundContainer = findViewById(R.id.c57)
        backgroundImage = findViewById(R.id.f98)
        countdownTextView = findViewById(R.id.f_e)
        atmosphereContainer = findViewById(R.id.f_f)
        prefixText = findViewById(R.id.fn9)
        bidButton = findViewById(R.id.gy2)
        maxBidText = findViewById(R.id.oue)
        headerView = findViewById(R.id.t01)
        lowTimeText = findViewById(R.id.u73)
        titleController = TitleController(
            headerView,
        )
        timeTextView = findViewById(R.id.hyh)
        overlayContainer = findViewById(R.id.gzs)
    }

    /**
     * Called from init, so an override runs before the subclass's own properties are initialised
     * and must not read them.
     */
    open fun getLayoutRes(): Int = R.layout.byu

    override fun getBidButton(): ActionButton2? = bidButton

    override fun getMaxBidText(): TuxTextView? = maxBidText

    /**
     * This card has no custom button.
     */
    override fun getCustomButton(): ActionButton2? = null

    /**
     * Gives the product image and its background a 108dp square, swaps the bid button for the
     * prefix text, and moves the header 12dp from its start edge.
     */
    override fun setupViews() {
        avatarImage.layoutParams = FrameLayout.LayoutParams(
            108.dp().toPx(),
            108.dp().toPx(),
        )
        backgroundContainer?.layoutParams = FrameLayout.LayoutParams(
            108.dp().toPx(),
            108.dp().toPx(),
        )
        bidButton?.hide()
        prefixText?.show()
        headerView?.apply {
            ConstraintSet().also {
                it.clone(this@AuctionCardView)
                it.setMargin(R.id.t01, ConstraintSet.START, 12.dp().toPx())
                it.applyTo(this@AuctionCardView)
            }
            this.setTuxFont(32)
        }
    }

    override fun clearViews() {
        atmosphereContainer?.hide()
        backgroundImage?.hide()
    }

    /**
     * Runs the base binding first, then creates the state panel, styles the background and image,
     * and binds the title and prefix price.
     */
    override fun bindData(vo: UsPopupCardVO, showPriceNumAnimation: Boolean) {
        super.bindData(vo, showPriceNumAnimation)
        if (priceStateController == null) {
            // Mode 2 when price numbers animate, otherwise 0; the third argument is always 2.
            val mode = if (showPriceNumAnimation) 2 else 0
            priceStateController = AuctionWinnerInfoPanel(stateContainer, mode, 2)
        }
        setRedActiveBtn(getBidButton())
        backgroundContainer?.apply {
            background = GradientDrawableBuilder().apply {
                radius = 8.dp()
                backgroundColorAttrId = R.attr.a2i
            }.build(context)
        }
        val imageUrl = AuctionImageLoader.buildImageUrl(
            vo.imageUrl,
            216,
            216,
            AuctionIconType.LIVE_AUCTION_CARD_PRODUCT_IMAGE
        )
        val request = ImageLoadHelper.load(imageUrl)
        request.into(avatarImage)
        request.display()
        // Loads the atmosphere image from the auction's atmosphere data; the view stays hidden
        // until applyContainerLayout shows it for detail data.
        backgroundImage!!.setImageURI(vo.auctionData?.atmosphere?.auctionImg?.url)

        val auctionData = vo.auctionData
        // Placement labels are dropped when numbers animate or when auctionType is 2 with
        // noImgModeOptimization true; e.g. type 2 with the flag false and no animation keeps the
        // labels.
        if (showPriceNumAnimation || (auctionData != null && auctionData.auctionType == 2 &&
                    auctionData.regularAuctionData?.noImgModeOptimization == true)
        ) {
            titleController.bindTitle(AuctionTitleInfo(vo.auctionData?.auctionTitle ?: "", null))
        } else {
            titleController.bindTitle(
                AuctionTitleInfo(
                    auctionData?.auctionTitle ?: "",
                    auctionData?.regularAuctionData?.placementLabels
                )
            )
        }
        prefixText?.text = vo.auctionData?.bidPanel?.prefixBidPrice
    }

    /**
     * Builds a left-to-right gradient from the atmosphere colour strings; a string
     * Color.parseColor rejects throws, and the catch then skips the background change entirely.
     */
    override fun setAtmosphere(vo: UsPopupCardVO) {
        try {
            val colorArr = vo.auctionData?.atmosphere?.colors?.map {
                Color.parseColor(it.value)
            }?.toIntArray()
            atmosphereContainer?.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                colorArr
            )
        } catch (e: Exception) {
        }
    }

    override fun updateCountdown(remainTime: Long, animatorListener: Animator.AnimatorListener) {
        // One styled spannable feeds both the normal countdown view and the low-time view.
        val newTimeStr = SpannableStringBuilder(AuctionPriceFormatter.format(remainTime))
        val fontSpan = TextStyleSpan(53, false)
        try {
            newTimeStr.setSpan(fontSpan, 0, newTimeStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } catch (e: Throwable) {
        }
        val styleSpan = StyleSpan(Typeface.BOLD_ITALIC)
        try {
            newTimeStr.setSpan(styleSpan, 0, newTimeStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } catch (e: Throwable) {
        }
        countdownTextView?.text = newTimeStr

        // Example: remainTime 10500 takes the low-time branch, while 11000 or more shows the
        // normal countdown view and hides the low-time one.
        if (remainTime < 11000) {
            lowTimeText?.apply {
                show()
                text = newTimeStr
                // A fixed pivot makes the scale grow from that point rather than from the view's
                // centre.
                pivotX = 30.0f
                pivotY = 25.0f
            }
            Logger4.d(
                "countdownpivot",
                "remainTimeLessThan10 pivotx: ${lowTimeText!!.pivotX}, pivoty: ${lowTimeText.pivotY}, width: ${lowTimeText.width}, " +
                        "height: ${lowTimeText.height}"
            )
            countdownTextView?.hide()
            // Cancelling first stops overlapping pops when updates arrive faster than the 400 ms
            // duration.
            lowTimeAnimator?.cancel()
            val animator =
                ObjectAnimator.ofPropertyValuesHolder(lowTimeText, numScaleX, numScaleY)
                    .apply {
                        duration = 400L
                        interpolator = InterpolatorFactory.create()
                        // The caller's listener is attached to each new animator, so it hears
                        // every pop separately.
                        addListener(animatorListener)
                    }.also {
                        it.start()
                    }
            lowTimeAnimator = animator
        } else {
            lowTimeText?.hide()
            countdownTextView?.show()
        }
    }

    /**
     * Packs the countdown data and bid flags into one AuctionCardState; before the first bindData
     * the panel is null and this does nothing.
     */
    override fun bindAuctionState(
        auctionCardData: AuctionCardData?,
        priceTips: Map<String, AuctionText>?,
        isLeading: Boolean,
        priceToNum: Int,
        prePriceToNum: Int,
        auctionWinnerInfo: AuctionWinnerInfo?,
        isCurUserMaxBid: Boolean,
        curWinnerGift: CarouselCfg?
    ) {
        priceStateController?.bindInfo(
            AuctionCardState(
                leftTime = auctionCardData?.remainTime,
                status = auctionCardData?.status,
                statusText = auctionCardData?.statusText,
                isActive = auctionCardData?.isActive,
                priceTips = priceTips,
                isLeading = isLeading,
                priceToNum = priceToNum,
                prePriceToNum = prePriceToNum,
                isCurUserMaxBid = isCurUserMaxBid,
                mWinnerGift = curWinnerGift
            )
        )
    }

    final override fun setCountdownVisible(isVisible: Boolean) {
        // The container layout runs only when becoming visible, the atmosphere is not already
        // shown, and countDownManager reports state 2 with an active job; the background is hidden
        // and views refreshed in every case.
        if (isVisible && atmosphereContainer?.visibility != View.VISIBLE && countDownManager?.let { it.state == 2 && it.job?.isActive == true } == true) {
            applyContainerLayout()
        }
        backgroundContainer?.hide()
        refreshViews()
    }

    final override fun setTimeTextVisible(isVisible: Boolean) {
        if (isVisible) {
            timeTextView?.show()
        } else {
            timeTextView?.hide()
        }
    }

    /**
     * Example: extraSeconds 15 shows "+15s", bold italic with text style 73.
     */
    final override fun setExtraSeconds(extraSeconds: Long) {
        timeTextView?.let {
            val spannable =
                SpannableStringBuilder("+${extraSeconds}s")
            val fontSpan = TextStyleSpan(73, false)
            try {
                spannable.setSpan(fontSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (e: Throwable) {
            }
            val styleSpan = StyleSpan(Typeface.BOLD_ITALIC)
            try {
                spannable.setSpan(styleSpan, 0, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (e: Throwable) {
            }
            it.text = spannable
        }
    }

    /**
     * Hides the atmosphere views, sets the info container's right margin for the layout direction,
     * then either slides it in or, for detail data, shows the atmosphere at once.
     */
    open fun applyContainerLayout() {
        atmosphereContainer?.hide()
        backgroundImage?.hide()
        val isRtl = RtlUtils.isRtl(context)
        infoContainer?.apply {
            // Right margin is 6dp in right-to-left layouts and 0 otherwise.
            if (isRtl) {
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    rightMargin = 6.dp().toPx()
                }
            } else {
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    rightMargin = 0.dp().toPx()
                }
            }
            if (!isDetailData) {
                // Slides the info container by 29dp while growing its slide width with progress.
                ViewAnimators.createSlideAnimator(
                    this,
                    29.dp().toPx(),
                    doOnUpdate = { progress ->
                        run {
                            // Example: width 200 at progress 0.5 passes 100.0 to setSlideParams.
                            val containerWidth = width * progress
                            setSlideParams(containerWidth, false)
                        }
                    }
                ).start()
            } else {
                atmosphereContainer?.show()
                backgroundImage?.show()
            }
        }
    }

    /**
     * Builds, but does not start, a 480 ms slide of the time text from 20 px below to its place;
     * the text becomes visible when the slide starts.
     */
    final override fun createTimeAnimator() {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            timeTextView,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 20.0f, 0.0f)
        )
        animator.duration = 480L
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                timeTextView?.show()
            }

            override fun onAnimationEnd(animation: Animator) {
                clearAnimation()
            }
        })
        slideAnimator = animator
    }

    final override fun getSlideAnimator(): Animator? = slideAnimator

    /**
     * Shows the bid button and ends the overlay container at the bid button's start edge;
     * setMaxbidStatus clears that link again.
     */
    final override fun resetLayout() {
        bidButton?.show()
        ConstraintSet().also {
            it.clone(this@AuctionCardView)
            it.connect(R.id.gzs, ConstraintSet.END, R.id.gy2, ConstraintSet.START)
            it.applyTo(this@AuctionCardView)
        }
        maxBidText?.hide()
    }

    final override fun cancelSlideAnimation() {
        slideAnimator?.cancel()
        slideAnimator = null
    }

    /**
     * After layout, if the visible max-bid text ellipsizes its first line while the price number
     * text is larger than 14, both price controllers switch to font 52 and another layout pass is
     * requested.
     */
    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (maxBidText?.visibility == View.VISIBLE) {
            priceLayoutViewControllerFront?.textController?.priceNumTextSize?.convert()
                ?.let { textSizeDp ->
                    if (textSizeDp > 14f && (maxBidText?.layout?.getEllipsisCount(0) ?: 0) > 0
                    ) {
                        priceLayoutViewControllerFront?.textController?.setPriceNumTuxFont(52)
                        priceLayoutViewControllerBehind?.textController?.setPriceNumTuxFont(52)
                        requestLayout()
                    }
                }
        }
    }

    /**
     * The card itself serves as the AddTimeHelper for time extensions.
     */
    override fun getCardInterface(): AddTimeHelper = this

    /**
     * Removes the overlay container's end constraint that resetLayout adds.
     */
    override fun setMaxbidStatus(CurUserMaxBid: BidStatus) {
        super.setMaxbidStatus(CurUserMaxBid)
        ConstraintSet().also {
            it.clone(this@AuctionCardView)
            it.clear(R.id.gzs, ConstraintSet.END)
            it.applyTo(this@AuctionCardView)
        }
    }

    /**
     * Hands updateInternal to HandlerHook.viewPost with this view instead of calling it directly;
     * anim and meWin are captured as passed.
     */
    override fun postUpdate(anim: Boolean, meWin: Boolean) {
        HandlerHook.viewPost(this, Runnable {
            updateInternal(anim, meWin)
        })
    }
}
