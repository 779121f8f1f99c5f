package app.ui

import Y.AAListenerS339S0100000_28_I1
import Y.AAListenerS39S0100100_28_I1
import Y.AUListenerS260S0100000_28_I1
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.livesdk.livesetting.performance.LiveHostAutoAdaptiveParams
import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS123S0201000_28_I1
import online.lihon.tiktok.R

/**
 * Boost card item shown in the live center.
 */
class BoostCardViewHolder(view: View) :
    BaseCenterItem(TCenterItemType.BOOST_CARD, 2, 0) {

    val interpolator: LazyValue<*> = LazyFactory2.lazy(AFwS152S0000000_28_I1.`get$arr$`(258))
    val fadeOutView: View? = view.findViewById(R.id.bsz)
    val fadeInView: View? = view.findViewById(R.id.egf)
    val icon: ImageView? = view.findViewById(R.id.ce3)
    val title: TextView? = view.findViewById(R.id.ce4)
    val badgeView: StyledTextView? = view.findViewById(R.id.ce5)
    val extraView: View? = view.findViewById(R.id.kb4)
    val container: ConstraintLayout? = view.findViewById(R.id.ce2)

    init {
        badgeView?.let {
            it.setTypeface(FontCacheUtils.getTypeface(it.textSize, 700, TypefaceEnv.current()), 2)
        }
    }

    override fun getDisplayOrder(): Int {
        return 74
    }

    override fun getSizeTier(): Int {
        return 1
    }

    override fun bind(bindContext: BindContext) {

        AnimatorSet().let {
                ObjectAnimator.ofFloat(fadeOutView, View.ALPHA, 1.0f, 0.0f).run {
                    duration = 280L
                    this.interpolator = this@BoostCardViewHolder.animInterpolator()
                    ObjectAnimator.ofFloat(fadeInView, View.ALPHA, 0.0f, 1.0f).run {
                        duration = 280L
                        this.interpolator = this@BoostCardViewHolder.animInterpolator()

                        ViewUtils.prepare(this@run)
                    }
                }
        }
    }

    override fun animateIn() {
        val disableAnim = LiveHostAutoAdaptiveParams.disableLiveCenterAnim()
        val durationMs = if (disableAnim) {
            0
        } else {
            120
        }

        AnimatorSet().let { set ->
            ObjectAnimator.ofFloat(icon, View.ALPHA, 0.0f, 1.0f).run {
                duration = durationMs.toLong()
                this.interpolator = this@BoostCardViewHolder.animInterpolator()
                ViewUtils.prepare(this@run)
            }
            val firstAnimator = ValueAnimator.ofFloat(1.0f, 1.5f).apply {
                duration = durationMs.toLong()
                this.interpolator = this@BoostCardViewHolder.animInterpolator()
                addUpdateListener(AUListenerS260S0100000_28_I1(this@BoostCardViewHolder, 67))
            }
            val secondAnimator = ValueAnimator.ofFloat(1.5f, 1.6f).apply {
                duration = durationMs.toLong()
                this.interpolator = this@BoostCardViewHolder.animInterpolator()
                addUpdateListener(AUListenerS260S0100000_28_I1(this@BoostCardViewHolder, 68))
            }
            set.playSequentially(firstAnimator, secondAnimator)
            set.addListener(AAListenerS39S0100100_28_I1(this@BoostCardViewHolder, durationMs.toLong(), 0))
            set.start()
        }
    }

    override fun cancelPending() {
    }

    override fun animateOut(callback: AwS123S0201000_28_I1) {
        val disableAnim = LiveHostAutoAdaptiveParams.disableLiveCenterAnim()
        val d = if (disableAnim) {
            0
        } else {
            150
        }
        ValueAnimator.ofFloat(1.0f, 0.0f).run {
            duration = d.toLong()
            this.interpolator = this@BoostCardViewHolder.animInterpolator()

            addUpdateListener(AUListenerS260S0100000_28_I1(this@BoostCardViewHolder, 62))
            addListener(AAListenerS339S0100000_28_I1(callback, 22))
            start()
        }
    }

    override fun getContainerView(): View? = container

    fun animInterpolator(): CenterAnimInterpolator = interpolator.getValue() as CenterAnimInterpolator
}
