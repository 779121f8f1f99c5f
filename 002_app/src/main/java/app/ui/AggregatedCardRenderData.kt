/*
 * Wraps one SearchMixFeed as a sticky list item whose view is a SearchMixHeader bound with the
 * application context. Both diff checks defer to equals, which compares only searchMixFeed. Two
 * instances over equal feeds are therefore the same, unchanged item, and no change payload is ever
 * produced.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * @Description: 搜索结果-综合搜索结果聚合卡Render数据类
 */
class AggregatedCardRenderData(
    override val searchMixFeed: SearchMixFeed,
) : AggregatedCardRender {
    /**
     * Initialized once, when the instance is constructed, so every read returns the same holder.
     */
    override val renderModel: BindingHolder = BindingHolder {
        bindView<SearchMixHeader>(I18nManagerService.getInstance().getI18nManager().getContext().getApplicationContext())
    }
    override val isSticky: Boolean = true

    override fun areItemTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregatedCardRenderData) {
            return false
        }
        if (searchMixFeed != other.searchMixFeed) return false

        return true
    }

    override fun hashCode(): Int {
        return searchMixFeed.hashCode()
    }

    override fun toString(): String {
        return "AggregatedCardRenderDataImpl(searchMixFeed=$searchMixFeed)"
    }
}
