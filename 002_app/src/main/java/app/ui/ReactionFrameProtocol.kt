package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.aweme.im.longpress.protocol.DefaultActionListViewProtocol
import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AwS425S0200000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import listeners.ExitAnimatorListener
import listeners.FinishAnimatorListener
import listeners.ScaleAnimatorListener
import online.lihon.tiktok.R

class ReactionFrameProtocol : DefaultActionListViewProtocol() {
    val featureFlag = FeatureFlags52.value
    val startMargin = LazyFactory4.create(AFwS154S0000000_29_I1.`get$arr$`(585))
    val endMargin = LazyFactory4.create(AFwS154S0000000_29_I1.`get$arr$`(586))
    val topMargin = LazyFactory4.create(AFwS154S0000000_29_I1.`get$arr$`(584))
    val bottomMargin = LazyFactory4.create(AFwS154S0000000_29_I1.`get$arr$`(583))
    private val layoutRes = R.layout.drx
    var reactionAdapter: ReactionAdapter? = null
    val listView = lazy(AwS532S0100000_29_I1(this, 1314))
    val containerViewLazy = lazy(AwS532S0100000_29_I1(this, 1313))

    val fallbackAdapter = if (featureFlag < 0) lazy(AwS532S0100000_29_I1(this, 1312)) else null

    override fun createEnterAnimator(view: View, state: ActionState, ctx: LongPressContext): Animator {
        val onEnterEnd = AwS425S0200000_29_I1(view, ctx, 111)
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f),
            ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f),
            ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f)
        )
        set.addListener(ScaleAnimatorListener(view, onEnterEnd, 16))
        set.addListener(FinishAnimatorListener(view, 34))
        set.interpolator = createAnimationInterpolator()
        return set
    }

    override fun createExitAnimator(view: View, state: ActionState, ctx: LongPressContext): Animator {
        val onExitEnd = AwS425S0200000_29_I1(view, ctx, 110)
        val set = AnimatorSet()
        if (view.visibility == View.VISIBLE) {
            set.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f),
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f)
            )
            set.addListener(ExitAnimatorListener(onExitEnd, view, 7))
            set.interpolator = createAnimationInterpolator()
        } else {
            // Already hidden: finish right away without animating
            onExitEnd.invoke()
        }
        return set
    }

    override fun bindView(root: View, ctx: LongPressContext) {
        val recycler = listView.value as RecyclerView
        recycler.adapter = getReactionAdapter()
        recycler.layoutManager = LinearLayoutManager(getContext())
        recycler.overScrollMode = View.OVER_SCROLL_NEVER

        val dp12 = dp(12).normalize
        val bgDrawable = ShapeDrawable().apply {
            shape = RoundRectShape(FloatArray(8) { dp12 }, null, null)
            paint.color = AttrResolver.resolveColor(R.attr.c3, getContext()) ?: Color.WHITE
        }
        getContainerView().background = bgDrawable

        // Middle placement wraps the rounded background in an extra layer
        if (ctx.placement == Placement.MIDDLE) {
            getContainerView().background = getContainerView().background?.let { background ->
                val bgBuilder = BackgroundBuilder().apply {
                    strokeWidth = dp(12)
                    color = ColorProtector.parseColor("#1a000000")
                    radius = dp(26)
                    offset = dp(5)
                }
                RtlUtils.tintDrawable(background, bgBuilder.build(getContainerView().context))
            }
        }
    }

    override fun updatePlacement(placement: Placement, ignoreAnchor: Boolean, measuredWidth: Int?) {
        (getContainerView().layoutParams as? FrameLayout.LayoutParams)?.let { lp ->
            lp.gravity = when (placement) {
                Placement.LEFT_TOP, Placement.MIDDLE -> Gravity.START
                Placement.RIGHT -> Gravity.END
            }

            when (placement) {
                Placement.LEFT_TOP -> RtlUtils.applyMargins(lp, getContext(), (startMargin.value as Number).toInt(), null, (topMargin.value as Number).toInt(), null)
                Placement.MIDDLE -> RtlUtils.applyMargins(lp, getContext(), 0, null, 0, (bottomMargin.value as Number).toInt())
                Placement.RIGHT -> RtlUtils.applyMargins(lp, getContext(), (topMargin.value as Number).toInt(), null, (endMargin.value as Number).toInt(), null)
            }

            if (ignoreAnchor && measuredWidth != null) {
                getContainerView().minimumWidth = measuredWidth
            }
            ViewHelper.applyLayoutParams(getContainerView(), lp)
        }

        val listWidth = getContainerView().minimumWidth
        val contentWidth = listWidth - getContainerView().paddingStart - getContainerView().paddingEnd
        (listView.value as View).minimumWidth = contentWidth.coerceAtLeast(0)
    }

    override fun bindState(state: ActionState) {
        state as ReactionListState<*>
        getReactionAdapter().submitActions(state.actions)
    }

    fun getReactionAdapter(): ReactionAdapter {
        if (featureFlag < 0) return fallbackAdapter!!.value as ReactionAdapter
        reactionAdapter?.let { return it }
        return ReactionAdapter(getContext()).also {
            reactionAdapter = it
        }
    }

    fun getContainerView(): FrameLayout = containerViewLazy.value as FrameLayout

    fun getContext(): Context = getHostView().context
}
