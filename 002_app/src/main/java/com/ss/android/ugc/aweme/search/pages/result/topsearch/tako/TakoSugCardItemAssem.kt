/*
 * Renders one suggestion chip inside a search-result card and reports when it is shown.
 * onViewCreated stores the root, title and icon views. onBind then styles them from the item's
 * tagConfig, or puts back the default style if an earlier bind had highlighted them. It also sets
 * the title, wires click and optional touch handling, and logs show events. Search context comes
 * from ISearchContextAbility, and buildReportParams merges it with the item into the event
 * parameters that both show events share.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.tako

import android.view.View
import app.AbilityLocator
import app.ui.AppConfig2
import app.ui.AppContext2
import app.AssemBindable
import app.ui.ChatManagerHolder
import app.ui.CommentCardInfo
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventLogger3
import app.ExperimentHolder
import app.ui.FeatureFlags52
import app.ui.KeyboardUtils2
import app.LazyFactory
import app.LazyValue
import app.MapUtils2
import app.ui.ParamMap
import app.ui.SearchInfo2
import app.TakoSugItem
import app.TakoTouchCallback
import app.TakoTouchListener
import app.ui.TouchListenerBase
import app.ui.ViewAlphaUtils
import app.ViewClickUtils
import app.ui.ViewHolder2
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.pages.result.common.scrolling.firstscreen.assem.FirstScreenHelperAbility
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility
import listeners.ClickAction
import online.lihon.tiktok.R
import touch.ItemTouchHandler

class TakoSugCardItemAssem : ReusedUISlotAssem<TakoSugCardItemAssem>(), AssemBindable {

    /**
     * Ranks already reported. The map outlives rebinds of this reused slot, so a chip that scrolls
     * back into view with the same rank is not logged twice.
     */
    @JvmField
    val shownRanks = ParamMap<Int, Boolean>()

    /**
     * Read once at construction. Its sign chooses between the lazy holder below and the manual
     * cache in getSearchContextAbility.
     */
    @JvmField
    val abilityMode: Int = FeatureFlags52.mode

    // A negative mode resolves the search context lazily; otherwise it is looked up once and cached.
    @JvmField
    val searchContextAbilityLazy: LazyValue? = if (abilityMode < 0) LazyFactory.create {
        AbilityLocator.findAbility(AbilityLocator.getAbilityOwner(this), ISearchContextAbility::class.java, null)
    } else null

    @JvmField
    var cachedSearchContextAbility: ISearchContextAbility? = null

    /**
     * In lazy mode the lazy value is returned as is. Otherwise the ability is looked up on the
     * first call and stored. A null result is not stored, so a failed lookup is tried again on the
     * next call.
     */
    fun getSearchContextAbility(): ISearchContextAbility? {
        if (abilityMode < 0) {
            return searchContextAbilityLazy!!.value as ISearchContextAbility?
        }
        var ability = cachedSearchContextAbility
        if (ability == null) {
            ability = AbilityLocator.findAbility(AbilityLocator.getAbilityOwner(this), ISearchContextAbility::class.java, null)
            cachedSearchContextAbility = ability
        }
        return ability
    }

    @JvmField
    var rootView: View? = null

    @JvmField
    var titleView: TuxTextView? = null

    @JvmField
    var iconView: TuxIconView? = null

    @JvmField
    var itemModel: TakoSugItem? = null

    @JvmField
    var lastParams: Map<String, String?>? = null

    /**
     * True while the views carry the tag style. A later bind without tagConfig uses it to decide
     * whether the default style must be restored.
     */
    @JvmField
    var isHighlighted: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.f_5
    }

    /**
     * The cast throws ClassCastException for anything other than a TakoSugItem.
     */
    override fun onBind(data: Any) {
        val takoSugItem = data as TakoSugItem
        itemModel = takoSugItem
        takoSugItem.tagConfig?.let { takoTagConfig ->
            rootView?.let {
                it.setBackgroundResource(R.drawable.d8y)
                ViewAlphaUtils.setRadius(it, DpConverter.dp2px(10).toFloat())
                KeyboardUtils2.setHeight(DimenUtils.toSize(DpConverter.dp2px(takoTagConfig.heightDp)), it)
            }
            titleView?.setTuxFont(takoTagConfig.tuxFont)
            titleView?.setTextColorRes(takoTagConfig.textColorRes)
            iconView?.setTintColorRes(takoTagConfig.iconTintRes)
            isHighlighted = true
        } ?: run {
            if (isHighlighted) {
                rootView?.let {
                    it.setBackgroundResource(R.drawable.d8x)
                    ViewAlphaUtils.setRadius(it, 0.0f)
                    KeyboardUtils2.setHeight(DimenUtils.toSize(DpConverter.dp2px(32)), it)
                }
                titleView?.let {
                    it.setTuxFont(52)
                    it.setTextColorRes(R.attr.a2b)
                }
                iconView?.setTintColorRes(R.attr.a2d)
                isHighlighted = false
            }
        }

        titleView?.text = itemModel?.interactionName

        // The click listener is bound again on every bind with action code 10.
        rootView?.let { ViewClickUtils.bindClickListener(ClickAction(this, 10), it) }

        // The touch listener is installed only when the experiment value is exactly 1 and both a
        // context and a root view exist.
        if ((ExperimentHolder.touchSetting.value as Number).toInt() == 1) {
            val context = this.context
            if (context != null) {
                val rootView = this.rootView
                if (rootView != null) {
                    val takoTouchListener: TouchListenerBase = TakoTouchListener(context, this)
                    takoTouchListener.pressCallback = TakoTouchCallback(this)
                    takoTouchListener.gestureHandler = ItemTouchHandler(this, 16)
                    rootView.setOnTouchListener(takoTouchListener)
                }
            }
        }

        // Each rank is reported only once
        val rank = takoSugItem.rank
        // An unseen rank returns null, so `!= true` treats both absent and false as not yet
        // reported. For example, binding rank 3 twice logs on the first bind and skips on the
        // second.
        if (shownRanks.get(rank) != true) {
            shownRanks.put(rank, true)
            val currentItemModel = itemModel
            if (currentItemModel != null && currentItemModel.isAskCard == true) {
                // Only ask cards also send search_result_show. Here "rank" is the card's universal
                // rank, while item_rank is this chip's rank. The map is kept in lastParams.
                val params = this.buildReportParams()
                val currentSearchResultInfo = getSearchResultInfo()
                params["enter_from"] = currentSearchResultInfo?.enterFrom
                params["item_rank"] = rank.toString()
                params["rank"] = getSearchResultInfo()?.universalRank.toString()
                lastParams = params
                EventLogger3.onEvent("search_result_show", params)
            }

            // This event fires for every first-time rank, whether or not the item is an ask card.
            // enter_method tells the two cases apart.
            val searchInfo = this.getSearchInfo()
            val reportParams = this.buildReportParams()
            reportParams["enter_from"] = "general_search_tikbot"
            reportParams["enter_method"] = if (itemModel?.isAskCard == true) "click_ask_card" else "none"
            reportParams["rank"] = rank.toString()
            reportParams["group_id"] = ChatManagerHolder.instance.getCurrentGroupId()
            // The cast throws if the feed store's current value is not an AppConfig2.
            val appConfig = AppContext2.getInstance().getFeedStore().current() as AppConfig2
            reportParams["last_feed_group_id"] = appConfig.lastFeedGroupId
            reportParams["impr_id"] = searchInfo?.searchId ?: ""

            // The extra parameters are merged last, so any of their keys replace the same keys set
            // above.
            itemModel?.extraParams?.takeIf { it.isNotEmpty() }?.let { map ->
                reportParams.putAll(map)
            }
            EventLogger3.onEvent("tikbot_quick_interaction_show", reportParams)
        }
    }

    /**
     * Must run before onBind. Until it does, the safe calls in onBind skip all view styling.
     */
    override fun onViewCreated(view: View) {
        titleView = view.findViewById(R.id.yjj)
        iconView = view.findViewById(R.id.yji)
        ViewAlphaUtils.setRadius(view, 0.0f)
        rootView = view
    }

    fun getSearchInfo(): SearchInfo2? = getSearchContextAbility()?.getSearchInfoHolder()?.current()

    /**
     * Builds a new mutable map on each call, so each event can add its own keys without touching
     * the other. A null universalRank becomes the string "null". is_first_screen falls back to "0"
     * when the ability is missing or returns null.
     */
    fun buildReportParams(): MutableMap<String, String?> {
        val isAskCard = itemModel?.isAskCard == true
        val searchSource = if (isAskCard) "tako_ask_card" else "tikbot_recommend_word"

        val searchResultInfo = getSearchResultInfo()
        val searchInfo = getSearchInfo()

        val firstScreenHelperAbility = AbilityLocator.getAbilityOwner(this)
        val abilityInfo = AbilityLocator.findAbility(
            firstScreenHelperAbility,
            FirstScreenHelperAbility::class.java,
            null
        )

        val isFirstScreen = abilityInfo?.getFirstScreenFlag(searchResultInfo?.searchResultId, null) ?: "0"

        return MapUtils2.mutableMapOfPairs(
            "search_keyword" to searchInfo?.keyword,
            "universal_rank" to searchResultInfo?.universalRank.toString(),
            "search_result_id" to searchResultInfo?.searchResultId,
            "is_first_screen" to isFirstScreen,
            "search_id" to searchInfo?.searchId,
            "token_type" to searchSource,
            "interaction_name" to itemModel?.interactionName
        )
    }

    fun getSearchResultInfo(): CommentCardInfo? = getSearchContextAbility()?.getSearchResultHolder()?.current()

    override fun canBind(data: Any): Boolean {
        return true
    }

    override fun onItemClick(data: Any) {
    }

    override fun onBindPayload(view: ViewHolder2, payloads: List<Any>) {
        onBind(view)
    }

    override fun onDetach() {
    }

    /**
     * Only the item is cleared. shownRanks and isHighlighted survive, so the next bind can still
     * reset the style and skip ranks already reported.
     */
    override fun unBind() {
        itemModel = null
    }
}
