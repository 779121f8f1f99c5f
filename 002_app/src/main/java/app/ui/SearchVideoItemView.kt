/*
 * Adapts a SearchVideoHolder to SearchVideoHolderContract, so ad code reaches the search card's
 * views, search params, context, player and click handling through the holder without depending on
 * its type. Most members forward straight to the holder; setPlayerContainer alone holds logic,
 * turning a BadgeView2 into the holder's status controller behind a feature gate.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.search.ProductAnchor
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.ui.SearchVideoHolder
import Y.ACListenerS160S0100000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1

class SearchVideoItemView(override val aweme: Aweme, @JvmField val holder: SearchVideoHolder,): SearchVideoHolderContract {
    override fun getContainer(): ViewGroup {
        return holder.adInfoGroup
    }

    override fun getCoverView(): View {
        return holder.descView
    }

    override fun getProductAnchor(): ProductAnchor? {
        return holder.currentProductAnchor
    }

    override fun getBottomContainer(): ViewGroup {
        return holder.bottomContainer
    }

    override fun getCardLayout(): FixedRatioFrameLayout {
        return holder.cardLayout
    }

    override fun getEnterFrom(): String {
        return holder.getSearchParams().enterFrom
    }

    /**
     * Pauses the player TacoFinder finds in the item view, if any, then notifies the holder even
     * when none was found.
     */
    override fun pauseVideo() {
        val taco = TacoFinder.find(holder.itemView, false)
        taco?.player?.pause()
        holder.notifyPaused()
    }

    override fun performClick() {
        holder.onClick(holder.getClickTarget())
    }

    override fun refresh() {
        holder.reload()
    }

    /**
     * Both callback getters build a new object around the holder on each call.
     */
    override fun getPlayerCallback(): AwS590S0100000_25_I1 {
        return AwS590S0100000_25_I1(holder, 164)
    }

    override fun getClickCallback(): AwS536S0100000_33_I1 {
        return AwS536S0100000_33_I1(holder, 338)
    }

    override val context: Context
        get() = holder.context

    override fun getSearchItem(): SearchItem? {
        return holder.buildSearchItem(aweme)
    }

    override fun setPlayerContainer(container: ViewGroup) {
        // With the gate off the container is ignored and the holder keeps its status controller.
        if (!FeatureGate15.isEnabled()) return

        when(container) {
            is BadgeView2 -> {
                // Set first, so the report, the taco layout and the touch binding below all read
                // this container back from the holder.
                holder.statusController = container
                ViewUtils.setClickListener(container, ACListenerS160S0100000_33_I1(holder, 50))
                LiveDataReporter.report(holder.statusController)
                val tacoLayout = holder.getTacoLayout()
                tacoLayout.statusController = holder.statusController
                holder.statusController?.let {
                    TouchUtil.bindTouch(it, AwS598S0100000_33_I1(holder, 43))
                }
            }
            else -> {
            }
        }
    }
}
