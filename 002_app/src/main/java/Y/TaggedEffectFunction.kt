/*
 * Converts values flowing through reactive chains for stickers, filters, effect search, carousel
 * loading and metrics uploads. It does this through one Mapper whose apply routes on the integer
 * tag to one of thirty-seven static functions, apply0 through apply36. Each function casts target
 * to the single type it expects and casts o1 to its input type, so a tag paired with the wrong
 * target or input fails with ClassCastException at the first cast. Some functions only reshape
 * data. Others write state held by target (an ObjectRef element, a presenter's pendingCount,
 * LiveData values) or return a new stream. apply3 chains further work by building
 * TaggedEffectFunction(v, 4), which runs tag 4 with the search response as its target.
 */
package Y

import app.ui.ApplyEffectEvent
import app.ui.ApplyMethod
import app.ui.AssetObservable
import app.ui.CarouselElement2
import app.ui.CarouselElementLoading
import app.ui.CarouselItem2
import app.ui.CarouselPresenter
import app.ui.CarouselPropItem
import app.ui.CategoryCacheSaver
import app.ui.CategoryData
import app.ui.CategoryEffectRequest
import app.ui.CategoryLoadCombiner
import app.ui.CategoryLoadKey
import app.ui.CategoryLoadTuple
import app.ui.CategoryRepository
import app.ui.CategoryState
import app.ui.CollectionUtils
import app.ui.ComputationScheduler
import app.ui.DirectEffect
import app.ui.DownloadEvent
import app.ui.DownloadState3
import app.ui.DownloadStatus
import app.ui.EffectCursor
import app.ui.EffectExtractor
import app.ui.EffectImageLoader
import app.ui.EffectListResult
import app.ui.EffectListResult22
import app.ui.EffectLogger
import app.ui.EffectSourceComponent
import app.ui.EmptyCollectionMapper
import app.ui.EmptyList
import app.ui.EmptyMiniDramaCall
import app.ui.EmptySearchResult
import app.ui.ErrorLoadState
import app.ui.ErrorMapper
import app.ui.ErrorState13
import app.ui.EventReporter27
import app.ui.FilePathBuilder
import app.ui.FileUtils4
import app.ui.FilterBundle
import app.ui.FilterCategoryLoader
import app.ui.FilterDownloadCallback
import app.ui.FilterDownloadException
import app.ui.FilterEffectMapper
import app.ui.FilterEffectProvider
import app.ui.FilterKeva
import app.ui.FilterListResult
import app.ui.FilterLoadConfig
import app.ui.FilterOption
import app.ui.FilterRepository
import app.ui.FilterSubject
import app.ui.FilterUnitDescriptor
import app.ui.InfoStickerResult
import app.ui.InfoStickerState
import app.ui.InfoStickerStateHolder
import app.ui.JsonParser
import app.ui.ListFactory
import app.ui.LoadState
import app.ui.LoadStatus3
import app.ui.LoadingCarouselElement
import app.ui.LogConfig
import app.ui.Mapper
import app.ui.MetricsHolder2
import app.ui.MusicDetailProvider
import app.ui.NoopConsumer
import app.ui.NullPlaceholder
import app.ui.ObjectRef
import app.ui.Observable2
import app.ui.ObservableWrapper
import app.ui.PagedEffectsCache
import app.ui.PerformanceSettings
import app.ui.ProviderStickerResult
import app.ui.ProviderStickerState
import app.ui.ProviderStickerStateType
import app.ui.ProviderStickerTracker
import app.ui.Resource3
import app.ui.ResponseExtractor
import app.ui.ResultLiveData
import app.ui.SearchEffectResult
import app.ui.SearchIdResult
import app.ui.SelectedFilterIds
import app.ui.SentinelValue
import app.ui.ServiceLocator
import app.ui.ServiceLocator5
import app.ui.StickerFetchResult
import app.ui.StickerPanelComponent
import app.ui.StreamCombiner
import app.ui.StringBuilderUtils
import app.ui.StringHasher
import app.ui.TagJoiner
import app.ui.Tuple3

import androidx.lifecycle.MutableLiveData

import com.ss.android.ugc.aweme.effectplatform.FilterEffect
import com.ss.android.ugc.aweme.filter.repository.internal.main.FilterCategoryExtra
import com.ss.android.ugc.aweme.filter.repository.internal.main.FilterCategoryHolder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.model.metrics.MinisMetricsNetworkResponse
import com.ss.android.ugc.aweme.minis.model.metrics.MinisMetricsResponse
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.performance.IAVPerformance
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffectModel
import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponseV2
import com.ss.android.ugc.effectmanager.effect.model.net.EffectNetListResponse
import com.ss.android.ugc.profile.business.effect.StickerItemList
import com.ss.android.ugc.slideslip.model.SlideSlipLoadingController
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerCategoryListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerProviderListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.gif.InfoStickerGifListViewModel

import java.util.Collections
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AwS0S3001000_20_I1

import ptl.SelectedPosition

/**
 * Mapping function whose behaviour is selected by [tag]; [target] holds the captured object.
 */
open class TaggedEffectFunction(
    @JvmField var target: Any?,
    @JvmField val tag: Int
) : Mapper {

    /**
     * Because tag is a val, an instance keeps running the same function for its whole life, while
     * target is a var and can be reassigned between calls. A tag outside 0 to 36 yields null
     * rather than throwing, so a mistyped tag shows up downstream as a null result.
     */
    final override fun apply(o1: Any?): Any? {
        return when (tag) {
            0 -> apply0(this, o1)
            1 -> apply1(this, o1)
            2 -> apply2(this, o1)
            3 -> apply3(this, o1)
            4 -> apply4(this, o1)
            5 -> apply5(this, o1)
            6 -> apply6(this, o1)
            7 -> apply7(this, o1)
            8 -> apply8(this, o1)
            9 -> apply9(this, o1)
            10 -> apply10(this, o1)
            11 -> apply11(this, o1)
            12 -> apply12(this, o1)
            13 -> apply13(this, o1)
            14 -> apply14(this, o1)
            15 -> apply15(this, o1)
            16 -> apply16(this, o1)
            17 -> apply17(this, o1)
            18 -> apply18(this, o1)
            19 -> apply19(this, o1)
            20 -> apply20(this, o1)
            21 -> apply21(this, o1)
            22 -> apply22(this, o1)
            23 -> apply23(this, o1)
            24 -> apply24(this, o1)
            25 -> apply25(this, o1)
            26 -> apply26(this, o1)
            27 -> apply27(this, o1)
            28 -> apply28(this, o1)
            29 -> apply29(this, o1)
            30 -> apply30(this, o1)
            31 -> apply31(this, o1)
            32 -> apply32(this, o1)
            33 -> apply33(this, o1)
            34 -> apply34(this, o1)
            35 -> apply35(this, o1)
            36 -> apply36(this, o1)
            else -> null
        }
    }

    companion object {

        @JvmStatic
        fun apply0(i: TaggedEffectFunction, o1: Any?): Any? {
            // Maps an InfoStickerResult into a Tuple3 of effect, DownloadState3 and index; target
            // must be an Effect, because the success branch casts it.
            val lx = o1 as InfoStickerResult
            val effect = lx.effect
            val stateRaw: InfoStickerState = lx.stateHolder.state
            val state: DownloadState3
            // Each InfoStickerState maps to the DownloadState3 with the same suffix; any value not
            // listed here falls to UNKNOWN.
            when (stateRaw) {
                InfoStickerState.INFO_STICKER_STATE_UNKNOWN -> {
                    state = DownloadState3.UNKNOWN
                }
                InfoStickerState.INFO_STICKER_STATE_DOWNLOADING -> {
                    state = DownloadState3.DOWNLOADING
                }
                InfoStickerState.INFO_STICKER_STATE_NOT_DOWNLOAD -> {
                    state = DownloadState3.NOT_DOWNLOAD
                }
                InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_SUCCESS -> {
                    // Only the success state prefetches an icon, and the icon prefetched is that
                    // of target, not of lx.effect.
                    EffectImageLoader.prefetchIcon(i.target as Effect, "infoSticker_icon")
                    state = DownloadState3.DOWNLOAD_SUCCESS
                }
                InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_FAILED -> {
                    state = DownloadState3.DOWNLOAD_FAILED
                }
                else -> {
                    state = DownloadState3.UNKNOWN
                }
            }
            return Tuple3(effect, state, lx.index)
        }

        @JvmStatic
        fun apply1(i: TaggedEffectFunction, o1: Any?): Any? {
            // Handles a metrics upload response by overwriting the element of the ObjectRef held
            // in target with a MinisMetricsNetworkResponse, and returns the observable the
            // caller's stream continues with.
            val response = o1 as MinisMetricsResponse
            try {
                val json = JsonParser.toJson(response)
                LogConfig.level
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("middleWare, refresh, resp:").append(json)
                )

                val statusCode = response.statusCode
                val statusMsg = response.statusMsg

                // Success needs a non-null statusCode equal to zero. For example, statusCode 0
                // stores MinisMetricsNetworkResponse(response, 0) and returns a stream created
                // from MetricsHolder2 over the same ObjectRef whose element was just set.
                if (statusCode != null && statusCode == 0) {
                    @Suppress("UNCHECKED_CAST")
                    val ref = i.target as ObjectRef<Any?>
                    ref.element = MinisMetricsNetworkResponse(response, 0)
                    @Suppress("UNCHECKED_CAST")
                    return AssetObservable.create(MetricsHolder2(i.target as ObjectRef<Any?>))
                } else {
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("doSendMetricsData, error response, server statusCode:")
                            .append(statusCode)
                            .append(", statusMsg:")
                            .append(statusMsg)
                    )
                    @Suppress("UNCHECKED_CAST")
                    val ref = i.target as ObjectRef<Any?>
                    // A missing statusCode is stored as -1, so a null code and an explicit -1 look
                    // the same to consumers; a code of 7 is stored as 7.
                    val statusCodeInt = if (statusCode != null) statusCode else -1
                    ref.element = MinisMetricsNetworkResponse(
                        response,
                        statusCodeInt
                    )
                    // The error path emits the stored element directly instead of going through
                    // MetricsHolder2.
                    return AssetObservable.just((i.target as ObjectRef<*>).element)
                }
            } catch (e: Exception) {
                LogConfig.level
                // Any exception from the try block lands here, including one from a cast of
                // target. errorCode is then set to -1 on whatever element the ObjectRef holds at
                // that moment, which is the one written earlier in this call if the failure came
                // after that assignment.
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("doSendMetricsData, error occurred, exception:")
                        .append(e)
                )
                ((i.target as ObjectRef<*>).element as MinisMetricsNetworkResponse<*>).errorCode = -1
                return AssetObservable.just((i.target as ObjectRef<*>).element)
            }
        }

        @JvmStatic
        fun apply2(i: TaggedEffectFunction, o1: Any?): Any? {
            val p1 = o1 as ResponseExtractor
            // Delegates mapping of the extracted response to the FilterCategoryHolder target;
            // apply28 does the same and wraps the result in a one-element list.
            return (i.target as FilterCategoryHolder).mapResponse(p1)
        }

        @JvmStatic
        fun apply3(i: TaggedEffectFunction, o1: Any?): Any? {
            // Turns a search Resource3 into a stream. Errors and empty successes fall back to the
            // view model's searchResultSource, and a non-empty success emits its effects at once.
            // Any other status emits EmptySearchResult.
            val r = o1 as Resource3
            val status: LoadStatus3 = r.status
            if (status == LoadStatus3.ERROR) {
                // The response becomes the target of a new tag-4 function, so the fallback effect
                // list is paired with this response's search_id.
                val v = r.data as SearchEffectResponseV2?
                // Falls back to an empty result when nothing arrives within five seconds.
                val h = Observable2.wrap((i.target as EffectDiscoverViewModel).searchResultSource)
                    .timeout(5L, TimeUnit.SECONDS, Observable2.just(EffectListResult(EmptyList)))
                return ResultLiveData(h).asObservable().map(TaggedEffectFunction(v, 4))
            }
            if (status == LoadStatus3.SUCCESS) {
                val v = r.data as SearchEffectResponseV2?
                val searchEffectModel = v?.data
                // A missing data block or search_id becomes an empty string, so the id passed on
                // is never null.
                val searchId = searchEffectModel?.search_id ?: ""
                val v1 = r.data as SearchEffectResponseV2?
                val searchEffectModel1 = v1?.data
                val effectList = searchEffectModel1?.effectList ?: EmptyList
                // A success that carries no effects is handled like an error: the same fallback
                // stream is used, and its result is mapped with a SearchIdResult that holds this
                // search id.
                if (effectList.isEmpty()) {
                    val h = Observable2.wrap((i.target as EffectDiscoverViewModel).searchResultSource)
                        .timeout(5L, TimeUnit.SECONDS, Observable2.just(EffectListResult(EmptyList)))
                    return ResultLiveData(h).asObservable().map(SearchIdResult(searchId))
                }
                // With effects present, for example three effects and search_id "abc", this emits
                // one SearchEffectResult of those three effects, "abc" and an empty third value.
                return Observable2.just(SearchEffectResult(effectList, searchId, ""))
            }
            return Observable2.just(EmptySearchResult)
        }

        @JvmStatic
        fun apply4(i: TaggedEffectFunction, o1: Any?): Any? {
            // Pairs the effects from the incoming list result with the search_id of the captured
            // response, using an empty string when the response, its data or its id is null.
            val list = (o1 as EffectListResult).effects
            val l0 = i.target as SearchEffectResponseV2?
            val searchEffectModel = l0?.data
            val searchId = searchEffectModel?.search_id ?: ""
            return EffectListResult22(list, searchId)
        }

        @JvmStatic
        fun apply5(i: TaggedEffectFunction, o1: Any?): Any? {
            // Converts a carousel LoadState into CarouselElementLoading and keeps the presenter's
            // pendingCount in step: pendingCount takes the progress value while loading and is
            // reset to zero in every other state.
            val l = o1 as LoadState
            when {
                // While loading, the active flag is true and progress is copied into both
                // pendingCount and the result; progress 40 at position 2 yields
                // CarouselElementLoading(true, 40, 2, item).
                l is LoadingCarouselElement -> {
                    val l0 = i.target as CarouselPresenter
                    val l1 = l as LoadingCarouselElement
                    val i1 = l1.progress
                    l0.pendingCount = i1
                    val i2 = l1.position
                    val carouselItem2 = l1.item
                    return CarouselElementLoading(true, i1, i2, carouselItem2)
                }
                // An error still reports as active, with progress fixed at 100. Position and item
                // are read only when the state is also a CarouselElement2; otherwise they stay 0
                // and null.
                l is ErrorLoadState -> {
                    (i.target as CarouselPresenter).pendingCount = 0
                    var i1 = 0
                    var carouselItem: CarouselItem2? = null
                    val z1 = l is CarouselElement2
                    if (z1) {
                        val l1 = l as CarouselElement2?
                        i1 = l1?.position() ?: 0
                    }
                    if (z1) {
                        val l2 = l as CarouselElement2?
                        carouselItem = l2?.item()
                    }
                    return CarouselElementLoading(true, 100, i1, carouselItem)
                }
                else -> {
                    (i.target as CarouselPresenter).pendingCount = 0
                    // Any other state reports inactive with progress 0; a state that is not a
                    // CarouselElement2 gives position 0 and a null item.
                    val z1 = l is CarouselElement2
                    var i2 = 0
                    var carouselItem: CarouselItem2? = null
                    if (z1) {
                        val l1 = l as CarouselElement2?
                        i2 = l1?.position() ?: 0
                    }
                    if (z1) {
                        val l2 = l as CarouselElement2?
                        carouselItem = l2?.item()
                    }
                    return CarouselElementLoading(false, 0, i2, carouselItem)
                }
            }
        }

        @JvmStatic
        fun apply6(i: TaggedEffectFunction, o1: Any?): Any? {
            // Same mapping as apply5 without a separate error case, so an error state falls into
            // the inactive branch and reports progress 0 instead of 100.
            val l = o1 as LoadState
            if (l is LoadingCarouselElement) {
                val l0 = i.target as CarouselPresenter
                val l1 = l as LoadingCarouselElement
                val i1 = l1.progress
                l0.pendingCount = i1
                return CarouselElementLoading(true, i1, l1.position, l1.item)
            }
            (i.target as CarouselPresenter).pendingCount = 0
            val z = l is CarouselElement2
            val carouselItem: CarouselItem2? = if (z) {
                (l as CarouselElement2?)?.item()
            } else null
            val i1 = if (z) {
                (l as CarouselElement2?)?.position() ?: 0
            } else {
                0
            }
            return CarouselElementLoading(false, 0, i1, carouselItem)
        }

        @JvmStatic
        fun apply7(i: TaggedEffectFunction, o1: Any?): Any? {
            // Ignores its input and returns the target's category stream, with
            // EmptyCollectionMapper run on each emission as a side effect before ErrorMapper maps
            // it.
            return (i.target as EffectSourceComponent).categoryStream()
                .doOnNext(EmptyCollectionMapper.INSTANCE)
                .map(ErrorMapper.INSTANCE)
        }

        @JvmStatic
        fun apply8(i: TaggedEffectFunction, o1: Any?): Any? {
            // Unpacks a four-part tuple: category state, category key, a pair of count and follow
            // effects, and the non-follow effects. It then loads that category from both the
            // cached and the network source.
            val l = o1 as CategoryLoadTuple
            val state = l.first as CategoryState
            val key = l.second as String
            val pair = l.third as Pair<*, *>
            val nonFollowEffects = l.fourth as List<*>

            // The pair's first element arrives as any Number and is narrowed to Int; the pair has
            // the shape that apply10 returns.
            val totalCount = (pair.first as Number).toInt()
            val followEffects = pair.second as List<*>

            // The logged flag is true only when the follow list has more than one entry; a list
            // shaped like apply10's, with CarouselPropItem and one follow item, logs true.
            EffectLogger.log(
                "EffectSourceComponent",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("Load category: ").append(key).append(" has follow effect: ").append(followEffects.size > 1)
                )
            )

            // The cached and the network request are each attached to the component through
            // EffectLogger before they are merged.
            val offsetRequest = EffectLogger.attach(
                (i.target as EffectSourceComponent).repository().loadCached(key),
                i.target as EffectSourceComponent
            )
            val netRequest = EffectLogger.attach(
                (i.target as EffectSourceComponent).repository().loadCategory(key, null, false, false),
                i.target as EffectSourceComponent
            )

            // Both requests are combined and run on the computation scheduler.
            // distinctUntilChanged drops an emission equal to the one before it, such as a network
            // result identical to the cached one, so CategoryCacheSaver does not run twice on the
            // same data. CategoryLoadKey then expands each result, and CategoryLoadCombiner merges
            // it with the follow and non-follow lists.
            return StreamCombiner.combine(offsetRequest, netRequest)
                .subscribeOn(ComputationScheduler.DEFAULT)
                .distinctUntilChanged()
                .doOnNext(CategoryCacheSaver(state))
                .flatMap(CategoryLoadKey(totalCount, key), false)
                .map(
                    CategoryLoadCombiner(
                        state,
                        followEffects,
                        nonFollowEffects,
                        i.target as EffectSourceComponent
                    )
                )
        }

        @JvmStatic
        fun apply9(i: TaggedEffectFunction, o1: Any?): Any? {
            // Decides when an effect is applied. A click, or any item that is a DirectEffect,
            // proceeds at once with a single Unit. Every other method waits the component's
            // debounceMillis on a timer.
            val r = o1 as ApplyEffectEvent
            EffectLogger.log(
                "EffectSourceComponent",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("Apply effect before debounce: position=")
                        .append(r.position).append(" method=").append(r.method)
                        .append(" name=").append(EffectExtractor.effectOf(r.item).getName())
                )
            )
            // For example, with debounceMillis 300 a non-click method emits once after 300 ms,
            // while a click emits immediately.
            if (r.method == ApplyMethod.CLICK || r.item is DirectEffect) {
                return Observable2.just(Unit)
            }
            val h = Observable2.timer((i.target as EffectSourceComponent).debounceMillis(), TimeUnit.MILLISECONDS)
            return h.map(NoopConsumer.INSTANCE)
        }

        @JvmStatic
        fun apply10(i: TaggedEffectFunction, o1: Any?): Any? {
            // Stores the incoming effect as the component's follow effect and returns a Pair of
            // the current selection index and a two-item carousel list.
            val effect = o1 as Effect
            EffectLogger.log(
                "EffectSourceComponent",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("Starts with a follow effect: ").append(effect.getName())
                )
            )
            (i.target as EffectSourceComponent).setFollowEffect(effect)
            val p1: SelectedPosition? = (i.target as EffectSourceComponent).panelContext().selectionState().currentValue()
            // With no current selection the index defaults to 0.
            val totalCount = p1?.index ?: 0
            // A null current category falls back to "hot", which is stored in the FollowEffectItem
            // together with the "Trending" label.
            val category = (i.target as EffectSourceComponent).categoryProvider.currentCategory() ?: "hot"
            // CarouselPropItem always comes first, so the follow item sits at index 1.
            val followList = ListFactory.listOf(CarouselPropItem, FollowEffectItem(effect, "Trending", category))
            return Pair(totalCount, followList)
        }

        @JvmStatic
        fun apply11(i: TaggedEffectFunction, o1: Any?): Any? {
            // Builds the leading carousel items for an item. The result is CarouselPropItem alone,
            // or CarouselPropItem followed by the item when the item is a FollowEffectItem; in
            // that case its effect also becomes the component's follow effect.
            val u = o1 as CarouselItem2
            val isFollow = u is FollowEffectItem
            if (isFollow) {
                (i.target as EffectSourceComponent).setFollowEffect((u as FollowEffectItem).effect)
            }
            // The result has one or two entries, and the prop item is always first.
            return buildList<CarouselItem2> {
                add(CarouselPropItem)
                if (isFollow) add(u)
            }
        }

        @JvmStatic
        fun apply12(i: TaggedEffectFunction, o1: Any?): Any? {
            // Keeps the elements the target's filterPredicate accepts, in their original order; an
            // empty input returns an empty list without calling the predicate.
            val list = o1 as List<*>
            @Suppress("UNCHECKED_CAST")
            val f = (i.target as InfoStickerCategoryListViewModel).filterPredicate as (Any?) -> Boolean
            return list.filter { f(it) }
        }

        @JvmStatic
        fun apply13(i: TaggedEffectFunction, o1: Any?): Any? {
            // Identical to apply12: both tags filter through the same predicate of the category
            // list view model.
            val list = o1 as List<*>
            @Suppress("UNCHECKED_CAST")
            val f = (i.target as InfoStickerCategoryListViewModel).filterPredicate as (Any?) -> Boolean
            return list.filter { f(it) }
        }

        @JvmStatic
        fun apply14(i: TaggedEffectFunction, o1: Any?): Any? {
            // Processes a sticker fetch in order. It flags the first category response as default,
            // builds and publishes the categories, and builds the exposed sticker list. If
            // requested, it also posts the upload-image sticker to LiveData before returning that
            // list.
            val f1 = o1 as StickerFetchResult
            // Performance tracing runs only while high-frequency perf monitoring is enabled.
            val avPerformance = !PerformanceSettings.get().disableHighFreqPerfMob
            // The start and end markers are both guarded by this one flag, read once at entry, so
            // they stay paired within a call; a missing service or performance object skips them
            // without error.
            if (avPerformance) {
                val external = pluggableSpi(IExternalService::class.java) as IExternalService?
                val performance: IAVPerformance? = external?.provideAVPerformance()
                performance?.start("av_sticker_result_handle", "start")
            }
            // Only the first category pair's response is flagged default; an empty categories list
            // leaves every response untouched.
            val collectionResult1 = CollectionUtils.firstOrNull(f1.categories)
            val pair = collectionResult1 as Pair<*, *>?
            if (pair != null) {
                val effectCategoryResponse = pair.first as EffectCategoryResponse?
                effectCategoryResponse?.setDefault(true)
            }
            // postValue hands the categories to observers on the main thread later rather than
            // during this call.
            val list = (i.target as InfoStickerListViewModel).buildCategories(f1)
            (i.target as InfoStickerListViewModel).categoriesLiveData.postValue(list)
            val l0 = i.target as InfoStickerListViewModel
            val it1 = f1.effects
            // The size of the first built category's list is passed to buildStickers, so a first
            // category holding 12 entries passes 12; with no categories, null is passed.
            val collectionResult2 = CollectionUtils.firstOrNull(list)
            val pair2 = collectionResult2 as Pair<*, *>?
            val collectionResult = pair2?.second as List<*>?
            val initialSize = collectionResult?.size
            val exposedStickers = l0.buildStickers(initialSize, it1)
            val l = i.target as InfoStickerListViewModel
            if (avPerformance) {
                val external = pluggableSpi(IExternalService::class.java) as IExternalService?
                val performance: IAVPerformance? = external?.provideAVPerformance()
                performance?.end("av_sticker_result_handle", "end")
            }
            // When selectUploadSticker is set, the first effect whose tags contain
            // "UploadImageSticker" is chosen. Effects with null tags are skipped, and if none
            // match, nothing is posted.
            if (l.selectUploadSticker) {
                val effectsIterator = exposedStickers.iterator()
                var targetEffect: Effect? = null
                while (effectsIterator.hasNext()) {
                    val element = effectsIterator.next()
                    val effect = element as Effect
                    val tags = effect.tags
                    if (tags != null && tags.contains("UploadImageSticker")) {
                        targetEffect = effect
                        break
                    }
                }
                if (targetEffect != null) {
                    @Suppress("UNCHECKED_CAST")
                    val mutableLiveData: MutableLiveData<Effect> = if (l.uploadStickerIndex < 0) {
                        l.uploadStickerLazy.value as MutableLiveData<Effect>
                    } else {
                        var existing = l.uploadStickerLiveData
                        if (existing == null) {
                            existing = MutableLiveData<Effect>()
                            l.uploadStickerLiveData = existing
                        }
                        existing
                    }
                    mutableLiveData.postValue(targetEffect)
                }
            }
            // The stickers are returned whether or not an upload sticker was found.
            return exposedStickers
        }

        @JvmStatic
        fun apply15(i: TaggedEffectFunction, o1: Any?): Any? {
            // Tells the search listener, if one is set, the number of result items and the view
            // model's keyword, then passes the item list through unchanged; the pair's second
            // element is ignored.
            val pair = o1 as Pair<*, *>
            val items = pair.first as List<*>
            val vm = i.target as InfoStickerProviderListViewModel.SearchListViewModel
            vm.searchListener?.let { holder ->
                val keyword = vm.keyword
                val size = items.size
                holder.onSearchResult(size, keyword)
            }
            return items
        }

        @JvmStatic
        fun apply16(i: TaggedEffectFunction, o1: Any?): Any? {
            // Shifts the position in a tuple of search id, position and sticker id by the panel's
            // item count minus one. With position 3 and five panel items, the new position is 3 +
            // 5 - 1 = 7; an empty panel moves the position down by one.
            val sq = o1 as Tuple3<*, *, *>
            val searchId = sq.first
            val position = (sq.second as Number).toInt()
            val stickerId = sq.third
            return Tuple3(searchId, position + (i.target as StickerPanelComponent).items.size - 1, stickerId)
        }

        @JvmStatic
        fun apply17(i: TaggedEffectFunction, o1: Any?): Any? {
            // Marks every ProviderEffect with setFromTenor(true) in place, since Kotlin's apply
            // returns the same object. It then records the page in PagedEffectsCache and returns
            // the marked list.
            val pair = o1 as Pair<*, *>
            @Suppress("UNCHECKED_CAST")
            val list = pair.first as List<ProviderEffect>
            val tenorEffects = list.map { it.apply { setFromTenor(true) } }
            val boolean = (i.target as InfoStickerGifListViewModel).keyword
            val td1 = (i.target as InfoStickerGifListViewModel).pager
            // Without a pager, the page is recorded at position 0 with no next page.
            val navigationKey =
                td1?.position ?: 0
            val td2 = (i.target as InfoStickerGifListViewModel).pager
            val z = td2?.hasNext() ?: false
            PagedEffectsCache.record(navigationKey, boolean, tenorEffects, z)
            return tenorEffects
        }

        @JvmStatic
        fun apply18(i: TaggedEffectFunction, o1: Any?): Any? {
            // Runs the same steps as apply17, marking, recording and returning the provider
            // effects.
            val pair = o1 as Pair<*, *>
            @Suppress("UNCHECKED_CAST")
            val list = pair.first as List<ProviderEffect>
            val list18 = list.map { it.apply { setFromTenor(true) } }
            val boolean = (i.target as InfoStickerGifListViewModel).keyword
            val td1 = (i.target as InfoStickerGifListViewModel).pager
            val navigationKey =
                td1?.position ?: 0
            val td2 = (i.target as InfoStickerGifListViewModel).pager
            val z = td2?.hasNext() ?: false
            PagedEffectsCache.record(navigationKey, boolean, list18, z)
            return list18
        }

        @JvmStatic
        fun apply19(i: TaggedEffectFunction, o1: Any?): Any? {
            // Delegates to the repository target to map the raw sticker list.
            val list = o1 as StickerItemList
            return (i.target as CategoryRepository).mapStickers(list)
        }

        @JvmStatic
        fun apply20(i: TaggedEffectFunction, o1: Any?): Any? {
            val s = o1 as String
            // The input string is passed straight to the target's getMusicDetail, and its return
            // value is the result.
            return (i.target as MusicDetailProvider).getMusicDetail(s)
        }

        @JvmStatic
        fun apply21(i: TaggedEffectFunction, o1: Any?): Any? {
            // Turns a stream error into an ErrorState13 that carries the throwable together with
            // the request parameters captured on target.
            val e = o1 as Throwable
            return ErrorState13(e, (i.target as CategoryEffectRequest).requestParams)
        }

        @JvmStatic
        fun apply22(i: TaggedEffectFunction, o1: Any?): Any? {
            // Same state mapping as apply0, with an extra event report when the download fails.
            val lx = o1 as InfoStickerResult
            val effect = lx.effect
            val stateRaw: InfoStickerState = lx.stateHolder.state
            val state: DownloadState3
            when (stateRaw) {
                InfoStickerState.INFO_STICKER_STATE_UNKNOWN -> {
                    state = DownloadState3.UNKNOWN
                }
                InfoStickerState.INFO_STICKER_STATE_DOWNLOADING -> {
                    state = DownloadState3.DOWNLOADING
                }
                InfoStickerState.INFO_STICKER_STATE_NOT_DOWNLOAD -> {
                    state = DownloadState3.NOT_DOWNLOAD
                }
                InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_SUCCESS -> {
                    EffectImageLoader.prefetchIcon(i.target as Effect, "infoSticker_icon")
                    state = DownloadState3.DOWNLOAD_SUCCESS
                }
                InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_FAILED -> {
                    // On failure, the reported event holds target's URLs joined into one string,
                    // its joined tags and the error message. The message is an empty string when
                    // lx.error or its message is null, and the values -1 and 0 are passed as they
                    // stand.
                    val fileUrl = (i.target as Effect).fileUrl.urlList.joinToString()
                    val tags = TagJoiner.join((i.target as Effect).tags)
                    val errorMsg = lx.error?.message ?: ""
                    EventReporter27.report(
                        "edit_sticker_click_download_failed",
                        AwS0S3001000_20_I1(-1, errorMsg, fileUrl, tags, 0)
                    )
                    state = DownloadState3.DOWNLOAD_FAILED
                }
                else -> {
                    state = DownloadState3.UNKNOWN
                }
            }
            return Tuple3(effect, state, lx.index)
        }

        @JvmStatic
        fun apply23(i: TaggedEffectFunction, o1: Any?): Any? {
            // Converts a generic DownloadEvent into an InfoStickerResult, the input type apply0
            // and apply22 take.
            val r = o1 as DownloadEvent
            val effect = r.item as Effect
            // PENDING and START both map to DOWNLOADING; any status not listed here becomes
            // UNKNOWN.
            val stateHolder = when (r.status) {
                DownloadStatus.PENDING,
                DownloadStatus.START -> InfoStickerStateHolder(
                    InfoStickerState.INFO_STICKER_STATE_DOWNLOADING
                )
                DownloadStatus.SUCCESS -> InfoStickerStateHolder(
                    InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_SUCCESS
                )
                DownloadStatus.FAILED -> InfoStickerStateHolder(
                    InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_FAILED
                )
                else -> InfoStickerStateHolder(
                    InfoStickerState.INFO_STICKER_STATE_UNKNOWN
                )
            }
            val num = r.progress
            val ex = r.exception
            return InfoStickerResult(effect, stateHolder, num, ex)
        }

        @JvmStatic
        fun apply24(i: TaggedEffectFunction, o1: Any?): Any? {
            // Delegates to apply0, so tags 0 and 24 behave identically.
            return apply0(i, o1)
        }

        @JvmStatic
        fun apply25(i: TaggedEffectFunction, o1: Any?): Any? {
            // Resolves a filter to a local path. A built-in copy wins, then a stored copy, and
            // only otherwise is the file downloaded, unzipped and recorded. The download step
            // blocks the calling thread until it finishes.
            val lk = o1 as FilterUnitDescriptor
            val filterRepositoryImpl = i.target as FilterRepository
            // The built-in check runs first, so a filter present in both sources resolves to the
            // built-in path.
            if (filterRepositoryImpl.builtInSource.has(lk)) {
                return filterRepositoryImpl.builtInSource.pathOf(lk.id)
            }
            if (filterRepositoryImpl.storage.has(lk)) {
                return filterRepositoryImpl.storage.pathOf(lk.id)
            }
            val urlList = lk.fileUrl?.urlList
            // Only the first URL is used. A null fileUrl, a null list or an empty list leaves
            // downloadUrl null, and the call throws naming the filter's id and name.
            val downloadUrl = if (urlList != null) CollectionUtils.getOrNull(0, urlList) as String? else null
            if (downloadUrl == null) {
                throw RuntimeException(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("Filter url list is empty while downloading. id : ")
                            .append(lk.id)
                            .append(", name : ")
                            .append(lk.name)
                            .append('.')
                    )
                )
            }
            // Directory and file name come from storage per id; the download destination is the
            // directory passed through ensureTrailingSeparator followed by the file name.
            val fileDir = filterRepositoryImpl.storage.dirOf(lk.id)
            val fileName = filterRepositoryImpl.storage.fileNameOf(lk.id)
            val downloader = filterRepositoryImpl.downloaderProvider.get()
            // Old unzipped files are removed first; a failure here is ignored.
            runCatching { FileUtils4.delete(filterRepositoryImpl.storage.unzipDirOf(lk.id)) }
            FileUtils4.ensureDir(fileDir, false)
            // The subject is handed to the download callback and then waited on with blockingGet,
            // which turns the asynchronous download into a synchronous step of this function.
            val subject = FilterSubject<Long>()
            downloader.download(
                FilterDownloadCallback(subject, lk),
                downloadUrl,
                FilePathBuilder.ensureTrailingSeparator(fileDir) + fileName
            )
            try {
                // On success the listener, if any, receives the subject's value as the total size,
                // along with the size FileUtils4 reports for the downloaded path.
                val totalSize = subject.blockingGet()
                val callback = filterRepositoryImpl.downloadListener
                callback?.onDownloadSuccess(
                    lk,
                    downloadUrl,
                    totalSize,
                    downloader,
                    FileUtils4.sizeOf(StringHasher.normalizePath(fileDir) + fileName)
                )
            } catch (e: Exception) {
                // Byte count and status code are read only from a FilterDownloadException, and
                // default to 0 and null for other exceptions. The exception is rethrown
                // afterwards, so the caller's stream still fails.
                filterRepositoryImpl.downloadListener?.let { cb ->
                    val downloadSize = (e as? FilterDownloadException)?.downloadedBytes ?: 0L
                    val responseCode = (e as? FilterDownloadException)?.statusCode
                    cb.onDownloadFailed(lk, downloadUrl, downloadSize, downloader, e, responseCode)
                }
                throw e
            }
            // After a successful unzip, the file URI, or an empty string, is stored under the
            // filter id before the path is returned; a failed unzip throws naming the id and name.
            if (filterRepositoryImpl.storage.unzip(lk.id)) {
                FilterKeva.keva.storeString(lk.id, lk.fileUrl?.uri ?: "")
                return filterRepositoryImpl.storage.pathOf(lk.id)
            } else {
                val message = StringBuilder().apply {
                    append("Filter unzip failed and causing exception is missing. id : ")
                    append(lk.id)
                    append(", name : ")
                    append(lk.name)
                    append('.')
                }.toString()
                throw RuntimeException(message)
            }
        }

        @JvmStatic
        fun apply26(i: TaggedEffectFunction, o1: Any?): Any? {
            // Combines the parsed category data with the params and source captured in the load
            // config.
            val fs = o1 as CategoryData
            val config = i.target as FilterLoadConfig
            return FilterBundle(fs, config.params, config.source)
        }

        @JvmStatic
        fun apply27(i: TaggedEffectFunction, o1: Any?): Any? {
            // Builds filter category data from a network list response. Each kept category gets
            // the FilterEffect entries whose ids it lists, sorted and converted to FilterOption.
            // The result carries both the flattened options and the per-category pairs.
            val response = o1 as EffectNetListResponse
            val bundles = mutableListOf<Pair<EffectCategoryModel, List<FilterOption>>>()

            // The scan stops at the first category whose parsed extra has an AB group; an extra
            // that parses to null counts as having none.
            val hasAbGroup = response.data.category.any {
                val extra = FilterCategoryExtra.Companion.parse(it.extra)
                extra != null && extra.abGroup != null
            }
            val fm = i.target as FilterCategoryLoader
            // Categories are narrowed by the predicate only when some category carries an AB group.
            val categories = if (hasAbGroup) {
                // With no predicate configured, every category is kept; with one, categories whose
                // extra parses to null are dropped.
                fm.categoryPredicate?.let { filter ->
                    response.data.category.filter { category ->
                        val extra = FilterCategoryExtra.Companion.parse(category.extra)
                        extra != null && filter.test(extra)
                    }
                } ?: response.data.category
            } else {
                response.data.category
            }

            for (category in categories) {
                // Only FilterEffect instances whose effectId is in the category's id list are
                // kept; a category with a null list gets none, and an effect listed by two
                // categories appears in both.
                val effects = response.data.effects.filter { effect ->
                    effect is FilterEffect && (category.effects ?: mutableListOf()).contains(effect.effectId)
                }
                // Sorting uses a TaggedComparator with tag 9 built around this category.
                val sorted = CollectionUtils.sortedWith(TaggedComparator(category, 9), effects)
                val options = sorted.map { effect ->
                    val filterEffect = effect as FilterEffect
                    FilterOption(
                        FilterEffectMapper.convert(filterEffect, category.key),
                        filterEffect.checked,
                        filterEffect.buildIn
                    )
                }
                bundles.add(category to options)
            }

            // The flat list follows category order, so the first category's options come first; a
            // category with no matching effects still adds a pair with an empty list.
            return CategoryData(bundles.flatMap { it.second }, bundles)
        }

        @JvmStatic
        fun apply28(i: TaggedEffectFunction, o1: Any?): Any? {
            val p1 = o1 as ResponseExtractor
            // Same mapping as apply2, wrapped in an immutable single-element list.
            return Collections.singletonList((i.target as FilterCategoryHolder).mapResponse(p1))
        }

        @JvmStatic
        fun apply29(i: TaggedEffectFunction, o1: Any?): Any? {
            // The TaggedCallable with tag 9 is handed to Observable2.fromCallable rather than
            // invoked here.
            val lj = o1 as FilterListResult
            val provider = i.target as FilterEffectProvider
            return Observable2.fromCallable(TaggedCallable(provider, lj, 9))
        }

        @JvmStatic
        fun apply30(i: TaggedEffectFunction, o1: Any?): Any? {
            val map = o1 as Map<*, *>
            val provider = i.target as FilterEffectProvider
            // Same pattern as apply29, with a map input and callable tag 10.
            return Observable2.fromCallable(TaggedCallable(provider, map, 10))
        }

        @JvmStatic
        fun apply31(i: TaggedEffectFunction, o1: Any?): Any? {
            // Unwraps a SentinelValue and substitutes NullPlaceholder for an empty one, so this
            // function never returns null.
            val hsk = o1 as SentinelValue<*>
            return hsk.orNull() ?: NullPlaceholder
        }

        @JvmStatic
        fun apply32(i: TaggedEffectFunction, o1: Any?): Any? {
            // Turns an optional provider model into a Pair of cursor and a Pair of stickers and
            // model. An empty value keeps target's cursor and cursorId, puts false in the hasMore
            // slot, and returns an empty list with a null model.
            val model = (o1 as SentinelValue<*>).orNull() as ProviderEffectModel?
                ?: return Pair(
                    EffectCursor(
                        (i.target as EffectCursor).cursor,
                        false,
                        (i.target as EffectCursor).cursorId
                    ),
                    Pair(EmptyList, null)
                )

            // Only a non-empty sticker list advances to the model's cursor, hasMore and cursorId,
            // with a null cursorId replaced by an empty string. A null or empty list keeps the old
            // cursor, puts false in the hasMore slot and still returns the model.
            return model.stickerList?.takeUnless { it.isEmpty() }?.let {
                val effectCursor = EffectCursor(
                    model.cursor,
                    model.hasMore(),
                    model.cursorId ?: ""
                )
                Pair(effectCursor, Pair(model.stickerList, model))
            } ?: Pair(
                EffectCursor((i.target as EffectCursor).cursor, false, (i.target as EffectCursor).cursorId),
                Pair(EmptyList, model)
            )
        }

        @JvmStatic
        fun apply33(i: TaggedEffectFunction, o1: Any?): Any? {
            // A true input selects the controller's loadingSource; false selects
            // EmptyMiniDramaCall.INSTANCE.
            return if (o1 as Boolean) {
                (i.target as SlideSlipLoadingController).loadingSource
            } else {
                EmptyMiniDramaCall.INSTANCE
            }
        }

        @JvmStatic
        fun apply34(i: TaggedEffectFunction, o1: Any?): Any? {
            // When true, combines the wrapped page source with the refresh, load-more and retry
            // sources through ServiceLocator5. retrySubject starts with Unit so that
            // combineLatest, which waits for every source to emit once, can emit before any retry
            // happens.
            return if (o1 as Boolean) {
                val all = (i.target as SlideSlipLoadingController).pageSource
                val observableWrapper = ObservableWrapper(all)
                Observable2.combineLatest(
                    observableWrapper,
                    (i.target as SlideSlipLoadingController).refreshSource,
                    (i.target as SlideSlipLoadingController).loadMoreSource,
                    (i.target as SlideSlipLoadingController).retrySubject.startWith(Unit),
                    ServiceLocator5()
                )
            } else {
                EmptyMiniDramaCall.INSTANCE
            }
        }

        @JvmStatic
        fun apply35(i: TaggedEffectFunction, o1: Any?): Any? {
            // Maps a DownloadEvent for a ProviderEffect into a ProviderStickerResult, using the
            // same status rules as apply23.
            val r = o1 as DownloadEvent
            val effect = r.item as ProviderEffect
            val tracker = i.target as ProviderStickerTracker

            val stateHolder = when (r.status) {
                DownloadStatus.PENDING, DownloadStatus.START -> ProviderStickerState(ProviderStickerStateType.PROVIDER_STICKER_STATE_DOWNLOADING)
                DownloadStatus.SUCCESS -> {
                    // On success, the sticker is marked downloaded in the tracker's cache only
                    // when the event has no extra value.
                    if (r.extra == null) {
                        tracker.stickerCache.markDownloaded(r.item as ProviderEffect)
                    }
                    ProviderStickerState(ProviderStickerStateType.PROVIDER_STICKER_STATE_DOWNLOAD_SUCCESS)
                }
                DownloadStatus.FAILED -> ProviderStickerState(ProviderStickerStateType.PROVIDER_STICKER_STATE_DOWNLOAD_FAILED)
                else -> ProviderStickerState(ProviderStickerStateType.PROVIDER_STICKER_STATE_UNKNOWN)
            }

            return ProviderStickerResult(effect, stateHolder, r.progress)
        }

        @JvmStatic
        fun apply36(i: TaggedEffectFunction, o1: Any?): Any? {
            // For each selected id, in selection order, finds the matching filter and asks the
            // global filter repository to download it. The results are then joined with concat,
            // which subscribes to them one after another.
            val lj = o1 as FilterListResult
            val selected = (i.target as SelectedFilterIds).ids
            // An id missing from the filter list throws, naming that id and all available ids,
            // before the concatenated stream is built. For ids a and b with only a present, the
            // error names b. A duplicated id requests the same download twice.
            val selectedFilter = selected.map { id ->
                lj.filters.find { d ->
                    d.id == id
                }?.let {
                    ServiceLocator.get().filterService().filterRepository().download(it)
                } ?: throw RuntimeException(
                    "selectedFilterId : $id not find In filters : ${lj.filters.map { it.id }}"
                )
            }
            return Observable2.concat(CollectionUtils.toList(selectedFilter))
        }
    }
}
