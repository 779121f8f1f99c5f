/*
 * Shows setting options as a simpler variant of SettingPanelAdapter that always uses the
 * "setting_panel" name and its own row layout. It keeps the parent's item access and selection
 * state (selectedIndex, highlightedIndex) and changes only spacing, inflation and how a row is
 * drawn. A full bind styles each row from those indices, while a payload of 1 only hides the
 * indicator.
 */
package app.ui

import Y.RowClickListener
import Y.StyleRunnable

import android.view.View
import android.view.ViewGroup

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager

import online.lihon.tiktok.R

class SettingPanelSimpleAdapter(dataSource: SimpleLayoutDataSource) : SettingPanelAdapter("setting_panel", dataSource) {

    /**
     * Example at density 1: a 360px screen gives 344 % 168 = 8, so the result is 8dp; a 184px
     * screen gives 168 % 168 = 0, so the result is 4dp. Item count plays no part here.
     */
    override fun getItemSpacing(): Int {
        val screenWidth = ResourceUtils.getScreenWidth()
        val step = ResourceUtils.dp2px(168.0f).toInt()
        return (if ((screenWidth - ResourceUtils.dp2px(16.0f).toInt()) % step != 0) ResourceUtils.dp2px(8.0f) else ResourceUtils.dp2px(4.0f)).toInt()
    }

    /**
     * Inflates the same layout whatever panelName holds.
     */
    override fun createHolder(group: ViewGroup): SelectionViewHolder {
        val view = ViewUtils.inflate(ViewUtils.getLayoutInflater(group.context), R.layout.hit, group, false)
        return SelectionViewHolder(view)
    }

    /**
     * There is no count badge and no experiment sizing here. Highlighted and selected rows share a
     * background and style and differ only in indicator visibility. The highlight is checked
     * first, so when both indices equal position, the indicator shows.
     */
    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        val option = getItemAt(position)
        holder.title.setText(option.label)
        holder.icon.setImageResource(option.iconRes)
        // Disabled options dim the icon to 0.34 alpha and use the other text color attribute; a
        // null color resolves to 0.
        if (option.enabled) {
            holder.title.setTextColor(FallbackColorResolver.resolveColor(R.attr.f4u, holder.itemView.context) ?: 0)
            ViewUtils.setAlpha(holder.icon, 1.0f)
        } else {
            holder.title.setTextColor(FallbackColorResolver.resolveColor(R.attr.f52, holder.itemView.context) ?: 0)
            ViewUtils.setAlpha(holder.icon, 0.34f)
        }
        if (highlightedIndex == position) {
            val indicator = holder.indicator
            if (indicator != null) {
                ViewUtils.applyVisibility(0, indicator)
            }
            holder.container.setBackgroundResource(R.drawable.fa_)
            // The style is applied through a runnable posted to the title view, so it runs after
            // this bind returns.
            HandlerHook.viewPost(holder.title, StyleRunnable(holder, R.style.a9l, 3))
        } else if (selectedIndex == position) {
            val indicator = holder.indicator
            if (indicator != null) {
                ViewUtils.applyVisibility(4, indicator)
            }
            holder.container.setBackgroundResource(R.drawable.fa_)
            HandlerHook.viewPost(holder.title, StyleRunnable(holder, R.style.a9l, 3))
        } else {
            val indicator = holder.indicator
            if (indicator != null) {
                ViewUtils.applyVisibility(4, indicator)
            }
            holder.container.setBackgroundResource(R.drawable.faa)
            HandlerHook.viewPost(holder.title, StyleRunnable(holder, R.style.a9k, 3))
        }
        val itemView = holder.itemView
        // A new, non-debounced click listener that captures the holder and this adapter replaces
        // the old one on each bind.
        ViewUtils.setOnClickListener(RowClickListener(holder, this, 29), itemView)
        val layoutParams = holder.title.layoutParams
        // -2 is WRAP_CONTENT; resetting the height and requesting layout makes a recycled title
        // measure again for its new label.
        layoutParams.height = -2
        ViewUtils.setLayoutParams(holder.title, layoutParams)
        holder.title.requestLayout()
    }

    /**
     * Tags the row view with the fragment found from the group (a failure there is ignored) and
     * with the group's hashCode.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): SelectionViewHolder {
        val holder = createHolder(group)
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ex3, FragmentFinder.findFragment(group))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, group.hashCode())
        try {
            // If the inflated view already has a parent, it is logged and detached unless the
            // settings flag is false; the flag stays true when the settings lookup throws.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    Logger5.logError(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SelectionViewHolder::class.java.name).append(" parent ").append(group.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val parent = holder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils.removeViewFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            CrashReporter3.report(e)
            ErrorReporter.report(e)
        }
        CrashContext.viewHolderName = SelectionViewHolder::class.java.name
        return holder
    }

    /**
     * An empty payload list means a full bind. Each payload equal to 1 only hides the indicator,
     * while every other payload runs a full bind once, so two such payloads bind the row twice.
     */
    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        for (payload in payloads) {
            if (payload == 1) {
                val indicator = holder.indicator
                if (indicator != null) {
                    ViewUtils.applyVisibility(4, indicator)
                }
                continue
            }
            onBindViewHolder(holder, position)
        }
    }
}
