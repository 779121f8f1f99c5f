/*
 * Decides whether a video cell shows a search bottom bar and runs the search it offers.
 * computeActive rebuilds searchParam from the shared helper and checks it is valid. onBind then
 * asks the priority ability for the slot, passing an update action. The holder lifecycle callbacks
 * forward selection, resume and unselection to the feed-bar search ability. policyWin links
 * onHolderSelected to onPolicyResult, so one selection can start at most one trigger. trySearch
 * either reports a search detail or launches a coroutine task, depending on the param's search
 * type.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar

import X.AbilityBinder
import X.AbilityConfig
import X.AbilityHolder
import X.AbilityLocator
import X.AbilityLookupConfig
import X.AdaptionAbilityHolder
import X.AppContainer
import X.AwemeTrackHelper
import X.BottomBarSearchParam
import X.BottomBarViewProvider
import X.CellPositionUtils
import X.CoroutineContexts
import X.CoroutineJobs
import X.CoroutineLauncher
import X.CoroutineScopeFactory
import X.FeedAdaptionSettings
import X.FeedBarSearchFilter
import X.HolderLifecycleObserver
import X.ProviderHolder
import X.ScopeChecker
import X.SearchBottomBarAdaptionAction
import X.SearchBottomBarHelper
import X.SearchBottomBarInitAction
import X.SearchBottomBarLaunchTask
import X.SearchBottomBarQueryFunction
import X.SearchBottomBarQuerySupplier
import X.SearchBottomBarTrigger
import X.SearchBottomBarUpdateAction
import X.SearchConfig
import X.SearchSwitch
import X.SearchTagResolver
import X.StringBuilderUtils
import X.UISlotState
import X.ViewMarkInfo
import X.ViewMarker
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import android.view.View
import kotlin.reflect.KClass

class FeedSearchBottomBarAssemTrigger : BaseCellTriggerComponent<FeedSearchBottomBarAssemTrigger>(), BottomBarPriorityProtocol, HolderLifecycleObserver, BottomBarViewProvider {

    /**
     * Cache for priorityAbility(), used only when the lookup mode is not negative; it stays null
     * until a lookup returns an ability.
     */
    var priorityAbility: BottomBarPriorityAbility? = null
    var adaptionAbility: CellAdaptionComponentAbility? = null
    /**
     * Written by computeActive, and by trySearch's setRank. It is read by the logs, getMobParams
     * and trySearch, so it holds whatever the last computeActive built.
     */
    var searchParam: BottomBarSearchParam? = null
    /**
     * Three states: true after onHolderSelected, false once onPolicyResult has consumed it, and
     * null after onHolderUnselected. Only true lets onPolicyResult trigger a search.
     */
    var policyWin: Boolean? = null

    // A negative lookup mode resolves the abilities lazily instead of caching them on first use.
    val featureFlag: Int = AbilityLookupConfig.lookupMode
    /**
     * Built only in negative lookup mode, otherwise null. The locator runs once, on first access
     * to value, and the result is kept even if it is null.
     */
    val lazyPriorityAbility: Lazy<BottomBarPriorityAbility?>? = if(featureFlag < 0) lazy {
        AbilityLocator.locate(AbilityLocator.findHost(this), BottomBarPriorityAbility::class.java, null)
    } else null
    val lazyAdaptionAbility: Lazy<CellAdaptionComponentAbility?>? = if(featureFlag < 0) lazy {
        AbilityLocator.locate(AbilityLocator.findHost(this), CellAdaptionComponentAbility::class.java, null)
    } else null

    /**
     * In negative mode this returns the lazy value. Otherwise it returns the cached field or looks
     * the ability up and stores it. A null lookup is not stored, so the next call tries again.
     */
    fun priorityAbility(): BottomBarPriorityAbility? {
        if(featureFlag < 0) return lazyPriorityAbility?.value
        return priorityAbility ?: AbilityLocator
            .locate(AbilityLocator.findHost(this), BottomBarPriorityAbility::class.java, null)
            .also {
                priorityAbility = it
            }
    }

    /**
     * Same resolution as priorityAbility(), for the adaption ability and its own cache field.
     */
    fun adaptionAbility(): CellAdaptionComponentAbility? {
        if(featureFlag < 0) return lazyAdaptionAbility?.value
        return adaptionAbility ?: AbilityLocator
            .locate(AbilityLocator.findHost(this), CellAdaptionComponentAbility::class.java, null)
            .also {
                adaptionAbility = it
            }
    }

    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    /**
     * When adaption is enabled, the config holds only an adaption action. That action gets the
     * result of setAdaptionFlag(false), or false when no adaption ability is found. Otherwise the
     * config holds an init action, a query supplier and a query function.
     */
    override fun getConfig(): AbilityConfig {
        if(FeedAdaptionSettings.enabled) {
            return AbilityConfig(
                SearchBottomBarAdaptionAction(adaptionAbility()?.setAdaptionFlag(false) ?: false, this),
                null
            )
        }
        return AbilityConfig(
            SearchBottomBarInitAction(this),
            SearchBottomBarQuerySupplier(this),
            SearchBottomBarQueryFunction(this)
        )
    }

    /**
     * Binds this object's fields as a side effect and returns null rather than a holder.
     */
    override fun getHolder(): AbilityHolder? {
        AbilityBinder.bindField(this)
        return null
    }

    /**
     * updateParams runs first so the cell's data is current before logging, marking and the
     * priority request.
     */
    override fun onBind(params: VideoItemParams) {
        updateParams(params)
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("FeedSearchBottomBarAssemTrigger-onBind aid=")
                .append(params.aweme.aid).append(" keyword=")
                .append(searchParam?.keyword).append(" getItemPosition=")
                .append(CellPositionUtils.getItemPosition(this))
        )
        // The container view is marked before the hide filter runs, so items that are then
        // filtered out are still marked.
        ViewMarker.mark(getContainerView(), 8, ViewMarkInfo.create(1, "Search", null, "bottombar"))
        // Filtered items return before shouldTrigger, so no priority is requested for them.
        if(FeedBarSearchFilter.INSTANCE.shouldHide(params.aweme, params.mEventType)) return
        if(shouldTrigger(params)) {
            priorityAbility()?.requestPriority(
                this,
                SearchBottomBarUpdateAction(
                    this,
                    params
                )
            )
        }
    }

    /**
     * Resetting policyWin to null means a policy result that arrives after unselection cannot
     * start a search. The log cast expects cellData to hold VideoItemParams; a null or other value
     * makes the cast throw.
     */
    override fun onHolderUnselected() {
        policyWin = null
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("onHolderUnselected aid=")
                .append((cellData?.data as VideoItemParams).aweme.aid).append(" keyword=")
                .append(searchParam?.keyword).append(" getItemPosition=")
                .append(CellPositionUtils.getItemPosition(this))
        )
        // searchAbility() is looked up again on each call. onUnselected is followed by
        // onUnselectedAfter.
        searchAbility()?.onUnselected()
        searchAbility()?.onUnselectedAfter()
    }

    /**
     * Only the first result after a selection acts, because policyWin is set to false before
     * anything else. Example: selected gives true; a result with isWin=true sets it to false and
     * may trigger; a second result finds false and only logs. Every result is logged.
     */
    override fun onPolicyResult(isWin: Boolean) {
        if(policyWin == true) {
            policyWin = false
            if(SearchSwitch.enabled() && isWin) {
                // This param is built with rank 0 from the current aweme and is independent of
                // searchParam. It only gates the trigger through isValid.
                val param = SearchBottomBarHelper.createParam(0, (cellData?.data as VideoItemParams).aweme)
                if(SearchBottomBarHelper.isValid(param, (cellData?.data as VideoItemParams).aweme)) {
                    // The trigger goes through searchAbilityProvider, not through searchAbility().
                    searchAbilityProvider.resolveAbility(this)
                        .trigger(
                            this,
                            SearchBottomBarTrigger(this)
                        )
                }
            }
        }
        val builder = StringBuilderUtils.newBuilder().append("onPolicyResult isWin=").append(isWin)
            .append(" position=").append((cellData?.data as VideoItemParams).currentPosition)
            .append(" aid=")
        val aweme = (cellData?.data as VideoItemParams).aweme
        StringBuilderUtils.log(
            builder.append(aweme?.aid).append(" feedBarSearchAbility=").append(searchAbility())
                .append(" keyword=").append(searchParam?.keyword)
        )
    }

    /**
     * Resolves FeedBarSearchAbility each time onPolicyResult triggers. It is separate from the
     * AbilityLocator lookup used elsewhere.
     */
    val searchAbilityProvider = ProviderHolder(FeedBarSearchAbility::class.java)
    override fun onHolderSelected(position: Int, aweme: Aweme?) {
        // Arms onPolicyResult for one trigger.
        policyWin = true
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("onHolderSelected-Trigger position=").append(position)
                .append(" aid=").append(aweme?.aid).append(" feedBarSearchAbility=").append(searchAbility())
                .append(" keyword=").append(searchParam?.keyword)
        )
        // The selection is forwarded after logging, with the same position and aweme.
        searchAbility()?.onSelected(position, aweme)
    }

    override fun getAdaptionHolder(): AdaptionAbilityHolder? {
        AbilityBinder.bindFieldAdaption(this)
        return null
    }

    override fun onHolderResume(position: Int) {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("onHolderResume aid=")
                .append((cellData?.data as VideoItemParams).aweme.aid).append(" keyword=")
                .append(searchParam?.keyword).append(" getItemPosition=")
                .append(CellPositionUtils.getItemPosition(this))
        )
        // Forwards resume, then the after-resume hook, in that order.
        searchAbility()?.onResume(position)
        searchAbility()?.onResumeAfter()
    }

    override fun computeActive(params: VideoItemParams): Boolean {
        // A hidden item returns false before searchParam is rebuilt, so the previous value stays
        // in place.
        if(FeedBarSearchFilter.INSTANCE.shouldHide(params.aweme, params.mEventType)) return false
        // Uses the companion's searchHelper, which all instances share.
        searchParam = SearchBottomBarHelper.buildParam(searchHelper, params)
        return SearchBottomBarHelper.isValid(searchParam, params.aweme)
    }

    override fun getBannerKey(): String = "bottom_banner_search_rs"

    /**
     * Not cached: every call runs the locator again, and it may return null.
     */
    fun searchAbility(): FeedBarSearchAbility? {
        return AbilityLocator
            .locate(AbilityLocator.findHost(this), FeedBarSearchAbility::class.java, null)
    }

    fun getMobParams(): Map<String, String> {
        // A LinkedHashMap keeps query_name before banner_type. Missing keyword or label values
        // become empty strings.
        val map: HashMap<String, String> = LinkedHashMap()
        map["query_name"] = searchParam?.keyword ?: ""
        map["banner_type"] = searchParam?.wordStruct?.wordRecord?.wordsLabel ?: ""
        return map
    }

    /**
     * Returns without effect when the aweme is null or the chosen keyword is empty.
     */
    fun trySearch() {
        val params = cellData?.data as VideoItemParams
        if(params.aweme == null) return
        // The rank comes from the search ability, or 0 without one. It is written into searchParam
        // and also used for the fallback param when searchParam is null.
        val rank = searchAbility()?.rank ?: 0
        searchParam?.setRank(rank)
        val searchBar = searchParam ?: SearchBottomBarHelper.createParam(rank, params.aweme)
        if(searchBar.keyword.length == 0) return
        // Only these three homepage event types record the search key for the aweme's groupId and
        // aid.
        if(listOf("homepage_hot","homepage_follow","homepage_friends").contains(params.mEventType)) {
            AwemeTrackHelper.INSTANCE.putSearchKeyValue(params.aweme.groupId, params.aweme.aid)
        }
        // Assumes the current app config is a SearchConfig; any other type makes the cast throw.
        val pageSource = (AppContainer.instance().config().current() as SearchConfig)
            .pageSource
        // Search type "1" only reports the search detail. Any other type goes through the launch
        // path below.
        if("1" == searchBar.searchType) {
            AwemeTrackHelper.INSTANCE.reportSearchDetail(
                params.aweme,
                params.mPageType,
                params.mEventType,
                searchBar.searchId,
                searchBar.keyword,
                params.baseFeedPageParams?.param?.tabName ?: "",
                "0",
                params.aweme.groupId ?: "",
               pageSource,
               "0"
            )
        } else {
            val urlModel = searchAbility()?.urlModel
            val enabledFlag = searchBar.enabledFlag
            // Maps true to 0, false to 1, and a null flag to a null enterMethod.
            val enterMethod: Int? = enabledFlag?.let { if (it == true) 0 else 1 }

            val obtainUid = searchAbility()?.shouldObtainUid() == true

            val deepSearchInfo = searchAbility()?.deepSearchInfo

            // The ability is notified before the coroutine task is launched.
            searchAbility()?.onSearchTriggered()

            // Each search gets a new scope on the shared dispatcher with a fresh job. The task
            // receives the same params object in two argument positions.
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(CoroutineContexts.dispatcher.plus(CoroutineJobs.newJob())),
                null,
                null,
                SearchBottomBarLaunchTask(
                    null,
                    urlModel,
                    params,
                    searchBar,
                    pageSource,
                    rank,
                    enterMethod,
                    params,
                    this,
                    deepSearchInfo,
                    obtainUid
                ),
                3
            )
        }
    }

    /**
     * This bar is not exclusive, sticky, blocking or high priority; see the following overrides.
     */
    override fun isExclusive(): Boolean {
        return false
    }

    override fun getParentScopes(): MutableList<Class<*>>? {
        return mutableListOf(VideoCellScope::class.java)
    }

    /**
     * Returns the same string as getBannerKey.
     */
    override fun getPriorityKey(): String? {
      return "bottom_banner_search_rs"
    }

    override fun isSticky(): Boolean {
        return false
    }
    /**
     * Returns itself, which is how the holder lifecycle callbacks above are received.
     */
    override fun getHolderLifecycleObserver(): HolderLifecycleObserver? {
        return this
    }

    override fun isBlocking(): Boolean {
        return false
    }

   override fun isHighPriority(): Boolean {
        return false
    }
    /**
     * Names FeedSearchBottomBarAssem as the assem type for this slot.
     */
    override fun getType(): KClass<out ReusedUISlotAssem<out UISlotState>> {
        return FeedSearchBottomBarAssem::class
    }

    override fun getView(): View? {
        return getContainerView()
    }

    /**
     * The slot view and getView() both resolve to the container view.
     */
    override fun getSlotView(): View? {
        return getView()
    }

    override fun getSearchTag(): String {
        return SearchTagResolver.resolve(this)
    }


    companion object  {
        /**
         * A single helper instance is shared by all triggers and exposed as a static field to
         * Java.
         */
        @JvmField
        val searchHelper = SearchBottomBarHelper()

    }

}
