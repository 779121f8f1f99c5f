/*
 * Lists strings as small one-line text rows, each with a tick icon at its start and a click
 * listener built from its position and item. onCreateViewHolder builds a 16dp TuxTextView, tags it
 * with details of its parent and detaches it from any existing parent. onBindViewHolder fills in
 * the text, icon and listener.
 */
package app.ui

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class UserRightAdapter(
    val items: List<String>,
    val onItemClick: (position: Int, item: String) -> Unit
) : BaseListAdapter() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val textView = TuxTextView(parent.context).apply {
            setHeight(PixelUtils.roundToInt(DensityUtils.dpToPx(16)))
            gravity = Gravity.CENTER_VERTICAL
            setTuxFont(71)
        }
        val holder: RecyclerView.ViewHolder = UserRightHolder(textView, textView)

        try {
            // A failure to tag the view with its parent is ignored, so view creation still goes
            // on.
            holder.itemView.setTag(R.id.ex3, ViewParentTagger.tagFor(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        // A freshly created item view must not already have a parent; detach it if it does
        try {
            if (holder.itemView.parent != null) {
                // Stays true when reading the setting throws, so detaching is the default.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    ErrorLogger.report("onCreateViewHolder getParent() != null crash hook, holder ${UserRightHolder::class.java.name} parent ${parent.javaClass.name} viewType $viewType")
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewHooks.removeView(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionMonitor.report(e)
            ErrorReporter.report(e)
        }
        ViewHolderCreationTracker.lastHolderClassName = UserRightHolder::class.java.name

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as UserRightHolder
        val item = ListProtector.get(items, position)
        holder.textView.text = item
        // A new icon is built on every bind, sized iconSize by iconSize.
        val iconBuilder = IconDrawableBuilder()
        iconBuilder.iconRes = R.raw.icon_tick_fill_small
        iconBuilder.tintColorAttr = R.attr.ga
        iconBuilder.iconWidth = iconSize
        iconBuilder.iconHeight = iconSize
        val drawable: TuxIconDrawable = iconBuilder.build(holder.itemView.context)
        // setCompoundDrawablesRelative draws with the drawable's current bounds, so they are set
        // here from LIZJ() and LIZIZ().
        drawable.setBounds(0, 0, drawable.LIZJ(), drawable.LIZIZ())
        holder.textView.setCompoundDrawablesRelative(
            drawable,
            null,
            null,
            null
        )
        holder.textView.compoundDrawablePadding = PixelUtils.roundToInt(DensityUtils.dpToPx(4))
        // The listener is replaced on every bind, so a recycled row reports its current position
        // and item.
        ViewHooks.setOnClickListener(UserRightItemClickListener(this, position, item), holder.textView)
    }

    companion object {
        /**
         * This is 12dp rounded to whole pixels, computed once for all rows when the companion is
         * first used.
         */
        val iconSize = PixelUtils.roundToInt(DensityUtils.dpToPx(12))
    }
}
