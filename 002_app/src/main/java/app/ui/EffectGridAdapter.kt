/*
 * Adapts a list of EffectListItem into grid cells, diffing through DiffListAdapter with
 * GridDiffCallback. Besides full binds it supports two partial rebinds. PAYLOAD_SELECTION redraws
 * only the selected marker after selectedEffectId changes and refreshSelection is called.
 * PAYLOAD_STATE redraws the one-based index label after the list changes. The attached
 * RecyclerView is kept between attach and detach so list-change work can be posted to it.
 */
package app.ui

import app.callbacks.LayoutRunnable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import online.lihon.tiktok.R

class EffectGridAdapter(
    val panelState: PanelUiState2,
    val effectResolver: EffectResolver,
    val onItemClick: (EffectListItem, Int) -> Unit,
) : DiffListAdapter<EffectListItem, EffectGridHolder>(DIFF_CALLBACK) {

    /**
     * Read at bind time; callers set it and then call refreshSelection for the old and new ids.
     */
    var selectedEffectId: String? = null
    var recyclerView: RecyclerView? = null

    /**
     * Finds the first row whose effect id equals the given id and requests a selection-only
     * rebind; a null id or no match changes nothing.
     */
    fun refreshSelection(previousSelection: String?) {
        val selectedId = previousSelection ?: return
        val position = differ.currentList.indexOfFirst { it.effect.effectId == selectedId }
        if (position >= 0) {
            notifyItemChanged(position, PAYLOAD_SELECTION)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectGridHolder {
        val inflater = ViewUtils.layoutInflater(parent.context)
        val itemView = ViewUtils.inflate(inflater, R.layout.ert, parent, false)
        val holder = EffectGridHolder(itemView, panelState, effectResolver, onItemClick)
        // Tagging failures are swallowed so they cannot abort holder creation.
        try {
            holder.itemView.setTag(R.id.ex3, HolderParentTag.of(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // Detach an item view that is already attached to another parent
            if (holder.itemView.parent != null) {
                // The setting read below can only turn the detach off; if reading it throws, the
                // default of true is kept.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(EffectGridHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val currentParent = holder.itemView.parent as ViewGroup?
                    if (currentParent != null) {
                        ViewUtils.removeFromParent(holder.itemView, currentParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            ExceptionMonitor.report(e)
        }
        // Records the most recently created holder class name in the shared tracker.
        ViewHolderTracker.lastHolderName = EffectGridHolder::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: EffectGridHolder, position: Int) {
        val item = getItem(position)
        val selectedId = selectedEffectId
        // Text and image are cleared first so nothing from the holder's previous item survives
        // where a later step does not overwrite it.
        holder.clearViews()
        val effect = item.effect
        // Labels are one-based: position 0 shows "1".
        holder.bindIndex(item, position + 1)
        holder.titleView.text = effect.name
        holder.durationView.text = EffectTextFormatter.format(item.duration)
        EffectBadgeBinder.bind(holder.badgeView, effect)
        holder.itemView.contentDescription = effect.name
        holder.bindEffect(effect, selectedId)
    }

    override fun onBindViewHolder(holder: EffectGridHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // A PAYLOAD_SELECTION rebind returns at once, after the index rebind if PAYLOAD_STATE was
        // also present. Only payload lists matching neither constant fall through to the
        // superclass.
        var handled = false
        if (payloads.contains(PAYLOAD_STATE)) {
            holder.bindIndex(getItem(position), position + 1)
            handled = true
        }
        if (payloads.contains(PAYLOAD_SELECTION)) {
            holder.bindEffect(getItem(position).effect, selectedEffectId)
            return
        }
        if (!handled) {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<EffectListItem>,
        currentList: MutableList<EffectListItem>
    ) {
        // Index labels come from positions, so a real list change can leave them stale. If either
        // side is empty or the lists are equal, no refresh is needed.
        if (previousList.isEmpty() || currentList.isEmpty() || previousList == currentList) {
            return
        }
        val recyclerView = recyclerView
        if (recyclerView == null) {
            // Without an attached recycler, every row gets a state-only rebind immediately;
            // otherwise LayoutRunnable is posted through the recycler view.
            notifyItemRangeChanged(0, currentList.size, PAYLOAD_STATE)
        } else {
            HandlerHook.viewPost(recyclerView, LayoutRunnable(this, 45))
        }
    }

    override fun onViewRecycled(holder: EffectGridHolder) {
        holder.clearViews()
        super.onViewRecycled(holder)
    }

    companion object {
        /**
         * Plain objects act as payload markers, matched by identity in contains.
         */
        val PAYLOAD_SELECTION = Any()
        val PAYLOAD_STATE = Any()
        val DIFF_CALLBACK = GridDiffCallback()
    }
}
