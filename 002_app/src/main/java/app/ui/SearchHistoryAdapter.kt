/*
 * Lists search-history keywords, optionally followed by one footer row. While collapsed at most
 * five items show. Whenever items holds more than five, a footer follows the shown rows, labelled
 * for expanding when collapsed and for clearing when expanded. getItemCount and getItemViewType
 * derive the same display count from expanded, so the footer always sits at that index.
 * onCreateViewHolder tags each new item view and detaches it from any parent it already has.
 */
package app.ui

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem

import online.lihon.tiktok.R

/**
 * 搜索历史适配器
 * 显示搜索历史记录，支持展开/折叠
 */
class SearchHistoryAdapter : RecyclerAdapter<RecyclerView.ViewHolder>() {

    // 是否展开
    var expanded = false

    // 关键词点击回调
    var keywordClickCallback: ((TemplateSearchHistoryItem, Int) -> Unit)? = null

    // 项目点击回调
    var itemClickCallback: ((TemplateSearchHistoryItem, Int) -> Unit)? = null

    // 清除回调
    var clearCallback: (() -> Unit)? = null

    // 历史记录列表
    val items = mutableListOf<TemplateSearchHistoryItem>()

    /**
     * History rows use view type 0 directly; only the footer uses this constant.
     */
    companion object {
        // 折叠状态时显示的最大数量
        private const val COLLAPSED_MAX_COUNT = 5

        // 展开/清除按钮的视图类型
        private const val VIEW_TYPE_EXPAND_CLEAR = 1
    }

    /**
     * 获取项目数量
     * 展开状态显示全部，折叠状态显示最多5条
     * 如果有更多历史记录，还会显示一个按钮项
     */
    override fun getItemCount(): Int {
        // Example: 8 items give 5 rows plus footer (6) when collapsed, and 8 plus footer (9) when
        // expanded. 3 items give 3 with no footer in either mode.
        val displayCount = if (expanded) items.size else minOf(items.size, COLLAPSED_MAX_COUNT)
        // 如果超过5条，需要多显示一个按钮
        val hasMore = items.size > COLLAPSED_MAX_COUNT
        return displayCount + (if (hasMore) 1 else 0)
    }

    /**
     * 获取视图类型
     * 历史项有固定的类型0，按钮项有类型1
     */
    override fun getItemViewType(position: Int): Int {
        val displayCount = if (expanded) items.size else minOf(items.size, COLLAPSED_MAX_COUNT)
        // Only position displayCount can fall here, because getItemCount adds at most one row.
        return if (position < displayCount) {
            0 // 历史项
        } else {
            VIEW_TYPE_EXPAND_CLEAR // 按钮项
        }
    }

    /**
     * 绑定视图持有者
     * 历史项绑定关键词与点击，按钮项根据展开状态切换文案与点击行为
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class picks the branch. Position indexes items directly because rows always
        // precede the footer.
        if (holder is HistoryItemViewHolder) {
            val item = ListProtector.get(items, position)
            holder.keywordView.setText(item.keyword)
            // Item and position are captured at bind time; rebinding installs new listeners with
            // the current values.
            ViewUtils.setOnClickListener(HistoryKeywordClick(holder.adapter, item, position), holder.contentView)
            ViewUtils.setOnClickListener(HistoryItemClick(holder.adapter, item, position), holder.iconView)
        } else if (holder is HistoryFooterViewHolder) {
            // Expanded: the footer offers clearing and hides the arrow (8 is GONE). Collapsed: it
            // shows the arrow (0 is VISIBLE) and uses an IndexedClickListener on the adapter.
            if (expanded) {
                holder.labelView.setText(holder.itemView.context.getString(2131851740))
                ViewUtils.setViewVisibility(holder.arrowView, 8)
                ViewUtils.setOnClickListener(ClearHistoryClick(holder.adapter, holder), holder.actionView)
                return
            }
            holder.labelView.setText(holder.itemView.context.getString(2131851741))
            ViewUtils.setViewVisibility(holder.arrowView, 0)
            ViewUtils.setOnClickListener(IndexedClickListener(holder.adapter, 19, 42), holder.actionView)
        }
    }

    /**
     * 创建视图持有者
     * 根据viewType创建不同类型的ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        // Any view type other than 1 builds a history row.
        if (viewType == VIEW_TYPE_EXPAND_CLEAR) {
            // 创建按钮项
            val view = ViewUtils.inflate(ViewUtils.layoutInflaterOf(parent.context), R.layout.g01, parent, false)
            viewHolder = HistoryFooterViewHolder(this, view)
        } else {
            // 创建历史项
            val view = ViewUtils.inflate(ViewUtils.layoutInflaterOf(parent.context), R.layout.fzz, parent, false)
            viewHolder = HistoryItemViewHolder(this, view)
        }

        // 设置fragment标签
        try {
            // A failed fragment lookup is ignored, so holder creation still continues.
            viewHolder.itemView?.setTag(R.id.ex3, FragmentFinder.findFragment(parent))
        } catch (throwable: Throwable) {
            // 忽略设置失败
        }

        // 设置parent的hashCode标签
        viewHolder.itemView.setTag(R.id.zp5, parent.hashCode())

        // 检查并移除已存在的parent
        try {
            // If the inflated view already has a parent, it is removed from it. The
            // catch_onCreateViewHolder_crash setting gates this, and a failed read counts as
            // enabled.
            if (viewHolder.itemView.parent != null) {
                // 检查配置，读取失败时默认开启
                val shouldRemove = try {
                    SettingsManager.LIZLLL()
                    SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    true
                }

                if (shouldRemove) {
                    Logger.log("onCreateViewHolder getParent() != null crash hook, holder ${viewHolder.javaClass.name} parent ${parent.javaClass.name} viewType $viewType")
                    (viewHolder.itemView.parent as ViewGroup?)?.let { parentView ->
                        ViewUtils.removeViewFromParent(viewHolder.itemView, parentView)
                    }
                }
            }
        } catch (exception: Exception) {
            // Errors in the detach step go to both reporters, and the holder is still returned.
            CrashReporter.report(exception)
            ErrorReporter.report(exception)
        }

        // 记录最近创建的ViewHolder类名
        ContextCtx.lastHolderName = viewHolder.javaClass.name

        // 返回处理后的ViewHolder
        return viewHolder
    }

}
