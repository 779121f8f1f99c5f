package app.ui

import android.view.View
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterEntranceWidget
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LiveWidget
import java.lang.ref.WeakReference

/**
 * BaseCenterItem — represents one item that can occupy the
 * live center slot carousel.
 */
abstract class BaseCenterItem(
    val type: ItemType5,
    val priority: Int,
) {
    /** Weak reference to the host that owns the [LiveCenterEntranceWidget]. */
    var hostRef: WeakReference<CenterItemHost> = WeakReference<CenterItemHost>(null)

    /**
     * The extra flags argument is accepted and ignored, so the item is built exactly as by the
     * primary constructor.
     */
    constructor(
        type: ItemType5,
        priority: Int,
        @Suppress("UNUSED_PARAMETER") flags: Int,
    ) : this(type, priority)

    open fun conflictsWith(other: BaseCenterItem): Boolean = false

    open fun getLegacyType(): Int = 4

    /** @return the root anchor [View] that defines this slot's position. */
    abstract fun anchor(): View?

    /** Resource ID of this item's anchor view. */
    fun viewId(): Int? = anchor()?.id

    /**
     * Null whenever the host has been collected or has no entrance widget.
     */
    fun getDataChannel(): DataChannel? {
        val widget: LiveWidget? = getEntranceWidget()
        return widget?.dataChannel
    }

    open fun getFallbackView(): View? = null

    /**
     * @return the [LiveCenterEntranceWidget] of the host,
     *         or null if the host is gone.
     */
    fun getEntranceWidget(): LiveCenterEntranceWidget? = hostRef.get()?.getEntranceWidget()

    open fun getDefaultOrder(): Int = 39

    open fun getDelayMillis(): Long = 10000L

    open fun getDisplayOrder(): Int = 0

    open fun getEventParams(event: String): Map<String, String> = HashMap()

    abstract fun getSizeTier(): Int

    /**
     * Animate this view out.  Call [onEnd] when complete.
     */
    abstract fun animateOut(onEnd: () -> Unit)

    /**
     * Reports the animation delay to [delayed], then animates this view out.
     */
    open fun animateOutDelayed(onEnd: () -> Unit, delayed: (delay: Long) -> Unit) {
        // The 150 ms delay is reported before animateOut starts, so callers can schedule against
        // it ahead of onEnd.
        delayed(150L)
        animateOut(onEnd)
    }

    /**
     * Animate this view in.
     */
    abstract fun animateIn()

    open fun onSiblingChanged(sibling: BaseCenterItem) {}

    // ── Bind ─────────────────────────────────────────────────────────────

    /** Shows the anchor, fully transparent until it is animated in. */
    open fun bind(cz: ConstraintSetBuilder) {
        // Alpha 0 with VISIBLE keeps the anchor in layout while unseen; animateIn later fades it
        // from 0 to 1.
        anchor()?.let {
            ViewUtils.setVisibility(View.VISIBLE, it)
            ViewUtils.setAlpha(it, 0f)
        }
    }

    /** Cancel any pending animations or delayed actions. */
    abstract fun cancelPending()

    /**
     * Depends only on this item's own type and ignores other, unless a subclass overrides it.
     */
    open fun canReplace(other: BaseCenterItem): Boolean = this is ReplaceableCenterItem

    open fun isPinned(): Boolean = this is PinnedCenterItem

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
