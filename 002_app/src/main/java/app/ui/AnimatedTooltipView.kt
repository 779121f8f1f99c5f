package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.animation.AnimatorEndListener
import app.listeners.ClickDispatcherCreative
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS228S0000000_14_I1
import kotlin.jvm.internal.AwS579S0100000_14_I1
import online.lihon.tiktok.R

class AnimatedTooltipView(
    private val arrowView: View,
    private val contentView: View?,
    context: Context
) : TipView(context, null, 0) {
    private val tvTitle: TuxTextView
        get() = titleLazy.value as TuxTextView

    private val button: TuxTextView
        get() = buttonLazy.value as TuxTextView

    var tooltip: PopupDialog? = null
    private var animatorSet: AnimatorSet? = null

    private val titleLazy: LazyValue = LazyFactory.create { findViewById<TuxTextView>(R.id.c8w) }
    private val buttonLazy: LazyValue = LazyFactory.create { findViewById<TuxTextView>(R.id.by_) }
    private var forceShowing: Boolean = false
    var timeState: RemainTimeState = if (ExperimentUtils3.isEstimateEnabled()) {
        RemainTimeState.ESTIMATING
    } else {
        RemainTimeState.UPDATE_REMAIN_TIME
    }

    override fun setupLayout(parent: ViewGroup, model: FadeHolder, anchorView: View) {
        val layoutParams = FrameLayout.LayoutParams(-2, -2).apply {
            ViewUtils2.resetState(this@AnimatedTooltipView)
        }.also {
            this.layoutParams = it
        }
        val dp = DimenUtils.dpToPx(DpConverter.dp(12))
        setPadding(dp, dp, dp, dp)
    }

    override fun isShowing(): Boolean {
        return forceShowing || (tooltip != null && tooltip!!.isShowing)
    }

    override fun showTitle(title: String) {
        val resources = context.resources

        val displayTitle = when (timeState) {
            RemainTimeState.UPDATE_REMAIN_TIME -> title
            RemainTimeState.ESTIMATING -> resources.getString(2131820720)
            RemainTimeState.TIME_OUT -> {
                val totalMins = ExperimentUtils3.remainingMillis() / 1000 / 60
                val quantity = if (totalMins <= 1L) 1 else 2
                resources.getQuantityString(2131755021, quantity, totalMins)
            }
        }
        tvTitle.text = displayTitle
        tooltip?.updateContent()
    }

    override fun dismissTooltip(immediate: Boolean, onDismiss: () -> Unit) {
        if (!isShowing()) {
            onDismiss()
            return
        }
        if (immediate) {
            tooltip?.dismiss()
            playTransition(false, onDismiss)
        } else {
            tooltip?.setDismissCallback(AFwS228S0000000_14_I1.`get$arr$`(36))
            tooltip?.dismiss()
            onDismiss()
        }
    }

    override fun showTooltip(model: FadeHolder, anchorView: View) {
        if (isShowing()) return
        forceShowing = true
        showTitle(model.title)
        playTransition(true) {
            showBubble(model, anchorView)
        }
    }

    fun playTransition(showing: Boolean, endAction: () -> Unit) {
        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        if (showing) {
            val arrowScaleX = ObjectAnimator.ofFloat(arrowView, "scaleX", *floatArrayOf(1.0f, 0.3f)).apply {
                duration = 300L
                interpolator = InterpolatorFactory.fastOutSlowIn()
            }
            val arrowScaleY = ObjectAnimator.ofFloat(arrowView, "scaleY", *floatArrayOf(1.0f, 0.3f)).apply {
                duration = 300L
                interpolator = InterpolatorFactory.fastOutSlowIn()
            }
            val arrowAlpha = ObjectAnimator.ofFloat(arrowView, "alpha", *floatArrayOf(1.0f, 0.0f)).apply {
                duration = 300L
                interpolator = LinearInterpolator()
            }
            contentView?.apply {
                ViewUtils.setAlpha(this, 1.0f)
                ViewUtils.setPivotX(this, 0.0f)
                ViewUtils.setPivotY(this, 0.0f)
            }
            val contentScaleX = ObjectAnimator.ofFloat(contentView, "scaleX", *floatArrayOf(0.0f, 1.0f)).apply {
                duration = 400L
                interpolator = InterpolatorFactory.fastOutSlowIn()
            }
            val contentScaleY = ObjectAnimator.ofFloat(contentView, "scaleY", *floatArrayOf(0.0f, 1.0f)).apply {
                duration = 400L
                interpolator = InterpolatorFactory.fastOutSlowIn()
            }
            animatorSet?.playTogether(arrowScaleX, arrowScaleY, arrowAlpha, contentScaleX, contentScaleY)
        } else {
            val contentScaleX = ObjectAnimator.ofFloat(contentView, "scaleX", *floatArrayOf(1.0f, 0.0f)).apply {
                duration = 200L
                interpolator = InterpolatorFactory.fastOutSlowIn()
            }
            val contentScaleY = ObjectAnimator.ofFloat(contentView, "scaleY", *floatArrayOf(1.0f, 0.0f)).apply {
                duration = 200L
                interpolator = InterpolatorFactory.fastOutSlowIn()
            }
            val contentAlpha = ObjectAnimator.ofFloat(contentView, "alpha", *floatArrayOf(1.0f, 0.0f)).apply {
                duration = 200L
                interpolator = LinearInterpolator()
            }
            ViewUtils.setAlpha(arrowView, 1.0f)
            val arrowScaleX2 = ObjectAnimator.ofFloat(arrowView, "scaleX", *floatArrayOf(0.0f, 1.0f)).apply {
                duration = 500L
                interpolator = InterpolatorFactory.fastOutSlowIn()
            }
            val arrowScaleY2 = ObjectAnimator.ofFloat(arrowView, "scaleY", *floatArrayOf(0.0f, 1.0f)).apply {
                duration = 500L
                interpolator = InterpolatorFactory.overshoot()
            }
            animatorSet?.playTogether(contentScaleX, contentScaleY, contentAlpha, arrowScaleX2, arrowScaleY2)
        }
        animatorSet?.addListener(
            AnimatorEndListener(
                endAction,
                31
            )
        )
        animatorSet?.start()
    }

    fun showBubble(model: FadeHolder, anchorView: View) {
        if (parent != null) {
            ViewUtils.removeFromParent(this, parent as ViewGroup)
        }
        if (model.canShow != null && model.canShow.invoke() != true) {
            forceShowing = false
            return
        }

        ViewUtils.bindClickListener(
            ClickDispatcherCreative(this, 20),
            button
        )

        tooltip = PopupBuilderImpl(context).apply {
            config.anchorView = anchorView
            config.position = PopupPosition.START
            config.owner = this@AnimatedTooltipView
            val dp = DimenUtils.dpToPx(DpConverter.dp(24))
            config.offset = dp
            setBackgroundColor(DarkModeChecker.resolveColor(R.attr.zz, context))
            setOverlay(null, true)
            config.apply {
                canDismissOnTouch = true
                clipToScreen = false
                autoDismissMillis = -1001L
                outsideTouchable = true
            }
        }.build()
        tooltip!!.setDismissCallback(AwS579S0100000_14_I1(model, 46))
        tooltip?.setOnDismissListener(
            TooltipDismissListener(this)
        )
        tooltip?.show()
    }

    init {
        ViewUtils.inflateWithAttach(
            layoutInflater = ViewUtils.getLayoutInflater(context),
            layout = R.layout.wr,
            target = this,
            attachToParent = true
        )
    }
}
