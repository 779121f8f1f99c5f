/*
 * A feed cell component that, when the bound video is searchable, lazily inflates a suggestion
 * card from a ViewStub and works with a shared TakoPanelController that drives a panel over the
 * view pager. onViewCreated caches the cell's child views and attaches a page listener to the
 * controller once. onBind builds a TakoCardState from the search panel model and fills the card
 * with one SugItem per valid suggestion word. onPageSelected logs show events, hides the normal
 * cell views and opens the panel. onUnbind and onBeforeDestroy reset the controller and detach its
 * listeners.
 */
package com.ss.android.ugc.aweme.search.detail.asktako.ui

import common.AppContext
import app.ui.AwemeLogHelper
import app.ui.BackgroundDrawable2
import app.ui.CellDecorator
import app.ui.ChatManagerHolder
import common.EventLogger
import app.ui.ListenerRegistry
import common.LongPressView
import app.ui.MobLogger
import common.PanelPageChangeListener
import app.ui.SearchInfo2
import app.ui.SearchResultShowEvent
import app.ui.SearchServiceProxy
import app.ui.SearchSessionHolder
import app.ui.SearchTypeHelper
import common.StringChecks
import app.ui.SugItem
import app.ui.TakoCardState
import app.ui.TakoLogUtils
import app.ui.TakoPanelController
import app.ui.TakoSessionReset
import app.ui.TakoViewHolder
import app.ui.ViewErrorReporter
import app.ui.ViewEventType2
import common.ViewReportConfigs
import common.ViewTasks
import common.ViewUtils2
import app.ui.ViewUtils3

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

import online.lihon.tiktok.R

class SearchDetailAskTakoCellComponent : BaseCellContentComponent() {
    var feedView: View? = null
    var editModel: LongPressView? = null
    var decorator: CellDecorator? = null
    var actionView: View? = null
    var tipView: View? = null
    var stub: ViewStub? = null

    var inflatedView: View? = null
    var takoHolder: TakoViewHolder? = null

    /**
     * Created on first access. The controller gets a provider lambda rather than the ability
     * itself, so the ability lookup waits until the controller first invokes the provider.
     */
    val panelLazy: Lazy<TakoPanelController> = lazy {
        TakoPanelController { viewPagerAbilityLazy.value }
    }

    /**
     * findAbility may return null, so every caller goes through abilityProvider.invoke()?. and
     * does nothing when the ability is absent.
     */
    val viewPagerAbilityLazy: Lazy<IViewPagerComponentAbility?> = lazy {
        findAbility(IViewPagerComponentAbility::class.java)
    }

    fun getPanelController(): TakoPanelController {
        return panelLazy.value
    }


    /**
     * Null whenever the card should not show. onBind sets it, and the else branch and onUnbind
     * clear it. The view holder, getSugWords and the click callbacks read it at call time, so they
     * always see the latest bound value.
     */
    var cardState: TakoCardState? = null

    /**
     * apiComponent and its params must be set here: a null value fails the cast to the non-null
     * VideoItemParams and throws.
     */
    fun canShowCard(): Boolean {
        val aweme = (apiComponent?.params as VideoItemParams).getAweme()
        return SearchServiceProxy.instance.getSearchPanelModel().isSearchable(aweme)
    }

    /**
     * These cached views are the ones setCardVisible shows and hides around the panel.
     */
    override fun onViewCreated(view: View) {
        feedView = view.findViewById(R.id.bs0)
        editModel = view.findViewById(R.id.long_press_layout)
        decorator = view.findViewById(R.id.pgz)
        actionView = view.findViewById(R.id.lig)
        tipView = view.findViewById(R.id.wq4)
        stub = view.findViewById(R.id.bc2)
        val controller = getPanelController()
        // Register the page listener only once per controller
        if (controller.pageChangeListener == null) {
            val listener = PanelPageChangeListener(controller)
            controller.pageChangeListener = listener
            // pageChangeListener is assigned even when the provider returns null, so the null
            // check above stops later calls from registering again.
            controller.abilityProvider.invoke()?.addPageChangeListener(listener)
        }
    }

    override fun onBind(data: Any) {
        val params = data as VideoItemParams
        if (canShowCard()) {

            val aweme = params.getAweme()

            val panelModel = SearchServiceProxy.instance.getSearchPanelModel()
            // The chain yields null if the aweme is null or not searchable, or if its feed is not
            // a SearchMixFeed. For example, a searchable aweme whose feed sits at index 3 gives
            // TakoCardState(3, feed).
            val cardState =
                aweme
                    ?.takeIf { panelModel.isSearchable(it) }
                    ?.let { panelModel.getFeed(it) as? SearchMixFeed }
                    ?.let { feed -> TakoCardState(panelModel.getIndex(aweme), feed) }

            this.cardState = cardState

            // The card is inflated only once. Later binds only show the existing view.
            val currentView = inflatedView
            if (currentView != null) {
                ViewUtils3.show(currentView)
            } else {

                stub?.let { stubView ->

                    stubView.setLayoutResource(R.layout.blb)

                    // The inflater is cloned into a themed context with style y5 so the card
                    // inflates with that theme. If the stub has no inflater of its own, one from
                    // the stub's context is used instead.
                    stubView.layoutInflater = (
                        stubView.layoutInflater?.cloneInContext(
                                ContextThemeWrapper(stubView.context, R.style.y5)
                            )
                            ?: ViewUtils2.getLayoutInflater(stubView.context)
                                .cloneInContext(
                                    ContextThemeWrapper(stubView.context, R.style.y5)
                                )
                        )

                    val card = ViewUtils2.inflateStub(stubView)
                    inflatedView = card
                    card.background = BackgroundDrawable2(inflatedView?.context ?: stubView.context)

                    // The holder receives lambdas instead of values, so a later bind that changes
                    // cardState is picked up without building a new holder.
                    takoHolder = TakoViewHolder(
                        card,
                        { getSugWords() },
                        { this.cardState }
                    )

                    val tagCheckView = card.findViewById<View>(R.id.bc3)
                    val anchor = getPanelController().getAnchorView()
                    // An absent or not-yet-measured anchor gives 0. An anchor 120 px tall gives a
                    // top padding of 60.
                    val anchorHeight = anchor?.measuredHeight ?: 0
                    tagCheckView.setPadding(0, anchorHeight / 2, 0, 0)
                }

            }

            // Captured once per bind and handed whole to each click logger. The per-item lookup
            // below uses the same list by index.
            val sugListMobParams = this.cardState?.feed?.sugCard?.sugListMobParams
            takoHolder?.let { holder ->
                val sugWords = getSugWords()

                // index is the word's position in the filtered list, so getOrNull(index) pairs mob
                // params with filtered words. It yields null when the params list is shorter.
                val sugItems = sugWords.mapIndexed { index, sugWord ->
                    val ap = apiComponent?.params as VideoItemParams
                    val cs = this.cardState
                    val sessionInfo = AppContext.getInstance().getSearchDataStore().getCurrentValue() as SearchInfo2
                    // Card-specific keys are added only when a state exists, while the search keys
                    // below are always added with null fields turned into empty strings. Because
                    // put overwrites, explicit keys such as item_rank replace any same-named key
                    // from the builder maps.
                    val commonParams = buildMap<String, String> {
                        cs?.let {
                            putAll(TakoLogUtils.buildCommonParams(ap, it))
                            val itemMobParams = it.feed.sugCard?.sugListMobParams?.getOrNull(index)
                            putAll(
                                TakoLogUtils.buildItemParams(
                                    index = index,
                                    sugWord = sugWord,
                                    sugListMobParams = itemMobParams
                                )
                            )
                            put("search_result_id", TakoLogUtils.getSearchResultId(it.feed) ?: "")
                            put("token_type", "tako_ask_card")
                            put("item_rank", index.toString())
                        }

                        put("enter_from", ap.mEventType ?: "")
                        put("search_id", sessionInfo.searchId ?: "")
                        put("search_keyword", sessionInfo.searchKeyword ?: "")
                        put("search_type", SearchTypeHelper.toSearchTypeString(sessionInfo.searchType))
                        put("is_inner", "1")
                        put("inner_search_id", TakoLogUtils.getInnerSearchId(ap.getAweme()))
                        put("is_aladdin", "0")
                        put("words_content", sugWord)
                        // The session key is left out entirely when there is no session id.
                        SearchSessionHolder.getSessionId()?.let { put("end_to_end_search_session_id", it) }
                    }

                    // The trailing lambda is the click callback. It reads this.cardState when
                    // clicked, not when built.
                    SugItem(title = sugWord, commonParams = commonParams) {
                        TakoLogUtils.logSugClick(
                            params = apiComponent?.params as VideoItemParams,
                            cardState = this.cardState,
                            sugWord = sugWord,
                            position = index,
                            sugListMobParams = sugListMobParams
                        )
                    }
                }
                // Replaces the whole list on each bind. Nothing is done when the holder's list
                // view or state is missing.
                holder.listView?.getState()?.submitList(sugItems, null)
            }

            getPanelController().refresh()

            // Showing is posted until after layout, and inflatedView is read again when the task
            // runs.
            inflatedView?.let { card ->
                ViewTasks.postOnLayout(card) { ViewUtils3.show(inflatedView) }
            }
        } else {
            cardState = null
            getPanelController().hide()

            val currentView = inflatedView
            if (currentView != null) {
                ViewUtils3.hide(currentView)
            } else {
                // If the card was never inflated, the stub itself is hidden.
                ViewUtils3.hide(stub)
            }
        }
    }


    /**
     * Returns only words passing StringChecks.isValid, and an empty list when there is no state,
     * card or word list.
     */
    fun getSugWords(): List<String> {
        return cardState?.feed?.sugCard?.sugWords?.filter { StringChecks.isValid(it) } ?: emptyList()
    }

    /**
     * Runs before selection completes and records the target page and whether the panel applies to
     * it, so the controller is primed before onPageSelected.
     */
    override fun onPageWillSelect(position: Int, aweme: Aweme?) {
        val controller = getPanelController()
        controller.selectedIndex = position
        controller.isShown = SearchServiceProxy.instance.getSearchPanelModel().isSearchable(aweme)
    }

    /**
     * piece is ignored. Any focus change re-shows an inflated card after layout while the video is
     * still searchable.
     */
    override fun onFocusChanged(piece: Int) {
        if (canShowCard()) {
            inflatedView?.let { card ->
                ViewTasks.postOnLayout(card) {
                    ViewUtils3.show(inflatedView)
                }
            }
        }
    }

    override fun onPageSelected(position: Int, aweme: Aweme?) {
        if (canShowCard()) {
            val curAweme = (apiComponent?.params as VideoItemParams).getAweme()
            // The steps run only when the newly selected page is this cell's own video. A null aid
            // on the bound video never matches.
            if (curAweme.aid != null && curAweme.aid == aweme?.aid) {
                TakoSessionReset.reset(null)

                // Card show events
                run {
                    val ap = apiComponent?.params as VideoItemParams
                    // return@run leaves only this block, so the panel steps below still run when
                    // there is no state.
                    val state = cardState ?: return@run
                    val sessionInfo = AppContext.getInstance().getSearchDataStore().getCurrentValue() as SearchInfo2

                    val searchResultId = TakoLogUtils.getSearchResultId(state.feed)
                    val searchShowEntry = SearchResultShowEvent(null).apply {
                        setEventType(ap.mEventType)
                        addParam("search_id", sessionInfo.searchId)
                        putParam("search_result_id", searchResultId)
                        addParam("search_keyword", sessionInfo.searchKeyword)
                        addParam("is_inner", "1")
                        addParam("inner_search_id", TakoLogUtils.getInnerSearchId(ap.getAweme()))
                        addParam("token_type", "tako_ask_card")
                        // Rank is fixed at 0, while the rank index is the feed position taken from
                        // panelModel.getIndex during onBind.
                        setItemRank(0)
                        setRankIndex(state.pos)
                    }

                    AwemeLogHelper.appendAwemeParams(ap.getAweme(), searchShowEntry)
                    MobLogger.appendCommonParams(searchShowEntry)
                    searchShowEntry.send()

                    // One map supplies both the search_id argument and the extra params for the
                    // entrance show event.
                    val testABParams = TakoLogUtils.buildCommonParams(ap, state)

                    ChatManagerHolder.instance.getTikbotService().mobTikbotEntranceShow(
                        "general_search_tikbot", "ask_card_inner", null, testABParams["search_id"], false,
                        null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null,
                        testABParams, false
                    )
                }

                // Quick-interaction show events, one per valid sug word
                run {
                    val ap = apiComponent?.params as VideoItemParams
                    val state = cardState ?: return@run

                    val clickableWords = state.feed.sugCard
                        ?.sugWords
                        ?.filter { StringChecks.isValid(it) }
                        ?: emptyList()
                    // No quick-interaction event is logged when no word survives the filter.
                    if (clickableWords.isEmpty()) return@run

                    val sugListMobParams = state.feed.sugCard?.sugListMobParams

                    clickableWords.forEachIndexed { index, sugWord ->
                        val itemMobParams = sugListMobParams?.getOrNull(index)
                        EventLogger.log(
                            "tikbot_quick_interaction_show",
                            TakoLogUtils.buildQuickShowParams(ap, state, index, sugWord, itemMobParams)
                        )
                    }
                }


                // The regular cell views are hidden so the panel replaces them. This also triggers
                // the visibility report in setCardVisible if feedView was not already gone.
                setCardVisible(false)

                getPanelController().selectedIndex = position
                getPanelController().isShown = true

                val ctl = getPanelController()
                // startOffset must be set before refresh and resetState, which run with the
                // selected position as the offset.
                ctl.startOffset = position.toFloat()
                ctl.refresh()
                ctl.resetState()

                // The panel becomes opaque, and the anchor is faded to zero alpha and has its
                // visibility changed. onBeforeDestroy reverses both.
                ctl.panelView?.let { ViewUtils2.setViewAlpha(it, 1f) }
                ctl.getAnchorView()?.let {
                    ViewUtils2.setViewAlpha(it, 0f)
                    ViewUtils2.setViewVisibility(4, it)
                }
            }
        }
    }

    /**
     * Hiding sends a crucial visibility report whenever feedView is not GONE. This includes a null
     * feedView, because a null visibility never equals GONE.
     */
    fun setCardVisible(isVisible: Boolean) {
        if (isVisible) {
            ViewUtils3.show(feedView)
            ViewUtils3.show(tipView)
            ViewUtils3.show(actionView)
            ViewUtils3.show(editModel)
            ViewUtils3.show(decorator)
        } else {
            if (feedView?.visibility != View.GONE) {
                ViewErrorReporter.report(
                    feedView, ViewEventType2.V_VISIBLITY, ViewReportConfigs.visibilityConfig.value.also {
                        it.isCrucial = true
                    }
                )
            }
            ViewUtils3.hide(feedView)
            ViewUtils3.hide(tipView)
            ViewUtils3.hide(actionView)
            ViewUtils3.hide(editModel)
            ViewUtils3.hide(decorator)
        }
    }

    /**
     * Restores the regular cell views, clears the card and resets the controller's selection to -1
     * so no page counts as selected.
     */
    override fun onUnbind() {
        cardState = null

        val currentView = inflatedView
        if (currentView != null) {
            ViewUtils3.hide(currentView)
        } else {
            ViewUtils3.hide(stub)
        }
        setCardVisible(true)

        getPanelController().selectedIndex = -1
        getPanelController().isShown = false
        getPanelController().hide()
    }


    /**
     * The panel is hidden only once its progress has settled at or below zero.
     */
    override fun onPanelIdle() {
        if (getPanelController().getProgress() <= 0f) {
            getPanelController().hide()
        }
    }

    /**
     * Listeners are removed before their references are nulled, because removal needs the same
     * instances. The panel view is detached from its parent before the controller drops it.
     */
    override fun onBeforeDestroy() {
        val controller = getPanelController()
        controller.selectedIndex = -1
        controller.startOffset = null
        controller.isDragging = false
        controller.animator = null
        controller.pendingAction = null
        controller.panelView?.let { ViewUtils2.setViewAlpha(it, 0f) }
        controller.getAnchorView()?.let {
            ViewUtils2.setViewAlpha(it, 1f)
            ViewUtils2.setViewVisibility(0, it)
        }
        controller.pageChangeListener?.let { listener ->
            controller.abilityProvider.invoke()?.removePageChangeListener(listener)
        }
        controller.pageChangeListener = null
        controller.layoutListener?.let { listener ->
            controller.layoutTargetView?.viewTreeObserver?.let { observer ->
                observer.removeOnGlobalLayoutListener(listener)
                // The listener is removed from the observer first and then dropped from
                // ListenerRegistry under the OnGlobalLayoutListener type.
                ListenerRegistry.unregister(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
            }
        }
        controller.layoutListener = null
        controller.layoutTargetView = null
        (controller.panelView?.parent as? ViewGroup)?.let { group ->
            ViewUtils2.removeFromParent(controller.panelView, group)
        }
        controller.panelView = null
        controller.containerView = null
    }
}
