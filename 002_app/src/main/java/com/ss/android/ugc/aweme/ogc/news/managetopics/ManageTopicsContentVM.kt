/*
 * Holds the state of a topic-preference screen. handleAction routes each ManageTopicsEvent to
 * event reporting, state updates or background work. loadTopicSettings takes the topic preferences
 * from a shared in-memory cache or from the network, and toTopicItems turns them into seek bar
 * rows. Seek bar moves are staged in pendingLevels and merged into strengthByTopicId only on a
 * save event, while every fresh response rebuilds strengthByTopicId. Until an ArgsEvent arrives,
 * the learn-more URL and entry source are null, so learn-more clicks do nothing and topic tracking
 * gets an empty source.
 */
package com.ss.android.ugc.aweme.ogc.news.managetopics

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.ManageTopicsCacheConfig
import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.ManageTopicsResponse
import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.TopicPreference
import app.ui.ArgsEvent
import app.ui.AssemLogConfig
import common.CancelClickEvent
import common.CancelConfirmEvent
import common.ComputationScheduler
import common.DispatcherHolder
import common.EventReporter
import common.EventTracker
import common.ExecutorScheduler
import common.FeatureFlags
import common.IdleState
import common.LearnMoreEvent
import app.ui.ManageTopicsContentVMState
import app.ui.ManageTopicsEvent
import app.ui.ManageTopicsGuideRepo
import app.ui.ManageTopicsRepository
import common.ProgressHolder
import common.ReactiveStream
import common.Refresh
import common.RequestBuilder
import common.ResponseMapper
import common.RetryEvent
import common.SaveChangesEvent
import common.SeekBarChangedEvent
import app.ui.SeekBarItem
import app.ui.TopicSubscribeEvent
import common.VersionAckEvent
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

class ManageTopicsContentVM : AssemViewModel<ManageTopicsContentVMState>() {
    override fun defaultState() = ManageTopicsContentVMState()

    // A negative mode resolves the tracker and the scheduler through lazy delegates.
    val lazyMode = FeatureFlags.vmLazyMode

    /**
     * Supplies the API base URL for the preferences request and the key-value store used by
     * showVersionError.
     */
    val topicsCache = ManageTopicsGuideRepo()
    var learnMoreUrl: String? = null

    var topicsChanged = false

    /**
     * Current level per topic id; toTopicItems clears and refills it from each response, and
     * SaveChangesEvent merges staged levels into it.
     */
    val strengthByTopicId = ConcurrentHashMap<Int, ProgressHolder>()
    /**
     * Levels picked on the seek bars but not yet saved, keyed by topic id (the item's data field).
     */
    val pendingLevels = ConcurrentHashMap<Int, ProgressHolder>()

    private var eventTracker: EventTracker? = null

    val eventTrackerLazy: Lazy<EventTracker>? = if (lazyMode < 0) lazy { EventTracker() } else null

    /**
     * The elvis applies only to the else branch: with a non-negative lazyMode, the first call
     * creates the tracker and stores it in eventTracker.
     */
    fun getEventTracker(): EventTracker {
        return if (lazyMode < 0)
            eventTrackerLazy!!.value else eventTracker
                ?: EventTracker().also {
                    eventTracker = it
                }
    }

    var lastClickSource: String? = null

    private var scheduler: ExecutorScheduler? = null

    val schedulerLazy: Lazy<DispatcherHolder>? = if (lazyMode < 0) lazy {
        ExecutorScheduler(AssemLogConfig.executor())
    } else null

    /**
     * Same pattern as getEventTracker: the lazy delegate when lazyMode is negative, otherwise a
     * scheduler created on first use and kept in scheduler.
     */
    fun getScheduler(): DispatcherHolder {
        return if (lazyMode < 0)
            schedulerLazy!!.value else scheduler
                ?: ExecutorScheduler(AssemLogConfig.executor()).also {
                    scheduler = it
                }
    }

    fun handleAction(action: ManageTopicsEvent) {
        // Any exception thrown while dispatching an event is caught here and discarded.
        runCatching {
            when (action) {
                is ArgsEvent -> {
                    // The URL and source are written on a new thread, so they are not yet set when
                    // this call returns.
                    disposeOnClear(
                        ReactiveStream.fromCallable {
                            learnMoreUrl = action.learnMoreUrl
                            lastClickSource = action.enterFrom
                        }.subscribeOn(ComputationScheduler.newThread())
                            .subscribe()
                    )

                    loadTopicSettings()
                    // Mirrors every change of the repository's shared topics state into this view
                    // model's state, using this view model as the owner.
                    ManageTopicsRepository.topicsState.observe(
                        this
                    ) { state ->
                        setState { copy(topicsState = state) }
                    }
                }
                // Load Topic Settings List.
                is Refresh -> {
                    loadTopicSettings()
                }
                is SeekBarChangedEvent -> {
                    val item = action.data
                    val scale = action.scale
                    // Scales that ProgressHolder.of cannot map to a level are ignored and staged
                    // nowhere.
                    val progress = ProgressHolder.of(scale)
                    if (progress != null) {
                        disposeOnClear(
                            ReactiveStream.fromCallable {
                                pendingLevels[item.data] = progress
                            }.subscribeOn(getScheduler())
                                .subscribe()
                        )
                    }

                }
                is RetryEvent -> {
                    disposeOnClear(
                        ReactiveStream.fromCallable {
                            // Only drops the shared cached response, so the next loadTopicSettings
                            // has to go to the network.
                            ManageTopicsGuideRepo.cachedResponse = null
                        }.subscribeOn(ComputationScheduler.newThread())
                            .subscribe()
                    )
                }
                is SaveChangesEvent -> {
                    disposeOnClear(
                        ReactiveStream.fromCallable {
                            // Copies pendingLevels into a snapshot first, so edits arriving during
                            // the merge are not half-applied.
                            pendingLevels.toMap()
                        }.map { levels ->
                            strengthByTopicId.putAll(levels)
                        }.subscribeOn(getScheduler())
                            .subscribe()
                    )
                }
                is LearnMoreEvent -> {
                    // Called only so the tracker exists; its return value is not used.
                    getEventTracker()
                    EventReporter.onEventV3("manage_key_content_topic_learn_more_click")
                    learnMoreUrl?.let {
                        // The whole URL is percent-encoded before it goes into state, and each
                        // click flips the bottom sheet's visibility.
                        val encode = URLEncoder.encode(it, "UTF-8")
                        setState { copy(webURL = encode, showWebViewBottomSheet = !showWebViewBottomSheet) }
                    }
                }
                is CancelClickEvent -> {
                    getEventTracker()
                    EventReporter.onEventV3("manage_key_content_topic_cancel_click")
                }
                is CancelConfirmEvent -> {
                    getEventTracker()
                    val position = if (action.isConfirmed) "confirm" else "cancel"
                    EventReporter.reportEvent(
                        "manage_key_content_topic_cancel_confirm_click",
                        mapOf("click_position" to position)
                    )
                }
                is TopicSubscribeEvent -> {
                    // Both click and show are reported for the same topic, with an empty string
                    // when no entry source was given.
                    getEventTracker().onTopicClick(action.topicId, action.source, lastClickSource.orEmpty())
                    getEventTracker().onTopicShow(action.topicId, action.source, lastClickSource.orEmpty())
                }
                is VersionAckEvent -> {
                    topicsChanged = true
                }
            }
        }
    }

    fun loadTopicSettings() {
        // isLoading is set to true even when an earlier request is still running and no new one
        // starts.
        setState { copy(isLoading = true) }
        // True when no request was ever started (null) or the last one is disposed; otherwise this
        // call does nothing more.
        if (ManageTopicsRepository.getTopicsDispose?.isDisposed != false) {
            ManageTopicsRepository.topicsState.value = IdleState
            val currentTimeMillis = System.currentTimeMillis()
            val defaultConfig = ManageTopicsCacheConfig.DEFAULT
            // A null result of the cast falls back to the default config.
            val config = SettingsManager.getInstance().getValueSafely(
                "manage_topics_cache_config",
                ManageTopicsCacheConfig.ManageTopicsCacheModel::class.java,
                defaultConfig
            ) as ManageTopicsCacheConfig.ManageTopicsCacheModel?
            // from local cache, otherwise from network.
            val request = if (!(config ?: defaultConfig).enable) {
                // With caching disabled, the shared cache is wiped before every network fetch.
                ManageTopicsGuideRepo.cachedResponse = null
                ManageTopicsGuideRepo.cacheTimeMs = 0L
                RequestBuilder.get(topicsCache.apiConfig.baseUrl(), "/tiktok/v1/topic-preferences/setting/get", null)
                    .map(ResponseMapper.INSTANCE)
            } else {
                val cached = ManageTopicsGuideRepo.cachedResponse
                if (cached == null) {
                    ManageTopicsGuideRepo.cacheTimeMs = 0L
                    RequestBuilder.get(topicsCache.apiConfig.baseUrl(), "/tiktok/v1/topic-preferences/setting/get", null)
                        .map(ResponseMapper.INSTANCE)
                } else {
                    val ttlConfig = SettingsManager.getInstance().getValueSafely(
                        "manage_topics_cache_config",
                        ManageTopicsCacheConfig.ManageTopicsCacheModel::class.java,
                        defaultConfig
                    ) as ManageTopicsCacheConfig.ManageTopicsCacheModel?
                    val ttlMs = (ttlConfig ?: defaultConfig).ttlMs
                    // A negative TTL becomes 0, so no cached response qualifies. Example: with
                    // ttlMs 60000 and cacheTimeMs 1000, a call at 31000 gets age 30000 and reuses
                    // the cache, while a call at 70000 gets age 69000 and refetches.
                    val maxAge = if (ttlMs < 0L) 0L else ttlMs
                    val age = currentTimeMillis - ManageTopicsGuideRepo.cacheTimeMs
                    // A negative age, as when the clock moved back, also forces a refetch.
                    if (0L <= age && age < maxAge) {
                        ReactiveStream.just(cached)
                    } else {
                        ManageTopicsGuideRepo.cachedResponse = null
                        ManageTopicsGuideRepo.cacheTimeMs = 0L
                        RequestBuilder.get(topicsCache.apiConfig.baseUrl(), "/tiktok/v1/topic-preferences/setting/get", null)
                            .map(ResponseMapper.INSTANCE)
                    }
                }
            }
            disposeOnClear(
                request
                    .subscribeOn(getScheduler())
                    .subscribe({ data: ManageTopicsResponse ->
                        val itemList: List<SeekBarItem>? = toTopicItems(data.preference)
                        setState { copy(isLoading = false, topics = itemList.orEmpty()) }
                    }, {
                        // On failure the topics already in state are kept and only isError is
                        // raised.
                        setState { copy(isLoading = false, isError = true) }
                    })
            )
        }
    }

    fun toTopicItems(
        preferences: List<TopicPreference>?,
    ): List<SeekBarItem>? {
        // Descriptions are dropped for every topic as soon as one of them lacks one.
        val hasEmptyDescription = preferences?.any { it.description.isNullOrEmpty() } ?: false
        // Cleared before mapping, so topics missing from this response lose their stored level.
        strengthByTopicId.clear()
        return preferences?.mapNotNull { preference ->
            val strength = preference.strength
            // A strength matching no ProgressHolder.serverValue drops the topic. Example: three
            // preferences, one with an unknown strength and one with a null topic, give a single
            // row.
            val level = ProgressHolder.values().find { it.serverValue == strength }
            if (level == null) return@mapNotNull null
            val topicId = preference.topic ?: return@mapNotNull null
            strengthByTopicId[topicId] = level
            return@mapNotNull SeekBarItem(
                data = topicId,
                title = preference.name.orEmpty(),
                description = if (hasEmptyDescription) null else preference.description,
                progress = level.progressValue,
                progressLevel = level,
                enable = true,
                showDescription = false
            )
        }
    }

    /**
     * Tries to store the version through runSafely. If that fails or does not return true and a
     * message is given, the message is shown as a toast and the cancel dialog is closed.
     */
    fun showVersionError(version: Int, message: String?) {
        val kvStore = topicsCache.kvStore
        val result = kvStore.runSafely("updateTopicsVersion") { kvStore.updateVersion(version) }
        if (result.getOrDefault(false) != true && message != null) {
            setState {
                copy(
                    toast = message, showCancelDialog = false
                )
            }
        }
    }
}
