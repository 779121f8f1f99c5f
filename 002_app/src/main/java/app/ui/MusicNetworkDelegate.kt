/*
 * Turns a music request from the native smart-movie layer into a call on IMusicService and hands
 * the outcome to ResponseCallbackAdapter. The request method may first rewrite the rec config with
 * image features extracted on the device. It then derives duration and count figures from the
 * metas and picks one of three service calls. The returned task continues on
 * Task.CALLBACK_EXECUTOR under the token of a fresh MusicRequest, which is stored by exec id so
 * that cancel can reach it later. templatePair and getAlgorithmVersion supply the template and
 * version arguments, either through Lazy holders or through fields filled on first read, depending
 * on the sign of featureFlag.
 */
package app.ui

import com.bytedance.ies.smartmovie.jni.CommonRequestCallback
import com.bytedance.ies.smartmovie.jni.IMusicNetworkDelegate
import com.bytedance.ies.smartmovie.jni.MusicRequestCallback
import com.bytedance.ies.smartmovie.jni.MusicRequestCallbackInfoType
import com.bytedance.ies.smartmovie.jni.MusicRequestParams
import com.bytedance.ies.smartmovie.jni.SmartMovieErrorCode
import com.bytedance.ies.smartmovie.jni.UnorderedMapStrStr
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.ttnet.TTNetInit
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.edit.FeatureExtraction
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.services.external.TemplateScene
import java.io.File

/**
 * Music candidate-fetch delegate: requests recommended music through [IMusicService]
 * and keeps a cancellation handle per execution id.
 *
 * When [featureFlag] is negative, the template pair and the algorithm version are
 * resolved lazily; otherwise they are cached on first read.
 */
class MusicNetworkDelegate : IMusicNetworkDelegate() {

    /**
     * Cache read and filled only by templatePair() when featureFlag is zero or positive; it stays
     * null in lazy mode.
     */
    private var templatePair: Pair<String, String>? = null
    private var algorithmVersion: String? = null
    var listener: NetRequestListener? = null

    /**
     * Read once at construction, so for the whole life of this instance it fixes whether the Lazy
     * holders or the cache fields are used.
     */
    private val featureFlag: Int = FeatureBits.lazyInitMode
    /**
     * Maps an exec id to the MusicRequest whose token was passed to that request's continuation;
     * in this class entries are removed only by cancel.
     */
    private val requests = mutableMapOf<String, MusicRequest>()
    /**
     * Created only when featureFlag is negative, which is the same condition under which
     * templatePair() dereferences it with !!, so a null holder is never read.
     */
    private val lazyTemplate: Lazy<Pair<String, String>>? =
        if (featureFlag < 0) lazy { TemplateConfigProvider.getTemplatePair(TemplateScene.AUTO_CUT) } else null
    private val lazyAlgorithmVersion: Lazy<String>? =
        if (featureFlag < 0) lazy { "2" } else null

    /**
     * Both branches yield "2"; they differ only in whether the value comes from the Lazy holder or
     * is stored in algorithmVersion on first call.
     */
    fun getAlgorithmVersion(): String {
        return if (featureFlag < 0) {
            lazyAlgorithmVersion!!.value
        } else {
            algorithmVersion ?: "2".also { algorithmVersion = it }
        }
    }

    /**
     * A null id is ignored and an unknown id removes nothing; runCatching means that an exception
     * thrown by cancel() still lets the entry be removed.
     */
    override fun cancel(execId: String?) {
        if (execId != null) {
            runCatching { requests[execId]?.cancel() }
            requests.remove(execId)
        }
    }

    override fun request(
        request: MusicRequestParams?,
        commonRequestCallback: CommonRequestCallback?,
        musicRequestCallback: MusicRequestCallback?
    ) {
        // A null request returns without invoking either callback or the listener.
        if (request == null) return

        val metas = request.LIZIZ()
        var recConfig: String? = request.getRecConfig()
        if (metas != null) {
            // Local feature extraction: the extracted features are merged into image_info_list of the rec config.
            val extractMode = FeatureExtractSettings.getMode()
            // Only modes 1 and 2 extract features; any other mode sends recConfig exactly as the
            // request supplied it.
            if (listOf(1, 2).contains(extractMode)) {
                val result = runCatching {
                    // Mode 1 asks only for "clip_d128"; mode 2 asks for the union of the base,
                    // extended and scene algorithm sets over the same inputs.
                    val features: List<FeatureExtraction>? = if (extractMode == 1) {
                        FeatureExtractor.extract(FeatureExtractor.toExtractInputs(metas), setOf("clip_d128")).invoke()
                    } else {
                        val inputs = FeatureExtractor.toExtractInputs(metas)
                        FeatureExtractor.extract(
                            inputs,
                            AutoCutAlgorithms.baseAlgorithms() + AutoCutAlgorithms.extendedAlgorithms() +
                                SceneAlgorithms.algorithms()
                        ).invoke()
                    }
                    if (features != null) {
                        val recConfigObject = JsonParser().parse(request.getRecConfig()).asJsonObject
                        val imageInfoList = recConfigObject.get("image_info_list")
                        if (imageInfoList != null) {
                            val imageInfoArray = imageInfoList.asJsonArray
                            // zip pairs images and feature results by index and stops at the
                            // shorter list; with 3 images and 2 results, the third image object is
                            // left unchanged.
                            for ((imageInfo, extraction) in imageInfoArray.zip(features)) {
                                val imageInfoObject = imageInfo.asJsonObject
                                // Each algorithm key becomes an array property of the image object
                                // and replaces any existing property with that name; a null value
                                // list yields an empty array.
                                for ((key, values) in extraction.algorithm) {
                                    val algorithmArray = JsonArray()
                                    if (values != null) {
                                        for (value in values) {
                                            algorithmArray.add(GsonHelper.fromJson(value, JsonObject::class.java))
                                        }
                                    }
                                    imageInfoObject.add(key, algorithmArray)
                                }
                            }
                            recConfigObject.add("image_info_list", imageInfoArray)
                            recConfigObject
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }
                // On an exception the result is not a success, so recConfig keeps the original
                // text from the request.
                if (result.exceptionOrNull() != null) {
                    LogUtil.log("jdoe", "extract feature clip128 error1")
                }
                if (result.isSuccess) {
                    recConfig = GsonHelper.toJson(result.getOrNull())
                    if (!recConfig.isNullOrEmpty()) {
                        // The kind of info callback follows the extraction mode; both kinds report
                        // progress 0.4 with code 0.
                        when (extractMode) {
                            1 -> musicRequestCallback?.onInfoCallBack(
                                MusicRequestCallbackInfoType.EXTRACTOR_CLIP128,
                                0.4f, 0, "", UnorderedMapStrStr()
                            )
                            2 -> musicRequestCallback?.onInfoCallBack(
                                MusicRequestCallbackInfoType.AFTER_EXTRACTOR,
                                0.4f, 0, "", UnorderedMapStrStr()
                            )
                        }
                    } else {
                        LogUtil.log("jdoe", "extract feature clip128 error2")
                    }
                    LogUtil.log("jdoe", "recConfig: $recConfig")
                }
            }
        }

        // A missing or non-numeric value gives null.
        val reuseStartTime = request.LIZ()["reuse_music_start_time"]?.toIntOrNull()
        val recConfigJson = AutoCutHelper.withReuseStartTime(reuseStartTime, recConfig)

        // This is true only when the value stored under "preload_urs" is that same literal.
        val RECONFIG_NEW_DELIVERY_POLICY = "preload_urs" == request.LIZ()["preload_urs"]
        // toBoolean() is true only for "true" in any letter case; a missing key gives false.
        val enableLivePreloading = request.LIZ()["enable_preloading"]?.toBoolean() ?: false

        // The start notice fires before the network check, so an offline request still sees
        // onRequestStart followed by a failed reportResult.
        listener?.onRequestStart()

        if (!NetworkUtils.isNetworkAvailable(ServiceLocator.application)) {
            commonRequestCallback?.onFailure(
                SmartMovieErrorCode.MUSIC_REQUEST_FAILURE.swigValue(),
                "Local Network NoAvailable", UnorderedMapStrStr()
            )
            listener?.reportResult(
                AutoCutConvertMetaParams.convert(request.LIZIZ()), false, 1000, 0,
                "Local Network NoAvailable", request.getZipUri(), null, "",
                request.LIZ()["source"], RECONFIG_NEW_DELIVERY_POLICY, enableLivePreloading
            )
            return
        }

        // The flag is passed to the zip upload and also decides which of the two non-upload calls
        // is made.
        val travelHkf = if (MusicRequestSwitch.isEnabled()) 1 else 0
        val metaLength = request.LIZIZ()?.size ?: 0
        var maxDuration = 0L
        var count530 = 0
        val timelines = ArrayList<Long>()
        // For metas with durations 5000 and 7000 plus one meta where LJFF() is false, maxDuration
        // is 15000, timelines holds [5000, 7000] and count530 is 1.
        for (meta in request.LIZIZ()) {
            if (meta.LJFF()) {
                timelines.add(meta.LIZIZ())
                maxDuration += meta.LIZIZ()
            } else {
                // Metas without a duration count as 3000.
                count530++
                maxDuration += 3000L
            }
        }
        val livePhotoCount = request.LIZ()["live_count"]?.toIntOrNull() ?: 0
        val count530Effective = count530 - livePhotoCount
        // The result is clamped at zero: with count530 = 1 and live_count = 2, the effective value
        // is -1 and final530 becomes 0.
        val final530 = if (count530Effective < 0) 0 else count530Effective

        val srcContentType = request.LIZ()["content_type"] ?: ""
        val srcContentSource = request.LIZ()["content_source"] ?: ""

        val musicRequest = MusicRequest()
        var zipSizeKB: Long? = null

        // A missing entrance_page gives -1.
        val entrancePage = request.LIZ()["entrance_page"]?.let { CastIntegerProtector.parseInt(it) } ?: -1

        // A null or empty music_id is sent as "0".
        val musicId = request.LIZ()["music_id"].let { if (it.isNullOrEmpty()) "0" else it }

        // Zip upload takes precedence; otherwise travelHkf chooses between the call that carries
        // recConfigJson and the plain call that does not.
        val task = if (request.isUploadZipBinary()) {
            if (FileUtils.checkFileExists(request.getZipLocalPath())) {
                val localFile = File(request.getZipLocalPath())
                // Integer division truncates, so a 2500-byte file reports 2 KB; zipSizeKB stays
                // null on the non-upload paths.
                if (localFile.exists()) zipSizeKB = localFile.length() / 1024
            }
            val shootWay = request.LIZ()["shoot_way"] ?: ""
            val connectionType = TTNetInit.getEffectiveConnectionType()
            val service = ServiceManager.get().getService(IMusicService::class.java)
            val zipLocalPath = request.getZipLocalPath() ?: ""
            val creationId = request.getCreationId() ?: ""
            val count = request.getCount()
            val accountType = request.getAccountType()
            val templateFirst = templatePair().first
            val templateSecond = templatePair().second
            val version = getAlgorithmVersion()
            val clientId = ClientIdProvider.getId()
            val timelineText = timelines.joinToString()
            val encodedCreationId = MusicIdCodecUtil.encode(request.getCreationId())
            val extra = request.getExtra()
            service.uploadZipForMusic(
                zipLocalPath, creationId, count, accountType, travelHkf, recConfigJson,
                templateFirst, templateSecond, version,
                metaLength, entrancePage, clientId, maxDuration,
                final530, timelineText,
                musicId, enableLivePreloading, shootWay,
                encodedCreationId,
                connectionType, extra ?: "",
                livePhotoCount, srcContentType, srcContentSource
            )
        } else if (travelHkf != 0) {
            ServiceManager.get().getService(IMusicService::class.java)
                .requestMusicWithRecConfig(
                    request.getZipUri() ?: "", request.getCreationId() ?: "",
                    request.getCount(), recConfigJson,
                    templatePair().first, templatePair().second, getAlgorithmVersion(),
                    metaLength, entrancePage, maxDuration
                )
        } else {
            ServiceManager.get().getService(IMusicService::class.java)
                .requestMusic(
                    request.getZipUri() ?: "", request.getCreationId() ?: "",
                    maxDuration, request.getCount(), metaLength,
                    templatePair().first, templatePair().second, getAlgorithmVersion()
                )
        }

        // If the service returns no task, nothing is continued and neither callback is invoked
        // from here.
        task?.continueWith(
            ResponseCallbackAdapter(
                this, request, zipSizeKB,
                RECONFIG_NEW_DELIVERY_POLICY, enableLivePreloading, commonRequestCallback
            ),
            Task.CALLBACK_EXECUTOR,
            musicRequest.getToken()
        )

        // Kept so that the request can be cancelled by its exec id.
        val execId = request.getExecId()
        // Registration happens after the continuation is attached; a request with a null exec id
        // cannot be cancelled through cancel.
        if (execId != null) {
            requests[execId] = musicRequest
        }
    }

    /**
     * Lazy mode computes the pair once per instance; otherwise the first non-null result is stored
     * in the field and reused.
     */
    fun templatePair(): Pair<String, String> {
        return if (featureFlag < 0) {
            lazyTemplate!!.value
        } else {
            templatePair ?: TemplateConfigProvider.getTemplatePair(TemplateScene.AUTO_CUT).also { templatePair = it }
        }
    }
}
