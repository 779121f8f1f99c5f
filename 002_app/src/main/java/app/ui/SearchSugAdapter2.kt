/*
 * Adapter that renders search-suggestion entities as SearchSugItemViewHolder rows. The size of
 * entities drives the item count. Each bind copies the entity, its position and the current
 * keyword into the holder and swaps icons depending on whether the entry is a history word.
 * listener is captured into a SugClickBridge when a holder is created. Window attach and detach
 * events are forwarded to holders that implement WindowAttachCallback, and that is how an item
 * holder reports itself as shown.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.search.model.SearchSugEntity
import java.util.TreeSet
import online.lihon.tiktok.R

class SearchSugAdapter2 : BaseListAdapter<RecyclerView.ViewHolder>() {

    /**
     * A null keyword is bound as an empty string.
     */
    var keyword: String? = null

    /**
     * Backing list read by getItemCount and onBindViewHolder. It is mutated directly, so callers
     * must send the notify calls themselves.
     */
    val entities: MutableList<SearchSugEntity> = ArrayList()

    /**
     * Orders items by id, then history position, time, type, score and raw query. Two items equal
     * on all six count as one entry in the set.
     */
    val sortedItems: TreeSet<SugItem3> = sortedSetOf(
        compareBy<SugItem3>(
            SugIdProperty,
            HistoryWordPositionProperty,
            SugTimeProperty,
            SugTypeProperty,
            SugScoreProperty,
            HistoryRawQueryProperty
        )
    )

    /**
     * Read only in onCreateViewHolder. Setting it later does not change holders that already
     * exist.
     */
    var listener: SugAdapterListener? = null

    override fun getItemCount(): Int = entities.size

    /**
     * Every position uses the same single view type, the one whose pool size is raised on attach.
     */
    override fun getItemViewType(position: Int): Int {
        return 9
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Lets the shared pool keep up to 10 recycled holders of that type.
        recyclerView.recycledViewPool.setMaxRecycledViews(9, 10)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other class are left untouched.
        if (holder !is SearchSugItemViewHolder) return
        // When no entity comes back, the holder keeps whatever it showed before.
        val entity = ListProtector.get(entities, position)
        val currentKeyword = keyword ?: ""
        // Tapping the right-hand icon rebinds that row through notifyItemChanged.
        val onIconClick: (Int) -> Unit = { notifyItemChanged(it) }
        if (entity != null) {
            holder.clickCallback = onIconClick
            // The entity's own position wins when it is non-negative. For example, entity.position
            // -1 at adapter position 3 gives 3.
            holder.sugPosition = if (entity.position >= 0) entity.position else position
            holder.sugEntity = entity
            // The entity is prepared before any of its fields are rendered below.
            SugEntityHelper.prepare(entity)
            holder.keyword = currentKeyword
            holder.itemView.tag = holder
            // 历史词与联想词使用不同的图标
            if (entity.isHistory()) {
                holder.historyIconView?.setImageDrawable(holder.historyIcon)
                holder.clearIconView?.setImageDrawable(holder.clearIcon)
                holder.clearIconView?.contentDescription =
                    holder.itemView.context.getString(2131823477)
            } else {
                holder.historyIconView?.setImageDrawable(holder.searchIcon)
                holder.clearIconView?.setImageDrawable(holder.arrowIcon)
                holder.clearIconView?.contentDescription =
                    holder.itemView.context.getString(2131823476)
            }
            // The text is laid out within the holder's itemWidth, which is computed once in the
            // holder's init.
            SugTextRenderer.render(entity, holder.sugTextView, holder.itemWidth, holder.iconContext)
            // impressionSent belongs to the holder and is never reset here, so lastBindTime is
            // recorded only after the first bind of each holder, once the posted task runs.
            if (!holder.impressionSent) {
                holder.impressionSent = true
                HandlerHook.viewPost(holder.itemView) {
                    holder.lastBindTime = System.currentTimeMillis()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Without a listener the holder gets no bridge, so its clicks and shows are not reported.
        val clickCallback = listener?.let { SugClickBridge(it, this) }
        val view = ViewUtils.inflate(
            ViewUtils.layoutInflaterFrom(lazy { parent.context }.value),
            R.layout.f6i,
            parent,
            false
        )
        val holder: RecyclerView.ViewHolder = SearchSugItemViewHolder(view, clickCallback)
        // Failures while tagging the view with its parent are swallowed, and creation goes on.
        try {
            val itemView: View? = holder.itemView
            itemView?.setTag(R.id.ex3, ViewHolderTags.parentTag(parent))
        } catch (e: Throwable) {
        }
        // Stores the parent's hash code on the item view under a separate tag.
        holder.itemView.setTag(R.id.zp5, parent.hashCode())
        try {
            // The view is inflated with attachToRoot false. If it still has a parent, it is
            // detached from it so RecyclerView can add it; the setting defaults to true when
            // SettingsManager throws.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    HookLogger.log(
                        "onCreateViewHolder getParent() != null crash hook, holder " +
                            SearchSugItemViewHolder::class.java.name +
                            " parent " + parent.javaClass.name +
                            " viewType " + viewType
                    )
                    // 复用前先从旧的父布局移除
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils.removeFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception in the detach path is reported and recorded, and the holder is still
            // returned.
            ExceptionReporter.report(e)
            ErrorMonitor.record(e)
        }
        // Records the class name of the most recently created holder.
        ViewHolderTracker.lastCreatedHolder = SearchSugItemViewHolder::class.java.name
        return holder
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Forwarding the attach lets the holder report its suggestion as shown each time it enters
        // the window.
        super.onViewAttachedToWindow(holder)
        (holder as? WindowAttachCallback)?.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? WindowAttachCallback)?.onViewDetachedFromWindow()
    }
}
