/*
 * Base RecyclerView adapter for ColorSkuItem options. It binds through SectionViewHolder.bind,
 * passing the item, whether its position equals selectedPosition, and a flat list of string tags.
 * SkuOptionsPanel drives it: the panel swaps items before dispatching a DiffUtil result, and sets
 * selectedPosition and isDimmed before notifying with "selection" or "dim" tags. Those tags reach
 * bind together with the "image" and "availability" tags from SkuItemDiffCallback. Subclasses
 * supply only the item layout, and view creation also handles an item view that is already
 * attached.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R

abstract class SkuOptionAdapter(
    var items: List<ColorSkuItem>,
    val onItemClick: (ColorSkuItem) -> Unit
) : RecyclerView.Adapter<SectionViewHolder>() {
    /**
     * Index into items of the highlighted option, where -1 means none. The adapter never changes
     * it itself; the panel sets it after updating items.
     */
    var selectedPosition = -1
    /**
     * Written by the panel from its isDimmed check. When it flips, the panel notifies every item
     * with a "dim" tag.
     */
    var isDimmed: Boolean = false

    abstract fun getItemLayoutId(): Int
    open fun getBackgroundRes(): Int = R.drawable.fmp
    open fun getBackgroundAttr(): Int = R.attr.a0q
    open fun onBindDim(holder: SectionViewHolder, dim: Boolean) {}

    final override fun getItemCount(): Int = items.size

    final override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.bind(ListProtector.get(items, position), position == selectedPosition, emptyList())
    }

    final override fun onBindViewHolder(holder: SectionViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = ListProtector.get(items, position)
        // An empty payload list means a full rebind. RecyclerView sends one on its own, and also
        // when SkuItemDiffCallback returns null.
        if (payloads.isEmpty()) {
            holder.bind(item, position == selectedPosition, emptyList())
            return
        }
        @Suppress("UNCHECKED_CAST")
        val flatPayloads = payloads.flatMap { payload -> (payload as? List<String>) ?: emptyList() }
        holder.bind(item, position == selectedPosition, flatPayloads)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemLayoutId(), parent, false)
        val holder = SectionViewHolder(this, view)
        try {
            // Any failure while tagging the view with its parent tag is swallowed, so view
            // creation still goes on.
            holder.itemView.setTag(R.id.ex3, ViewTagHelper.parentTag(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // A freshly created item view must not be attached yet; detach it instead of crashing.
            if (holder.itemView.parent != null) {
                // The guard is on by default: catchCrash stays true unless the
                // "catch_onCreateViewHolder_crash" setting reads false, and it also stays true if
                // reading the setting throws.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                // When catchCrash is false, the attached view is returned unchanged.
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SectionViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    itemParent?.removeView(holder.itemView)
                }
            }
        } catch (e: Exception) {
            // Any exception from the guard, including from logging or from removing the view, goes
            // to CrashReporter and ExceptionHandler instead of propagating.
            CrashReporter.report(e)
            ExceptionHandler.handle(e)
        }
        // Recorded after every creation, even when the guard failed.
        ViewHolderTracker.lastHolderClassName = SectionViewHolder::class.java.name
        return holder
    }
}
