/*
 * Shows up to ten trending words and, when there are more than four, one footer row after them.
 * Word rows show their content, open the suggestion on a text tap, and ask for a feedback sheet
 * with rank and tracking data on an icon tap. The footer's click goes to one lazily created
 * TrendingFooterAction. Holder creation and window-attach reporting follow the suggestion adapter:
 * page tagging, detaching a parented view when allowed, and a show event for each word row.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchSugEntity
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector

import online.lihon.tiktok.R

class TrendingWordsAdapter(callback: TrendingSugCallback) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Kept as the general SugCallback type; word holders receive it, and word taps call it
     * directly.
     */
    val callback: SugCallback = callback

    val items: MutableList<LiveSearchSugEntity> = ArrayList()

    /**
     * Created on the first footer bind and reused for later binds.
     */
    val footerLazy: LazyValue<TrendingFooterAction> = LazyFactory.create { TrendingFooterAction(this) }

    val displayCount: Int
        get() {
            // Caps at VISIBLE_COUNT: 3 words give 3, and 15 words give 10.
            return if (items.size <= VISIBLE_COUNT) items.size else VISIBLE_COUNT
        }

    // A footer row follows the words once there are more than four of them.
    override fun getItemCount(): Int = displayCount + if (items.size > 4) 1 else 0

    override fun getItemViewType(i: Int): Int {
        // The footer sits at position displayCount only when more than four words exist. Example:
        // 7 words give rows 0..6 as type 1 and row 7 as type 2; 4 words give four type 1 rows and
        // no footer; 15 words show 10 words with the footer at 10.
        return if (items.size <= 4 || i != displayCount) 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // The type is recomputed from the position rather than read from the holder, and a holder
        // of the wrong class for that type is left unbound.
        val itemViewType = getItemViewType(i)
        if (itemViewType == 1) {
            if (holder is TrendingWordViewHolder) {
                // Type 1 positions are below displayCount, so they index items directly.
                val entity = ListProtector.get(items, i)
                val rankResolver = TrendingRankResolver(this)
                holder.wordEntity = entity
                holder.wordRankResolver = rankResolver
                holder.itemView.findViewById<TextView>(R.id.tv_content).setText(entity.content)
                ViewUtils.setTextClickListener(
                    holder.itemView.findViewById<StyledTextView>(R.id.tv_content),
                    View.OnClickListener { callback.showSug(entity) }
                )
                ViewUtils.setIconClickListener(
                    holder.itemView.findViewById<LiveIconView>(R.id.m2f),
                    View.OnClickListener {
                        // The rank is computed at tap time from the resolver made during bind. The
                        // holder's tracking parameters are passed along as the extra map.
                        callback.showFeedback(entity, rankResolver.rankOf(entity), holder.trackingParams())
                    }
                )
                return
            }
            return
        }
        if (itemViewType == 2 && holder is TrendingFooterViewHolder) {
            val footerAction = footerLazy.value
            // The footer label is set from a string resource on every bind.
            holder.itemView.findViewById<TextView>(R.id.iym).setText(2131853828)
            val itemView = holder.itemView
            ViewUtils.setItemClickListener(View.OnClickListener { footerAction.onClick(holder.itemView) }, itemView)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        var catchCrash = true
        // Types 0 and 1, and any unknown type, build a word holder; only type 2 builds the footer.
        val holder: RecyclerView.ViewHolder = if (i == 0 || i == 1) {
            TrendingWordViewHolder.COMPANION_MARKER
            val sugCallback = callback
            val view = ViewUtils.inflate(ViewUtils.layoutInflater(viewGroup.context), R.layout.h31, viewGroup, false)
            TrendingWordViewHolder(view, sugCallback)
        } else if (i != 2) {
            TrendingWordViewHolder.COMPANION_MARKER
            val sugCallback = callback
            val view = ViewUtils.inflate(ViewUtils.layoutInflater(viewGroup.context), R.layout.h31, viewGroup, false)
            TrendingWordViewHolder(view, sugCallback)
        } else {
            TrendingFooterViewHolder.COMPANION_MARKER
            val view = ViewUtils.inflate(ViewUtils.layoutInflater(viewGroup.context), R.layout.h32, viewGroup, false)
            TrendingFooterViewHolder(view)
        }
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ex3, PageTagHelper.tagOf(viewGroup))
            }
        } catch (e: Throwable) {
        }
        // Records the parent's hash code on the view under a tag.
        holder.itemView.setTag(R.id.zp5, viewGroup.hashCode())
        // An inflated item view must not already have a parent; detach it if the setting allows.
        try {
            if (holder.itemView.parent != null) {
                try {
                    SettingsManager.getInstance()
                    // The setting defaults to true, and a read failure keeps that default, so the
                    // detach runs unless the setting is explicitly false.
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
        ViewHolderTracker.lastHolderName = holder.javaClass.name
        return holder
    }

    override fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        if (viewHolder is TrendingWordViewHolder) {
            // Only word rows send the show event; the footer sends nothing.
            val event = EventFactory.create("livesdk_trending_words_show")
            event.putParams(viewHolder.trackingParams())
            event.send()
        }
    }

    override fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(viewHolder)
    }

    companion object {

        /**
         * Cap on the number of word rows shown, separate from the threshold of four words that
         * adds the footer.
         */
        private const val VISIBLE_COUNT = 10
    }
}
