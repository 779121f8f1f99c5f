/*
 * Shows search suggestions as a list followed by one footer row. Each suggestion is bound with
 * bold highlight ranges, icons chosen by its type, and row, icon and long-press handlers. The
 * delegate passed in becomes the callback that every item holder receives at creation and calls on
 * clicks. Holder creation tags the view with page data and detaches it if it arrives with a
 * parent. Attaching an item holder to the window sends a show event built from that holder's
 * tracking parameters.
 */
package app.ui

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector

import online.lihon.tiktok.R

class SearchSugAdapter(callback: SugActionDelegate) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    val callback: SugCallback = callback

    /**
     * Position i below items.size maps to items[i], and the position equal to items.size is the
     * footer.
     */
    val items: MutableList<LiveSearchSugEntity> = ArrayList()

    /**
     * The footer is added only when at least one suggestion exists: 3 items give 4 rows, and 0
     * items give 0 rows.
     */
    override fun getItemCount(): Int {
        val size = items.size
        return if (size > 0) size + 1 else size
    }

    override fun getItemViewType(i: Int): Int {
        // Type 1 is a suggestion row and type 2 the footer. With 3 items, positions 0..2 are type
        // 1 and position 3 is type 2.
        return if (i < items.size) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is SugItemViewHolder) {
            val entity = ListProtector.get(items, i)
            // A fresh resolver built on this adapter is handed to the holder on every bind, and
            // the holder uses it for its rank_index tracking parameter.
            val rankResolver = SearchSugRankResolver(this)
            holder.suggestionEntity = entity
            holder.rankResolver = rankResolver
            val highLightPositions = entity.highLightPositions
            val sequence: CharSequence?
            if (highLightPositions != null) {
                val context: Context? = holder.itemView.context
                var content = entity.content
                if (content == null) {
                    content = ""
                }
                if (context != null && !TextUtils.isEmpty(content) && !CollectionUtils.isEmpty(highLightPositions)) {
                    val string = SpannableString(content)
                    sequence = string
                    // Bold every highlighted range that fits inside the content.
                    for (position in highLightPositions) {
                        if (position != null) {
                            val begin = position.begin
                            // End positions are inclusive, so 1 is added to make the exclusive
                            // span end, and begin is clamped at 0. Example: for "hello", begin 1
                            // and end 2 bold "el" (1 until 3); end 4 gives 5 and is allowed, while
                            // end 5 gives 6, past the length, and is skipped.
                            val end = position.end + 1
                            val max = Math.max(0, begin)
                            // A range is skipped when the clamped start passes its end or reaches
                            // the text length, or when its end runs past the text, so out-of-range
                            // values never reach setSpan.
                            if (!TextUtils.isEmpty(sequence) && max <= end && max < string.length
                                && end <= string.length
                            ) {
                                val span = StyleSpan(1)
                                // Any failure from setSpan is swallowed, so one bad range does not
                                // stop the remaining ranges or the row.
                                try {
                                    string.setSpan(span, max, end, 17)
                                } catch (e: Throwable) {
                                }
                            }
                        }
                    }
                } else {
                    sequence = SpannableString(content)
                }
            } else {
                sequence = entity.content
            }
            holder.suggestionTextView.setText(sequence)
            // History entries and other suggestions get different leading and action icons.
            if (entity.sugType == "history") {
                holder.leadingIconButton.setIconAttr(R.attr.d7p)
                holder.actionIconButton.setIconAttr(R.attr.esq)
            } else {
                holder.leadingIconButton.setIconAttr(R.attr.e6f)
                holder.actionIconButton.setIconAttr(R.attr.cum)
            }
            val itemView = holder.itemView
            // Tapping the row opens the suggestion and reports a click with area "item". Tapping
            // the action icon only fills the search text, and a long press goes to
            // SugLongClickListener.
            ViewUtils.setItemClickListener(View.OnClickListener {
                holder.callback.showSug(entity)
                holder.reportClick("item")
            }, itemView)
            ViewUtils.setIconClickListener(holder.actionIconButton, View.OnClickListener {
                holder.callback.fillSearchText(entity)
            })
            holder.itemView.setOnLongClickListener(SugLongClickListener(holder, entity))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        var catchCrash = true
        // Any type other than 2 builds a suggestion holder, so only type 2 yields the footer.
        val holder: RecyclerView.ViewHolder = when (i) {
            1 -> {
                SugItemViewHolder.COMPANION_MARKER
                val sugCallback = callback
                val view = ViewUtils.inflate(ViewUtils.layoutInflater(viewGroup.context), R.layout.h36, viewGroup, false)
                SugItemViewHolder(view, sugCallback)
            }
            2 -> {
                SugFooterViewHolder.COMPANION_MARKER
                val view = ViewUtils.inflate(ViewUtils.layoutInflater(viewGroup.context), R.layout.h37, viewGroup, false)
                SugFooterViewHolder(view)
            }
            else -> {
                SugItemViewHolder.COMPANION_MARKER
                val sugCallback = callback
                val view = ViewUtils.inflate(ViewUtils.layoutInflater(viewGroup.context), R.layout.h36, viewGroup, false)
                SugItemViewHolder(view, sugCallback)
            }
        }
        // Page tagging is best effort; any error here is ignored.
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ex3, PageTagHelper.tagOf(viewGroup))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.zp5, viewGroup.hashCode())
        // An inflated item view must not already have a parent; detach it if the setting allows.
        try {
            if (holder.itemView.parent != null) {
                try {
                    SettingsManager.getInstance()
                    // The setting defaults to true, and a failure while reading it keeps that
                    // default, so the detach runs unless the setting is explicitly false.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name).append(" parent ").append(viewGroup.javaClass.name)
                            .append(" viewType ").append(i).toString()
                    )
                    val parent = holder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils.removeFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures during the check or the detach are reported, and the holder is still
            // returned.
            CrashReporter.report(e)
            ExceptionMonitor.report(e)
        }
        // Records the class name of the most recently created holder in a shared tracker.
        ViewHolderTracker.lastHolderName = holder.javaClass.name
        return holder
    }

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        if (viewHolder is SugItemViewHolder) {
            // Only suggestion rows send the show event; the footer sends nothing.
            val event = EventFactory.create("livesdk_trending_words_show")
            event.putParams(viewHolder.buildTrackingParams())
            event.send()
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
    }
}
