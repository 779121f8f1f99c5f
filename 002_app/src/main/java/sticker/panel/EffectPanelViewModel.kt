package sticker.panel

import app.ui.CacheClearer
import app.ui.CategoryBucket
import app.ui.CategoryEffectRequest
import app.ui.CategoryEvents
import app.ui.CategoryItem
import app.ui.CategoryProvider
import app.ui.CollectionUtils
import app.ui.ContextScope
import app.ui.CoroutineLauncher
import app.ui.CoroutineScope
import app.ui.CoroutineScopeFactory
import app.ui.DispatcherHolder
import app.ui.DispatcherProvider
import app.ui.DisposableBag
import app.ui.EffectCategoryHelper
import app.ui.EffectCategoryResult
import app.ui.EffectDataApi
import app.ui.EffectFilters
import app.ui.EffectListEvents
import app.ui.EffectLogConfig
import app.ui.EffectPredicates
import app.ui.EffectSource
import app.ui.EffectTrimmer
import app.ui.ErrorIgnorer
import app.ui.ExperimentFlag
import app.ui.FavoriteEvents
import app.ui.HorizontalRequestFactory
import app.ui.IoScheduler
import app.ui.JobFactory
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.LimitConfig
import app.ui.ListUtils
import app.ui.LoadState
import app.ui.LoadingEvents
import app.ui.MutableListUtils
import app.ui.MutexFactory
import app.ui.PanelConfig
import app.ui.PanelInfoEvents
import app.ui.PanelInfoRequest
import app.ui.PanelProvider
import app.ui.PostCategoryDataUpdateLambda
import app.ui.RecentEvents
import app.ui.RecommendEvents
import app.ui.Resource
import app.ui.StickerLogger
import app.ui.StringBuilderUtils
import app.ui.ThresholdConfig

import Y.ComparatorDispatcher
import Y.ObserverDispatcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.sticker.image.TemplatesPanelResp
import com.ss.android.ugc.aweme.sticker.model.PropInfoData
import com.ss.android.ugc.aweme.sticker.repository.params.FetchMode
import com.ss.android.ugc.aweme.verify.EffectFullWidthHorizontalCarouselAB
import com.ss.android.ugc.effectmanager.common.model.ApiState
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.FetchHotEffectResponse
import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponseV2
import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1

open class EffectPanelViewModel(
    private val propInfo: PropInfoData,
    private val panelConfig: PanelConfig?,
    private val defaultCategories: List<EffectCategoryModel>,
    private val categoryProvider: LazyValue<CategoryProvider>,
    private val panelProvider: LazyValue<PanelProvider>,
    private val stickerProvider: LazyValue<EffectCategoryResult>
) : EffectDataApi {

    // A negative mode makes the lazily created holders take over from the cached fields.
    private val lazyInitMode: Int = LazyInitConfig.mode

    private val scopeHolder: LazyValue<CoroutineScope>? = if (lazyInitMode < 0) {
        LazyFactory.create { CoroutineScopeFactory.create(DispatcherProvider.context.plus(JobFactory.create())) }
    } else {
        null
    }
    private val effectsById = HashMap<String, Effect>()
    private val localEffectsById = HashMap<String, Effect>()
    private var lazyCountLiveData: MutableLiveData<Int>? = null
    private var scope: ContextScope? = null
    private val categories = mutableListOf<EffectCategoryModel>()
    private val countLiveData = MutableLiveData<Int>()
    private val countLiveDataByKey = mutableMapOf<String, MutableLiveData<Int>>()
    private val totalCountLiveData = MutableLiveData(initialCount)

    private val effectsByCategory = LinkedHashMap<String, List<Effect>>()
    private val extraByKey = HashMap<String, List<CategoryItem>>()
    private val pendingFilters: CopyOnWriteArrayList<CategoryBucket> = CopyOnWriteArrayList()

    private val disposables = DisposableBag()
    private var source: EffectSource? = null

    private val searchWords = MutableLiveData<List<String>>()
    private val categoryLiveData = LazyFactory.create { MutableLiveData<List<EffectCategoryModel>>() }
    private val panelInfoLiveData: LazyValue<MutableLiveData<Resource<PanelInfoModel>>> =
        LazyFactory.create { MutableLiveData() }
    private val horizontalLiveData = LazyFactory.create { MutableLiveData<Resource<HorizontalEffectsModel>>() }
    private val categoryLiveDataMap = LazyFactory.create { LinkedHashMap<String, MutableLiveData<Resource<CategoryEffectModel>>>() }
    private val searchLiveData = LazyFactory.create { MutableLiveData<Resource<SearchEffectResponseV2>>() }
    private val recommendLiveData = LazyFactory.create { MutableLiveData<Resource<RecommendSearchWordsResponse>>() }
    private val hotEffectLiveData = LazyFactory.create { MutableLiveData<Resource<FetchHotEffectResponse>>() }
    private val templatesLiveData = LazyFactory.create { MutableLiveData<Resource<TemplatesPanelResp>>() }
    private val hotKey = "hot"

    private var lastSearchKeyword = ""
    private val loadingLiveData: LazyValue<MutableLiveData<Boolean>> = LazyFactory.create { MutableLiveData(false) }
    private val fallbackCountLiveData: LazyValue<MutableLiveData<Int>>? =
        if (lazyInitMode < 0) LazyFactory.create { MutableLiveData<Int>() } else null
    private var fullWidthEnabled: Boolean? = null

    private val mutex = MutexFactory.create()
    private val fallbackHolder: LazyValue<Boolean>? = if (lazyInitMode < 0) {
        LazyFactory.create { EffectFullWidthHorizontalCarouselAB.isEnabled() }
    } else {
        null
    }

    init {
        val disposable = panelProvider.value.updates()
            .observeOn(IoScheduler.get())
            .subscribe(ObserverDispatcher(this, 186))
        disposables.add(disposable)

        disposables.add(
            categoryProvider.value.updates()
                .observeOn(IoScheduler.get())
                .subscribe(ObserverDispatcher(this, 173))
        )

        val panelConfigValue = panelConfig
        if (panelConfigValue != null) {
            val updates = panelConfigValue.updates()
            if (updates != null) {
                disposables.add(
                    updates
                        .observeOn(IoScheduler.get())
                        .subscribe(ObserverDispatcher(this, 174))
                )
            }
        }
    }

    constructor(
        categoryProvider: LazyValue<CategoryProvider>,
        panelProvider: LazyValue<PanelProvider>,
        stickerProvider: LazyValue<EffectCategoryResult>,
        list: List<EffectCategoryModel>
    ) : this(PropInfoData(false, null, null, null, null, null, null), null, list, categoryProvider, panelProvider, stickerProvider)

    final override fun getCategories(): List<EffectCategoryModel> {
        return if (categoryLiveData.isInitialized()) {
            categoryLiveData.value.value ?: defaultCategories
        } else {
            defaultCategories
        }
    }

    final override fun getPanelInfoDuration(): Long {
        val receivePanelInfoTime = propInfo.receivePanelInfoTime1
        val receiveTime = if (receivePanelInfoTime != null) receivePanelInfoTime.toLong() else 0L
        val panelInfoInvokeTime = propInfo.panelInfoInvokeTime1
        val invokeTime = if (panelInfoInvokeTime != null) panelInfoInvokeTime.toLong() else 0L
        val result = receiveTime - invokeTime
        return result
    }

    final override fun getEffectsById(): Map<String, Effect> {

        return effectsById
    }

    final override fun getTotalCountLiveData(): MutableLiveData<Int> {

        return totalCountLiveData
    }

    final override fun getCategoryLiveData(): LiveData<List<EffectCategoryModel>> {

        return categoryLiveData.value
    }

    final override fun getHorizontalEffects(): HorizontalEffectsModel? {
        var flag = if (lazyInitMode < 0) {
            fallbackHolder!!.value
        } else {
            val enabled = fullWidthEnabled ?: EffectFullWidthHorizontalCarouselAB.isEnabled().also {
                fullWidthEnabled = it
            }
            enabled
        }
        return if (flag) {
            val state = source?.horizontalEffectsState()?.value
            when (state) {
                is ApiState.Success<*> -> state.data as HorizontalEffectsModel
                else -> null
            }
        } else {
            val resource = horizontalLiveData.value.value
            if (resource != null) resource.data as HorizontalEffectsModel else null
        }
    }

    final override fun getLocalCategories(): List<EffectCategoryModel> {

        return categories
    }

    final override fun getLazyCountLiveData(): MutableLiveData<Int> {
        return if (lazyInitMode < 0) {
            fallbackCountLiveData!!.value
        } else {
            var liveData = lazyCountLiveData
            if (liveData == null) {
                val newLiveData = MutableLiveData<Int>()
                lazyCountLiveData = newLiveData
                liveData = newLiveData
            }
            liveData
        }
    }

    final override fun getRecommendLiveData(): LiveData<Resource<RecommendSearchWordsResponse>> {
        return recommendLiveData.value
    }

    final override fun getSearchLiveData(): LiveData<Resource<SearchEffectResponseV2>> {
        return searchLiveData.value
    }

    final override fun getCategoryLiveDataMap(): Map<String, LiveData<Resource<CategoryEffectModel>>> {

        return categoryLiveDataMap.value
    }

    final override fun getSearchWordsLiveData(): MutableLiveData<List<String>> {

        return searchWords
    }

    final override fun getCountLiveData(): MutableLiveData<Int> {

        return countLiveData
    }

    fun getScope(): CoroutineScope {
        return if (lazyInitMode < 0) {
            scopeHolder!!.value
        } else {
            scope ?: CoroutineScopeFactory.create(DispatcherProvider.context.plus(JobFactory.create()))
                .also { scope = it }
        }
    }

    fun isPanelLoadNeeded(): Boolean {
        val panelInfoLiveProperty = panelInfoLiveData
        return if (!panelInfoLiveProperty.isInitialized()) {
            true
        } else {
            val liveData = panelInfoLiveProperty.value
            val value = liveData.value
            if (value == null) {
                true
            } else {
                val value2 = liveData.value!!
                val state = value2.status
                val errorState = LoadState.ERROR
                val isErrorState = state == errorState
                isErrorState
            }
        }
    }

    final override fun dispose() {
        disposables.dispose()
        CoroutineScopeFactory.cancel(getScope(), null)
        pendingFilters.clear()
    }

    final override fun bindSource(effectSource: EffectSource) {
        source = effectSource

        val loadingDisposable = effectSource.loadingEvents()
            .filter(LoadingEvents.INSTANCE)
            .observeOn(IoScheduler.get())
            .subscribe(ObserverDispatcher(this, 182))
        disposables.add(loadingDisposable)

        val effectListDisposable = effectSource.effectListEvents()
            .filter(EffectListEvents.INSTANCE)
            .subscribe(ObserverDispatcher(this, 179))
        disposables.add(effectListDisposable)


        bindPanelInfo(effectSource)

        var eventDisposable = effectSource.favoriteEvents()
            .filter(FavoriteEvents.INSTANCE)
            .observeOn(IoScheduler.get())
            .subscribe(ObserverDispatcher(this, 184))
        disposables.add(eventDisposable)

        val recentDisposable = effectSource.recentEvents()
            .filter(RecentEvents.INSTANCE)
            .observeOn(IoScheduler.get())
            .subscribe(ObserverDispatcher(this, 183))
        disposables.add(recentDisposable)

        eventDisposable = effectSource.categoryEvents()
            .filter(CategoryEvents.INSTANCE)
            .observeOn(IoScheduler.get())
            .subscribe(ObserverDispatcher(this, 180))
        disposables.add(eventDisposable)

        val effectDisposable = effectSource.effectEvents()
            .observeOn(IoScheduler.get())
            .subscribe(
                ObserverDispatcher(this, 177),
                ErrorIgnorer.IGNORE
            )
        disposables.add(effectDisposable)

        val responseDisposable = effectSource.responseEvents()
            .observeOn(IoScheduler.get())
            .subscribe(
                ObserverDispatcher(this, 185),
                ErrorIgnorer.IGNORE
            )
        disposables.add(responseDisposable)

        val recommendDisposable = effectSource.recommendEvents()
            .filter(RecommendEvents.INSTANCE)
            .observeOn(IoScheduler.get())
            .subscribe(ObserverDispatcher(this, 181))
        disposables.add(recommendDisposable)
    }

    final override fun recordSearchWords(list: List<String>) {
        source?.updateSearchWords(list)
    }

    final override fun cacheEffectsById(list: List<Effect>) {
        for (effect in list) {
            effectsById[effect.effectId] = effect
        }
    }

    final override fun getCategoryEffectModel(s: String): CategoryEffectModel? {
        val resource = categoryLiveDataMap.value[s]?.value
        return resource?.data
    }

    final override fun getExtraByKey(key: String): List<CategoryItem> {

        return extraByKey[key] ?: emptyList()
    }

    final override fun cacheLocalEffects(list: List<Effect>) {
        for (effect in list) {
            localEffectsById[effect.effectId] = effect
        }
    }

    final override fun getCountLiveDataByKey(key: String): LiveData<Int> {
        return countLiveDataByKey.getOrPut(key) { MutableLiveData(initialCount) }
    }

    open fun bindPanelInfo(source: EffectSource) {

        val panelInfoDisposable =
            source.panelInfoEvents()
            .filter(PanelInfoEvents.INSTANCE)
            .observeOn(IoScheduler.get())
            .subscribe(ObserverDispatcher(this, 175))
        disposables.add(panelInfoDisposable)
    }

    fun processHorizontalResponse(resource: Resource<HorizontalEffectsModel>) {
        categoryProvider.value.clear("")
        var model: HorizontalEffectsModel? = resource.data
        val obj = if (model != null) {
            val enabled = SettingsManager.getInstance().getBooleanValue("internal_horizontal_effects_settings", false)
            model = if (!enabled || model.trending_effects != null) {
                val m2 = model.copy(
                    copyEffects(this, model.trending_effects),
                    model.favorite_effects?.let { copyEffects(this, it) },
                    model.recent_effects?.let { copyEffects(this, it) },
                    model.insert_effects?.let { copyEffects(this, it) },
                    model.left_trending_effects,
                    model.url_prefix,
                    model.from_cache,
                    model.logId
                )
                m2
            } else {
                val urlPrefix = model.url_prefix
                val originalList: List<String> = if (urlPrefix != null) urlPrefix else ArrayList()

                // Trending effects are left empty when the internal setting is on and none came back.
                val emptyTrending: List<Effect> = ArrayList()
                val favoriteEffects = model.favorite_effects
                var copiedFavorite: List<Effect>? = if (favoriteEffects != null) copyEffects(this, favoriteEffects) else null
                val recentEffects = model.recent_effects
                var copiedRecent: List<Effect>? = if (recentEffects != null) copyEffects(this, recentEffects) else null
                val insertEffects = model.insert_effects
                var copiedInsert: List<Effect>? = if (insertEffects != null) copyEffects(this, insertEffects) else null

                val latestCopy = model.copy(
                    emptyTrending,
                    copiedFavorite,
                    copiedRecent,
                    copiedInsert,
                    model.left_trending_effects,
                    originalList,
                    model.from_cache,
                    model.logId
                )
                latestCopy
            }
            model
        } else {
            null
        }
        resource.data = obj
    }

    fun getCategoryEffectLiveData(str: String): MutableLiveData<Resource<CategoryEffectModel>> {
        var liveData = categoryLiveDataMap.value.getOrPut(str) { MutableLiveData() }
        return liveData
    }

    suspend fun fetchCategoryEffects(categoryEffectModel: CategoryEffectModel, z: Boolean) {
        mutex.lock(null)

        try {
            val str = categoryEffectModel.categoryKey
            val effectList = effectsByCategory[str] ?: emptyList()
            val mergeResult = mergeCategoryEffects(this, str, effectList)


            effectsByCategory[str] = mergeResult.first

            val resultList = ArrayList(mergeResult.first)

            var trimmedList: List<Effect> = resultList
            categoryProvider.value.processEffects(str, trimmedList)

            if (str == "sticker_category:favorite" && ExperimentFlag.value() > 0 && resultList.isNotEmpty()) {

                val exposed = resultList.indexOfFirst { EffectPredicates.isExposedEntry(it) }
                val nonExposed = resultList.indexOfFirst { EffectPredicates.isNonExposedEntry(it) }

                if (exposed >= 0 && nonExposed == exposed + 1) {
                    // Both marker entries side by side: drop them.
                    trimmedList = resultList.filter { !EffectPredicates.isExposedEntry(it) && !EffectPredicates.isNonExposedEntry(it) }
                } else if (nonExposed >= 0 && nonExposed + 1 == resultList.size) {
                    // A trailing marker entry is dropped.
                    trimmedList = resultList.subList(0, resultList.size - 1)
                }
            }

            val finalFilteredList = when {
                str == "sticker_category:favorite" -> {
                    val predicate = AwS554S0100000_20_I1(this, 564)
                    EffectFilters.filter("prop", trimmedList, predicate)
                }

                else -> {
                    val dynamicLimitSource = AFwS141S0000000_20_I1.`get$arr$`(518)
                    val limitConfig = LimitConfig.limit
                    val limit = (limitConfig.value as Number).toInt()
                    val limitEnabled = limit != -100
                    if (limitEnabled) {
                        val dynamicLimit = (dynamicLimitSource.invoke() as Number).toInt()
                        val shouldTrim = dynamicLimit <= limit
                        if (shouldTrim) {
                            val categoryFilter = AwS554S0100000_20_I1(this, 563)
                            val thresholdConfig = ThresholdConfig.threshold
                            val threshold = (thresholdConfig.value as Number).toInt()
                            EffectTrimmer.trim(trimmedList, threshold, categoryFilter)
                        } else {
                            val predicate = AwS554S0100000_20_I1(this, 564)
                            EffectFilters.filter("prop", trimmedList, predicate)
                        }
                    } else {
                        val predicate = AwS554S0100000_20_I1(this, 564)
                        EffectFilters.filter("prop", trimmedList, predicate)
                    }
                }
            }
            categoryEffectModel.effects = finalFilteredList
            val dispatcher = DispatcherHolder.dispatcher

            val functionWrapper = PostCategoryDataUpdateLambda(mergeResult, this, str, categoryEffectModel, z, null)

            CoroutineLauncher.withContext(dispatcher, functionWrapper)

        } finally {
            mutex.unlock(null)
        }
    }

    final override fun fetchHorizontalEffects(
        list: List<String>?,
        z: Boolean,
        fetchMode: FetchMode,
        num: Int?
    ): LiveData<Resource<HorizontalEffectsModel>> {
        val needRequest: Boolean = if (horizontalLiveData.isInitialized() && horizontalLiveData.value.value != null) {
            val resource = horizontalLiveData.value.value
            resource?.status == LoadState.ERROR || z
        } else {
            true
        }

        StickerLogger.info(
            EffectLogConfig.DEFAULT, "StickerSource",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("fetchHorizontalEffectsData: needRequest = ").append(needRequest)
                    .append(", forceRetry = ").append(z)
                    .append(", fetchMode = ").append(fetchMode)
            )
        )

        if (needRequest) {

            lastHorizontalFetchTime = System.currentTimeMillis()
            val uiWrapper = horizontalLiveData.value
            val value: Resource<HorizontalEffectsModel> = Resource.loading()
            uiWrapper.postValue(value)

            val request = HorizontalRequestFactory.create(num, list ?: emptyList())

            val params = request.params
            val insertEffectIds = request.insertEffectIds

            val requestWithMode = request.copy(
                insertEffectIds,
                request.trending,
                request.favorite,
                request.favoriteType,
                request.recent,
                request.recentType,
                request.recentEffectsLimit,
                request.whitelistScene,
                fetchMode,
                params
            )

            source?.requestHorizontalEffects(requestWithMode)
        }
        return horizontalLiveData.value
    }

    override fun fetchPanelInfo(categoryKey: String?, z: Boolean, z1: Boolean, z2: Boolean): LiveData<Resource<PanelInfoModel>> {

        if (z) {
            val memory = CacheClearer.cache
            val flag = memory != null

            if (flag) {
                CacheClearer.clear(null)
            }

            val needLoad = isPanelLoadNeeded()
            if (needLoad) {
                val liveData = panelInfoLiveData.value
                val loadingState: Resource<PanelInfoModel> = Resource.loading()
                liveData.setValue(loadingState)

                val key = categoryKey ?: ""
                val invokeTime = System.currentTimeMillis()
                propInfo.panelInfoInvokeTime1 = invokeTime
                val request = PanelInfoRequest(key, z1, z2, 862)

                source?.requestPanelInfo(request)
            }
        }
        return panelInfoLiveData.value
    }

    override fun fetchCategoryEffectsByKey(key: String, map: Map<String, Any>?, z: Boolean, z2: Boolean): MutableLiveData<Resource<CategoryEffectModel>> {
        var liveData = getCategoryEffectLiveData(key)

        if (z && (liveData.value == null || liveData.value!!.status == LoadState.ERROR)) {

            liveData.setValue(Resource.loading())


            val request = CategoryEffectRequest(key, 0, 0, 0, z2, 0, map, 382)
            source?.requestCategoryEffects(request)
        }
        return liveData
    }

    override fun fetchCategoryEffectsWithDefaults(z: Boolean, z1: Boolean, key: String, i: Int, i1: Int, i2: Int, map: Map<String, Any>?): LiveData<Resource<CategoryEffectModel>> {
        return fetchCategoryEffectsByKey(key, map, true, z1)
    }

    companion object {
        const val initialCount = 0

        @JvmField
        var lastHorizontalFetchTime: Long = 0L

        @JvmStatic
        fun copyEffects(viewModel: EffectPanelViewModel, list: List<Effect>): List<Effect> {
            val copiedList = ArrayList<Effect>(list)
            viewModel.categoryProvider.value.processEffects("", copiedList)
            return copiedList
        }

        @JvmStatic
        fun isEffectAccepted(viewModel: EffectPanelViewModel, effect: Effect?): Boolean {
            if (effect != null) {
                val result = viewModel.source?.effectChecker()?.check(effect, true)
                if (result != null) {
                    return result
                }
            }
            return false
        }

        // Effects of the pending buckets for this category come first, without duplicates;
        // the given effects follow unless one of them already has the same id.
        @JvmStatic
        fun mergeCategoryEffects(viewModel: EffectPanelViewModel, str: String, list: List<Effect>): Pair<List<Effect>, Boolean> {
            val pendingFilter = viewModel.pendingFilters
            val arrayList = ArrayList<CategoryBucket>()
            for (bucket in pendingFilter) {
                var matches = false
                try {
                    val key = (EffectCategoryHelper.categoriesOf(viewModel)[bucket.categoryIndex] as EffectCategoryModel).key
                    matches = str == key
                } catch (e: Exception) {
                }
                if (matches) {
                    arrayList.add(bucket)
                }
            }
            val comparator = ComparatorDispatcher(28)
            val sorted: List<CategoryBucket> = ListUtils.sortedWith(comparator, arrayList)
            val arrayList2 = ArrayList<Effect>()
            for (bucket in sorted) {
                MutableListUtils.addAll(arrayList2, bucket.effects)
            }
            val hashSet = HashSet<String?>()
            val arrayList3 = ArrayList<Effect>()
            for (effect in arrayList2) {
                if (hashSet.add(effect.effectId)) {
                    arrayList3.add(effect)
                }
            }
            if (!arrayList3.isEmpty()) {
                val arrayList4 = ArrayList<String?>(CollectionUtils.collectionSizeOrDefault(arrayList3, 10))
                for (effect in arrayList3) {
                    arrayList4.add(effect.id)
                }
                val arrayList5 = ArrayList<Effect>()
                for (effect in list) {
                    if (!arrayList4.contains(effect.id)) {
                        arrayList5.add(effect)
                    }
                }
                return Pair(ListUtils.plus(arrayList3, arrayList5), true)
            }
            return Pair(list, false)
        }
    }
}
