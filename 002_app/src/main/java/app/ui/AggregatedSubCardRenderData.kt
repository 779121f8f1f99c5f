/*
 * Wraps one video (aweme) from a SearchMixFeed as a non-sticky sub-card item that inflates layout
 * bz3 into a ConstraintLayout. Both diff checks defer to equals, which compares the feed and the
 * video. The differ sees an item as the same and unchanged only when both match.
 */
package app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

/**
 * @Description: 搜索结果-综合搜索结果聚合卡聚合子卡Render数据类
 */
class AggregatedSubCardRenderData(
    override val aweme: Aweme,
    override val searchMixFeed: SearchMixFeed,
) : SubCardRender {

    override val renderModel: BindingHolder = BindingHolder {
        bindView<ConstraintLayout>(R.layout.bz3) {
            this.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Sets the height to 136 sp converted to pixels and pins the view's bottom to the
                // top of search_card_info, so it sits above that view. updateLayoutParams needs
                // the view's existing layout params to be ConstraintLayout.LayoutParams.
                height = context.spToPx(136)
                bottomToTop = R.id.search_card_info
            }
        }
    }

    override val isSticky: Boolean get() = false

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
        if (other !is AggregatedSubCardRenderData) {
            return false
        }
        if (searchMixFeed != other.searchMixFeed) return false
        if (aweme != other.aweme) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares with the usual 31 multiplier, so equal
        // items always hash alike.
        var result = searchMixFeed.hashCode()
        result = 31 * result + aweme.hashCode()
        return result
    }

    override fun toString(): String {
        return "AggregatedSubCardRenderDataImpl(searchMixFeed=$searchMixFeed, aweme=$aweme)"
    }
}
