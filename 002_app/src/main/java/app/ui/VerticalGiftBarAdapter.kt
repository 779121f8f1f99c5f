/*
 * Adapts a list of gift picks to a RecyclerView, with an optional header row at position 0 whose
 * holder creation and binding go to the listener. Gift rows are inflated here and filled by
 * GiftItemBinder. Their margins are chosen from the row position, headerScore and the style flags.
 * onCreateViewHolder also detaches an item view that arrives already parented, and exceptions
 * while binding are logged rather than thrown.
 */
package app.ui

import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class VerticalGiftBarAdapter(
    var gifts: List<GiftPickWithScore>,
    var headerScore: GiftPickWithScore?,
    val showPrice: Boolean,
    var showBadge: Boolean,
    var showCount: Boolean,
    val dataChannel: DataChannel,
    val sourceTag: String,
    val isNewStyle: Boolean,
    var listener: GiftBarListener?
) : BaseListAdapter<RecyclerView.ViewHolder>() {
    var isHeaderShown = false
    var lastUpdateTime = 0L
    var handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    /**
     * Returns 1 whenever a listener is set, else 0. Each call also invokes the listener's reset,
     * and getItemCount, getItemViewType and onBindViewHolder all call it.
     */
    fun headerCount(): Int {
        listener?.let { l ->
            l.reset()
            return 1
        } ?: run {
            return 0
        }
    }

    override fun getItemCount(): Int = gifts.size + headerCount()

    /**
     * Type 1 marks the header: with a listener, position 0 is type 1 and every other position is
     * type 0.
     */
    override fun getItemViewType(position: Int): Int = if (position < headerCount()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var enabled = true
        val currentListener = listener
        // A header type with no listener falls back to a gift row holder.
        val h: RecyclerView.ViewHolder? = if (viewType == 1 && currentListener != null) {
            currentListener.createHolder(parent)
        } else {
            GiftItemHolder(
                ViewHooks.inflate(ViewHooks.layoutInflaterFrom(parent.context), R.layout.i6q, parent, false)
            )
        }
        if (h != null) {
            try {
                // A failure while tagging is swallowed so holder creation continues.
                h.itemView?.setTag(R.id.ex3, ViewTagHelper.tagOf(parent))
            } catch (_: Throwable) {
            }
        }
        h!!.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // Detach a view that still has a parent before RecyclerView adds it
            if (h.itemView.parent != null) {
                try {
                    // The detach is on by default; the setting can turn it off, and a failed
                    // settings read leaves it on.
                    SettingsManager.LIZLLL()
                    enabled = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                }
                if (enabled) {
                    val str = StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(h.javaClass.name).append(" parent ").append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    HookLogger.report(str)
                    val oldParent = h.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewHooks.removeFromParent(h.itemView, oldParent)
                    }
                }
            }
        } catch (t: Exception) {
            // Any failure in the detach path goes to both reporters, and the holder is still
            // returned.
            CrashReporter3.report(t)
            ErrorReporter.report(t)
        }
        CrashContext.lastViewHolder = h.javaClass.name
        return h
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any holder other than a GiftItemHolder is handed to the listener to bind.
        if (holder !is GiftItemHolder) {
            listener?.onBindHolder(holder)
            return
        }

        // Shifts past the header: with a listener, position 3 maps to gift 2. An index outside
        // gifts is logged, and the row keeps whatever it showed before.
        var index = position - headerCount()
        if (index !in gifts.indices) index = -1

        if (index == -1) {
            Logger13.error("VerticalGiftBarAdapter", StringBuilderUtils.release(StringBuilderUtils.acquire().append("invalid gift index: position=").append(position).append(", header=").append(headerCount()).append(", size=").append(gifts.size)))
            return
        }

        try {
            // finalIdx counts the headerScore entry, so index 0 becomes 1 when headerScore is set.
            val finalIdx = if (headerScore != null) index + 1 else index
            val idStr = if (isNewStyle) "new" else "original"
            val tag = WishesGiftBarConfig(this, finalIdx, idStr, index)
            GiftItemBinder.bind(
                holder.itemView,
                holder.avatar,
                holder.nameText,
                holder.priceText,
                gifts[index],
                dataChannel,
                showPrice,
                showCount,
                listener?.contextAction(holder.itemView.context),
                listener?.getGiftLabel(gifts[index]),
                tag
            )
            holder.bindGift(gifts[index])

            holder.itemView.apply {
                // Only the first gift gets a top margin, and only when headerScore is set; every
                // other row is set back to 0 because holders are reused.
                if (index == 0 && headerScore != null) {
                    ViewUtils4.setTopMargin(ResourceUtils.getDimen(R.dimen.as2), this)
                } else {
                    ViewUtils4.setTopMargin(0, this)
                }
                // The bottom margin is applied unless this is the last gift or both showPrice and
                // isNewStyle are false. For example, a middle row with showPrice false and
                // isNewStyle true keeps it.
                val isVisible = !(index == gifts.size - 1 || (!showPrice && !isNewStyle))
                ViewUtils4.setBottomMargin(if (isVisible) ResourceUtils.getDimen(R.dimen.asb) else 0, this)
            }
        } catch (e: Exception) {
            val extras: Map<String, Any> = ReportExtras.extras
            Logger13.logThrowable("VerticalGiftBarAdapter", e)
        }
    }

    companion object {
        var sRecycleEnabled = false
        val sShownCache = java.util.HashMap<Long, Boolean>()
        val sDispatcher = DisposableBag()
        var sShowHeader = false
        var sAnimating = false
        var sRunnable: Runnable? = null
        var sLastClickTime = 0L
    }
}
