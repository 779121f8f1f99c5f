/*
 * Binds one backpack tab entry in a RecyclerView. The entry shows a text label or an image, an
 * optional leaf icon and a red dot, and it reports an entrance exposure event. bind passes each
 * item through bindRedDot and bindIcon, and bindRedDot takes one of two paths chosen by
 * useLifecycle. When useLifecycle is true, the holder keeps the last bound item and its red dot
 * info, and gives each attached red dot its own LifecycleRegistryHolder; clearRedDot moves that
 * holder to DESTROYED before a new one replaces it. Otherwise the red dot is tied to the lifecycle
 * owner found through DataChannelHolder.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.uikit.reddot.attachRedDot
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLiveLogOpt
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R

class BackpackEntryViewHolder(view: View, val useLifecycle: Boolean) : RecyclerView.ViewHolder(view) {


    val iconView: LiveIconView = view.findViewById(R.id.jgz)
    val iconImage: AlphaViewWrapper = view.findViewById(R.id.y3r)
    val countText: StyledTextView = view.findViewById(R.id.y4x)
    val redDot: View = view.findViewById(R.id.y4n)
    /**
     * Set only when useLifecycle is true, so the lifecycle path can report against the last bound
     * item.
     */
    var boundItem: TabViewData? = null
    /**
     * Red dot info currently attached; it is compared by identity, so rebinding the same object
     * skips reattaching.
     */
    var redDotInfo: RedDotType? = null
    /**
     * Owner of the current red dot's lifecycle; clearRedDot destroys it and nulls it together with
     * redDotInfo.
     */
    var lifecycleHolder: LifecycleRegistryHolder? = null

    init {
        ViewAlphaHelper.setAlpha(countText, 0.9f)
        val context = view.context
        val textSize = countText.textSize
        countText.typeface = FontUtils.getTypeface(textSize, 500, context)
    }

    fun bind(item: TabViewData) {
        // A non-empty title wins over iconRes; when the title is empty and iconRes is 0, neither
        // branch runs and both views keep their current visibility.
        if (!item.title.isNullOrEmpty()) {
            ViewUtils4.hide(iconImage)
            ViewUtils4.show(countText)
            countText.text = item.title
        } else if (item.iconRes != 0) {
            ViewUtils4.show(iconImage)
            ViewUtils4.hide(countText)
            iconImage.setImageResource(item.iconRes)
        }
        bindRedDot(item)
        bindIcon(item)
    }

    // Reports the backpack entrance exposure once per item.
    fun reportRedDotShown(item: TabViewData) {
        val tabType = item.tabType
        // Only tab type 16 reports, and pinned doubles as the already-reported flag, so a second
        // call for the same item returns here.
        if (tabType != 16 || item.pinned) {
            return
        }
        item.pinned = true
        // is_red_dot is read from the red dot view's visibility at report time, which is why
        // bindRedDot sets visibility before calling this.
        val isRedDot = if (ViewUtils4.isVisible(redDot)) 1 else 0
        val event = LiveEventFactory.create("livesdk_backpack_entrance_show")
        event.appendCommonParams()
        BackpackEntryTrackHelper.appendEntryParams(event)
        GiftTrackParams.appendSourceParams(event, null)
        event.addParam(isRedDot, "is_red_dot")
        event.report()
    }

    fun bindRedDot(item: TabViewData) {
        val useLifecycleOwner = this.useLifecycle
        if (useLifecycleOwner) {
            boundItem = item
        }

        val dotType = item.redDotType
        if (dotType != null) {
            if (useLifecycleOwner) {
                // Same info object as the last bind: the dot is already attached, so only the
                // exposure report runs.
                if (redDotInfo === dotType) {
                    boundItem?.let { reportRedDotShown(it) }
                    return
                }

                // Ends the previous holder's lifecycle and clears the old info before a fresh
                // holder is created for the new dot.
                clearRedDot()
                redDotInfo = dotType

                val holder = LifecycleRegistryHolder()
                lifecycleHolder = holder

                attachRedDot(
                    view = redDot,
                    lifecycleOwner = holder,
                    statusView = null,
                    redDotInfo = dotType,
                    taskCallback = AwS556S0100000_22_I1(this, 515)
                )
            } else {
                // Without its own lifecycle, the dot is bound to the data channel's lifecycle
                // owner, which is null when no channel is found.
                val dataChannel = DataChannelHolder.findDataChannel(DataChannelHolder.instance)
                val lifecycleOwner = dataChannel?.lifecycleOwner
                attachRedDot(
                    redDot,
                    lifecycleOwner,
                    null,
                    dotType,
                    AwS387S0200000_22_I1(item, this, 91)
                )
            }
        } else {
            // With no dot info, any dot attached on the lifecycle path is torn down first.
            if (useLifecycleOwner) {
                clearRedDot()
            }

            // Here item.redDotShown alone decides visibility; when it is true, item.action runs on
            // every bind, and the exposure reporter runs only when canReport(0.1) allows it.
            if (item.redDotShown) {
                ViewUtils4.show(redDot)
                item.action()

                val tabType = item.tabType
                val tabIndex = item.tabIndex
                val reporter = ExposureReporter(tabType, tabIndex)

                if (LiveBroadcastLiveLogOpt.canReport(0.1)) {
                    reporter.invoke()
                }
            } else {
                ViewUtils4.hide(redDot)
            }

            reportRedDotShown(item)
        }
    }

    fun clearRedDot() {
        // Sets the state only if it is not already DESTROYED; with no holder, the method only
        // nulls the two fields.
        lifecycleHolder?.let { holder ->
            if (holder.lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
                holder.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            }
        }
        lifecycleHolder = null
        redDotInfo = null
    }

    fun bindIcon(item: TabViewData) {
        // leafType is used directly as the image resource id, and 0 hides the icon.
        if (item.leafType != 0) {
            ViewUtils4.show(iconView)
            iconView.setImageResource(item.leafType)
        } else {
            ViewUtils4.hide(iconView)
        }
    }

}
