/*
 * Shows a list of campus items as rows, each with a name and a logo, and dims the disabled ones.
 * Items with a removeAction show a remove button, which deletes the row in place and calls onEmpty
 * once the list is empty; tapping such a row goes to onActionItemClick. Tapping any other row goes
 * to onItemClick along with the RecyclerView. onCreateViewHolder inflates the row and tags it. If
 * the new view already has a parent and a setting allows it, the view is logged and detached.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import online.lihon.tiktok.R

class CampusItemAdapter(
    val recyclerView: RecyclerView,
    val onEmpty: () -> Unit
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Filled directly by callers. The adapter only changes it by removing items through the remove
     * button.
     */
    val items: MutableList<CampusItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is CampusItemViewHolder) return
        val view: View = recyclerView
        val item = ListProtector.get(items, position)
        // Uses the position captured at bind time. notifyDataSetChanged rebinds every row, so each
        // remaining row's listener picks up its new index.
        val onRemove = {
            items.removeAt(position)
            notifyDataSetChanged()
            if (items.isEmpty()) onEmpty()
        }
        // Disabled items are dimmed
        if (item.isDisabled == true) {
            // The else branch resets alpha, because a recycled holder may still be dimmed from an
            // earlier item.
            holder.itemView.alpha = 0.34F
        } else {
            holder.itemView.alpha = 1.0F
        }
        holder.nameView.text = item.name
        val imageView: SmartImageView = holder.logoView
        val model: UrlModel? = item.logo
        // A missing logo model, or an empty url list, sends an empty url to the loader.
        val url = model?.urlList?.firstOrNull() ?: ""
        val request = ImageLoader.load(url)
        request.into(imageView)
        request.display()
        // Rows that can't be removed hide the button and return early, so none of the
        // removable-row wiring below applies to them.
        if (item.removeAction == null) {
            holder.removeView.visibility = View.GONE
            holder.itemView.setOnClickListener { CampusItemClicks.onItemClick(item, holder, view) }
            return
        }
        holder.removeView.visibility = View.VISIBLE
        holder.removeView.setOnClickListener { onRemove() }
        holder.itemView.setOnClickListener { CampusItemClicks.onActionItemClick(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder =
            CampusItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.d1_, parent, false))
        // Any failure while tagging the row with parent info is swallowed.
        try {
            viewHolder.itemView?.setTag(R.id.ex3, ViewTagHelper.tagOf(parent))
        } catch (e: Throwable) {
        }
        viewHolder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // Inflating with attachToRoot false normally leaves the parent null. This branch
            // covers a view that already has one.
            if (viewHolder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    // Stays true if reading the setting throws, so the detach still happens by
                    // default.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(CampusItemViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = viewHolder.itemView.parent as ViewGroup?
                    itemParent?.removeView(viewHolder.itemView)
                }
            }
        } catch (e: Exception) {
            // Errors are reported and printed, and the holder is still returned.
            ExceptionReporter.report(e)
            ExceptionPrinter.print(e)
        }
        ViewHolderTracker.lastHolderName = CampusItemViewHolder::class.java.name
        return viewHolder
    }
}
