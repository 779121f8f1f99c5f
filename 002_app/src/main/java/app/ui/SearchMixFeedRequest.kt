/*
 * Builds and sends one page request for the mixed general search stream. Callers fill in the
 * mutable fields, then execute() turns them into a string parameter map and hands it to the search
 * API, returning the pending task. Equality and hashing cover only the core query fields, so two
 * requests with the same keyword, page and filters compare equal whatever their telemetry fields
 * hold. execute() also has side effects: on cursor 0 it starts cost and stream timers, it updates
 * the session action log, it consumes the cached brand mission record, and it logs a search-start
 * event through the ad module. recordError() is the failure counterpart, closing a cost record
 * built from the same searchParam.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.ies.ugc.aweme.commercialize.search.arch.v2.module.IGlobalSearchAdModule
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSConsentSDKConfigService
import com.ss.android.ugc.aweme.config.EcomGeneralShowCaseCardConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.common.utils.SearchLocationCacheData
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchApiNew
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList
import com.ss.android.ugc.aweme.search.performance.core.config.SearchInitTaskPreConnectForImageExp
import com.ss.android.ugc.aweme.service.ISearchDebugService
import com.ss.android.ugc.aweme.translation.service.ITranslationService
import org.json.JSONObject

class SearchMixFeedRequest : SearchRequestSpec {
    companion object {
        @JvmField val actionBarScene: Int = 0

        /**
         * Runs once, when the companion is first loaded; a zero in DisplayCache means not yet
         * measured, so a width or height already stored is kept and only missing ones are computed
         * from pixel size.
         */
        init {
            // Cache the screen size in dp once per process
            val app: Context = AppContextHolder.appContext()
            if (DisplayCache.widthDp == 0) {
                DisplayCache.widthDp = DisplayUtils.pxToDp(ScreenUtils.screenWidth(app))
            }
            if (DisplayCache.heightDp == 0) {
                DisplayCache.heightDp = DisplayUtils.pxToDp(ScreenUtils.screenHeight(app))
            }
        }

        @JvmStatic
        fun consentStatusOf(consentId: String): Int {
            val service = ServiceManager.get().getService(IPNSConsentSDKConfigService::class.java)
            return if (service.config() != null) {
                val report = ConsentReporter.lookup(consentId, null)
                report?.getI() ?: ConsentAction.CONSENT_NOT_PRESENT_IN_CACHE.getI()
            } else {
                ConsentAction.CONSENT_NOT_PRESENT_IN_CACHE.getI()
            }
        }
    }

    @JvmField
    var keyword: String = ""

    /**
     * Sent as "offset"; 0 marks the first page, which is when execute() starts cost records and
     * stream timers.
     */
    @JvmField
    var cursor: Int = 0

    /**
     * Sent only when the configured count in CountConfig is not positive.
     */
    @JvmField
    var count: Int = 0

    @JvmField
    var pullRefresh: Int = 0

    @JvmField
    var searchId: String = ""

    @JvmField
    var correctType: Int = 0

    @JvmField
    var searchSource: String = ""

    @JvmField
    var hotSearchSource: Int = 0

    /**
     * This and the next two are sent as the string "0" when null, and take part in equals and
     * hashCode.
     */
    @JvmField
    var sortType: Int? = null

    @JvmField
    var filterBy: Int? = null

    @JvmField
    var publishTime: Int? = null

    @JvmField
    var clientWidth: Int = 0

    @JvmField
    var sugUserId: String? = null

    @JvmField
    var wordsType: String? = null

    @JvmField
    var cacheTime: Long? = null

    @JvmField
    var keywordHash: Long? = null

    @JvmField
    var screenHeight: Int? = 0

    @JvmField
    var screenWidth: Int? = 0

    @JvmField
    var isFirstPage: Boolean = true

    @JvmField
    var sessionIndex: Int = 0

    /**
     * A negative value selects the lazy raw-data path in execute(); rawDataLazy and scoreLazy are
     * created only in that case.
     */
    @JvmField
    val diContainer: Int = FeatureFlags.diContainer

    /**
     * Non-null exactly when diContainer is negative, which is the same test execute() uses before
     * dereferencing it with !!.
     */
    @JvmField
    val rawDataLazy: Lazy<Int>? = if (diContainer < 0) lazy { RawDataProvider.flag() } else null

    /**
     * Used only when diContainer is not negative; the first execute() finding it null refreshes
     * the debug flags once and stores 0, so later calls skip the refresh.
     */
    @JvmField
    var rawDataFlag: Int? = null

    @JvmField
    val scoreLazy = if (diContainer < 0) lazy { ScoreProvider.current() } else null

    @JvmField
    var requestExtra: SearchRequestExtra? = null

    @JvmField
    var sugTagText: String? = null

    @JvmField
    var isLiveSug: String? = null

    @JvmField
    var isRichSug: String? = null

    @JvmField
    var errorCode: Int? = null

    @JvmField
    var errorMessage: String? = null

    @JvmField
    var elapsedMs: Long? = null

    @JvmField
    var visibleModules: Long? = 0L

    @JvmField
    var generalFilterSortType: Int? = null

    @JvmField
    var hasError: Boolean = false

    @JvmField
    var personalContextKey: String? = null

    @JvmField
    var hashtagId: String? = null

    @JvmField
    var lastSearchId: String? = null

    @JvmField
    var lastSearchParams: String? = null

    @JvmField
    var songId: String? = null

    @JvmField
    var isSongRecog: Int? = null

    /**
     * Set at the start of execute(); recordError() leaves elapsedMs null if it was never set.
     */
    @JvmField
    var requestStartTime: Long? = null

    @JvmField
    var appTheme: String? = null

    @JvmField
    var appName: String? = null

    @JvmField
    var enterFrom: String = ""

    @JvmField
    var searchSessionId: Long? = 0L

    @JvmField
    var endToEndSessionId: Long? = 0L

    @JvmField
    var filterOptions: ResearchOptionHolder? = null

    @JvmField
    var searchParam: SearchResultParam? = null

    @JvmField
    var prefetchId: String? = null

    @JvmField
    var prefetchType: String? = null

    @JvmField
    var clickUserId: String? = null

    @JvmField
    var extraField: String? = null

    @JvmField
    var interveneCards: String? = null

    @JvmField
    var lastCursor: Int = -1

    @JvmField
    var lastCount: Int = -1

    @JvmField
    var lastEnterFrom: String = ""

    @JvmField
    var searchSourceTag: String? = null

    /**
     * Reset to empty on every first-page request before being sent as "backtrace".
     */
    @JvmField
    var backtrace: String = ""

    /**
     * Mixes the same ten fields that equals compares, with the usual 31 multiplier; null filterBy,
     * sortType or publishTime count as -1, so equal requests always hash alike.
     */
    override fun hashCode(): Int {
        var result = keyword.hashCode()
        result = 31 * result + cursor
        result = 31 * result + count
        result = 31 * result + pullRefresh
        result = 31 * result + searchId.hashCode()
        result = 31 * result + correctType
        result = 31 * result + searchSource.hashCode()
        result = 31 * result + hotSearchSource
        result = 31 * result + (filterBy ?: -1)
        result = 31 * result + (sortType ?: -1)
        result = 31 * result + (publishTime ?: -1)
        return result
    }

    override fun toString(): String =
        "SearchMixFeedRequest(keyword='$keyword', cursor=$cursor, count=$count, pullRefresh=$pullRefresh, " +
            "searchId='$searchId', correctType=$correctType, searchSource='$searchSource', hotSearchSource=$hotSearchSource, " +
            "sortType=$sortType, filterBy=$publishTime, clientWidth=$clientWidth)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass never equals a plain
        // request.
        if (other == null || other::class.java != this::class.java) return false
        other as SearchMixFeedRequest
        return cursor == other.cursor &&
            count == other.count &&
            pullRefresh == other.pullRefresh &&
            correctType == other.correctType &&
            hotSearchSource == other.hotSearchSource &&
            sortType == other.sortType &&
            publishTime == other.publishTime &&
            keyword == other.keyword &&
            searchId == other.searchId &&
            searchSource == other.searchSource
    }

    /**
     * Marks this request failed and stores the code and message. elapsedMs is now minus
     * requestStartTime, e.g. started at 1000 and failing at 1450 gives 450.
     */
    override fun recordError(code: Int, message: String) {
        hasError = true
        errorCode = code
        errorMessage = message
        elapsedMs = requestStartTime?.let { System.currentTimeMillis() - it }

        // A cost record for the same searchParam is finished, given status 2 and flushed; the
        // error code is attached only when the record is not the shared no-op instance.
        val playRecord = JsonCostCache.createRecord(searchParam)
        playRecord.finish()
        playRecord.setStatus(2)
        if (playRecord != NoopPlayTimeRecord.instance) {
            playRecord.errorCode = code
        }
        playRecord.flush()
        // The failure message is also counted by the stream debug tracker.
        StreamDebugStats.requestTypeTracker.recordFailedType(message)
    }

    fun execute(): TaskExecutor<ApiResult2<SearchMixFeedList>> {
        // Stamped first so that a later recordError() can compute elapsed time.
        requestStartTime = System.currentTimeMillis()
        lastSearchParams = StreamKeyUtils.lastParams()
        keywordHash = StreamKeyUtils.hash(keyword, "stream")

        if (cursor == 0) {
            // First page initialization: start timers and reporting
            val record = JsonCostCache.createRecord(searchParam)
            record.begin()

            val timer = StreamDebugStats.streamTimer
            // A startTime of -1 means no stream timing is running, so a first-page request made
            // while a timer is active keeps the earlier start. The request type is set to 1 only
            // if none is set yet.
            if (timer.startTime == -1L) {
                timer.startTime = System.currentTimeMillis()
                timer.endTime = -1L
                val tracker = StreamDebugStats.requestTypeTracker
                if (tracker.requestType == null) {
                    tracker.requestType = 1
                    tracker.putParam(1, "request_type")
                }
            }
            backtrace = ""

            val currentType = SearchTypeHelper.currentTypeIndex()
            // A negative type index is clamped to 0 before reporting.
            ErrorReporter10.report(if (currentType < 0) 0 else currentType)
        }

        // One seconds timestamp is used both as the session entry key, in string form, and inside
        // the payload as an Int.
        val timestampSec = System.currentTimeMillis() / 1000
        SearchSession.updateSession(
            "search_action",
            timestampSec.toString(),
            linkedMapOf<String, Any>(
                "query" to keyword,
                "channel" to "general",
                "search_method" to searchSource,
                "timestamp" to timestampSec.toInt()
            )
        )
        // Summary of the request; the result is not used
        StringBuilderPool.safe(
            StringBuilderPool.acquire().append("/STREAM/ query[").append(keyword).append("] cursor[").append(cursor)
                .append("] filters[").append(filterOptions?.activityToFieldMap()).append("] is_filter[").append(filterBy)
                .append("] publish_time[").append(publishTime).append("] sort_type[").append(sortType).append(']')
        )

        SearchPreloader.preload()

        // A null searchParam gives an empty string map.
        val paramMap = searchParam?.let { SearchParamMapper.buildParams(it) } ?: MapUtils2.emptyStringMap()
        val personalParams = PersonalContextMapper.build(personalContextKey, paramMap).first

        // The music chart info is added only when the returned map is actually mutable; otherwise
        // it is silently not added.
        searchParam?.getMusicChartInfo()?.let {
            (personalParams as? MutableMap<String, String>)?.put("music_chart_info", it)
        }

        // Request id is the keyword, a dash and the current millis, e.g. "cats-1234"; it is sent
        // later as "search_request_id".
        var middleHashLazy = StringBuilderPool.acquire().append(keyword).append('-').append(System.currentTimeMillis()).let { StringBuilderPool.safe(it) }

        val cfg = EcomGeneralShowCaseCardConfig.getShowcaseModel()
        // Falls back to "1;1;1" when no showcase model is configured; passed to the API call as
        // the version.
        val version = cfg?.apiVersion ?: "1;1;1"
        // Values stay Any? here; null values are dropped when the map is converted to strings, so
        // their keys are never sent.
        val params = HashMap<String, Any?>(128)
        lastSearchParams?.let { it?.let { params["last_search_params"] = it } }
        params["keyword"] = keyword
        params["offset"] = cursor
        // A positive configured count wins. With config 20 and count 10 the request asks for 20;
        // with config 0 it asks for 10.
        params["count"] = (CountConfig.lazyValue.value as Number).toInt().takeIf { it > 0 } ?: count
        // A blank enterFrom is sent as "channel_unknown".
        params["enter_from"] = enterFrom.ifBlank { "channel_unknown" }
        params["search_source"] = searchSource
        params["hot_search"] = hotSearchSource
        // search_id is sent only for a non-empty id, unlike last_search_id, which is sent whenever
        // it is non-null.
        if (!TextUtils.isEmpty(searchId)) {
            params["search_id"] = searchId
        }
        params["last_search_id"] = lastSearchId
        params["query_correct_type"] = correctType
        params["multi_mod"] = 0
        if (StringUtils4.isValid(sugTagText)) {
            params["sug_tag_text"] = sugTagText
        }
        params["sug_user_id"] = sugUserId
        params["is_live_sug"] = isLiveSug
        params["is_rich_sug"] = isRichSug
        params["is_filter_search"] = filterBy ?: "0"
        params["publish_time"] = publishTime ?: "0"
        params["sort_type"] = sortType ?: "0"

        if (LatestRefineGate.isEnabled()) {
            params["show_latest_refine"] = 1
        }
        // from_latest_sort needs both the latest-refine gate and sortType 3.
        if (LatestRefineGate.isEnabled() && sortType == 3) {
            params["from_latest_sort"] = 1
        }

        params["ad_user_agent"] = AdUserAgent.build("other")
        params["search_ad_extra"] = searchParam?.getSearchEnterParam()?.getSearchAdExtraContext()
        params["trending_event_id"] = searchParam?.getTrendingEventId()
        params["search_context"] = SearchContextFactory.instance().buildContext()
        params["backtrace"] = backtrace
        params["words_type"] = wordsType
        params["auto_play_user_video"] = if (AutoPlayGate.isEnabled()) "1" else "0"
        params["preset_queries_loaded"] = 0
        params["in_preset_queries"] = 0
        // The filter holder maps are merged in order, so the studio fields overwrite any
        // same-named activity field or any key set earlier.
        params.putAll(filterOptions?.activityToFieldMap() ?: LinkedHashMap())
        params.putAll(filterOptions?.studioToFieldMap() ?: LinkedHashMap())
        params["from_group_id"] = GroupIdHolder.groupId()

        // With a negative diContainer the lazy provider is read; otherwise the cached flag is
        // used, or 0 after a one-time debug flag refresh.
        val rawDataValue = if (diContainer < 0) {
            rawDataLazy!!.value
        } else {
            rawDataFlag ?: run {
                ServiceManager.get().getService(ISearchDebugService::class.java).refreshDebugFlags()
                rawDataFlag = 0
                0
            }
        }
        params["with_raw_data"] = rawDataValue

        params["research_filter_type"] = filterOptions?.getResearchFilterOption()?.getRequestContent()
        params["general_filter_sort_type"] = generalFilterSortType
        // The personal context is built again here. The info part is sent as
        // "personal_context_info", and the extra map is merged at the very end of the common keys.
        val personalParamMap = searchParam?.let { SearchParamMapper.buildParams(it) } ?: MapUtils2.emptyStringMap()
        val (personalExtraParams, personalInfo) = PersonalContextMapper.build(personalContextKey, personalParamMap)
        params["personal_context_info"] = personalInfo
        params["hashtag_id"] = hashtagId
        params["search_session_id"] = searchSessionId
        params["end_to_end_search_session_id"] = endToEndSessionId
        params["is_pull_refresh"] = pullRefresh
        params["visible_modules"] = visibleModules
        params["gaid"] = AdIdProvider.gaid()
        params["ad_personality_mode"] = ComplianceServiceProvider.adService().mode()
        params["cmpl_enc"] = ComplianceServiceProvider.cmplService().encode()

        params["translate_language_code"] = TranslationLangHolder.targetCode()
        val translationService = pluggableSpi(ITranslationService::class.java)
        val languages = translationService?.translateLanguages()
        params["disable_translate_language_code"] = languages?.joinToString(",") ?: ""
        params["enable_auto_translation"] = AutoTranslationHolder.isEnabled()

        params["song_id"] = songId
        params["is_song_recog"] = isSongRecog
        params["app_theme"] = appTheme
        params["app_name"] = appName
        params["screen_width"] = screenWidth
        params["screen_height"] = screenHeight
        params["effect_sdk_version"] = EffectSdkHolder.version()
        if (ComplianceServiceProvider.policyService().isNonPersonalizedSearch()) {
            params["is_non_personalized_search"] = "1"
        }
        params["prefetch_type"] = prefetchType
        params["attach_ecom_cards"] = searchParam?.getMockAttachProducts()
        params["prefetch_id"] = prefetchId
        params["sug_generate_type"] = searchParam?.getSugGenerateType()
        params["user_rt_acts"] = SearchSession.getActions("goods_view_action")
        params["fe_context"] = searchParam?.getFeContext()
        params["ecom_user_actions"] = SearchSession.buildEcomActions(EcomActionSource.actions())
        params["lynx_ssr_extra"] = LynxSsrExtra.extra()
        // Merged after most keys, so any personal extra parameter overrides a same-named value set
        // above.
        params.putAll(personalExtraParams)

        // Ability-specific extras apply only to refine_switch searches with the latest-refine gate
        // on, and only when both the ability data and its extra map exist.
        if (LatestRefineGate.isEnabled() && searchSource == "refine_switch") {
            val contextHolder = searchParam?.let { AppContext2.abilityFor(it)?.abilityHolder() }
            val abilityData = contextHolder?.value
            if (abilityData != null) {
                val extra = abilityData.extraParams
                if (extra != null) {
                    params.putAll(extra)
                }
            }
        }

        params["intervene_cards"] = interveneCards

        // A status carried by searchParam takes priority; otherwise the cached consent status is
        // looked up, which falls back to not-present-in-cache.
        val dmaExtra = searchParam?.getSearchEnterParam()?.getDmaConsentStatus()
            ?: consentStatusOf(ConsentType.TT_DMA_CONSENT.key)
        params["dma_consent_status"] = dmaExtra
        val edmExtra = searchParam?.getSearchEnterParam()?.getEdmConsentStatus()
            ?: consentStatusOf(ConsentType.TTS_EDM_CONSENT.key)
        params["edm_consent_status"] = edmExtra

        params["search_request_id"] = middleHashLazy
        val locationKey = SearchLocationCacheData.locationKey
        params["encrypt_location"] = SearchLocationCacheData.encryptLocation(SearchLocationCacheData.location, locationKey, "general", "request")
        params["current_location_status"] = SearchLocationCacheData.status()
        params["click_user_id"] = clickUserId

        val takoLead = ChatManagerHolder.instance.settings().getCtaLead(false)
        // enable_tako_top1 is "1" only when the CTA lead is on and the config is enabled;
        // enable_tako_entrance follows the lead alone.
        params["enable_tako_top1"] = if (takoLead) (if (TakoConfig2.enabled()) "1" else "0") else "0"
        params["enable_tako_entrance"] = if (takoLead) "1" else "0"
        params["search_enable_auto_play"] = if (AutoPlayCheck.isEnabled()) "1" else "0"

        val ecomService = ServiceManager.get().getService(IEcomSearchService::class.java)
        params["bcm_chain"] = ecomService?.buildBcmChain(null, "")
        params["search_single_rs_card"] = if (RsCardGate.isEnabled()) "1" else "0"
        params["screen_reader_enable"] = LiveDataReporter.screenReaderEnabled()
        params["overall_score"] = ScoreHolder.lazyValue.value
        DebugFlags.enableDebugTool()
        params["enable_debug_tool"] = 0
        // Network status and cover strategy are sent only when the strategy value is positive.
        if (CoverStrategy.value() > 0) {
            params["net_status"] = NetStatusHolder.current()
            params["search_cover_strategy"] = CoverStrategy.value()
        }

        val dynamicResolution = DynamicResolution.resolve()
        if (dynamicResolution != null) {
            params["dynamic_resolution"] = dynamicResolution
        }
        // Tab search depends on the isFirstPage field, not on cursor, so both must be kept in step
        // by the caller.
        if (TabSearchGate.isEnabled() && isFirstPage) {
            params["with_dynamic_tab_search"] = 1
            params["allow_tabs"] = SearchTypeHelper.types.joinToString(prefix = "[", postfix = "]", transform = TabFormatter())
        }

        if (searchParam?.getSearchEnterParam()?.isLsStrongIntentEntrance() == true) {
            params["is_ls_strong_intent_entrance"] = 1
        }

        // Every non-null value is turned into a string; for example a null song_id is dropped,
        // while a null sort_type was already replaced by "0" and is kept.
        val stringParams = HashMap<String, String>(params.size)
        for ((key, value) in params) {
            if (value != null) {
                stringParams[key] = value.toString()
            }
        }

        val source = searchSource
        // A cached brand mission record is used at most once. A brand_mission_search older than
        // 60000 ms finds it discarded; a fresher one builds a record with the cached start time
        // and now. Any other search source clears the cache.
        val brandRecord = if (source == "brand_mission_search") {
            val sourceType = prefetchType
            var timedRecord = BrandMissionHolder.cached
            // Cached brand mission records expire after one minute
            if (timedRecord != null && System.currentTimeMillis() - timedRecord.timestamp > 60000L) {
                BrandMissionHolder.cached = null
                timedRecord = null
            }
            if (timedRecord != null) {
                BrandMissionHolder.cached = null
                val now = System.currentTimeMillis()
                BrandMissionRecord(
                    timedRecord.timestamp,
                    now,
                    timedRecord.brandId,
                    timedRecord.brandName,
                    timedRecord.missionId,
                    sourceType
                )
            } else {
                null
            }
        } else {
            BrandMissionHolder.cached = null
            null
        }

        (pluggableSpi(IGlobalSearchAdModule::class.java))?.let { module ->
            module.playerController()?.presenter()?.brandRecord = brandRecord
            try {
                val event = JSONObject()
                event.put("enter_from", enterFrom)
                event.put("enter_method", source)
                event.put("prefetch_id", prefetchId)
                val lastRecord = AdFunnelAnalyzer.lastRecord(brandRecord)
                AdFunnelAnalyzer.appendRecordInfo(event, brandRecord, true, true, lastRecord?.timestamp)
                EventLogger.onEvent("tiktok_search_start", event)
            } catch (e: Exception) {
                ExceptionLogger.log("SearchAdAnalyzerFunnel searchRequestStart")
            }
        }

        // Assigned on every branch below before being returned.
        lateinit var earlyResult: TaskExecutor<ApiResult2<SearchMixFeedList>>
        if (SyncGate.isEnabled()) {
            val synchronous = searchParam?.getSugIntentPrefetch() == true
            // For a suggestion-intent prefetch the caller gets a task already completed with a
            // null result. The synchronous chunk call's task is passed with it to
            // SearchTaskBinder.bind; every other case returns the asynchronous chunk call
            // directly.
            if (synchronous) {
                val completedTask = TaskExecutor.completed(null as ApiResult2<SearchMixFeedList>?)
                val asyncTask = SearchApiNew.api().syncSearchMTMixFeedListByChunkV2(
                    SearchPath.GENERAL_SEARCH_STREAM.getPath(),
                    version,
                    stringParams
                )
                SearchTaskBinder.bind(completedTask, asyncTask)
                earlyResult = completedTask
            } else {
                earlyResult = SearchApiNew.api().searchMTMixFeedListByChunkV2(
                    SearchPath.GENERAL_SEARCH_STREAM.getPath(),
                    version,
                    stringParams
                )
            }
        } else {
            earlyResult = SearchApiNew.api().searchMTMixFeedListByChunkV2(
                SearchPath.GENERAL_SEARCH_STREAM.getPath(),
                version,
                stringParams
            )
        }

        // The network status is refreshed only when the pre-connect flag equals 1, and only after
        // the request has been issued.
        if (1 == SearchInitTaskPreConnectForImageExp.flag()) {
            NetStatusHolder.refresh()
        }

        return earlyResult
    }
}
