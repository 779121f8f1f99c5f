/*
 * Non-sticky sub-card item that inflates layout bz3 into a ConstraintLayout with id
 * search_mix_sub_card, 136 sp tall and pinned above search_card_info. The getter builds a fresh
 * BindingHolder on each read. Both diff checks defer to equals, and no change payload is produced.
 */
package app.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

class SubCardWithoutLinkRenderData(
    override val aweme: Aweme,
    override val searchMixFeed: SearchMixFeed,
) : SubCardRender {

    override val renderModel: BindingHolder
        get() = BindingHolder {
            bindView<ConstraintLayout>(R.layout.bz3) {
                // The id is set before the layout params are updated, so other views and lookups
                // can refer to this view as search_mix_sub_card.
                id = R.id.search_mix_sub_card
                updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = context.spToPx(136)

                    bottomToTop = R.id.search_card_info
                }
            }
        }

    override val isSticky: Boolean
        get() = false

    override fun areItemTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: ListItem2): Boolean {
        return other == this
    }

    override fun getChangePayload(other: ListItem2): Any? {
        return null
    }
}
