/*
 * Builds a long-press action list as a RecyclerView inside a rounded, theme-coloured card and
 * animates it in and out. bindView wires the list to one adapter and sets the background.
 * bindState pushes a ReactionListState's actions into the same adapter. updatePlacement keeps the
 * list at least as wide as the card's content area. Entry fades and scales from 0.8, and when
 * anchorInfo is set it first shifts horizontally to line up with the anchor.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS532S0100000_29_I1
import listeners.FinishAnimatorListener
import listeners.ScaleAnimatorListener
import online.lihon.tiktok.R

class ReactionRecyclerProtocol : ReactionProtocolBase<ActionState>() {
    private val layoutRes = R.layout.g12
    val featureFlag = FeatureFlags52.value
    var anchorInfo: AnchorInfo? = null
    var adapter: ReactionAdapter? = null
    /**
     * Built only when featureFlag is negative. getReactionAdapter relies on this, so the `!!`
     * there cannot fail.
     */
    val fallbackAdapter = if (featureFlag < 0) lazy(AwS532S0100000_29_I1(this, 869)) else null

    override fun createEnterAnimator(view: View, state: ActionState, ctx: LongPressContext): Animator {
        // Align horizontally with the anchor, kept inside the parent's width
        anchorInfo?.let { target ->
            val parent = view.getParent() as? View ?: return@let
            // If the parent is not a View, the offset step is skipped, but the animation is still
            // built.
            val anchorLoc = IntArray(2)
            ctx.anchorView().getLocationOnScreen(anchorLoc)
            val parentLoc = IntArray(2)
            parent.getLocationOnScreen(parentLoc)
            // LTR uses the anchor's x relative to the parent plus startOffset. RTL adds endOffset
            // minus the view width so the view's end edge lines up. For example, anchor x 300,
            // parent x 20 and startOffset 16 give 296. With a parent width of 1080 and a view
            // width of 900, the upper bound is 180, so the offset becomes 180.
            val offset = (anchorLoc[0] - parentLoc[0] + if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) target.endOffset - view.width else target.startOffset)
                .clamp(0, (parent.width - view.width).coerceAtLeast(0))
            ViewHelper.setOffsetX(view, offset)
        }
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
            ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1f),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1f)
        )
        set.addListener(ScaleAnimatorListener(view, this, 10))
        set.addListener(FinishAnimatorListener(view, 24))
        set.interpolator = createAnimationInterpolator()
        return set
    }

    /**
     * A hidden view gets no exit animation; callers receive null.
     */
    override fun createExitAnimator(view: View, state: ActionState, ctx: LongPressContext): Animator? {
        if (view.visibility != View.VISIBLE) {
            return null
        }
        // Let the shrinking view draw outside its grandparent's bounds
        (view.getParent() as? ViewGroup)?.let { parent ->
            (parent.getParent() as? ViewGroup)?.let { grandParent ->
                grandParent.clipChildren = false
                grandParent.clipToPadding = false
            }
        }
        val set = AnimatorSet()
        set.playTogether(
            ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f),
            ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.8f),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.8f)
        )
        set.addListener(ScaleAnimatorListener(view, this, 9))
        set.interpolator = createAnimationInterpolator()
        return set
    }

    /**
     * Ignores all three arguments and uses only the root's minimum width. For example, a minWidth
     * of 200 with 16 padding on each side gives the list 168. When padding exceeds minWidth, the
     * result floors at 0.
     */
    override fun updatePlacement(placement: Placement, ignoreAnchor: Boolean, measuredWidth: Int?) {
        // rootView is null until the layout is inflated, so calling this earlier does nothing.
        val root = rootView ?: return
        val list = root.findViewById<View>(R.id.z1q) ?: return
        val width = root.minimumWidth - root.paddingStart - root.paddingEnd
        list.minimumWidth = width.coerceAtLeast(0)
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun bindView(root: View, ctx: LongPressContext) {
        val context = root.context
        root.findViewById<RecyclerView>(R.id.z1q)?.let { recycler ->
            recycler.adapter = getReactionAdapter()
            recycler.layoutManager = LinearLayoutManager(context)
            recycler.overScrollMode = View.OVER_SCROLL_NEVER
        }

        val radius = dp(12)
        val bgDrawable = ShapeDrawable().apply {
            shape = RoundRectShape(FloatArray(8) { radius }, null, null)
            paint.color = AttrResolver.resolveColor(R.attr.a23, context) ?: Color.WHITE
        }
        root.setBackground(bgDrawable)
        ViewNotifier.notifyViewChanged(root)
    }

    override fun bindState(state: ActionState) {
        // Any other ActionState type throws ClassCastException here.
        state as ReactionListState<*>
        getReactionAdapter().submitActions(state.actions)
    }

    /**
     * Created once on first use and then reused, so bindView and bindState share one adapter. It
     * needs the host view, so first use must come after it exists.
     */
    fun getReactionAdapter(): ReactionAdapter {
        if (featureFlag < 0) return fallbackAdapter!!.value as ReactionAdapter
        return adapter ?: ReactionAdapter(getHostView().context).also { adapter = it }
    }
}
