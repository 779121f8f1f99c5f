package com.ss.android.ugc.aweme.base.util

import Y.ActionConsumer3
import app.ui.CacheDeferredImpl
import app.ui.CategoryEntry
import app.ui.CoroutineLauncher
import app.ui.DeferredFactory
import app.ui.Dispatchers2
import app.ui.EmptyList
import app.ui.EmptySet
import app.ui.ExperimentSwitch3
import app.ui.FeatureFlags52
import app.ui.FlowSource
import app.ui.HorizontalMentionConfigHolder
import app.ui.LazyFactory
import app.ui.ListParams2
import app.ui.LocalSearchFlagHolder
import app.ui.LocalSearchSnapshot
import app.ui.MentionCandidate
import app.ui.MentionSearchResultWithFlag
import app.ui.MentionUserFilter
import app.ui.MixSearchResult
import app.ui.RelationSearchErrorHandler
import app.ui.RelationSearchTask
import app.ui.RemoteSearchLimitHolder
import app.ui.RemoteSearchSnapshot
import app.ui.RemoteSearchSuspendLambda
import app.ui.ResponseMapper2
import app.ui.SearchSourceTag
import app.ui.SearchUserConverter
import app.ui.SearchUserItem
import app.ui.SearchUserParams
import app.ui.ServiceLocator3
import app.ui.SortNameUtils
import app.ui.TimeoutUtils
import app.ui.UserService2

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mention.experiment.HorizontalMentionMixSearchConfig
import com.ss.android.ugc.aweme.mixsearch.IMixSearchService
import com.ss.android.ugc.aweme.profile.IProfileService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.IMentionMixSearchService

import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashSet

import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.text.b0

class HorizontalMentionMixSearchService : IMentionMixSearchService {
    private val experimentFlag: Int = FeatureFlags52.mode
    private val mixSearchLazy = if (experimentFlag < 0) LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(54)) else null
    private val rankingLazy = if (experimentFlag < 0) LazyFactory.create(AFwS141S0000000_20_I1.`get$arr$`(53)) else null
    private var rankingBuckets: List<String>? = null
    private var mixSearchService: IMixSearchService? = null
    private var warmedUp = false

    @Volatile
    var localUids: Set<String> = EmptySet

    private val mixSearchService_get: IMixSearchService? get() {
        if (experimentFlag < 0) return mixSearchLazy!!.value as IMixSearchService?
        var service = mixSearchService
        if (service == null) {
            service = pluggableSpi<IMixSearchService>(IMixSearchService::class.java)
            mixSearchService = service
        }
        return service
    }

    override fun hasMore(): Boolean = ExperimentSwitch3.isEnabled()

    override val maxResultCount: Int
        get() = (HorizontalMentionConfigHolder.config.value as HorizontalMentionMixSearchConfig).remoteSearchDebounceMs

    override val isSearchRunning: Boolean
        get() = LocalSearchFlagHolder.flag.value as Boolean

    override fun mergeUsers(existing: List<User>, models: List<User>, orgModels: List<User>): List<User> =
        mergeUsersDistinct(existing, models, orgModels, AFwS185S0000000_20_I1.`get$arr$`(40) as (User) -> Any?)

    override suspend fun searchUsers(limit: Long, keyword: String): List<User> {
        val raw = queryRelation(keyword, limit, null)
        return raw.map { SearchUserConverter.toUser(it) }
    }

    override suspend fun searchMix(keyword: String): MixSearchResult {
        val result = queryLocalRaw(keyword, null)
        return MixSearchResult(
            list = result.entries.map { SearchUserConverter.toUser(it) },
            requestId = result.requestId,
            resultsCount = result.resultsCount,
            serverTimeMs = result.serverTimeMs,
            totalTimeMs = result.totalTimeMs
        )
    }

    override fun isMentionAfterPublish(): Boolean {
        val scenes = (HorizontalMentionConfigHolder.config.value as HorizontalMentionMixSearchConfig).scenes
        return scenes.contains("mention_after_publish")
    }

    override suspend fun searchMixWithFlag(limit: Long, keyword: String, scene: String, contactRelationTypes: List<String>): MentionSearchResultWithFlag {
        val result = queryRemote(keyword, contactRelationTypes, limit, scene, null)
        return MentionSearchResultWithFlag(
            list = result.entries.map { SearchUserConverter.toUser(it) },
            hasContactRelationships = result.hasContactRelationships
        )
    }

    override fun release() {
        if (warmedUp) {
            mixSearchService_get?.release()
            warmedUp = false
            localUids = EmptySet
        }
    }

    suspend fun queryLocalRaw(keyword: String, requestParams: ListParams2?): LocalSearchSnapshot {
        val empty = LocalSearchSnapshot(
            entries = EmptyList,
            requestId = "",
            resultsCount = 0,
            serverTimeMs = -1.0f,
            totalTimeMs = -1.0f
        )
        if (b0.LJJJJIZL(keyword)) return empty
        // Prepare the local search service once before the first query
        if (!warmedUp) {
            mixSearchService_get?.prepare()
            warmedUp = true
        }
        return try {
            val service = mixSearchService_get
            if (service == null) return empty
            val buckets: List<String>? = if (experimentFlag < 0) rankingLazy!!.value as List<String>? else {
                var cached = rankingBuckets
                if (cached == null) {
                    cached = (HorizontalMentionConfigHolder.config.value as HorizontalMentionMixSearchConfig).rankingBuckets
                    rankingBuckets = cached
                }
                cached
            }
            val result = service.search(keyword, buckets)
            if (result == null) {
                empty
            } else {
                // Deduplicate by uid
                val seen = HashSet<String?>()
                val deduplicated = ArrayList<CategoryEntry>()
                result.entries.forEach { entry ->
                    if (seen.add(entry.user.uid)) deduplicated.add(entry)
                }
                val convertedItems = ArrayList<SearchUserItem>()
                deduplicated.forEach { entry ->
                    val item: SearchUserItem? = try {
                        val contains = localUids.contains(entry.user.uid)
                        val user = entry.user
                        SearchUserConverter.create(
                            user,
                            !contains,
                            SearchUserParams(null, null, true, result.requestId, null, null, null, 0, null, SortNameUtils.getSortName(user), 1011),
                            SearchSourceTag("local", entry.label)
                        )
                    } catch (_: Exception) {
                        null
                    }
                    item?.let { convertedItems.add(it) }
                }
                val filtered = MentionUserFilter.filter(convertedItems, requestParams)
                LocalSearchSnapshot(filtered, result.requestId, result.entries.size, result.serverTime.toFloat(), result.totalTime.toFloat())
            }
        } catch (_: Exception) {
            empty
        }
    }

    suspend fun queryRelation(prefix: String, maxResults: Long, requestParams: ListParams2?): List<SearchUserItem> {
        if (b0.LJJJJIZL(prefix)) return EmptyList
        return try {
            val source = queryRelationSearch(maxResults, prefix) ?: return EmptyList
            val candidates = TimeoutUtils.withTimeout(10000L, RelationSearchTask(source, null)) as List<MentionCandidate>
            val items = candidates.map { mc ->
                SearchUserConverter.create(
                    mc.user,
                    mc.rank == 0L,
                    SearchUserParams(null, null, true, prefix, null, null, null, 0, null, mc.sortName, 1011),
                    SearchSourceTag("relation", mc.label)
                )
            }
            MentionUserFilter.filter(items, requestParams)
        } catch (_: Exception) {
            EmptyList
        }
    }

    suspend fun queryRemote(keyword: String, types: List<String>, limit: Long, scene: String, requestParams: ListParams2?): RemoteSearchSnapshot {
        return CoroutineLauncher.withContext(Dispatchers2.IO, RemoteSearchSuspendLambda(types, limit, keyword, scene, this, requestParams, null))
    }

    companion object {
        private fun queryRelationSearch(maxResults: Long, prefix: String): CacheDeferredImpl? {
            val svc = pluggableSpi<IProfileService>(IProfileService::class.java) ?: return null
            val range = (RemoteSearchLimitHolder.limit.value as Number).toInt()
            val userId = (ServiceLocator3.userService() as UserService2).curUserId
            val raw = svc.queryRelationSearchList(range, userId, prefix, maxResults.toInt()) ?: return null
            val mapped = raw.transform(ResponseMapper2.DEFAULT)
            val deferred = DeferredFactory.create()
            FlowSource(mapped).subscribe(
                ActionConsumer3(deferred, 141),
                ActionConsumer3(deferred, 142),
                RelationSearchErrorHandler(deferred)
            )
            return deferred
        }

        fun <T> mergeUsersDistinct(
            first: List<T>,
            second: List<T>,
            third: List<T>,
            selector: (T) -> Any?
        ): List<T> {
            val userId = (ServiceLocator3.userService() as UserService2).curUserId
            val merged = ArrayList<T>()
            val seen = LinkedHashSet<Any?>()
            // The current user is never part of the merged list
            if (userId != null) {
                seen.add(userId)
            }
            for (list in listOf(first, second, third)) {
                for (item in list) {
                    if (seen.add(selector(item))) {
                        merged.add(item)
                    }
                }
            }
            return merged
        }
    }
}
