/*
 * Builds and runs the voice-recording bar of the chat input. onViewCreated binds the inflated
 * layout's views into nullable fields, then restyles and resizes them, then launches a series of
 * collectors on lifecycleScope; each collector gets this assem, and some also get the root view.
 * startAnimations creates the two pulse animators on demand. onDestroy cancels them and releases
 * the progress bar, so it ends what startAnimations started. formatDuration and formatDurationText
 * turn a count of seconds into a clock-style string and into a word form built from plural
 * resources.
 */
package com.ss.android.ugc.aweme.im.chatroom.input.components.record

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ViewFlipper
import android.widget.ViewSwitcher
import androidx.lifecycle.lifecycleScope
import app.ui.AssemVMFactory
import app.ui.ColorUtils
import app.ui.CoroutineLauncher
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.HintTextView
import app.ui.InterpolatorFactory
import app.ui.LayoutCallbackProvider
import app.ui.NoopComponentMarker
import app.ui.ParentScopeAware
import app.ui.RecordFieldIconCollector
import app.ui.RecordFieldLayoutCollector
import app.ui.RecordFieldObserver11
import app.ui.RecordFieldObserver12
import app.ui.RecordFieldObserver13
import app.ui.RecordFieldObserver15
import app.ui.RecordFieldSizeObserver18
import app.ui.RecordFieldStateCollector
import app.ui.RecordFieldTimerCollector
import app.ui.RecordFieldViewObserver10
import app.ui.RecordIndicatorView
import app.ui.RecordProgressBar
import app.ui.RecordWaveView
import app.ui.StringBuilderUtils
import app.ui.StringResolver3
import app.ui.ViewModelStoreProvider
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import Y.ACListenerS148S0100000_21_I1
import Y.AObjectS86S0100000_21_I1
import Y.AUListenerS253S0100000_21_I1
import kotlin.text.b0
import online.lihon.tiktok.R

/**
 * 聊天窗口的录音输入栏组件。
 */
class RecordFieldAssem : UISlotAssem(), ParentScopeAware {
    /**
     * The view fields below stay null until onViewCreated assigns them, and every use in this
     * class null-checks them first.
     */
    var recordHintView: View? = null

    var hintText: HintTextView? = null

    var flipper: ViewFlipper? = null

    var timerText: TuxTextView? = null

    var maxTimeText: TuxTextView? = null

    var progressBar: RecordProgressBar? = null

    var indicatorView: RecordIndicatorView? = null

    var overlayView: View? = null

    var recordContainer: View? = null

    var countdownView: View? = null

    var iconSwitcher: ViewSwitcher? = null

    var cancelText: TuxTextView? = null

    var waveView: RecordWaveView? = null

    var hintIconView: View? = null

    /**
     * Created once by startAnimations and reused on later calls; onDestroy cancels it.
     */
    var fastPulseAnimator: ValueAnimator? = null

    var slowPulseAnimator: ValueAnimator? = null
    /**
     * Resolved by AssemVMFactory under the default scope for InputPanelSizeViewModel; the by
     * delegation sends each read of this property to the returned delegate.
     */
    private val panelSizeVM: InputPanelSizeViewModel by run {
        val viewModelClass = InputPanelSizeViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.defaultScope(this, viewModelClass),
            ViewModelStoreProvider.INSTANCE,
            DslBuilderHolder.DEFAULT,
            AObjectS86S0100000_21_I1(viewModelClass, 140),
            NoopComponentMarker.INSTANCE,
            null,
            true
        )
    }

    override fun ur(): Int {
        return R.layout.cnz
    }

    /**
     * Each animator is built on the first call only, so repeated calls do not add more listeners;
     * both then start. The fast pulse goes from 1.0 to 0.5 in 700 ms and the slow one from 1.0 to
     * 0.7 in 1000 ms. Because both reverse, a full fast cycle back to 1.0 takes 1400 ms and a slow
     * one takes 2000 ms.
     */
    fun startAnimations() {
        val existingFastPulseAnimator = fastPulseAnimator
        if (existingFastPulseAnimator == null) {
            val animator = ValueAnimator.ofFloat(1.0f, 0.5f)
            animator.setDuration(700L)
            // Repeat count -1 is ValueAnimator.INFINITE and mode 2 is REVERSE, so the value
            // bounces between the two ends until it is canceled.
            animator.setRepeatCount(-1)
            animator.setRepeatMode(2)
            animator.setInterpolator(InterpolatorFactory.defaultInterpolator())
            // The update listener gets this assem with tag 1; the slow animator passes tag 2
            // instead.
            animator.addUpdateListener(AUListenerS253S0100000_21_I1(this, 1))
            fastPulseAnimator = animator
        }
        val existingSlowPulseAnimator = slowPulseAnimator
        if (existingSlowPulseAnimator == null) {
            val animator = ValueAnimator.ofFloat(1.0f, 0.7f)
            animator.setDuration(1000L)
            animator.setRepeatCount(-1)
            animator.setRepeatMode(2)
            animator.setInterpolator(InterpolatorFactory.defaultInterpolator())
            animator.addUpdateListener(AUListenerS253S0100000_21_I1(this, 2))
            slowPulseAnimator = animator
        }
        fastPulseAnimator?.start()
        slowPulseAnimator?.start()
    }

    /**
     * Both animators repeat forever, so they must be canceled here or their update listeners would
     * keep running against this assem. The progress bar is released before the superclass tears
     * down.
     */
    override fun onDestroy() {
        fastPulseAnimator?.cancel()
        slowPulseAnimator?.cancel()
        progressBar?.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        LayoutCallbackProvider.getViewCreatedCallback<RecordFieldAssem>(this)?.invoke(this, view)
        // The inflated root itself is the flipper; if the layout root is another view type, the
        // safe cast leaves flipper null.
        flipper = view as? ViewFlipper
        hintIconView = view.findViewById(R.id.ve9)
        hintText = view.findViewById(R.id.xy6)
        timerText = view.findViewById(R.id.kuo)
        maxTimeText = view.findViewById(R.id.kum)
        progressBar = view.findViewById(R.id.kul)
        indicatorView = view.findViewById(R.id.kun)
        overlayView = view.findViewById(R.id.kuk)
        recordContainer = view.findViewById(R.id.kuj)
        countdownView = view.findViewById(R.id.kuu)
        iconSwitcher = view.findViewById(R.id.kut)
        cancelText = view.findViewById(R.id.kuv)
        waveView = view.findViewById(R.id.kuw)
        recordHintView = view.findViewById(R.id.kuq)
        hintText?.setText(view.context.getString(2131833082))
        val recordWaveView = waveView
        if (recordWaveView != null) {
            // The fill uses the a2a color directly, while the stroke mixes it with the a08 color
            // at factor 0.7. The invalidate call then forces a redraw with the new paints.
            val red: Int = StringResolver3.resolveColor(R.attr.a2a)
            val blended: Int = ColorUtils.blend(
                0.7f,
                StringResolver3.resolveColor(R.attr.a2a),
                StringResolver3.resolveColor(R.attr.a08)
            )
            recordWaveView.fillPaint.setColor(red)
            recordWaveView.strokePaint.setColor(blended)
            recordWaveView.invalidate()
        }
        val recordWaveView2 = waveView
        if (recordWaveView2 != null) {
            val lp = recordWaveView2.layoutParams
            // The wave view and the progress bar get the same 24 dp height, converted to pixels
            // and rounded to an int.
            lp.height = DimenUtils.roundToInt(DpConverter.dpToPx(24))
            ViewUtils.applyLayoutParams(recordWaveView2, lp)
        }
        val recordProgressBar = progressBar
        if (recordProgressBar != null) {
            val lp2 = recordProgressBar.layoutParams
            lp2.height = DimenUtils.roundToInt(DpConverter.dpToPx(24))
            ViewUtils.applyLayoutParams(recordProgressBar, lp2)
        }
        val recordIndicatorView = indicatorView
        if (recordIndicatorView != null) {
            // The old visibility is saved first so VisibilityAnimator gets both states. 8 is
            // View.GONE and 0 below is View.VISIBLE, so the indicator starts hidden and the
            // progress bar starts shown.
            val oldVisibility = recordIndicatorView.visibility
            recordIndicatorView.setVisibility(8)
            VisibilityAnimator.onVisibilityChanged(oldVisibility, 8, recordIndicatorView)
        }
        val recordProgressBar2 = progressBar
        if (recordProgressBar2 != null) {
            val oldVisibility2 = recordProgressBar2.visibility
            recordProgressBar2.setVisibility(0)
            VisibilityAnimator.onVisibilityChanged(oldVisibility2, 0, recordProgressBar2)
        }
        val container = recordContainer
        if (container != null) {
            val lp3: ViewGroup.LayoutParams = container.layoutParams
            // The cast needs the parent to supply MarginLayoutParams; any other type throws
            // ClassCastException. The margins are 4 dp at the start and 32 dp at the end, the same
            // as recordHintView below, and start and end follow the layout direction rather than
            // left and right.
            val marginLp = lp3 as ViewGroup.MarginLayoutParams
            marginLp.setMarginStart(
                DimenUtils.roundToInt(
                    DpConverter.dpToPx(4)
                )
            )
            marginLp.setMarginEnd(
                DimenUtils.roundToInt(
                    DpConverter.dpToPx(32)
                )
            )
            ViewUtils.applyLayoutParams(container, lp3)
        }
        // This view is looked up without a field because it is only hidden, once, here.
        val extraView = view.findViewById<View>(R.id.kup)
        if (extraView != null) {
            ViewUtils.setVisibility(8, extraView)
        }
        val view2 = recordHintView
        if (view2 != null) {
            val lp4 = view2.layoutParams
            val marginLp2 = (lp4 as ViewGroup.MarginLayoutParams)
            marginLp2.setMarginStart(
                DimenUtils.roundToInt(
                    DpConverter.dpToPx(4)
                )
            )
            marginLp2.setMarginEnd(
                DimenUtils.roundToInt(
                    DpConverter.dpToPx(32)
                )
            )
            ViewUtils.applyLayoutParams(view2, lp4)
        }
        // The label text is cleared and the icon is then hidden with visibility 8, View.GONE.
        val label = view.findViewById<TuxIconView>(R.id.e1z)
        if (label != null) {
            label.setLabel("")
            ViewUtils.updateVisibility(label, 8)
        }
        // One tint from the a2a attr is resolved once and reused for both icons, and the same attr
        // colors the two text views below.
        val tintColor = StringResolver3.resolveColor(R.attr.a2a)
        val tuxIconView2 = view.findViewById<TuxIconView?>(R.id.kus)
        if (tuxIconView2 != null) {
            tuxIconView2.setTintColor(tintColor)
        }
        val tuxIconView3 = view.findViewById<TuxIconView?>(R.id.kur)
        if (tuxIconView3 != null) {
            tuxIconView3.setTintColor(tintColor)
        }
        val tuxTextView = maxTimeText
        if (tuxTextView != null) {
            tuxTextView.setTextColorRes(R.attr.a2a)
        }
        val tuxTextView2 = cancelText
        if (tuxTextView2 != null) {
            tuxTextView2.setTextColorRes(R.attr.a2a)
        }
        val viewSwitcher = iconSwitcher
        if (viewSwitcher != null) {
            val switcherLp: ViewGroup.LayoutParams = viewSwitcher.layoutParams
            // The icon switcher is forced to an 18 by 18 dp square.
            switcherLp.width = DimenUtils.roundToInt(DpConverter.dpToPx(18))
            switcherLp.height = DimenUtils.roundToInt(DpConverter.dpToPx(18))
            ViewUtils.applyLayoutParams(viewSwitcher, switcherLp)
        }
        // The collectors start only after every view field above is assigned, so a collector that
        // reads them through this finds them set. Each one is handed lifecycleScope, whose
        // coroutines end when the lifecycle is destroyed.
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            RecordFieldLayoutCollector(this, view, null),
            3
        )
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            RecordFieldViewObserver10(this, view, null),
            3
        )
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            RecordFieldObserver11(this, null),
            3
        )
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            RecordFieldObserver12(this, null),
            3
        )
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            RecordFieldObserver13(this, null),
            3
        )
        // The overlay is set to GONE before the timer, state and icon collectors are launched.
        val linearLayout = overlayView
        if (linearLayout != null) {
            ViewUtils.setVisibility(8, linearLayout)
        }
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            RecordFieldTimerCollector(this, null),
            3
        )
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            RecordFieldObserver15(this, null),
            3
        )
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            RecordFieldStateCollector(this, null),
            3
        )
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            RecordFieldIconCollector(this, null),
            3
        )
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            null,
            RecordFieldSizeObserver18(this, view, null),
            3
        )
        // The click listener wraps this assem with tag 19 and is bound only when recordHintView
        // was found.
        val view3 = recordHintView
        if (view3 != null) {
            ViewUtils.bindClickListener(
                ACListenerS148S0100000_21_I1(
                    this,
                    19
                ), view3)
        }
    }

    /**
     * Minutes come from plain integer division with no padding, and the remainder is passed to
     * b0.LJJJJLL together with '0' and 2. For 125 seconds, minutes is "2" and the remainder 5
     * supplies the part after the colon.
     */
    fun formatDuration(totalSeconds: Int): String {
        val minutes = (totalSeconds / 60).toString()
        val seconds = b0.LJJJJLL(
            '0',
            2, (totalSeconds % 60).toString()
        )
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain().append(minutes).append(':').append(seconds)
        )
    }

    /**
     * Returns null when there is no context, because both plural strings are needed; both are
     * fetched even when minutes is zero. Each plural form is chosen by its own count, minutes or
     * seconds.
     */
    fun formatDurationText(totalSeconds: Int): String? {
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        val minuteText: String = getContext_2()?.getResources()
            ?.getQuantityString(
                2131755072,
                minutes
            ) ?: return null
        val secondText: String = getContext_2()?.getResources()
            ?.getQuantityString(
                2131755073,
                seconds
            ) ?: return null
        // For 125 seconds the result is 2, the minute text, 5 and the second text, joined by
        // single spaces. For 45 seconds it is only 45 and the second text, since zero minutes are
        // left out.
        return if (minutes > 0) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append(minutes).append(' ').append(minuteText)
                    .append(' ').append(seconds).append(' ').append(secondText)
            )
        } else {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append(seconds).append(' ').append(secondText)
            )
        }
    }
}
