/*
 * Connects an app-facing material scan service to the native scanning SDK through SWIG wrapper
 * objects. initialize loads the native libraries, installs the logger, AB-setting, Tea, monitor
 * and network delegates, builds a BaseConfig and creates the scanner, keeping these in the shared
 * MaterialSdkGuard holder. The recognize, filter, cancel and query methods then read that scanner,
 * several of them under MaterialSdkGuard.lock, convert Kotlin inputs into native vectors, and
 * convert native results back into Kotlin types. release cancels work, deletes the native objects
 * and nulls the holder, so initialize must run again before calls that need the scanner can
 * succeed.
 */
package com.bytedance.ilasdk.material.service

import android.content.Context
import app.ui.AbSettingDelegate
import app.AppContexts
import app.ui.AssetCallbackAdapter
import app.AssetListener
import app.CoroutineLauncher
import app.CoroutineScope3
import app.ui.DecodeAssetDelegateImpl
import app.ui.DownloadModelsTask
import app.ui.ExceptionCallbackAdapter
import app.ui.ExtraFrameDelegateImpl
import app.FilterTag
import app.ui.InitParams2
import app.ui.LocationApiClient
import app.ui.LocationInfo4
import app.ui.LocationName
import app.LoggerDelegateImpl
import app.ui.MaterialSdkGuard
import app.MediaKind
import app.MediaTags
import app.ModelDelegateImpl
import app.ui.ModelListener
import app.ui.MonitorDelegateImpl
import app.ui.NetworkDelegateImpl
import app.ui.ObjectCollector
import app.ScanAsset
import app.ScanConfig
import app.ui.ScanFinishCallbackAdapter
import app.ui.ScanFinishCallbackGuard
import app.ScanFinishedListener
import app.ScanPriority2
import app.ui.ScanRequestBuilder
import app.SdkInitConfig
import app.ui.StringVectors
import app.TagScore
import app.TaskDispatchers
import app.ui.TeaDelegateImpl
import app.ui.UnitCallbackInvoker
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ilasdk.api.MaterialScanService
import com.bytedance.ilasdk.jni.ABSettingManager
import com.bytedance.ilasdk.jni.Asset
import com.bytedance.ilasdk.jni.AssetMediaType
import com.bytedance.ilasdk.jni.AssetVector
import com.bytedance.ilasdk.jni.BaseConfig
import com.bytedance.ilasdk.jni.ILAMaterialSDK
import com.bytedance.ilasdk.jni.ILASDKError
import com.bytedance.ilasdk.jni.ModelType
import com.bytedance.ilasdk.jni.ScanPriority
import com.bytedance.ilasdk.jni.ScanScene
import com.bytedance.ilasdk.jni.ShortSet
import com.bytedance.ilasdk.jni.StringScanResultVectorMap
import com.bytedance.ilasdk.jni.StringVector
import com.bytedance.ilasdk.material.internal.LocationApi
import com.bytedance.librarian.Librarian
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.io.File
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * MaterialScanService 的实现。
 * 管理 SDK 生命周期：初始化/识别/筛选相似/取消/清理。
 */
class MaterialScanServiceImpl : MaterialScanService {

    /**
     * Set only when initialize produces code 0, and cleared by release. It records the last
     * initialize outcome and is tracked apart from MaterialSdkGuard.scanner. Being atomic, it can
     * be read from any thread without taking the guard lock.
     */
    @JvmField
    val initialized = AtomicBoolean(false)

    /**
     * Returns a SWIG error value. A failure while loading libraries gives the load-so failure
     * code, a null scanner gives the scanner-null code, and otherwise it returns the success
     * code's swig value. Exceptions from library loading are captured here rather than rethrown.
     */
    override fun initialize(context: Context, config: SdkInitConfig): Int {
        val params = InitParams2(
            context,
            config.appId,
            config.appName,
            config.appVersion,
            config.deviceId,
            config.deviceName,
            config.deviceType,
            config.modelCacheDir,
            config.isRough,
            config.decodeQueueLength,
            config.videoMaxFrame,
            config.cvThreadNum,
            config.videoFrameWidth,
            config.videoFrameHeight,
            config.autoTriggerScan,
            config.locationApiUrl,
            LoggerDelegateImpl(),
        )
        val successCode = ILASDKError.kILASucc
        // Stored before the loading loop because each Librarian call reads
        // MaterialSdkGuard.context.
        MaterialSdkGuard.context = AppContexts.of(context)
        // 依次加载 SDK 依赖的 so 库
        val loadResult = runCatching {
            // Libraries load in soNames order. The first failure ends the loop, but libraries that
            // already loaded stay loaded.
            for (soName in MaterialSdkGuard.soNames) {
                Librarian.LJI(MaterialSdkGuard.context, soName)
                MaterialSdkGuard.onLibraryLoaded(soName)
            }
        }
        // When loading fails, no delegate, config or scanner is created, and the guard keeps
        // whatever it held before.
        val result = if (!loadResult.isSuccess) {
            ILASDKError.kILAAndroidLoadSoFailed.swigValue()
        } else {
            // Kept in the guard so that release can delete the same native logger object later.
            MaterialSdkGuard.loggerDelegate = params.loggerDelegate
            ILAMaterialSDK.ITMUpdateLoggerDelegate(params.loggerDelegate)

            // 双重检查创建 AB 设置代理单例
            var abSettingDelegate = AbSettingDelegate.instance
            // Double-checked singleton. The second read inside the synchronized block stops two
            // threads from each creating an instance. Later initialize calls reuse the instance,
            // and release never deletes it.
            if (abSettingDelegate == null) {
                synchronized(AbSettingDelegate.Companion) {
                    abSettingDelegate = AbSettingDelegate.instance
                    if (abSettingDelegate == null) {
                        abSettingDelegate = AbSettingDelegate(0)
                        AbSettingDelegate.instance = abSettingDelegate
                    }
                }
            }
            ILAMaterialSDK.UpdateABSettingDelegate(abSettingDelegate)

            // Written to the guard and then read back below, so the network client is built from
            // the guard's value.
            MaterialSdkGuard.locationApiUrl = params.locationApiUrl
            ILAMaterialSDK.UpdateTeaDelegate(TeaDelegateImpl())
            ILAMaterialSDK.UpdateMonitorDelegate(MonitorDelegateImpl())

            val locationApiUrl = MaterialSdkGuard.locationApiUrl
            // A client is built only for a non-empty URL. A missing factory or any Exception while
            // building yields null, and NetworkDelegateImpl then receives null instead of
            // initialize failing.
            val locationApiClient = if (!locationApiUrl.isNullOrEmpty()) {
                try {
                    val factory = pluggableSpi(IRetrofitFactory::class.java)
                    if (factory != null) {
                        val api: LocationApi = factory.createBuilder(locationApiUrl).build().retrofit
                            .LIZ(LocationApi::class.java)
                        LocationApiClient(api)
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            ILAMaterialSDK.UpdateNetworkDelegate(NetworkDelegateImpl(locationApiClient))

            val appContext = MaterialSdkGuard.context
            // When the guard context is null, no new BaseConfig is built, and ITMCreateScan below
            // receives whatever baseConfig the guard already holds.
            if (appContext != null) {
                val baseConfig = BaseConfig(params.appId).apply {
                    app_name_ = params.appName
                    app_version_ = params.appVersion
                    device_id_ = params.deviceId
                    device_name_ = params.deviceName
                    device_type_ = params.deviceType
                    is_rough = params.isRough
                    cv_thread_num_ = params.cvThreadNum
                    decode_queue_length_ = params.decodeQueueLength
                    video_max_frame_ = params.videoMaxFrame
                    frame_height_ = params.frameHeight
                    frame_width_ = params.frameWidth
                    // getDatabasePath is used only to find its parent directory. db_path_ becomes
                    // that directory's canonical path followed by the separator, so it ends with
                    // "/" on Android.
                    val parentFile = appContext.getDatabasePath("foo").parentFile
                    val separator = File.separator
                    db_path_ = "${parentFile?.canonicalPath}$separator"
                    val searchModelDir: String? = null
                    search_model_path_ = "$searchModelDir$separator"
                    auto_trigger_scan_ = params.autoTriggerScan
                    model_cache_dir_ = params.modelCacheDir
                    enable_strategy_ = params.enableStrategy
                }
                MaterialSdkGuard.baseConfig = baseConfig
            }

            // The model delegate must exist before ITMCreateScan because it is passed in. The
            // decode delegate is attached to the scanner only after creation.
            MaterialSdkGuard.modelDelegate = ModelDelegateImpl(ModelListener())
            MaterialSdkGuard.decodeAssetDelegate = DecodeAssetDelegateImpl()
            val scanner = ILAMaterialSDK.ITMCreateScan(MaterialSdkGuard.baseConfig, MaterialSdkGuard.modelDelegate)
            MaterialSdkGuard.scanner = scanner
            // onScanCreated fires only for a non-null scanner. A null result is reported through
            // the error code below.
            if (scanner != null) {
                scanner.UpdateDecodeAsset(MaterialSdkGuard.decodeAssetDelegate)
                MaterialSdkGuard.modelDelegate?.onScanCreated()
            }
            if (MaterialSdkGuard.scanner == null) {
                ILASDKError.kILAAndroidScanNullPtr.swigValue()
            } else {
                successCode.swigValue()
            }
        }
        // Any non-zero code leaves the flag unchanged, so a failed re-initialize does not clear an
        // earlier true value.
        if (result == 0) {
            initialized.set(true)
        }
        return result
    }

    /**
     * Returns at once. The two lambdas are wrapped into adapters and handed to a
     * DownloadModelsTask launched on the background dispatcher, so onSuccess or onError runs from
     * that task, not from the caller.
     */
    override fun launchWithCallbacks(onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        val successInvoker = UnitCallbackInvoker(onSuccess)
        val errorAdapter = ExceptionCallbackAdapter(onError)
        CoroutineLauncher.launch(
            CoroutineScope3,
            TaskDispatchers.background,
            null,
            DownloadModelsTask(null, successInvoker, errorAdapter),
            2,
        )
    }

    /**
     * Reads under the same lock that release holds while it nulls the scanner.
     */
    override fun hasScanner(): Boolean {
        synchronized(MaterialSdkGuard.lock) {
            return MaterialSdkGuard.scanner != null
        }
    }

    override fun isInitialized(): Boolean = initialized.get()

    override fun recognize(
        assets: List<ScanAsset>,
        config: ScanConfig,
        assetCallback: AssetListener,
        finishedCallback: ScanFinishedListener,
    ): String {
        // Video durations are forwarded only when a frame selector is supplied, whatever the
        // assets' media kinds are. For example, a VIDEO asset with durationMs 5000 and no selector
        // leaves duration_ms_ at the native default.
        val hasVideo = config.videoFrameSelector != null

        val nativeAssets = assets.map { asset ->
            Asset().apply {
                asset_id_ = asset.assetId
                source_ = asset.source
                media_type_ = when (asset.mediaKind) {
                    MediaKind.IMAGE -> AssetMediaType.kAssetTypeImage
                    MediaKind.VIDEO -> AssetMediaType.kAssetTypeVideo
                }
                if (hasVideo && asset.durationMs > 0) {
                    this.duration_ms_ = asset.durationMs
                }
                // Zero or negative sizes are skipped, so the native defaults stay in place instead
                // of being overwritten with 0.
                if (asset.width > 0) {
                    width_ = asset.width
                }
                if (asset.height > 0) {
                    height_ = asset.height
                }
                // Both encrypted coordinates are copied unchanged and flagged together, so the
                // native side sees them only as a pair.
                if (asset.hasLocation) {
                    encrypt_latitude_ = asset.encryptLatitude
                    encrypt_longitude_ = asset.encryptLongitude
                    has_encrypted_location_ = true
                }
            }
        }.toTypedArray()

        val nativeConfig = ScanRequestBuilder(ScanScene.ScanSceneAlbum).apply {
            // An empty modelTypes list leaves model_types and model_type_ at the builder's
            // defaults.
            if (config.modelTypes.isNotEmpty()) {
                val types = config.modelTypes.map { modelType ->
                    when (modelType) {
                        FilterTag.NODE_HUB_C1500 -> ModelType.kNodeHubC1500
                        FilterTag.TT_PORN_CLASSIFIER -> ModelType.kTTPornClassifier
                        FilterTag.TT_AFTER_EFFECT -> ModelType.kTTAfterEffect
                        FilterTag.TT_SIM -> ModelType.kTTSim
                    }
                }.toTypedArray()
                // For example, [TT_SIM, TT_PORN_CLASSIFIER] appends kTTSim and kTTPornClassifier,
                // and the ShortSet then holds the swig value of each entry in model_types as a
                // short.
                for (type in types) {
                    model_types.add(type)
                }
                // 以模型类型的 swig 值构建 ShortSet
                model_type_ = ShortSet(model_types.map { it.swigValue().toShort() })
            }
            // The when is exhaustive over ScanPriority2, so adding an enum value without a branch
            // here will not compile.
            priority_ = when (config.scanPriority) {
                ScanPriority2.LOW -> ScanPriority.kScanPriLow
                ScanPriority2.NORMAL -> ScanPriority.kScanPriDefault
                ScanPriority2.HIGH -> ScanPriority.kScanPriHeight
            }
            // The result is saved to the database only when isSMV is true and AB reversal is off.
            // For example, isSMV true with reversal enabled gives save_db_ = false.
            save_db_ = !ABSettingManager.instance().EnableABReversal() && config.isSMV
            strategy_ = config.strategyPath
            parse_asset_location_ = config.parseAssetLocation
            skip_scan_asset_ = config.skipScanAsset
            // Without a selector, extra_frame_ keeps the builder's value, and that value is what
            // the callback guard below receives.
            config.videoFrameSelector?.let { selector ->
                extra_frame_ = ExtraFrameDelegateImpl(selector)
            }
        }

        // Adapters wrap the Kotlin listeners into native callback objects. The finished adapter
        // reaches the native side only through the guard created below.
        val nativeAssetCallback = AssetCallbackAdapter(assetCallback)
        val nativeFinishedCallback = ScanFinishCallbackAdapter(finishedCallback)

        // Both building the guard and calling CVRecognize happen under the lock, so release cannot
        // delete the scanner in between.
        synchronized(MaterialSdkGuard.lock) {
            val delegate = nativeConfig.extra_frame_
            val guard = ScanFinishCallbackGuard(nativeFinishedCallback, delegate, nativeAssetCallback)
            // 将 SWIG 对象注册到收集器
            ObjectCollector.collect(delegate, nativeAssetCallback, nativeFinishedCallback, guard)
            // Throws IllegalStateException when the scanner is null, whether initialize never
            // succeeded or release has run. The returned string is exactly what CVRecognize
            // returns.
            return checkNotNull(MaterialSdkGuard.scanner)
                .CVRecognize(AssetVector(nativeAssets), nativeConfig, nativeAssetCallback, guard)
        }
    }

    /**
     * Throws IllegalStateException when there is no scanner. Only the native call runs under the
     * lock, and the result is converted back to a Kotlin list after the lock is released.
     */
    override fun filterSimilar(uuidList: List<String>, threshold: Float): List<String> {
        val input = StringVector(uuidList.toTypedArray())
        val filtered = synchronized(MaterialSdkGuard.lock) {
            val scanner = checkNotNull(MaterialSdkGuard.scanner)
            scanner.FilterSimilarity(input, threshold)
        }
        return StringVectors.toList(filtered)
    }

    /**
     * Tasks are cancelled before any native object is deleted. A failure from CancelAllTask is
     * swallowed so the deletes still run. Each field is set to null after deletion so that later
     * calls see no scanner rather than a deleted one.
     */
    override fun release() {
        synchronized(MaterialSdkGuard.lock) {
            runCatching { MaterialSdkGuard.scanner?.CancelAllTask() }
            MaterialSdkGuard.baseConfig?.delete()
            MaterialSdkGuard.scanner?.delete()
            MaterialSdkGuard.decodeAssetDelegate?.delete()
            MaterialSdkGuard.modelDelegate?.delete()
            MaterialSdkGuard.loggerDelegate?.delete()
            MaterialSdkGuard.baseConfig = null
            MaterialSdkGuard.scanner = null
            MaterialSdkGuard.decodeAssetDelegate = null
            MaterialSdkGuard.modelDelegate = null
            MaterialSdkGuard.loggerDelegate = null
        }
        // Cleared outside the lock and even when nothing was initialized, so calling release twice
        // is harmless for the flag.
        initialized.set(false)
    }

    /**
     * Returns -1 when there is no scanner. Otherwise it returns the native result of CancelTask
     * unchanged.
     */
    override fun cancelTask(taskUuid: String): Int {
        synchronized(MaterialSdkGuard.lock) {
            val scanner = MaterialSdkGuard.scanner
            return scanner?.CancelTask(taskUuid) ?: -1
        }
    }

    /**
     * Reads the scanner without the lock. A missing scanner and any Throwable from the native call
     * both fall through to -1.0f.
     */
    override fun queryDeviceTemperature(): Float {
        try {
            val scanner = MaterialSdkGuard.scanner
            if (scanner != null) {
                return scanner.QueryDeviceTemperature()
            }
        } catch (e: Throwable) {
            // 查询失败时返回 -1
        }
        return -1.0f
    }

    /**
     * Returns 0 when there is no scanner, which the caller cannot tell apart from a scanner that
     * has no scanned assets.
     */
    override fun queryScanAssetsNum(): Int {
        synchronized(MaterialSdkGuard.lock) {
            val scanner = MaterialSdkGuard.scanner
            if (scanner != null) {
                return scanner.QueryScanAssetsNum()
            }
        }
        return 0
    }

    /**
     * Throws IllegalStateException when there is no scanner, and no lock is taken here. A location
     * name that is null or empty becomes a null LocationName instead of an empty one.
     */
    override fun queryAssetLocation(uuidList: List<String>): Map<String, LocationInfo4> {
        val scanner = checkNotNull(MaterialSdkGuard.scanner)
        val input = StringVector()
        input.addAll(uuidList)
        val locationMap = scanner.QueryAssetLocation(input)

        val result = mutableMapOf<String, LocationInfo4>()
        val iterator = locationMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val assetId = entry.key
            val assetLocation = entry.value
            val town = assetLocation.town_?.name_?.takeIf { it.isNotEmpty() }?.let { LocationName(it) }
            val city = assetLocation.city_?.name_?.takeIf { it.isNotEmpty() }?.let { LocationName(it) }
            val country = assetLocation.country_?.name_?.takeIf { it.isNotEmpty() }?.let { LocationName(it) }

            result[assetId] = LocationInfo4(
                city = town,
                district = city,
                country = country,
            )
        }
        return result
    }

    /**
     * Unlike filterSimilar, a missing scanner yields an empty map instead of an exception. The
     * native map is converted after the lock is released.
     */
    override fun queryScanResult(uuidList: List<String>): Map<String, List<MediaTags>> {
        val resultMap: StringScanResultVectorMap = synchronized(MaterialSdkGuard.lock) {
            val scanner = MaterialSdkGuard.scanner
            if (scanner == null) {
                StringScanResultVectorMap()
            } else {
                val input = StringVector()
                input.addAll(uuidList)
                scanner.QueryScanResult(input)
            }
        }

        val result = mutableMapOf<String, List<MediaTags>>()
        val iterator = resultMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val uuid = entry.key
            val scanResultVector = entry.value
            // Each native ScanResult becomes one MediaTags. Null tag ids and names become "", and
            // the three scores are clamped, so 1.3 becomes 1.0 and -0.2 becomes 0.0. The porn and
            // frame values pass through unchanged.
            val list = (0 until scanResultVector.size()).map { i ->
                val scanResult = scanResultVector.get(i)
                MediaTags(
                    uuid = uuid,
                    tags = scanResult.tags_?.let { vector ->
                        (0 until vector.size()).map { j ->
                            val tag = vector.get(j)
                            TagScore(
                                tagId = tag.tag_id_ ?: "",
                                tagName = tag.tag_name_ ?: "",
                                tagProb = tag.tag_prob_,
                            )
                        }
                    } ?: emptyList(),
                    qualityScore = scanResult.quality_score_.coerceIn(0.0f, 1.0f),
                    sharpnessScore = scanResult.sharpness_score_.coerceIn(0.0f, 1.0f),
                    score = scanResult.score_.coerceIn(0.0f, 1.0f),
                    porn = scanResult.porn_,
                    modelsScanned = scanResult.models_scanned_?.let { set ->
                        LinkedHashSet<FilterTag>().apply {
                            // The set is always built in this fixed order, whatever the order of
                            // the native set. Model types outside these four are dropped, and a
                            // null native set gives an empty set.
                            if (set.contains(ModelType.kNodeHubC1500)) add(FilterTag.NODE_HUB_C1500)
                            if (set.contains(ModelType.kTTPornClassifier)) add(FilterTag.TT_PORN_CLASSIFIER)
                            if (set.contains(ModelType.kTTAfterEffect)) add(FilterTag.TT_AFTER_EFFECT)
                            if (set.contains(ModelType.kTTSim)) add(FilterTag.TT_SIM)
                        }
                    } ?: emptySet(),
                    videoBestFrame = scanResult.frame_,
                )
            }
            // Only uuids present in the native map get an entry, so a requested uuid with no
            // result is absent rather than mapped to an empty list.
            result[uuid] = list
        }
        return result
    }
}
