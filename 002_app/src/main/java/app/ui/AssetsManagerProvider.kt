package app.ui

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import app.lambda.AssetsRequestErrorHandler
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.gift.assets.FaceRecognitionMeta
import com.bytedance.android.livesdk.gift.base.platform.core.assets.AssetsApi
import com.bytedance.android.livesdk.livesetting.gift.GiftEffectFixConcurrentCrashSetting
import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftAssetDownloadFailTrackingSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEffectLayerEnabledSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceManagerSettings
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.AFwS165S0000000_39_I1
import kotlin.text.b0

object AssetsManagerProvider {

    val assetsCacheLazy = LazyFactory.create(AFwS165S0000000_39_I1.`get$arr$`(28))
    val assetsModelCache = ConcurrentHashMap<Long, AssetsModel>()
    var allModels: MutableList<AssetsModel> = if (GiftEffectFixConcurrentCrashSetting.isEnable) CopyOnWriteArrayList() else ArrayList()
    val modelList: MutableList<AssetsModel> = ArrayList()
    val cachedModels = ConcurrentHashMap<Long, AssetsModel>()
    val supportLazy = LazyFactory.create(AFwS165S0000000_39_I1.`get$arr$`(29))
    val downloadTasks = ConcurrentHashMap<String, RunningDownload>()

    init {
        AssetsInitializer.initialize()
    }

    @JvmStatic
    fun clearDistributionStrategy(model: AssetsModel?) {
        if (!LiveGiftEffectLayerEnabledSetting.isEnabled) {
            return
        }
        if (model != null && !model.distributionStrategy.isEmpty()) {
            model.distributionStrategy = ArrayList()
        }
    }

    fun addAssetsModel(model: AssetsModel, z: Boolean) {
        clearDistributionStrategy(model)
        if (GiftReceiveFlowFluencyOptSetting.assetsModelCacheOpt) {
            if (z || assetsModelCache[model.id] == null) {
                assetsModelCache[model.id] = model
            }
        } else {
            if (!z && ViewUtils4.isTrue(cachedModels?.containsKey(model.id))) {
                return
            }
            synchronized(this) {
                if (z) {
                    val staleInModelList = modelList.filter { it.id == model.id }
                    for (stale in staleInModelList) {
                        modelList.remove(stale)
                    }
                    val staleInAllModels = allModels.filter { it.id == model.id }
                    for (stale in staleInAllModels) {
                        allModels.remove(stale)
                    }
                }
                modelList.add(model)
                allModels.add(model)
                cachedModels?.put(model.id, model)
                AssetBatchLoader.update(allModels)
            }
        }
    }

    @JvmStatic
    fun createDownloadObservable(
        id: Long,
        source: Int,
        extra: Map<*, *>?,
    downloadCallback: DownloadCallback9? = null,
    forceDownload: Boolean = false,
    downloadProgress: AtomicInteger? = null,
    downloadProgressIncrement: Int? = null,
    lifecycleOwner: LifecycleOwner? = null,
        cleanType: CleanType2 = CleanType2.WILL_PLAY
    ): GiftQueryObservable {
        return ApiCall.create(AssetsDownloadOnSubscribe(source, id, lifecycleOwner, downloadCallback, cleanType, downloadProgressIncrement, extra, downloadProgress, forceDownload))
    }

    @JvmStatic
    fun downloadAssets(
        id: Long,
        callback: DownloadCallback9?,
        source: Int,
        extra: Map<*, *>?,
        priority: Int?,
        lifecycleOwner: LifecycleOwner?,
        cleanType: CleanType2
    ) {
        val model = GiftAssetsRepository.findAssetsModel(id)
        if (model == null) {
            if (LiveGiftAssetDownloadFailTrackingSetting.enabled) {
                AssetsTrackHelper.reportDownloadFail(
                    id,
                    0L,
                    0L,
                    0L,
                    "",
                    "",
                    "",
                    2002,
                    "downloadAssets failed, source=$source, effect_id=$id, assetModel=null",
                    0,
                    null,
                    "",
                    0L,
                    0L,
                    TrackParams.current(),
                    0,
                    false
                )
            }
            AppLogger3.e("LiveGiftAssetsManager", "downloadAssets failed, id=$id, assetModel=null", null)
        }
        val task = DownloadTask6(downloadTasks)
        task.source = source
        task.assetId = model?.id ?: 0L
        task.cleanType = if (!LiveGiftResourceOptSetting.enableDownloadPriorityQueue) CleanType2.WILL_PLAY else cleanType
        task.resourceType = priority
        task.callback = callback
        task.extra = extra
        task.lifecycleOwnerRef = if (lifecycleOwner != null) WeakReference(lifecycleOwner) else null
        val chain = ResourceChainFactory.downloadChain()
        chain.handle(null, task)
    }

    @JvmStatic
    fun deleteUnused(e: String, b: Boolean, b1: Boolean): Long {
        if (!LiveGiftResourceManagerSettings.enableDeleteUnused()) {
            return 0L
        }
        val task = DownloadTask6(downloadTasks)
        task.cleanType = CleanType2.DELETE_UNUSED
        task.forceAsync = b
        task.notifyOnMainThread = b1
        val start = SystemClock.elapsedRealtime()
        val ref = LongRef()
        val chain = ResourceChainFactory.deleteChain()
        chain.handle(MetricsResultConsumer(ref, start, e), task)
        return ref.element
    }

    @JvmStatic
    fun handleDownloadError(listener: DownloadFailListener?, e: Throwable?) {
        if (e is AssetsDownloadException) {
            listener?.onFailedWithReason(e.reason)
        } else {
            listener?.onFailed(e)
        }
    }

    @JvmStatic
    fun downloadAssetsBatch(
        models: Map<Long, DownloadCallback9?>,
        callback: AssetsCallbackBase,
        source: Int,
        extra: Map<*, *>?,
        lifecycleOwner: LifecycleOwner? = null,
        cleanType: CleanType2 = CleanType2.WILL_PLAY
    ) {
        val observables = ArrayList<GiftQueryObservable?>()
        for (entry in models.entries.iterator()) {
            val observable = createDownloadObservable(
                entry.key, source, extra, entry.value, false, null, null, lifecycleOwner, cleanType
            )
            observables.add(observable)
        }
        ApiCall.zip(observables, ResultCombiner.DEFAULT)
            .subscribeOn(SchedulerProvider.get())
            .observeOn(IoScheduler.get())
            .subscribeWith(BatchDownloadObserver(callback))
    }

    @JvmStatic
    fun getAssetsCache(): AssetsCacheV6 {
        val value = assetsCacheLazy.value
        return value as AssetsCacheV6
    }

    @JvmStatic
    fun getAssetsModel(id: Long): AssetsModel? {
        if (GiftReceiveFlowFluencyOptSetting.assetsModelCacheOpt) {
            return assetsModelCache[id]
        }
        for (item in allModels) {
            if (item.id == id) {
                return item
            }
        }
        return null
    }

    @JvmStatic
    fun getFaceRecognitionMeta(id: Long, biz: Int?): FaceRecognitionMeta? {
        var model: AssetsModel? = null
        if (GiftReceiveFlowFluencyOptSetting.assetsModelCacheOpt) {
            model = assetsModelCache[id]
        } else {
            for (item in allModels) {
                if (item.id == id) {
                    model = item
                    break
                }
            }
        }
        if (model == null) return null

        if (biz != null && !LiveGiftEffectLayerEnabledSetting.isEnabled) {
            for (ds in model.distributionStrategy) {
                if (ds.resourceType == biz) {
                    val assetBase = ds.assetBase
                    return assetBase?.faceMeta
                }
            }
        }
        return model.faceRecognitionArchiveMeta
    }

    @JvmStatic
    fun getAssetsJson(id: Long): String {
        val json = getAssetsString(id, null)
        reportAssets(json)
        return json
    }

    @JvmStatic
    fun getAssetsString(id: Long, biz: Int?): String {
        val model = getAssetsModel(id)
        val asset = getAssetsCache().findAsset(model, 0, biz) ?: return ""
        return ResourceManager2.getInstance().getPathResolver().resolve(asset)
    }

    @JvmStatic
    fun reportAssets(path: String?) {
        if (!path.isNullOrEmpty()) {
            GiftLruTouch.touch(path)
        }
    }

    @JvmStatic
    fun getDirectorySize(str: String?): Long {
        if (str.isNullOrEmpty()) return 0L
        val dir: File = LocalFile(str)
        if (dir.exists() && dir.isDirectory) {
            return EffectErrorMap.calculateSize(dir, false)
        }
        return 0L
    }

    @JvmStatic
    fun requestAssets(
        i: Int,
        l: Long?,
        z: Boolean,
        ids: Collection<Long>?,
        assetsPrepareListener: AssetsPrepareListener?
    ): Disposable3? {
        val assetsRequestIds = run {
            if (GiftReceiveFlowFluencyOptSetting.assetsModelCacheOpt) {
                val result = ArrayList<Long>()
                ids?.forEach { id ->
                    if (id != 0L && assetsModelCache[id] == null) {
                        result.add(id)
                    }
                }
                result
            } else {
                val result = ArrayList<Long>()
                ids?.forEach { id ->
                    if (!(LocalAssetRegistry.assetIds as ArrayList<*>).contains(id) && id != 0L) {
                        result.add(id)
                    }
                }
                result
            }
        }
        val sortedAssetsRequestIds = ArrayList(Intersections.toSet(assetsRequestIds))
        ListSorter.sort(sortedAssetsRequestIds)
        val requestIds = ObjectRef<List<Long>>()
        requestIds.element = sortedAssetsRequestIds

        if (!z && sortedAssetsRequestIds.isEmpty()) {
            assetsPrepareListener?.onSuccess()
            return null
        }

        val supported = ArrayList<Long>()
        if (sortedAssetsRequestIds.isNotEmpty()) {
            sortedAssetsRequestIds.forEach { id ->
                if (AssetIdChecker.isSupported(id)) {
                    supported.add(id)
                }
            }
        }

        val startTime = System.currentTimeMillis()
        val supportedValue = supportLazy.value
        val requestTypes = if ((supportedValue as ResourceSupportProviderV6).hasSupport()) 1 else 0
        val assetsApi = ServiceLocator9.getInstance().createApi(AssetsApi::class.java) as AssetsApi
        val join = TextUtils.join(",", (supportLazy.value as ResourceSupportProviderV6).supportedTypes())

        val requestBody = if (sortedAssetsRequestIds.isEmpty()) {
            null
        } else {
            val json = GsonProtectorUtils.toJson(
                GsonHolder3.gson,
                sortedAssetsRequestIds
            )
            b0.LJJL("]", b0.LJJJLL("[", json))
        }

        return assetsApi.getAssetsPost(
            i,
            l,
            requestTypes,
            join,
            requestBody,
            ServiceLocator7.getService(IGiftService::class.java).getESVersion(),
            false,
            null,
            null,
            null
        )
            .subscribeOnScheduler(SchedulerProvider.get())
            .observeOnScheduler(SchedulerProvider.get())
            .subscribe(
                AssetsResponseConsumer(i, startTime, assetsPrepareListener, requestIds),
                AssetsRequestErrorHandler(i, startTime, assetsPrepareListener, requestIds, 0)
            ) as Disposable3?
    }
}
