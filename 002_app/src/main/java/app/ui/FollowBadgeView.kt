/*
 * Shows a small circular follow badge and draws an outline ring around its first child after the
 * children are drawn. updateBadgeState picks the badge from the follow status. It hides the badge
 * for the current user's own content, shows a plus icon while unfollowed, and shows a tick that
 * hides itself after one second. Each icon is a 16 dp drawable layered with a freshly built
 * rounded background. The ring paint comes from one of two sources, chosen by a flag read once at
 * construction.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class FollowBadgeView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {


    companion object {
        const val DEFAULT_STATE = 0
    }

    private val outlineFlag: Int = FollowButtonOptFix.followButtonOutlineFlag

    private val hideRunnable = Runnable { visibility = GONE }

    private val drawOutline: Boolean = true

    // A negative flag selects the lazily created paint instead of the cached one.
    private val lazyOutlinePaint: Lazy<Paint>? = if (outlineFlag < 0) {
        lazy {
            Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
            }
        }
    } else {
        null
    }

    private val badgeIcon by lazy {
        TuxIconView(context)
    }

    private var cachedOutlinePaint: Paint? = null

    /**
     * Both branches return a reused anti-aliased paint. dispatchDraw then switches it to stroke
     * style with a resolved color, so the FILL style set here is never used for drawing.
     */
    private val outlinePaint: Paint
        get() {
            if (outlineFlag < 0) {
                return lazyOutlinePaint!!.value
            }
            var paint = cachedOutlinePaint
            if (paint == null) {
                paint = Paint()
                paint.reset()
                paint.isAntiAlias = true
                paint.style = Paint.Style.FILL
                cachedOutlinePaint = paint
            }
            return paint
        }

    private val badgeBackground: Drawable
        get() = ShapeDrawableBuilder().apply {
            colorAttr = R.attr.axp
            cornerRadius = 200.dp
            width = 16.dp.toPx()
            height = 16.dp.toPx()
        }.build(context)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!drawOutline) return
        getChildAt(0)?.let {
            // The rect grows by half the stroke on each side, so the centered stroke lies just
            // outside the child. For example, with a 4 px stroke, a child spanning 0 to 32 gets an
            // arc rect from -2 to 34, and the ring covers -4 to 0 and 32 to 36. The color falls
            // back to white when the attribute does not resolve.
            val strokeWidth = 2.dp
            val padding = strokeWidth / 2
            val rect = RectF(
                it.left - padding,
                it.top - padding,
                it.right + padding,
                it.bottom + padding
            )
            outlinePaint.color = AttrResolver.resolveColor(R.attr.a04, context)
                ?: Color.WHITE
            outlinePaint.strokeWidth = strokeWidth
            outlinePaint.style = Paint.Style.STROKE
            canvas.drawArc(rect, -90f, 360f, false, outlinePaint)
        }
    }

    init {
        badgeIcon.bindLayoutParams(LayoutParams(16.dp.toPx(), 16.dp.toPx()))
        if (childCount == 0) {
            addView(badgeIcon)
        }
        // Clears the flag that lets a ViewGroup skip drawing itself.
        setWillNotDraw(false)
    }

    fun updateBadgeState(followStatus: Int, ownerUserId: String?, isFollowSelf: Boolean) {
        val curUserId = (AccountServiceHolder.getService() as UserService).curUserId
        if (curUserId == ownerUserId) {
            visibility = View.GONE
            return
        }
        // Cancels any pending tick hide first, so an earlier delayed post cannot hide a badge
        // shown now.
        HandlerHook.viewRemoveCallbacks(this, hideRunnable)
        if (followStatus == FollowStatus.UNFOLLOW.value) {
            setBadgeViewResource(R.raw.icon_plus_tiny_fill)
            visibility = View.VISIBLE
        } else if (isFollowSelf) {
            setBadgeViewResource(R.raw.icon_tick_tiny_fill)
            HandlerHook.viewPostDelay(this, hideRunnable, 1000L)
        } else {
            visibility = View.GONE
        }
    }

    private fun setBadgeViewResource(iconRes: Int) {
        val icon = badgeIcon
        val outline = badgeBackground
        val srcDrawable = IconDrawableBuilder().apply {
            this.icon = iconRes
            width = 16.dp.toPx()
            height = 16.dp.toPx()
            colorRes = R.attr.er
        }.build(context)

        icon.setImageDrawable(srcDrawable.layer(outline))
    }

}
