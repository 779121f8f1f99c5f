package com.ss.android.ugc.aweme.mix.mixdetail.viewmodel

import Y.ARunnableS31S0300000_14_I1
import Y.AfS1S0000100_14_I1
import adapters.AfS2S0100100_14_I1
import Y.SwitchConsumer3
import app.ui.ComputationScheduler
import app.ui.Continuation
import app.ui.EnterSceneChecker
import app.ui.EventBus4
import app.ui.FeatureFlags68
import app.ui.HttpHeader2
import app.ui.InitialLoadPerfCallback
import app.ui.IntRef
import app.ui.LazyFactory
import app.ui.LoadResult
import app.ui.MixCacheStore
import app.ui.MixDetailRequestEvent
import app.ui.MixDetailResponseMapper
import app.ui.MixDetailSuccessConsumer
import app.ui.MixFeedApiProvider
import app.ui.MixLoadMoreConfig
import app.ui.MixLoadPerfReporter
import app.ui.MixOperationType
import app.ui.MixPageEvent
import app.ui.MixPerfEnv
import app.ui.MixPreloadConfig
import app.ui.MixVideosInitTask
import app.ui.MixVideosSetting
import app.ui.MixVideosSuccessConsumer
import app.ui.PagedLoadPerfCallback
import app.ui.SchedulerProvider
import app.ui.ViewUtils
import android.os.Looper
import android.os.SystemClock
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.powerlist.page.config.PowerPageSource
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.secAuthorUid
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse
import com.ss.android.ugc.aweme.mix.model.MixStruct
import java.util.Collections
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS103S0400000_24_I1
import kotlin.jvm.internal.AwS215S0300000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS93S0201000_24_I1

class MixVideosViewModel : AssemViewModel<MixPageEvent>() {
    @JvmField
    var anchorAweme: Aweme? = null

    @JvmField
    var currentAweme: Aweme? = null

    @JvmField
    var currentMix: MixStruct? = null

    @JvmField
    var cursor: Long = 0L

    @JvmField
    var enterExtra: String? = null

    @JvmField
    var enterFrom: String? = null

    @JvmField
    var enterMethod: String? = null

    @JvmField
    val featureFlag: Int = MixVideosSetting.value

    @JvmField
    var fallbackAuthorUid: String? = ""

    @JvmField
    var fallbackSecAuthorUid: String? = ""

    @JvmField
    var isInitialized: Boolean = false

    @JvmField
    var isPaging: Boolean = false

    @JvmField
    var isRefreshing: Boolean = false

    @JvmField
    var isReverse: Boolean = false

    @JvmField
    var minCursor: Long = 0L

    @JvmField
    var pageIndex: Int = 0

    @JvmField
    var pageSource: String? = null

    @JvmField
    val pageSourceLazy = LazyFactory.create(AwS527S0100000_24_I1(this, 339))

    @JvmField
    var pendingResponse: MixVideosResponse? = null

    @JvmField
    val videoListKey: String = "PLAYLIST_VIDEO_LIST"

    @JvmField
    val detailKey: String = "PLAYLIST_DETAIL"

    @JvmField
    var mixId: String = ""

    @JvmField
    var anchorAid: String = ""

    @JvmField
    var useCache: Boolean = true

    @JvmField
    var cachedName: String? = null

    @JvmField
    var requestId: String = ""

    @JvmField
    var startTimeMs: Long = -1L

    @JvmField
    val pageNameLazy = if (featureFlag < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 340)) else null

    init {
        MixVideosInitTask()
    }

    fun fetchMixDetail() {
        val mixStruct = currentMix
        if (mixStruct == null || mixStruct.mixId != mixId) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val currentTimeMillis = System.currentTimeMillis()
            disposeOnClear(
                MixFeedApiProvider.get()
                    .getMixDetail(mixId, getAuthorUid(), getSecAuthorUid(), isReverse, true, FeatureFlags68.value(), null,
                        Collections.singletonList(HttpHeader2("check_preload", "true")))
                    .map(MixDetailResponseMapper.INSTANCE)
                    .subscribeOn(ComputationScheduler.get())
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(MixDetailSuccessConsumer(currentTimeMillis, this, elapsedRealtime),
                        AfS1S0000100_14_I1(currentTimeMillis, 2))
            )
            EventBus4.post(MixDetailRequestEvent(mixId))
            return
        }
        val mixStruct2 = currentMix
        withState(AwS215S0300000_24_I1(mixStruct2, this, null, 54))
    }

    override fun defaultState(): MixPageEvent {
        return MixPageEvent(0)
    }

    fun reset() {
        setStateImmediate(AFwS192S0000000_24_I1.`get$arr$`(124))
        fallbackSecAuthorUid = ""
        fallbackAuthorUid = ""
        currentAweme = null
        isInitialized = false
        isRefreshing = false
        cursor = 0L
        minCursor = 0L
        anchorAid = ""
        mixId = ""
        onCleared()
    }

    fun getSecAuthorUid(): String {
        val aweme = currentAweme
        if (aweme != null) {
            return aweme.secAuthorUid ?: ""
        }
        return fallbackSecAuthorUid ?: ""
    }

    fun getAuthorUid(): String {
        val aweme = currentAweme
        if (aweme != null) {
            return aweme.authorUid ?: ""
        }
        return fallbackAuthorUid ?: ""
    }

    fun getMixName(): String {
        if (featureFlag < 0) {
            return pageNameLazy!!.value as String
        }
        var str = cachedName
        if (str == null) {
            str = if (useCache) {
                MixCacheStore.get(mixId)
            } else {
                ""
            }
            cachedName = str
        }
        return str
    }

    fun deleteMix() {
        disposeOnClear(
            MixFeedApiProvider.get()
                .manageMixFeed(MixOperationType.MIXDELETE.operation, mixId, null, null, null, "", null)
                .subscribeOn(ComputationScheduler.get())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(SwitchConsumer3(this, 13), SwitchConsumer3(this, 14))
        )
    }

    fun updateAwemeState(aweme: Aweme?) {
        if (aweme != null) {
            setState(AwS558S0100000_24_I1(aweme, 172))
        }
    }

    fun indexOfAweme(aweme: Aweme?): Int {
        val list = vmDispatcher.state.awemeList ?: return -1
        var i = 0
        for (item in list) {
            if (item.aid == aweme?.aid) {
                if (i < 0) {
                    return -1
                }
                return i
            }
            i++
        }
        return -1
    }

    fun loadMixVideos(requestFrom: String?, realFrom: String?) {
        if (requestFrom == null) {
            return
        }
        if (realFrom == null) {
            return
        }
        val intRef = IntRef()
        intRef.element = 1
        val preloadMode = MixPreloadConfig.value()
        if (!EnterSceneChecker.check(anchorAid)) {
            intRef.element = 4
        }
        var z = true
        if (getMixName().length != 0) {
            z = false
        }
        if (z && isPaging && pageIndex > 1) {
            intRef.element = 2
        }
        val j = if (isPaging && pageIndex > 1) (pageIndex - 1).toLong() else 0L
        val elapsedRealtime = SystemClock.elapsedRealtime()
        fetchMixDetail()
        val currentTimeMillis = System.currentTimeMillis()
        val mixVideosResponse = pendingResponse
        if (mixVideosResponse != null && intRef.element == 4) {
            val mixStruct = currentMix
            // Serve the prefetched response when it belongs to the current mix.
            if (mixStruct?.mixId == mixId) {
                ViewUtils.post(BPEAHandler(Looper.getMainLooper()), ARunnableS31S0300000_14_I1(this, mixVideosResponse, intRef, 7))
                currentMix = null
                pendingResponse = null
                return
            }
        }
        disposeOnClear(
            MixFeedApiProvider.get()
                .getMixVideos2(mixId, anchorAid, j, intRef.element, requestFrom, realFrom, isReverse, preloadMode,
                    if (isPaging) 2 else 1, null, Collections.singletonList(HttpHeader2("check_preload", "true")))
                .subscribeOn(ComputationScheduler.get())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(MixVideosSuccessConsumer(currentTimeMillis, this, intRef, elapsedRealtime),
                    AfS1S0000100_14_I1(currentTimeMillis, 1))
        )
        currentMix = null
        pendingResponse = null
    }

    fun initWithAweme(aweme: Aweme?, uid: String) {
        mixId = uid
        if (aweme != null) {
            currentAweme = aweme
            val aid = aweme.aid
            anchorAid = aid
        } else {
            anchorAid = getMixName()
        }
        (pageSourceLazy.value as PowerPageSource<*>).operator.refresh()
    }

    fun loadMoreVideos(l: Long?, requestFrom: String?, realFrom: String?) {
        if (l == null) {
            return
        }
        if (requestFrom == null) {
            return
        }
        if (realFrom == null) {
            return
        }
        val loadMoreMode = MixLoadMoreConfig.value()
        val currentTimeMillis = System.currentTimeMillis()
        disposeOnClear(
            MixFeedApiProvider.get()
                .getMixVideos2(mixId, "", cursor, 3, getAuthorUid(), getSecAuthorUid(), isReverse, loadMoreMode, 1, null, null)
                .subscribeOn(ComputationScheduler.get())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(AfS2S0100100_14_I1(currentTimeMillis, this, 0), AfS1S0000100_14_I1(currentTimeMillis, 0))
        )
    }

    fun handleVideosResponse(response: MixVideosResponse, requestType: Int, startTime: Long?) {
        withState(AwS93S0201000_24_I1(requestType, response, this, 1))
        val mixVideos = response.mixVideos
        if (mixVideos == null || mixVideos.isEmpty()) {
            setState(AFwS192S0000000_24_I1.`get$arr$`(125))
        }
        if (startTimeMs <= 0 || startTime == null) {
            return
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        MixLoadPerfReporter.report(requestId, videoListKey, startTimeMs, startTime, elapsedRealtime, MixPerfEnv.current(), InitialLoadPerfCallback())
    }

    fun handleResponseWithCallback(response: MixVideosResponse, requestType: Int, continuation: Continuation<in LoadResult<Long>>, startTime: Long?) {
        val intRef = IntRef()
        intRef.element = requestType
        withState(AwS103S0400000_24_I1(response, intRef, this, continuation, 2))
        if (startTimeMs <= 0 || startTime == null) {
            return
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        MixLoadPerfReporter.report(requestId, videoListKey, startTimeMs, startTime, elapsedRealtime, MixPerfEnv.current(), PagedLoadPerfCallback())
    }

    companion object {
        @JvmStatic
        fun mergeLists(effectList: List<*>?, newList: List<*>?): List<*> {
            val arrayList = ArrayList<Any?>()
            if (effectList != null) {
                arrayList.addAll(effectList)
            }
            if (newList != null) {
                arrayList.addAll(newList)
            }
            return arrayList
        }
    }
}
