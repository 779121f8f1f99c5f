/*
 * Base adapter for a flat list of EffectPage items: header pages get view type 0 and all others
 * get 1. It tracks one selected index. select() sets isSelected on every item and refreshes the
 * old and new rows, clearSelection() resets the index to -1, and postSelectionScroll() posts a
 * scroll on the attached RecyclerView. Subclasses create holders through createViewHolder, which
 * receives the shared EffectBindHelper, and supply notifyStateChanged, which runs after every
 * bind. Holder creation tags each item view and, when the view already has a parent and the
 * setting allows it, detaches the view before returning it.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect
import online.lihon.tiktok.R

abstract class EffectListAdapter4 : RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * The recyclerView field is set in onAttachedToRecyclerView, and until then
     * postSelectionScroll does nothing.
     */
    val items: ArrayList<EffectPage> = ArrayList()

    /**
     * -1 means that no item is selected.
     */
    var selectedPosition = -1

    var pendingPosition = -1
    var recyclerView: RecyclerView?=null
    var effectListener: PageCallback? = null
    var eventListener: EventListener? =null
    var effects: List<Effect>? = null
    var selectedEffect: Effect? = null

    /**
     * A single helper is created with this adapter and passed to every createViewHolder call.
     */
    val bindHelper = EffectBindHelper(this)

    companion object {
        @JvmStatic
        fun isSameEffect(e: Effect, selected: Effect?): Boolean {
            // An equal effectId is a match on its own; otherwise the name and the identity key
            // from EffectUtils must both be equal.
            if (e.effectId == selected?.effectId) return true
            return e.name == selected?.name &&
                EffectUtils.getIdentityKey(e) == selected?.let { EffectUtils.getIdentityKey(it) }
        }
    }

    abstract fun notifyStateChanged()
    abstract fun refreshSections()
    abstract fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        bindHelper: EffectBindHelper,
    ): RecyclerView.ViewHolder?

    final override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val page = ListProtector.get(items, position)
        return if (page.isHeader) 0 else 1
    }

    fun clearSelection() {
        // Returning early when nothing is selected means no item is cleared and no row is
        // refreshed.
        if (selectedPosition == -1) return
        items.forEach { it.isSelected = false }
        notifyItemChanged(selectedPosition)
        selectedPosition = -1
    }

    fun postSelectionScroll() {
        val position = selectedPosition
        // Only positions from 0 up to items.size - 1 scroll to the item; any other value posts a
        // one-pixel vertical scrollBy instead.
        if (position in 0..<items.size){
            val rv = recyclerView
            if (rv != null) {
                // The position is read before posting, so a selection change made before the post
                // runs does not change the target.
                HandlerHook.viewPost(rv) {
                    // 将选中项滚动到可见区域
                    rv.scrollToPosition(position)
                }
            }
        } else {
            val rv = recyclerView
            if (rv != null) {
                HandlerHook.viewPost(rv) {
                    // This reads the recyclerView field again when the post runs, rather than
                    // using the captured rv.
                    recyclerView?.scrollBy(0, 1)
                }
                return
            }
        }
    }

    fun select(position: Int) {
        // Selecting the position that is already selected changes nothing and refreshes no rows.
        if (selectedPosition == position) return
        val old = selectedPosition
        selectedPosition = position

        var item:EffectPage? = null
        // Example: with three items and select(1), items 0 and 2 get isSelected false, and item 1
        // gets true and is captured as item.
        items.forEachIndexed { i, it ->
            if (position == i) item = it
            (it).isSelected = position == i
        }
        val builder = StringBuilderUtils.obtain().append("select ").append(position).append("  ")
        // The builder taken from StringBuilderUtils.obtain is handed back through release once the
        // effect name is appended.
        StringBuilderUtils.release(builder.append(item?.effect?.name))
        // Both the old and the new rows are refreshed, so each redraws its selection state.
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Subclasses must return a non-null holder: a null one skips the tag step and then throws
        // at the !! below.
        val holder = createViewHolder(parent, viewType, bindHelper)
        if (holder != null) {
            try {
                holder.itemView.setTag(R.id.ex3, ViewTagHelper.tagFor(parent))
            } catch (e: Throwable) {
            }
        }
        holder!!.itemView.setTag(R.id.zp5, parent.hashCode())
        // itemView 已有父布局时，按开关将其从原父布局中移除以避免崩溃
        try {
            if (holder.itemView.parent != null) {
                // Defaults to true, so the view is still detached if reading the setting throws.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                        .append(holder.javaClass.name).append(" parent ").append(parent.javaClass.name)
                        .append(" viewType ").append(viewType).toString())
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewHooks.removeViewFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors during the detach step go to both reporters, and the holder is still
            // returned.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastHolderName = holder.javaClass.name
        return holder
    }

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val page = ListProtector.get(items, position)
        // Only EffectViewHolder instances are bound to their page; other holder types are left as
        // created.
        when (holder) {
            is EffectViewHolder -> holder.bind(page)
            else -> {}
        }
        // Runs once for every bind, including rebinds of rows that are already visible.
        notifyStateChanged()
    }
}
