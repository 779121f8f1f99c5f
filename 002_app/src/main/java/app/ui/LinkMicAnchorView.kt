/*
 * Adapts a link-mic anchor view whose backing view comes from the DataChannel's container, posting
 * most view changes through ViewUtils3.post. While a token is set, applyState, updateRect,
 * updateLayout, refresh and setVisible do nothing. release and forceRelease clear the token before
 * posting their task. Call init to register with the container; slot and mic id are stored values.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import com.bytedance.android.live.liveinteract.api.RoundAnchorStreamCornerEvent
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS142S0110000_40_I1
import kotlin.jvm.internal.AwS436S0200000_40_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1

class LinkMicAnchorView(
    @JvmField val channel: DataChannel,
    @JvmField val layoutType: Int,
    @JvmField var micId: String?
) : LayoutRenderResult {
    /**
     * Only layout type 4 gets the multi-layout tag; every other type, including 2, logs under the
     * cohost tag.
     */
    @JvmField val logTag: String = if (layoutType == 4) "MultiLayoutAnchorRTCView" else "CohostLayoutAnchorRTCView"
    @JvmField var visibleFlag = false
    @JvmField var token: String? = null
    /**
     * Stays -1 until setSlot assigns an index.
     */
    @JvmField var slot = -1

    override fun release() {
        if (token != null) token = null
        ViewUtils3.post(AwS543S0100000_40_I1(this, 2244))
    }

    override fun isActive() = false

    override fun getView(): View? = (channel.get(ChannelComponentKey::class.java) as AnchorViewContainer?)?.view

    override fun applyState(state: Boolean) {
        // hasActiveToken also logs the token each time it blocks an update.
        if (hasActiveToken()) return
        ViewUtils3.post(AwS142S0110000_40_I1(this, state, 5))
    }

    // While a token is held, view updates are skipped
    fun hasActiveToken(): Boolean {
        if (token == null) return false
        Logger7.log(logTag, "checkTokenAndReturn, token:$token")
        return true
    }

    override fun updateRect(rect: Rect?) {
        if (hasActiveToken()) return
        ViewUtils3.post(AwS436S0200000_40_I1(this, rect, 38))
    }

    /**
     * Types without a name fall back to their number, so 3 gives "3".
     */
    fun layoutTypeName() = when(layoutType) {
        2 -> "CoHost"
        4 -> "Guest"
        else -> "$layoutType"
    }

    override fun updateLayout(parent: ViewGroup, index: Int, animate: Boolean, forceUpdate: Boolean) {
        if (hasActiveToken()) return
        // visibleFlag is read now, so the posted task uses its value at posting time.
        ViewUtils3.post(LayoutUpdateTask(this, parent, visibleFlag, index, forceUpdate, animate))
    }

    override fun getSlot(): Int {
        return slot
    }

    override fun setSlot(index: Int) {
        slot = index
    }

    override fun setLinkMicId(micId: String?) {
        this.micId = micId
    }

    override fun refresh() {
        if (hasActiveToken()) return
        ViewUtils3.post(AwS543S0100000_40_I1(this, 2243))
    }

    /**
     * Unlike the other updates, this writes to the channel directly, without posting or checking
     * the token.
     */
    override fun updateStreamCorner(index: Int) {
        channel.put(RoundAnchorStreamCornerEvent::class.java, index)
    }

    override fun clearToken() {
        token = null
    }

    override fun setToken(token: String?) {
        this.token = token
    }

    override fun forceRelease() {
        if (token != null) token = null
        ViewUtils3.post(AwS543S0100000_40_I1(this, 2244))
    }

    override fun getLinkMicId(): String? {
        return micId
    }

    // Registers this view with the channel's container once
    override fun init() {
        val component = channel.get(ChannelComponentKey::class.java) as AnchorViewContainer?
        if (component != null) {
            synchronized(component) {
                // The check is keyed by this object's hashCode; a null container means no
                // registration happens.
                if (component.components.containsKey(hashCode())) return
            }
            component.register(this)
        }
    }

    override fun setVisible(visible: Boolean) {
        if (hasActiveToken()) return
        ViewUtils3.post(AwS142S0110000_40_I1(this, visible, 6))
    }

    companion object {
        @JvmStatic
        fun toMarginRect(lp: ViewGroup.LayoutParams): Rect? =
            (lp as? ViewGroup.MarginLayoutParams)?.run {
                // Returns null for non-margin params; margins 10 and 20 with a 300 by 200 size
                // give Rect(10, 20, 300, 200), with width and height in the right and bottom
                // fields.
                Rect(leftMargin, topMargin, width, height)
            }
    }
}
