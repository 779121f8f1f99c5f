/*
 * Drives the top-1 online streaming card from a Top1OnlineCardStreamRequestVM. The card decides
 * the visibility of its more-detail area, pads its list with trailing space and filters tracking
 * events. It also opens a landing page fragment that reuses the shared view model key. Two signals
 * steer most branches: isStreamMode, which comes from the view model's isStreamRequest, and the
 * streamFlag in the view model state. onViewCreated wires the view model to the list state and a
 * ready ref and starts a content observer, so later visibility and list updates read and write
 * that same view model.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.streaming

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.AbilityLocator
import app.ui.BoundItemHolder
import app.ui.CardState
import app.ui.CardType
import app.ui.ContentChangeCallback
import app.ui.ContentObserverHelper
import app.ui.DpConverter
import app.ui.ExperimentFlagLazy
import app.ui.FragmentFinder
import app.ui.HostActivity
import app.ui.InterpolatorFactory
import app.ui.ListItem
import app.ui.SafActivity
import app.ui.SafFragment
import app.ui.SafSwitch
import app.ui.ScrollPadding
import app.ui.SearchLandingPageHelper
import app.ui.SearchPovCardRenderData
import app.ui.SpaceState
import app.ui.StreamState
import app.ui.Top1StreamingCardReadyRef
import app.ui.Top1SummaryInfo
import com.ss.android.ugc.aweme.findActivity
import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.AnimationConfig
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchOnlinePovCardAbility
import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.streaming.Top1OnlineStreamingLandingPageFragment
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.AbsTop1OnlineCardRequestViewModel
import com.ss.android.ugc.aweme.search.pages.result.pov.viewmodel.stream.Top1OnlineCardStreamRequestVM
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import kotlin.math.roundToInt

open class Top1OnlineStreamingCardAssem :
    SearchPovCardAssem(CardType.ONLINE_STREAMING_CARD) {
    /**
     * Scoped through assemViewModel, so every method here works on the same stream request
     * instance.
     */
    val requestViewModel: Top1OnlineCardStreamRequestVM by assemViewModel { Top1OnlineCardStreamRequestVM() }

    //是否开启流式请求
    val streamEnabled = true

    val contentObserverLazy = lazy {
        ContentObserverHelper()
    }

    /**
     * May resolve to null; canShow counts a null ability as playing, and only an explicit
     * isPlaying() of false hides the card.
     */
    val abilityLazy = lazy {
        AbilityLocator.find(abilityHost, ISearchOnlinePovCardAbility::class.java, null) as ISearchOnlinePovCardAbility?
    }

    final override fun isStreamEnabled() = streamEnabled

    /**
     * When pendingCount is negative, the allowed states come from cachedListLazy. Otherwise a
     * four-state list is built once and stored in vm.cachedList for reuse. The result says whether
     * the current cardState is in that list; for example, LOADING gives false with the default
     * list.
     */
    final override fun getDataState(): Boolean {
        val vm = requestViewModel
        val states: List<*> = if (vm.pendingCount < 0) {
            vm.cachedListLazy.value as List<*>
        } else {
            vm.cachedList ?: listOf(
                CardState.DATA_READY,
                CardState.FAIL_LANDING,
                CardState.SUCCESS,
                CardState.IN_CACHE
            ).also { vm.cachedList = it }
        }
        return states.contains(vm.state.cardState)
    }

    //卡片是否可以被展示
    final override fun canShow() =
        super.canShow() && abilityLazy.value?.isPlaying() != false

    final override fun updateCardVisibility(position: Int, isVisible: Boolean) {
        val ability = AbilityLocator.find(
            abilityHost,
            ISearchOnlinePovCardAbility::class.java,
            null
        ) as ISearchOnlinePovCardAbility?
        ability?.recordStartTime()
        // While streamFlag is true, nothing below runs, so cardVisible, padding, impressions and
        // the view model visibility keep their previous values.
        if (requestViewModel.state.streamFlag == true) {
            return
        }
        val feedData = currentFeedData ?: return
        // with the see-more optimization the requested visibility is taken as is
        val visible = if (ExperimentFlagLazy.valueLazy.value &&
            ((contentHolder as BoundItemHolder?)?.data as SearchPovCardRenderData).top1Summary?.seeMoreOptimize == true
        ) {
            isVisible
        } else {
            // Without the optimization, the card is also forced visible by a see-more entry or
            // stream mode; for example, isVisible false with showSeeMoreEntry true still gives
            // true.
            isVisible || feedData.showSeeMoreEntry || isStreamMode()
        }
        cardVisible = visible
        if (visible) {
            moreDetailContainer?.let {
                ScrollPadding.show(it)
            }
            val feed: SearchMixFeed = ((contentHolder as BoundItemHolder?)?.data as SearchPovCardRenderData).searchMixFeed
            val summary = (feed.top1SummaryCard ?: feed.top1MultiSummary) as Top1SummaryInfo?
            if (summary != null && summary.isStream == true) {
                // A streamed summary fades the detail container from alpha 0 to 1 over 350 ms.
                moreDetailContainer?.let { it.alpha = 0f }
                moreDetailContainer?.animate()?.alpha(1f)?.setInterpolator(
                    InterpolatorFactory.getInterpolator()
                )?.setDuration(350L)?.start()
            }
        } else {
            moreDetailContainer?.let {
                ScrollPadding.hide(it)
            }
        }
        // The same visible flag drives impressions, the POV card view model and a StreamState
        // pushed into the request view model.
        impressionHelper.impressionEnabled = visible
        getPovCardVM2().updateVisibility(visible)
        requestViewModel.setState(StreamState(visible))
    }

    final override fun openLandingPage(
        activity: HostActivity,
        requestCode: Int?,
    ) {
        val fragment: Fragment? = FragmentFinder.find(attachedView)
        val vmKey = sharedVmKey
        // Falls back to an empty token when there is no landing data.
        val fmRequestKey = landingDataLazy.value?.landingToken ?: ""
        val streamFeed = ((contentHolder as BoundItemHolder?)?.data as SearchPovCardRenderData).searchMixFeed
        val isStream = ((streamFeed.top1SummaryCard ?: streamFeed.top1MultiSummary) as Top1SummaryInfo?)
            ?.isStream == true
        val configFeed = ((contentHolder as BoundItemHolder?)?.data as SearchPovCardRenderData).searchMixFeed
        val animationConfig: AnimationConfig? =
            ((configFeed.top1SummaryCard ?: configFeed.top1MultiSummary) as Top1SummaryInfo?)?.animationConfig
        var callerFragment: Fragment? = null
        if (fragment != null) {
            val context: Context? = fragment.context
            val hostActivity: Activity? = if (context != null) findActivity(context) else null
            // With SafSwitch on, any SafActivity qualifies; with it off, the activity must also
            // have enableSAF set. The loop then climbs parent fragments, and callerFragment stays
            // null if none is a SafFragment.
            if (if (SafSwitch.isEnabled()) hostActivity is SafActivity else hostActivity is SafActivity && hostActivity.enableSAF) {
                // the landing page is opened from the nearest SAF fragment
                var current: Fragment? = fragment
                while (current != null) {
                    if (current is SafFragment) {
                        callerFragment = current
                        break
                    }
                    current = current.parentFragment
                }
            }
        }
        // The landing fragment gets the shared view model key, the request token and the stream
        // flag as arguments.
        val landingFragment: Fragment = Top1OnlineStreamingLandingPageFragment().apply {
            arguments = Bundle().apply {
                putString("shared_vm_key", vmKey)
                putString("key_top1_stream_request_vm", fmRequestKey)
                putBoolean("key_is_stream", isStream)
            }
        }
        // callerFragment may be null here when no SAF fragment was found.
        SearchLandingPageHelper.launch(callerFragment, activity, landingFragment, animationConfig)
    }

    /**
     * Appends at most one trailing space item. With the see-more optimization, streamFlag true
     * adds 40 dp in stream mode and 200 dp otherwise. Without it, streamFlag true outside stream
     * mode adds 200 dp, and stream mode alone adds 40 dp. Example: optimization off, streamFlag
     * true and stream mode on skip the first branch and add 40 dp.
     */
    final override fun buildListItems(fetchedHeight: Int, offset: Int): List<ListItem> {
        val listState = super.buildListItems(fetchedHeight, offset)
        val items = listState.toMutableList()
        if (ExperimentFlagLazy.valueLazy.value == true &&
            ((contentHolder as BoundItemHolder?)?.data as SearchPovCardRenderData).top1Summary?.seeMoreOptimize == true
        ) {
            if (requestViewModel.state.streamFlag == true) {
                val space = if (isStreamMode()) 40 else 200
                items.add(SpaceState(DpConverter.dp2px(space).roundToInt()))
            }
            return items
        } else {
            if (requestViewModel.state.streamFlag == true && !isStreamMode()) {
                items.add(SpaceState(DpConverter.dp2px(200).roundToInt()))
                return items
            } else if (isStreamMode()) {
                items.add(SpaceState(DpConverter.dp2px(40).roundToInt()))
                return items
            } else {
                return items
            }
        }
    }

    final override fun isPaginationEnabled() = false

    final override fun isFooterShown() = false

    final override fun refreshItems(fetchedHeight: Int, index: Int) {
        super.refreshItems(fetchedHeight, index)
        // Item decorations are invalidated only for index 0 on a see-more card outside stream
        // mode.
        if (index == 0 && ((contentHolder as BoundItemHolder?)?.data as SearchPovCardRenderData).isCardSeeMore() &&
            !isStreamMode()
        ) {
            listView?.invalidateItemDecorations()
        }
    }

    final override fun isSwipeEnabled() = false

    fun isStreamMode(): Boolean = requestViewModel.isStreamRequest()

    final override fun trackEvent(
        cardType: Int?,
        eventName: String?,
        data: Map<String, *>?
    ) {
        // Events are dropped unless the card is in stream mode or streamFlag is true.
        if (!isStreamMode() && requestViewModel.state.streamFlag != true) return
        super.trackEvent(cardType, eventName, data)
    }

    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Watches contentView for changes, with this card as the callback target.
        contentObserverLazy.value.observe(contentView, ContentChangeCallback(this))
        val model: AbsTop1OnlineCardRequestViewModel = requestViewModel
        // The view model keeps the list view's state, which is null when there is no list view.
        model.listState = listView?.state
        requestViewModel.readyRef = Top1StreamingCardReadyRef(this)
        // Interaction handling is switched off for this card.
        interactionHelper?.enabled = false
    }
}
