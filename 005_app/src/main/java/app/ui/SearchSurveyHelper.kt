/*
 * Backs the search survey API, deciding when a usefulness survey may appear and managing the
 * synthetic sub aweme that carries it in the feed. createSubAweme builds the survey entry and
 * links it to its source through aweme.subAweme. insertSubAwemes later reads that link to place
 * the entry right after its source, so creation must come first. The timer methods share one
 * SurveyTimerStore per fragment or owner, coordinating a single pending dismiss, per-aweme
 * lastShown values and deferred actions keyed by aweme.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel
import com.ss.android.ugc.aweme.feed.model.appendExtraParamUseInSearch
import com.ss.android.ugc.aweme.feed.model.hasCreationIntention
import com.ss.android.ugc.aweme.feed.model.isSubAweme
import com.ss.android.ugc.aweme.feed.model.rank
import com.ss.android.ugc.aweme.feed.model.searchExtraParams
import com.ss.android.ugc.aweme.feed.model.subAweme
import com.ss.android.ugc.aweme.feed.model.subAwemeCover
import com.ss.android.ugc.aweme.feed.model.withSearchSurvey
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.satisfactionsurvey.core.config.SearchUsefulnessSurveyConfig
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed

object SearchSurveyHelper : SearchSurveyApi {

    override fun newSurveyCallback(): SurveyCallback = SurveyCallbackImpl()

    override fun isGeneralSearch(context: Context): Boolean =
        "general_search" == SearchParamsResolver.resolve(context).eventType

    override fun buildKey(scene: String): String = SurveyConfigHolder.buildKey(scene)

    /**
     * Checks run from cheapest to costliest, and the first failing one returns false. Unlike the
     * satisfaction survey, this one needs non-empty secondary options, rejects sub awemes and
     * rejects hidden awemes.
     */
    override fun shouldShowSurvey(aweme: Aweme): Boolean {
        if (!SurveyFeatureFlags.isEnabled()) return false
        // The config is loaded lazily from settings on first use and cached in SurveyConfigHolder,
        // and createSubAweme shares that cache.
        if (SurveyConfigHolder.usefulnessConfig == null) {
            SurveyConfigHolder.usefulnessConfig =
                UsefulnessSurveySettings.config.value as SearchUsefulnessSurveyConfig?
        }
        if (SurveyConfigHolder.usefulnessConfig == null) return false
        if (SearchSurveyState.enabled) return false
        if (SearchServiceProxy.serviceImpl.autoScrollState() == AutoScrollState.AUTO_SCROLL_STATE_START) return false
        if (!AdSurveyFlags.isEnabled() && aweme.isAd) return false
        if (aweme.isAd && !AdHelper.isEnabled()) return false

        // The card is found with SurveyCardMatcher, and its SearchMixFeed entry must itself allow
        // the survey.
        if (!aweme.withSearchSurvey || aweme.isAd) {
            // Ads and awemes not flagged for the survey need their search card to allow it
            val card = CardLookup.find(
                (SearchStores.global().feedStore().state() as FeedState).cardList.cards,
                SurveyCardMatcher(aweme)
            ) as SearchCard? ?: return false
            val dataCenter = card.host.dataCenter
            card.prepare()
            val cardId = card.cardId
            val dataMap = dataCenter.typedMaps[SearchMixFeed::class] as TypedDataMap?
            val feed = dataMap?.items?.get(cardId) as SearchMixFeed? ?: return false
            val searchAwemeInfo = feed.searchAwemeInfo
            if (searchAwemeInfo == null || searchAwemeInfo.withSearchSurvey != true) return false
            if (aweme.isAd) {
                if (!AdSurveyFlags.isEnabled()) return false
                val threshold = (AdRankThreshold.limit.value as Number).toInt()
                val universalRank = feed.universalRank
                // A missing or negative rank counts as 0, so a threshold of 3 allows ranks 0 to 2
                // and rejects rank 3 and above.
                if (threshold <= (if (universalRank != null && universalRank >= 0) universalRank else 0)) {
                    return false
                }
            }
        }

        // Rejects both an aweme that already has a survey entry and one that is itself a survey
        // entry, so the entries never stack.
        if (aweme.subAweme != null || aweme.isSubAweme) return false
        val surveyModel = SurveyConfigHolder.getSurveyModel()
            ?: return false
        val questionnaire = surveyModel.questionnaire ?: return false
        if (QuestionnaireUtils.questionText(questionnaire).isEmpty()) return false
        val secondary = QuestionnaireUtils.secondaryOptions(questionnaire)
        if (secondary.isNullOrEmpty()) return false
        return !AwemeDisplayUtils.isHidden(aweme)
    }

    override fun createSubAweme(aweme: Aweme): Aweme {
        val subAweme = Aweme().apply {
            // For example, aid "123" gives "123_sub", and groupId is set to that same value.
            aid = "${aweme.aid}_sub"
            groupId = aid
            isSubAweme = true
            withSearchSurvey = aweme.withSearchSurvey
            rank = aweme.rank
            awemeType = aweme.awemeType
            hasCreationIntention = false
        }

        val video = Video()
        if (SurveyConfigHolder.usefulnessConfig == null) {
            SurveyConfigHolder.usefulnessConfig =
                UsefulnessSurveySettings.config.value as SearchUsefulnessSurveyConfig?
        }
        val config = SurveyConfigHolder.usefulnessConfig
        // Playback and download addresses share one 720x1280 url model built from the configured
        // urls. The Video is attached to the sub aweme only when forceVideo is configured.
        config?.innerFeedConfig?.forceVideo?.let {
            video.apply {
                ratio = "720p"
                height = 1280
                width = 720
            }
            subAweme.video = video
            it.urlList?.let { urls ->
                val urlModel = VideoUrlModel().apply {
                    urlList = ArrayList(urls.map { url -> url })
                    height = 1280
                    width = 720
                }
                video.playAddr = urlModel
                video.downloadAddr = urlModel
            }
        }

        // The cover is set on that same Video object, so it only shows up on the sub aweme when
        // forceVideo is also configured.
        config?.innerFeedConfig?.videoCover?.let {
            it.urlList?.let { urls ->
                val coverModel = UrlModel().apply {
                    urlList = ArrayList(urls.map { url -> url })
                    uri = it.uri
                    height = 1280
                    width = 720
                }
                video.cover = coverModel
                video.originCover = coverModel
            }
        }

        subAweme.subAwemeCover = aweme.video?.cover

        subAweme.author = User().apply {
            uid = ""
            nickname = ""
        }

        // The sub aweme takes the next rank slot after its source, so a source index of 4 gives 5
        // under the same key.
        val rankInfo = (SearchStores.forAweme(aweme).rankStore().state() as AwemeSearchState).rankInfo
        if (rankInfo != null) {
            SearchStores.forAweme(subAweme).dispatch(RankInfoEvent(RankInfo(rankInfo.key, rankInfo.index + 1)))
        }

        // A value of "7" is stored on the sub aweme as "8". A value that fails to parse throws, is
        // caught, and leaves the param unset.
        try {
            aweme.searchExtraParams?.get("fullscreen_actual_rank")?.let {
                subAweme.appendExtraParamUseInSearch(
                    "fullscreen_actual_rank",
                    (CastIntegerProtector.parseInt(it) + 1).toString()
                )
            }
        } catch (e: Exception) {
            // a rank that is not a number is left out
        }

        subAweme.appendExtraParamUseInSearch(
            "fullscreen_actual_enter_doc_id",
            aweme.searchExtraParams?.get("fullscreen_actual_enter_doc_id")
        )

        // insertSubAwemes reads this link to find and place the sub aweme.
        aweme.subAweme = subAweme
        return subAweme
    }

    /**
     * Returns the input list unchanged unless the result store holds at least minCount items, the
     * feature flag is on, and the survey is enabled but not completed. Otherwise it returns a copy
     * with at most one sub aweme inserted.
     */
    override fun insertSubAwemes(list: List<Aweme>): List<Aweme> {
        val emissionCount = (SearchStores.global().resultStore().state() as SearchResultState).items.size
        val threshold = (SurveyThreshold.minCount.value as Number).toInt()
        if (emissionCount < threshold || !SurveyFeatureFlags.isEnabled() ||
            !(SearchSurveyState.enabled && !SearchSurveyState.completed)
        ) return list

        val resultList = ArrayList(list)
        var targetIndex = -1
        var targetAweme: Aweme? = null

        // Because forEach is inline, the return list statements below leave the whole method, so
        // the input list comes back unchanged whenever any sub aweme is already present. When
        // several items qualify, the last one wins.
        resultList.forEach { current ->
            if (current.subAweme == null ||
                current.isSubAweme ||
                AwemeDisplayUtils.isHidden(current)
            ) return@forEach

            val next = (list as ArrayList<Aweme>).getOrNull(list.indexOf(current) + 1)
            if (next?.aid == current.subAweme?.aid) return list
            val hit = list.any { it.aid == current.subAweme?.aid }
            if (hit) return list

            targetIndex = list.indexOf(current)
            targetAweme = current.subAweme
        }

        // Example: for [A, B] where only A carries an uninserted A_sub, the result is [A, A_sub,
        // B].
        if (targetIndex >= 0 && targetIndex < list.size && targetAweme != null) {
            ListProtector.add(resultList, targetIndex + 1, targetAweme)
        }
        return resultList
    }

    /**
     * Flushes any pending dismiss into lastShown without scheduling a new one.
     */
    override fun cancelPendingDismiss(fragment: Fragment) {
        val store = SurveyTimerRegistry.storeFor(fragment)
        store.pending?.dismiss(store.lastShown)
    }

    /**
     * At most one dismiss is pending per store, so any earlier one is flushed first. A new one is
     * scheduled only when the aweme is not cooling down.
     */
    override fun scheduleDismiss(fragment: Fragment, aweme: Aweme) {
        val store = SurveyTimerRegistry.storeFor(fragment)
        val key = SurveyTimerStore.keyOf(aweme) ?: return
        store.pending?.dismiss(store.lastShown)
        if (!store.isCoolingDown(aweme)) {
            val now = System.currentTimeMillis()
            // With no lastShown entry the delay is 3000 ms. After onAwemeHandled has stored 3000,
            // the delay becomes 0.
            val diff = 3000L - (store.lastShown[key] ?: 0L)
            val job = CoroutineLauncher2.launch(
                store.owner,
                MainDispatcher,
                SurveyAccumulateJob(diff, store, key, null)
            )
            store.pending = PendingDismiss(key, now, job)
        }
    }

    override fun isAwemeCoolingDown(
        fragment: Fragment,
        aweme: Aweme
    ): Boolean = SurveyTimerRegistry.storeFor(fragment).isCoolingDown(aweme)

    /**
     * Flushes the pending dismiss, then records the full 3000 ms for this aweme and runs its
     * deferred action once, removing it from the map.
     */
    override fun onAwemeHandled(owner: LifecycleOwner, aweme: Aweme?) {
        val store = SurveyTimerRegistry.storeFor(owner)
        store.pending?.dismiss(store.lastShown)
        aweme?.let {
            val key = SurveyTimerStore.keyOf(it) ?: return
            store.lastShown[key] = 3000L
            store.pendingCallbacks.remove(key)?.invoke()
        }
    }

    /**
     * When the aweme is not cooling down, the action is stored under its key and replaces any
     * earlier one until onAwemeHandled runs it. When it is cooling down, the action runs
     * immediately.
     */
    override fun runWhenIdle(fragment: Fragment, aweme: Aweme, action: SurveyAction) {
        val store = SurveyTimerRegistry.storeFor(fragment)
        val key = SurveyTimerStore.keyOf(aweme) ?: return
        if (!store.isCoolingDown(aweme)) {
            store.pendingCallbacks[key] = action
        } else {
            action.invoke()
        }
    }
}
