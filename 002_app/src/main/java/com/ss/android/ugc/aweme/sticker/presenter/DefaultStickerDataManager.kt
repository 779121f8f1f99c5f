/*
 * Adapts an effect repository to the sticker panel presenter interface: most getters and setters
 * only hold panel state in fields, fetch calls go to the repository's fetcher, and effects given
 * to postEffect are cached and pushed to an observable stream. Sticker downloads enter through
 * downloadSticker, whose synchronous paths pass the repository's isDownloaded answer as ignoreNone
 * to onDownloadStickerResult. That method shows a hint icon, holds the download until the network
 * returns, or runs downloadAndHint, which loads the hint icon and sticker on Rx schedulers. Held
 * downloads sit in pendingDownloads as PENDING entries that setCurrentEffect can cancel and
 * isEffectDownloaded reports. Rx subscriptions collect in one DisposableBag, and onDestroy,
 * reached from the lifecycle or from release, runs once to dispose them, drop held downloads and
 * detach from the lifecycle.
 */
package com.ss.android.ugc.aweme.sticker.presenter

import app.ui.ActivityHost
import app.ui.CategoryBucket
import app.ui.CategoryRequest
import app.ui.ConstantsHolder2
import app.ui.ContextUtil
import app.ui.DefaultDownloadCallback
import app.ui.DisposableBag
import app.ui.DownloadCallback2
import app.ui.DownloadState
import app.ui.DownloadStickerHelper
import app.ui.EffectApplyRequest
import app.ui.EffectDownloadConfigHolder
import app.ui.EffectDownloadListener
import app.ui.EffectFlagFetchListener
import app.ui.EffectIdFetchListener
import app.ui.EffectPanel
import app.ui.EffectRepository4
import app.ui.EffectSelector
import app.ui.EffectTaskCallback2
import app.ui.EffectViewModel
import app.ui.ExperimentUtils
import app.ui.ExtraParams3
import app.ui.FeatureFlags52
import app.ui.FeatureGate41
import app.ui.FetchEffectCallbacks
import app.ui.HintErrorHandler
import app.ui.HintIconDownloadListener
import app.ui.HintIconPolicy
import app.ui.HintIconUrlResolver
import app.ui.ImageCache
import app.ui.IoScheduler
import app.ui.LazyFactory
import app.ui.LiveListValue
import app.ui.Observable2
import app.ui.ObservableWrapper
import app.ui.PanelDownloadListener
import app.ui.PanelItemConfig
import app.ui.ReleaseOwnerSetting
import app.ui.SchedulerProvider
import app.ui.StickerDownloadMonitor
import app.ui.StickerErrorHandler
import app.ui.StickerEventBus
import app.ui.StickerPanelPresenter
import app.ui.StickerStateHolder
import app.ui.SubjectBuilder
import app.ui.TimeSource
import app.ui.TrackWrapper

import Y.ACallableS20S1000000_13_I1
import Y.ACallableS246S0200000_20_I1
import Y.ARunnableS37S0300000_20_I1
import Y.AfS131S0200000_20_I1
import Y.StickerEventConsumer

import android.os.Looper

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.sticker.ab.EffectDownloadNoNetworkOptConfig
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListByIdsListener
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlin.Pair
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS416S0200000_20_I1
import kotlin.jvm.internal.AwS44S1000000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS585S0100000_20_I1
import kotlin.jvm.internal.AwS64S1300000_20_I1
import kotlin.text.b0

import ptl.StickerScope

/**
 * The lifecycle owner defaults to the host context, and the manager observes it so that a destroy
 * event runs the same teardown as release.
 */
open class DefaultStickerDataManager(
    context: ActivityHost,
    resourceLoader: PanelItemConfig,
    stickerRepository: EffectPanel,
    stateHolder: EffectViewModel,
    listener: StickerDownloadMonitor? = null,
    presenter: ExtraParams3? = null,
    lifecycleOwner: LifecycleOwner? = context,
    listSize: Int = 0,
) : StickerPanelPresenter, GenericLifecycleObserver {

    private val context: ActivityHost = context
    private val resourceLoader: PanelItemConfig = resourceLoader
    /**
     * The constructor receives an EffectViewModel but keeps it only as a StickerStateHolder;
     * getLastEffect and getCurrentEffect read from it.
     */
    private val stateHolder: StickerStateHolder = stateHolder
    private val listener: StickerDownloadMonitor? = listener
    private val presenter: ExtraParams3? = presenter
    /**
     * Mutable because onDestroy sets it to null when ReleaseOwnerSetting is enabled, so the
     * manager stops referencing the owner.
     */
    private var lifecycleOwner: LifecycleOwner? = lifecycleOwner

    /**
     * postEffect feeds this subject, and effectObservable wraps the same subject, so subscribers
     * to getEffectObservable see every effect posted with ignoreNone false.
     */
    private val effectSubject: LiveListValue<Effect> = SubjectBuilder<Effect>().build()
    private val effectObservable: ObservableWrapper<Effect> = ObservableWrapper(effectSubject)
    /**
     * Backs setLoading and getLiveData; setLoading uses setValue, which LiveData only allows on
     * the main thread.
     */
    private val loadingData = MutableLiveData<Boolean>()

    private var currentEffect: Effect? = null

    private var loading = false

    private var sortOrder = 0
    private var categoryPosition = 0
    private var startTime = 0L
    private var elapsedTime = 0L
    private var lastUpdateTime = 0L
    private var totalCount = 0L
    private var downloadListener: EffectDownloadListener? = null
    private var stickerCallback: DownloadCallback2? = null

    /**
     * Holds the subscriptions started by downloadSticker and downloadAndHint; it is disposed once
     * in onDestroy and never replaced in this class.
     */
    private val disposables = DisposableBag()
    private val eventBus: StickerEventBus = StickerEventBus()
    /**
     * Null unless FeatureGate41 is enabled, in which case its size comes from listSize; scope2
     * refers to the same instance, so getScope and getCoroutineScope return the same object.
     */
    private val scope = if (FeatureGate41.isEnabled()) StickerScope(listSize) else null
    private val scope2 = scope
    /**
     * Built after scope because property initializers run in declaration order, so the repository
     * always receives the scope decided above.
     */
    private val stickerRepository: EffectRepository4 = stickerRepository.createRepository(scope2)
    /**
     * Set the first time a download is held for lack of network, so networkListener is registered
     * with ExperimentUtils at most once; nothing here resets it.
     */
    private var networkRegistered = false

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * Registered in onDownloadStickerResult when a download is held, and unregistered in
     * onDestroy.
     */
    private val networkListener = AwS585S0100000_20_I1(this, 106)
    private var categoryName = ""
    private var panelId = ""
    private var pageSize = -1
    private var minDuration = -1L
    private var downloadPath = ""
    private var categoryId = ""
    private var canShowHint = true
    private val searchKeyword = ""
    private val tag = ""
    private val resultPair: Pair<String, String> = Pair("", "")
    private val timeout = -1L
    private val defaultTime = -1L

    final override fun fetchEffectsByIds(ids: MutableList<String>, params: MutableMap<String, String>, listener: IFetchEffectListByIdsListener?) {
        // Forwards ids, params and listener to the repository fetcher unchanged; the result
        // reaches the caller only through the listener.
        return getStickerRepository().fetcher().fetchByIds(ids, params, listener)
    }

    final override fun postEffect(effect: Effect?, ignoreNone: Boolean) {
        // A null effect is ignored. The effect is cached in the fetcher even when ignoreNone is
        // true; the flag only decides whether subscribers are notified.
        effect ?: return
        getStickerRepository().fetcher().cacheEffect(effect)
        if (!ignoreNone) {
            effectSubject.onNext(effect)
        }
    }

    final override fun getPageIndex(): Int {
        return sortOrder
    }

    final override fun setSearchKeyword(searchKeyword: String) {
        this.categoryId = searchKeyword
    }

    final override fun getCategoryId(): String {
        return categoryName
    }

    final override fun getStateHolder(): StickerStateHolder {
        return stateHolder
    }

    final override fun getSearchKeyword(): String {
        return searchKeyword
    }

    final override fun getCategoryPosition(): Int {
        return categoryPosition
    }

    final override fun setTag(tag: String) {
        this.categoryName = tag
    }

    final override fun getTag(): String {
        return tag
    }

    final override fun setSearchMode(searchMode: Boolean) {
        canShowHint = searchMode
    }

    final override fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    final override fun setPageIndex(tabIndex: Int) {
        categoryPosition = tabIndex
    }

    final override fun refreshList() {
    }

    final override fun setRequestTime(timeMs: Long) {
        startTime = timeMs
    }

    final override fun setLoading(loading: Boolean) {
        loadingData.value = loading
    }

    final override fun getPageSize(): Int {
        return pageSize
    }

    final override fun setPanelTitle(title: String) {
        downloadPath = title
    }

    final override fun getDownloadPath(): String {
        return downloadPath
    }

    final override fun getPanelTitle(): String {
        return categoryId
    }

    final override fun setCurrentEffect(effect: Effect) {
        // Only acts under the no-network hold option, the only mode in which pendingDownloads gets
        // entries. An effect whose entry is PENDING is failed to its listener with error code
        // 10030 and removed, so isEffectDownloaded then returns false for it.
        if (!(EffectDownloadConfigHolder.config.value as EffectDownloadNoNetworkOptConfig).holdRequest) {
            return
        }
        val trackWrapper: TrackWrapper? = pendingDownloads[effect.effectId]
        if (trackWrapper?.state == DownloadState.PENDING) {
            val trackWrapper: TrackWrapper? = pendingDownloads[effect.effectId]
            trackWrapper?.let { current ->
                val error = ExceptionResult(RuntimeException())
                error.errorCode = 10030
                error.msg = "effect download is been canceled"
                current.listener?.onFailed(current.effect, error)
                pendingDownloads.remove(effect.effectId)
            }
        }
    }

    final override fun getCacheTimeout(): Long {
        return timeout
    }

    final override fun getEffectIdMap(): Map<String, List<Int>> {
        return effectIdMap
    }

    final override fun getLiveData(): MutableLiveData<Boolean> {
        return loadingData
    }

    final override fun setPanelCallback(callback: PanelDownloadListener?) {
        downloadListener = callback
    }

    final override fun fetchEffectById(
        effectId: String?,
        params: MutableMap<String, String>?,
        listener: IFetchEffectListener?
    ) {
        // params is not passed on. The listener is cast to EffectIdFetchListener, so a listener of
        // another type throws ClassCastException, while null passes through.
        getStickerRepository().fetcher().fetchById(effectId, listener as EffectIdFetchListener?)
    }

    final override fun fetchEffectList(
        ids: MutableList<String>?,
        withDownload: Boolean,
        params: MutableMap<String, String>?,
        listener: IFetchEffectListListener?
    ) {
        getStickerRepository().fetcher().fetchList(ids, true, params, listener)
    }

    override fun fetchCategory(request: CategoryRequest?, callback: AwS44S1000000_20_I1?) {
        getStickerRepository().categoryLoader().load(request)
    }

    override fun setListener(bucket: CategoryBucket?) {
        getStickerRepository().categoryLoader().setListener(bucket)
    }

    final override fun getMaxCount(): Int? {
        // Read from the resource loader on each call, so changes to the loader show up at once.
        return getResourceLoader().maxCount
    }

    final override fun getCategoryKeyPair(): Pair<String, String> {
        return resultPair
    }

    override fun getEffectRepository(): StickerEventBus {
        return eventBus
    }

    final override fun getDownloadListener(): EffectDownloadListener? {
        return downloadListener
    }

    final override fun getCoroutineScope(): StickerScope? {
        return scope2
    }

    final override fun getStartTime(): Long {
        return minDuration
    }

    final override fun isMultiUrlMode(): Boolean {
        return loading
    }

    final override fun setEnabled(enabled: Boolean) {
        loading = enabled
    }

    override fun onPanelShown() {
    }

    final override fun setPosition(pos: Int) {
        sortOrder = pos
    }

    final override fun getMinDuration(): Long {
        return defaultTime
    }

    final override fun getTotalCount(): Long {
        return totalCount
    }

    final override fun getElapsedTime(): Long {
        return elapsedTime
    }

    final override fun getScope(): StickerScope? {
        return scope
    }

    final override fun getLastRequestTime(): Long {
        return startTime
    }

    override fun getResourceLoader(): PanelItemConfig {
        return this.resourceLoader
    }

    final override fun setDownloadCallback(callback: DefaultDownloadCallback?) {
        stickerCallback = callback
    }

    final override fun getDownloadCallback(): DownloadCallback2? {
        return stickerCallback
    }

    final override fun getEffectObservable(): ObservableWrapper<Effect> {
        return effectObservable
    }

    final override fun fetchEffectWithCallbacks(
        effect: Effect?,
        onSuccess: AwS64S1300000_20_I1?,
        onFailure: AFwS185S0000000_20_I1?
    ) {
        getStickerRepository().fetcher().fetch(effect, FetchEffectCallbacks(onSuccess, onFailure))
    }

    /**
     * Returned directly by getEffectIdMap, so callers get this instance; LinkedHashMap keeps
     * insertion order.
     */
    private val effectIdMap = LinkedHashMap<String, List<Int>>()
    private val job = if (ConstantsHolder2.mode < 0) {
        LazyFactory.create(AwS523S0100000_20_I1(this, 772))
    } else null

    // Downloads held back while the network is unavailable, keyed by effect id
    private val pendingDownloads = ConcurrentHashMap<String, TrackWrapper>()

    final override fun getStickerRepository(): EffectRepository4 {
        return stickerRepository
    }

    final override fun getSelectedEffectId(): String {
        return panelId
    }

    final override fun setCategoryId(categoryId: String) {
        this.panelId = categoryId
    }

    final override fun downloadSticker(stickerResult: EffectApplyRequest, callback: EffectDownloadListener?) {
        // With FeatureFlags52 off, or when called off the main thread, the download state is
        // checked on the calling thread and the answer is passed straight to
        // onDownloadStickerResult.
        if (!FeatureFlags52.INSTANCE.isEnabled()) {
            onDownloadStickerResult(stickerResult, callback, stickerRepository.downloadState().isDownloaded(stickerResult.effect))
            return
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            onDownloadStickerResult(stickerResult, callback, stickerRepository.downloadState().isDownloaded(stickerResult.effect))
            return
        }
        // On the main thread with the flag on, the work moves into an Observable built from this
        // and the request, subscribed on SchedulerProvider's scheduler and observed on
        // IoScheduler's; the subscription goes into disposables so onDestroy cancels it.
        disposables.add(Observable2.fromCallable(ACallableS246S0200000_20_I1(this, stickerResult, 5)).subscribeOn(SchedulerProvider.get()).observeOn(IoScheduler.get()).subscribe(StickerEventConsumer(this, stickerResult, callback, 2)))
    }

    final override fun clearCache() {
        totalCount = 0
    }

    final override fun setMinDuration(defaultTimeMs: Long) {
        minDuration = defaultTimeMs
    }

    final override fun setUpdateTime(updateTime: Long) {
        elapsedTime = updateTime
    }

    final override fun onPanelClose() {
    }

    fun downloadAndHint(ignoreNone: Boolean, selector: EffectSelector, sticker: EffectApplyRequest, effect: Effect, callback: EffectTaskCallback2) {
        // The helper carries ignoreNone, the selector and the request's extra, and owns its own
        // bag of subscriptions, which is added to this manager's bag at the end.
        val helper: DownloadStickerHelper = DownloadStickerHelper(ignoreNone, selector, sticker.extra)
        // Only an expandable resource loader loads a hint icon first; otherwise a single
        // Observable built from the helper and the effect, with errors mapped by
        // StickerErrorHandler, does the work.
        val task: DisposableBag? = if (getResourceLoader().expandable) {
            val hintRequester = ARunnableS37S0300000_20_I1(helper, effect, callback, 4)
            val hintUrl = HintIconUrlResolver.resolve(effect)
            ContextUtil.logger().d("[DownloadStickerAndHintIconCombiner:download] hintIconUrl: $hintUrl")
            when {
                // When the resolved URL is null, or b0.LJJJJIZL returns true for it, the helper is
                // marked hint-ready and hintRequester runs at once on this thread; the method
                // returns without adding anything to disposables.
                hintUrl == null || b0.LJJJJIZL(hintUrl) -> {
                    helper.hintIconReady = true
                    hintRequester.run()
                    return
                }

                else -> Observable2.fromCallable(ACallableS20S1000000_13_I1(hintUrl, 4))
                    .mapError(HintErrorHandler.INSTANCE).subscribeOn(SchedulerProvider.get()).observeOn(IoScheduler.get())
                    .subscribe(AfS131S0200000_20_I1(helper, hintRequester, 10)).also {
                        helper.disposables.add(it)
                    }
            }
            helper.disposables
        } else Observable2.fromCallable(ACallableS246S0200000_20_I1(helper, effect, 6))
            .mapError(StickerErrorHandler.INSTANCE).subscribeOn(SchedulerProvider.get()).observeOn(IoScheduler.get())
            .subscribe(StickerEventConsumer(helper, callback, effect, 4))
            .also { helper.disposables.add(it) }.run { helper.disposables }
        // Adding the helper's bag ties the icon and sticker subscriptions to the manager's
        // lifetime, so onDestroy cancels them too.
        disposables.add(task ?: return)
    }

    /**
     * ignoreNone carries the downloaded check from downloadSticker. Without a callback, the effect
     * goes to the selector, except that a locked loader needing a hint icon returns early when the
     * icon URL is null, makes b0.LJJJJIZL return true, or is already in ImageCache.
     */
    fun onDownloadStickerResult(result: EffectApplyRequest, callback: EffectDownloadListener?, ignoreNone: Boolean) {
        val effect = result.effect
        val selector = stickerRepository.selector()
        if (callback != null) {
            // Never reassigned, so each fallback to launchUiKey below yields null.
            var launchUiKey: String? = null
            // Defaults to an empty string, so launchUi is null only when the extra or its bundle
            // is null.
            val launchUi = result.extra?.bundle?.getString("prop_launch_ui_point", "")
            // The hint branch needs a locked loader, ignoreNone true, a non-empty hint and
            // approval from HintIconPolicy.
            if (getResourceLoader().locked && ignoreNone && getResourceLoader().hint?.isNotEmpty() == true) {
                if (HintIconPolicy.needsHintIcon(selector, effect, ignoreNone)) {
                    val hintUrl = HintIconUrlResolver.resolve(effect)
                    // isAvailable is false when the URL is null, makes b0.LJJJJIZL return true, or
                    // is already cached. For example, a cached icon gives false, so a
                    // HintIconDownloadListener is told to show the hint, the event is reported
                    // with flag 1 and the current time in milliseconds, and no download starts.
                    val isAvailable = hintUrl != null && !b0.LJJJJIZL(hintUrl) && !ImageCache.isCached(UriProtector.parse(hintUrl))
                    if (!isAvailable && callback is HintIconDownloadListener) {
                        callback.onShowHintIcon(effect)
                        listener?.reportHintShown(effect, TimeSource.get().now(TimeUnit.MILLISECONDS), if (ignoreNone) 1 else 0, result.extra?.source ?: launchUiKey, launchUi ?: launchUiKey)
                        return
                    }
                }
            }
            // onSelect runs before any download starts or is held, so it also fires for requests
            // that end up waiting for the network.
            getResourceLoader().onSelect.invoke(effect)
            // ignoreNone is passed as 1 or 0; the task bundles the callback, the download monitor,
            // onToggle and a handler built from this and the effect.
            val task = EffectTaskCallback2(if (ignoreNone) 1 else 0, result.extra?.source ?: launchUiKey, launchUi ?: launchUiKey, callback, listener, getResourceLoader().onToggle, AwS416S0200000_20_I1(this, effect, 37))
            // With the hold option off, downloads always start at once and pendingDownloads stays
            // empty.
            if (!(EffectDownloadConfigHolder.config.value as EffectDownloadNoNetworkOptConfig).holdRequest) {
                downloadAndHint(ignoreNone, selector, result, effect, task)
                return
            }
            // With no network and ignoreNone false, the callback gets onStart, the request is
            // stored as a PENDING TrackWrapper stamped with the current time, and the listener is
            // registered once; a second request for the same effect id replaces the earlier entry.
            if (!NetworkUtils.isNetworkAvailable(this.context) && !ignoreNone) {
                if (!networkRegistered) {
                    networkRegistered = true
                    ExperimentUtils.INSTANCE.register(networkListener)
                }
                callback.onStart(effect)
                this.pendingDownloads[effect.effectId] =
                    TrackWrapper(selector, result, effect, task, callback, System.currentTimeMillis(), DownloadState.PENDING)
                return
            }
            downloadAndHint(ignoreNone, selector, result, effect, task)
            return
        }
        if (getResourceLoader().locked && ignoreNone && HintIconPolicy.needsHintIcon(selector, effect, ignoreNone)) {
            val hintUrl = HintIconUrlResolver.resolve(effect)
            if (hintUrl == null || b0.LJJJJIZL(hintUrl) || ImageCache.isCached(UriProtector.parse(hintUrl))) {
                return
            }
        }
        // A new request with the same effect, fromUser flag and extra is passed to the selector
        // together with false.
        selector.select(EffectApplyRequest(effect, result.fromUser, result.extra), false)
    }

    final override fun getLastEffect(): Effect? {
        return stateHolder.lastEffect()
    }

    final override fun selectEffect(effect: Effect) {
        this.currentEffect = effect
    }

    final override fun getSelectedEffect(): Effect? {
        return currentEffect
    }

    final override fun getCurrentEffect(): Effect? {
        // Reads the state holder's LiveData, whereas getSelectedEffect returns what selectEffect
        // stored; the nullable cast gives null when the LiveData holds no value.
        return stateHolder.currentEffectLiveData().value as Effect?
    }

    final override fun clearSelection() {
    }

    final override fun resetTimer() {
    }

    final override fun getLastUpdateTime(): Long {
        return lastUpdateTime
    }

    final override fun reset() {
    }

    final override fun notifyDataChanged() {
    }

    final override fun setElapsed(time: Long) {
        lastUpdateTime = time
    }

    final override fun isPanelVisible(): Boolean {
        return canShowHint
    }

    final override fun getConfig(): ExtraParams3? {
        return presenter
    }

    final override fun fetchEffectWithFlags(
        effect: Effect?,
        checkUpdate: Boolean,
        useCache: Boolean,
        preload: Boolean,
        listener: IFetchEffectListener?
    ) {
        if (effect == null) {
            return
        }
        // Same cast rule as fetchEffectById, here to EffectFlagFetchListener, so a listener of
        // another type throws.
        getStickerRepository().fetcher().fetchWithFlags(effect, checkUpdate, useCache, preload, listener as EffectFlagFetchListener?)
    }

    final override fun isEffectDownloaded(effect: Effect): Boolean {
        // Returns true only under the hold option and only while the effect has a PENDING entry
        // waiting for the network; an effect with no entry gives false.
        if (!(EffectDownloadConfigHolder.config.value as EffectDownloadNoNetworkOptConfig).holdRequest) {
            return false
        }
        val pending = DownloadState.PENDING == pendingDownloads[effect.effectId]?.state
        return pending
    }

    final override fun fetchEffect(effect: Effect?, listener: IFetchEffectListener?) {
        effect ?: return
        getStickerRepository().fetcher().fetch(effect, listener)
    }

    private var destroyed = false

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // onDestroy is reached from onStateChanged, from release and through the ON_DESTROY
        // annotation, so this flag makes the teardown run only once.
        if (destroyed) {
            return
        }
        destroyed = true
        // Unregisters only under the hold option, the only mode in which onDownloadStickerResult
        // registers networkListener.
        if ((EffectDownloadConfigHolder.config.value as EffectDownloadNoNetworkOptConfig).holdRequest) {
            ExperimentUtils.INSTANCE.unregister(networkListener)
        }
        stickerRepository.invalidate()
        disposables.dispose()
        // Held requests are dropped without calling their listeners, unlike setCurrentEffect,
        // which fails them with code 10030.
        pendingDownloads.clear()
        // The observer is removed before lifecycleOwner may be set to null, since after that the
        // owner can no longer be reached.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        if (ReleaseOwnerSetting.enabled.value as Boolean) {
            lifecycleOwner = null
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is handled; every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy()
        }
    }

    /**
     * When lifecycleOwner is null, no destroy event arrives, so release is how that teardown runs;
     * repeated calls do nothing because of the destroyed flag.
     */
    final override fun release() {
        onDestroy()
    }
}
