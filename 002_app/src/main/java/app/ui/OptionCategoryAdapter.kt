/*
 * Binds a list of option categories to rows that each show a title and a nested list of that
 * category's effects. Every bind rebuilds the nested list with a layout manager from the presenter
 * and a fresh OptionItemAdapter, passing the row position and onCategoryClick down so effect
 * clicks carry their category. Holder creation inflates the row and tags it for lookup. If the new
 * view already has a parent, a setting-gated guard logs this and detaches it.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import listener.ItemClickListener
import online.lihon.tiktok.R

class OptionCategoryAdapter(val presenter: OptionCategoryManager, val items: List<CategoryItem>, val selection: SelectionState?, val onCategoryClick: (EffectClickEvent) -> Unit) : RecyclerAdapter<OptionCategoryHolder>()
{
    override fun getItemCount(): Int
    {
        return items.size
    }

    override fun onBindViewHolder(holder: OptionCategoryHolder, position: Int)
    {
        val data = ListProtector.get(items, position)
        holder.title.setText(data.title)
        val recyclerView = holder.recyclerView
        val state = selection
        // A recycled holder gets a new layout manager and adapter on every bind, so no state from
        // the previous category survives.
        recyclerView.setLayoutManager(presenter.createLayoutManager(recyclerView.getContext()))
        recyclerView.setAdapter(OptionItemAdapter(position, data.effects, data.iconUrl, data.enabled, onCategoryClick))
        // The scroll only happens when a selection state was supplied, and the same scrollPosition
        // is applied to every category row.
        if (state != null) {
            recyclerView.scrollToPosition(state.scrollPosition)
        }
        val header: TuxTextView? = holder.header
        // The header is optional in the layout, so the click listener is attached only when that
        // view exists.
        if (header != null) {
            ViewUtils.setClickListener(header, ItemClickListener(position, this, data, 2))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionCategoryHolder
    {
        DeviceInfo.prepare(parent.getContext())
        val holder = OptionCategoryHolder(ViewUtils.inflate(ViewUtils.createInflater(parent.getContext()), R.layout.e01, parent, false))
        // Failure to find the enclosing fragment is swallowed, so tagging never blocks holder
        // creation.
        try {
            val itemView2: View? = holder.itemView
            if (itemView2 != null) {
                itemView2.setTag(R.id.ex3, FragmentFinder.find(parent))
            }
        }
        catch (throwable: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, Integer.valueOf(parent.hashCode()))
        try {
            // A view inflated with attachToRoot false normally has no parent; this branch handles
            // the case where it does.
            if (holder.itemView.getParent() != null) {
                var isOpen = true
                try {
                    SettingsManager.getInstance()
                    // The default is true, and if the settings lookup throws, isOpen keeps its
                    // true value, so the detach still runs.
                    isOpen = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                }
                catch (e: Exception) {
                }
                if (isOpen) {
                    CrashHookLogger.warn(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(OptionCategoryHolder::class.java.getName()).append(" parent ").append(parent.javaClass.getName()).append(" viewType ").append(viewType).toString())
                    val parent2 = holder.itemView.getParent() as ViewGroup?
                    if (parent2 != null) {
                        ViewUtils.detach(holder.itemView, parent2)
                    }
                }
            }
        }
        catch (e: Exception) {
            // Any error in the guard is logged and reported, and the holder is still returned.
            ExceptionMonitor.log(e)
            ErrorReporter.report(e)
        }
        CrashContext.holderClassName = OptionCategoryHolder::class.java.getName()
        return holder
    }
}
