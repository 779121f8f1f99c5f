package app.ui

import Y.ARunnableS132S0100000_36_I1
import Y.AsS49S0100000_36_I1
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.autopick.scene.cliprail.ClipRailCardViewLayoutManager
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

class TipClipRailView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    var onSubtitleEnter: (Int) -> Unit = AFwS211S0000000_35_I1.`get$arr$`(241)
    var onSubtitleExit: (Int) -> Unit = AFwS211S0000000_35_I1.`get$arr$`(242)
    var onFadeStart: () -> Unit = AFwS161S0000000_36_I1.`get$arr$`(356)
    var onFadeEnd: () -> Unit = AFwS161S0000000_36_I1.`get$arr$`(357)
    var onCardClick: () -> Unit = AFwS161S0000000_36_I1.`get$arr$`(358)

    val clipAdapter: ActionHolder6
    val clipRecyclerView: RecyclerView
    val titleView: ThemeMarqueeTextView
    val subtitleView: TuxTextView
    val hideRunnable = ARunnableS132S0100000_36_I1(this, 130)

    var overlayView: TuxTextView? = null
    var outAnimator: SpringAnimator? = null
    var inAnimator: SpringAnimator? = null
    var subtitleVisible = false
    var currentTitle: String? = null
    var pointerBlocked = false
    var displayState: AutocutPanelState = AutocutPanelStates.HIDDEN

    fun clearSubtitleAnimation() {
        try {
            outAnimator?.cancel()
        } catch (e: IndexOutOfBoundsException) {
        } catch (e: IllegalStateException) {
        }
        outAnimator = null
        try {
            inAnimator?.cancel()
        } catch (e: IndexOutOfBoundsException) {
        } catch (e: IllegalStateException) {
        }
        inAnimator = null
        overlayView?.let { overlay.remove(it) }
        overlayView = null
        ViewUtils.setViewAlpha(subtitleView, 1.0f)
        ViewUtils.setTranslationY(subtitleView, 0.0f)
    }

    fun scheduleHide() {
        HandlerHook.viewRemoveCallbacks(clipRecyclerView, hideRunnable)
        HandlerHook.viewPost(clipRecyclerView, hideRunnable)
        val delayMs = 48L
        HandlerHook.viewPostDelay(clipRecyclerView, hideRunnable, delayMs)
    }

    fun updateTouchBlocking() {
        if (displayState is ContentState9) {
            pointerBlocked = false
        }
        if (pointerBlocked || displayState is LoadingState24) {
            clipRecyclerView.stopScroll()
            clipRecyclerView.setOnTouchListener(blockingTouchListener)
        } else {
            clipRecyclerView.setOnTouchListener(null)
        }
    }

    override fun onDetachedFromWindow() {
        HandlerHook.viewRemoveCallbacks(clipRecyclerView, hideRunnable)
        clearSubtitleAnimation()
        super.onDetachedFromWindow()
    }

    fun setLoadingSubtitle(sequence: CharSequence) {
        val textView = subtitleView
        if (textView.text?.toString() == sequence.toString()) return
        
        if (textView.width == 0 || textView.height == 0) {
            textView.text = sequence
            return
        }
        
        clearSubtitleAnimation()
        val translateY = DimenUtils.toPixels(DpConverter.toDp(12)).toFloat()
        val rootLocation = IntArray(2)
        val textLocation = IntArray(2)
        getLocationInWindow(rootLocation)
        textView.getLocationInWindow(textLocation)
        
        val offsetX = (textLocation[0] - rootLocation[0]).toFloat()
        val offsetY = (textLocation[1] - rootLocation[1]).toFloat()
        
        // A copy of the subtitle drawn in the overlay, starting below the real one
        val overlaySubtitle = TuxTextView(textView.context, null, 6, 0).apply {
            text = sequence
            maxLines = textView.maxLines
            ellipsize = textView.ellipsize
            typeface = textView.typeface
            setTextSize(0, textView.textSize)
            setTextColor(textView.currentTextColor)
            gravity = textView.gravity
            includeFontPadding = textView.includeFontPadding
            measure(
                View.MeasureSpec.makeMeasureSpec(textView.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(textView.height, View.MeasureSpec.EXACTLY)
            )
            layout(0, 0, textView.width, textView.height)
            ViewUtils.setTranslationX(this, offsetX)
            ViewUtils.setTranslationY(this, offsetY + translateY)
        }
        overlay.add(overlaySubtitle)
        overlayView = overlaySubtitle
        
        val bezier = BezierInterpolator(FloatValue(0.52f), FloatValue(0.0f), FloatValue(0.27f), FloatValue(1.0f), 500)
        val listener = SubtitleFadeListener(textView, sequence, this)
        // The old subtitle fades out upwards while the copy fades in to its place
        outAnimator = SpringAnimator(
            textView.context, textView,
            AnimationConfig2(
                AnimationType.BEZIER, bezier,
                ListUtils.listOf(
                    AnimationProperty("sub_out_alpha", FloatRange(1.0f, 0.0f)),
                    AnimationProperty("sub_out_ty", FromToValues(0.0f, -translateY))
                )
            ), false
        )
        inAnimator = SpringAnimator(
            textView.context, overlaySubtitle,
            AnimationConfig2(
                AnimationType.BEZIER, bezier,
                ListUtils.listOf(
                    AnimationProperty("sub_in_alpha", FloatRange(0.0f, 1.0f)),
                    AnimationProperty("sub_in_ty", FromToValues(translateY + offsetY, offsetY))
                )
            ), false
        )
        inAnimator?.addListener("sub_in_alpha", listener)
        outAnimator?.play(true)
        inAnimator?.play(true)
    }

    fun setRepickFadeOutClipRailPointerBlocked(blocked: Boolean) {
        pointerBlocked = blocked
        updateTouchBlocking()
    }

    init {
        orientation = VERTICAL
        setClipChildren(false)
        setClipToPadding(false)
        ViewUtils.inflate(ViewUtils.layoutInflater(context), R.layout.rx, this, true)
        titleView = findViewById(R.id.tv_clip_rail_title)
        titleView.isHorizontalFadingEdgeEnabled = true
        titleView.setFadingEdgeLength(DimenUtils.toPixels(DpConverter.toDp(24)))
        subtitleView = findViewById(R.id.tv_clip_rail_subtitle)
        clipRecyclerView = findViewById(R.id.uy3)
        clipAdapter = ActionHolder6(
            AwS570S0100000_36_I1(this, 809),
            AwS570S0100000_36_I1(this, 810),
            AwS539S0100000_36_I1(this, 1225)
        )
        clipRecyclerView.layoutManager = ClipRailCardViewLayoutManager(context)
        clipRecyclerView.itemAnimator = CardItemAnimator()
        clipRecyclerView.addItemDecoration(ClipRailDecoration(DimenUtils.toPixels(DpConverter.toDp(12))))
        clipRecyclerView.adapter = clipAdapter
        clipRecyclerView.addOnScrollListener(AsS49S0100000_36_I1(this, 8))
    }

    companion object {
        val blockingTouchListener: View.OnTouchListener = TouchBlockers.listener
    }
}
