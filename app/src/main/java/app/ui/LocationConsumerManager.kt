/*
 * Delivers one location result to every pending consumer and optionally uploads it to a server for
 * geocoding. consume is the entry point: it runs the "after_loc" hook, adds cell and sensor
 * results, and decides whether an upload is needed. It then calls uploadLocation, which wraps the
 * network round trip in "before_upload" and "after_upload" hooks, and finally drainConsumers. The
 * consumers map is the shared state: addConsumer fills it, shouldUpload and consume read it under
 * the lock on this, and drainConsumers empties it, so each registration is answered once.
 */
package app.ui

import android.os.SystemClock
import android.util.ArrayMap
import com.bytedance.i18n.location.api.AreaModel
import com.bytedance.i18n.location.api.LocationData
import com.bytedance.i18n.location.core.LocationClientImpl
import com.bytedance.i18n.location.core.network.model.response.DataModel
import java.util.Locale
import org.json.JSONObject

private const val TAG = "LocationClient"

class LocationConsumerManager(
    val pipeline: LocationPipeline,
    val networkManager: GeoCache
) {
    /**
     * Pending callbacks keyed by consumer, each with the request and start time it registered
     * with; registering the same consumer again replaces its record.
     */
    val consumers: MutableMap<LocationConsumer<LocationData>, ConsumerRecord> = ArrayMap()
    @Volatile var pending = false

    /**
     * Takes a snapshot of the map and clears it in one locked step, so a consumer added afterwards
     * waits for the next result instead of being dropped or notified twice.
     */
    fun drainConsumers(location: LocationData) {
        val toNotify = synchronized(this) {
            pending = false
            consumers.toList().also { consumers.clear() }
        }

        // With nothing waiting, no report or observer notification is sent.
        if (toNotify.isEmpty()) return

        // Reporting uses the first entry in the map's iteration order. For example, a start time
        // of 1000 and a current uptime of 1450 gives a latency of 450 ms.
        val representative = toNotify.first().second
        val latencyMs = SystemClock.uptimeMillis() - representative.startTimeMs

        pipeline.reportLocation(representative.request, location, latencyMs, null)
        pipeline.notifyObservers(location, representative.request, latencyMs, location.isCache)

        for ((consumer, record) in toNotify) {
            Logger7.d(TAG, "consumeForEach: $consumer ${record.request}")
            // Each consumer gets the location filtered by its own request's granularity, not by
            // the representative's.
            consumer.accept(LocationPipeline.filterByGranularity(location, record.request))
        }
    }

    /**
     * Null or failed locations are never uploaded. With allowNoServerUpload set, any successful
     * location qualifies; otherwise at least one pending consumer must need server geocoding that
     * AccuracyChecker finds the location does not already meet.
     */
    fun shouldUpload(location: LocationData?, allowNoServerUpload: Boolean): Boolean {
        if (allowNoServerUpload) return location != null && location.isSuccess()

        if (location == null || !location.isSuccess()) return false
        // Upload only when some consumer needs server geocoding that the current location does not satisfy
        return synchronized(this) {
            consumers.values.any { it.request.accuracyRequirement.needServerGeocode() && !AccuracyChecker.check(location, it.request.accuracyRequirement) }
        }
    }

    /**
     * Returns early when the before hook rejects the upload. Otherwise it builds and posts the
     * payload, parses the reply into servCtx.model, reports the outcome, and always ends by
     * passing the context through the "after_upload" hook.
     */
    fun uploadLocation(ctx: LocationContext, uptimeStartMs: Long): StrategyResult2 {
        val t0 = SystemClock.uptimeMillis()
        val request = ctx.request

        val beforeCtx = pipeline.hookRegistry.dispatch("before_upload", ctx, HookChain())
        val earlyReturn = LocationPipeline.errorDataOf(beforeCtx)
        // Error data from the before hook replaces ctx.data, and the call ends as intercepted with
        // that error's code and its message, or "" if the message is null.
        if (earlyReturn != null) {
            ctx.data = earlyReturn
            return StrategyResults.intercept(ctx, earlyReturn.errCode, earlyReturn.errMsg ?: "")
        }
        if (beforeCtx.code != 0) return beforeCtx

        request?.let {
            val serverData = ctx.data
            val c = pipeline.client
            LocationEventReporter.reportLocateStart(
                LocationClientImpl.getCertToken(it),
                "GPS",
                if (serverData != null && serverData.cacheType == 2) "GPS_system_cache" else it.locateType(),
                c.getPermissionLevel()
            )
        }

        val finalResult: StrategyResult2
        val servCtx = beforeCtx.locationContext
        val request2 = servCtx.request
        val location = servCtx.data

        // Without a request or data there is nothing to send, so the context passes through
        // unchanged.
        if (request2 == null || location == null) {
            finalResult = StrategyResults.pass(servCtx)
        } else {
            val accuracyClass = if (location.fuzzType == 0) "precise" else "coarse"

            Logger7.d("NetworkManager", "submitV2")
            val submitData = servCtx.data
            val networkResponse = if (submitData != null) {
                val config = networkManager.config
                val context = config.context
                val locale = config.locale ?: Locale.getDefault()
                val geo = submitData.reversedGeo
                // The district falls back to the reverse-geocoded district name, then to "".
                val district = submitData.district ?: geo?.districtName ?: ""
                val fuzzType = submitData.fuzzType
                // fuzzType 2 gives flag 0 and level 1, fuzzType 0 gives flag 1 and level 2, and
                // any other value, such as 1, gives flag 1 and level 1.
                val preciseFlag = if (fuzzType == 2) 0 else 1
                val accuracyLevel = when (fuzzType) {
                    2 -> 1
                    0 -> 2
                    else -> 1
                }
                val payload = LocationPayload(
                    submitData.accuracy,
                    geo?.countryName ?: "",
                    geo?.adminArea ?: "",
                    geo?.cityName ?: "",
                    district,
                    submitData.coordinateSystem,
                    fuzzType,
                    preciseFlag,
                    accuracyLevel,
                    submitData.encryptedLatitude,
                    submitData.encryptedLongitude,
                    submitData.latitude,
                    submitData.longitude,
                    submitData.locateType,
                    submitData.timestamp
                )
                val uploadInfo = LocationUploadInfo(payload, servCtx.cellResult)
                val deviceInfo = LocationInfoFactory.create(context, locale)
                // The request type is used when present; otherwise a "mock" provider is labelled
                // "mock" and everything else "from_client".
                val uploadSource = servCtx.request?.requestType
                    ?: if (submitData.provider == "mock") "mock" else "from_client"
                val uploadBody = UploadBody(
                    uploadInfo,
                    deviceInfo,
                    uploadSource,
                    System.currentTimeMillis(),
                    servCtx.locationResult,
                    servCtx.wifiResult,
                    servCtx.source
                )
                val queryParams = mapOf(
                    "sdk_version" to "3.4.0-alpha.3-perm",
                    "enable_cache_ttl" to networkManager.config.cacheOptions.useResetTime.toString()
                )
                val uploadConfig = networkManager.config
                // The encrypted path sends the encoded JSON body as the form field "locinfo". If
                // encoding returns null, the form is posted without that field.
                if (uploadConfig.encryptUpload) {
                    val formParams = LinkedHashMap<String, String>()
                    val encrypted = Codec.encode(10, uploadBody.toJson().toString())
                    if (encrypted != null) {
                        formParams["locinfo"] = encrypted
                    }
                    networkManager.postForm(networkManager.config.serverConfig.url, networkManager.uploadPath, queryParams, formParams)
                } else {
                    networkManager.postJson(uploadConfig.serverConfig.url, networkManager.uploadPath, uploadBody.toJson(), queryParams)
                }
            } else {
                null
            }

            Logger7.i(TAG, "doUpload: response=$networkResponse")
            Logger7.d(TAG, "doUploadAndParseResult")
            // t1 is the time spent before this method started, and t2 is the total time through
            // the response. Starting at 1000, with t0 at 1200 and a response at 1700, gives t1 =
            // 200 and t2 = 700.
            val t1 = t0 - uptimeStartMs
            val t2 = SystemClock.uptimeMillis() - uptimeStartMs

            if (networkResponse != null) {
                Logger7.d(TAG, "parseBody: ")
                // A response that cannot be decoded yields a null model and is reported as a parse
                // failure.
                val unpacked = Codec.decode(2, networkResponse)
                val model = if (unpacked != null) {
                    Logger7.i(TAG, "parseBody: unpack to $unpacked")
                    Logger7.i("DataModel", "fromJsonString2: ")
                    // Any exception while parsing, including a failed AreaModel cast, is logged
                    // and turns the whole result into null.
                    val parsed = runCatching {
                        val json = JSONObject(unpacked)
                        val geohash = json.optString("EncryptedGeohash")
                        val h3 = json.optString("EncryptedH3")
                        val s2 = json.optString("EncryptedS2")
                        val cacheTtl = json.optLong("location_cache_ttl")
                        val wifiConf = json.optString("wifi_conf")
                        val address = AddressParser.decode(json.optString("Location"))
                        if (address != null) {
                            val subdivisions = address.subdivisions
                            if (!subdivisions.isNullOrEmpty()) {
                                // The first subdivision becomes the admin area; later entries are
                                // left only in subdivisions.
                                address.adminArea = subdivisions[0] as AreaModel
                            }
                        }
                        DataModel(address, geohash, h3, s2, cacheTtl, wifiConf)
                    }.onFailure {
                        Logger7.e("DataModel", "fromJsonString2: ", it)
                    }.getOrNull()
                    Logger7.i(TAG, "parseBody: $parsed")
                    parsed
                } else {
                    null
                }
                // The model is written even when null, replacing whatever an earlier upload left
                // in the context.
                servCtx.model = model
                if (model != null) {
                    // Outcome codes: 0 for a parsed reply, -3 for a reply that could not be
                    // parsed, -1 for no response at all.
                    pipeline.reportUpload(request2, accuracyClass, "success", t1, t2, 0, null, location)
                } else {
                    pipeline.reportUpload(request2, accuracyClass, "fail", t1, t2, -3, "Response parse failed", location)
                }
            } else {
                pipeline.reportUpload(request2, accuracyClass, "fail", t1, t2, -1, "Network request failed", location)
            }
            finalResult = StrategyResults.pass(servCtx)
        }

        return pipeline.hookRegistry.dispatch("after_upload", finalResult.locationContext, HookChain())
    }

    fun addConsumer(consumer: LocationConsumer<LocationData>, request: LocationRequest, startTimeMs: Long) {
        // Unlike the drain and the upload check, this write is not wrapped in synchronized(this).
        consumers[consumer] = ConsumerRecord(request, startTimeMs)
        Logger7.d(TAG, "addConsumer: count=${consumers.size}")
    }

    /**
     * Reports telemetry and runs the "after_loc" hook, then attaches cell and sensor results. It
     * may upload before notifying consumers, notifies them, and may upload afterwards, returning
     * whichever strategy result came last.
     */
    fun consume(data: LocationData, request: LocationRequest, canUploadFlag: Boolean, triggerReason: String, startTimeMs: Long, forceFresh: Boolean, sensorFuture: SyncResultCallback?): StrategyResult2 {
        val respMs = SystemClock.uptimeMillis() - startTimeMs
        val locType = request.requestType
        val isSuccess = data.isSuccess()
        val resultStatus = if (isSuccess) "ok" else "fail"
        Telemetry.reportLocation(data.errCode, respMs, triggerReason, locType, resultStatus, data.errMsg, forceFresh, sensorFuture != null)

        val afterCtx = pipeline.hookRegistry.dispatch("after_loc", LocationContext(data, request), HookChain())

        Logger7.d(TAG, "consume: needUpload=$canUploadFlag $afterCtx")
        val resultCtx = afterCtx.locationContext
        // Hooks may return a context without request or data, so the originals are restored for
        // the steps below.
        if (resultCtx.request == null) resultCtx.request = request
        if (resultCtx.data == null) resultCtx.data = data

        // A rejecting hook still releases every waiting consumer, with LocationData.EMPTY, and
        // skips any upload.
        if (afterCtx.code != 0) {
            drainConsumers(LocationData.EMPTY)
            return afterCtx
        }

        Logger7.d(TAG, "consume: notify ${consumers.size} consumers")
        resultCtx.cellResult = if (pipeline.isAllowed(LocationType.CELL, request)) {
            LocationClientHolder.instance.getCellInfo(request)
        } else null

        resultCtx.locationResult = if (sensorFuture != null) {
            try {
                // This blocks the calling thread until the sensor latch opens. If interrupted, the
                // interrupt flag is restored and whatever result is already set is used.
                sensorFuture.latch.await()
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
                Logger7.e(TAG, "await: interrupted while waiting for sensor result", e)
            }
            sensorFuture.result
        } else null

        // An upload is wanted if this request or any pending consumer needs server geocoding.
        val needUpload = request.accuracyRequirement.needServerGeocode() ||
            synchronized(this) {
                consumers.values.any { it.request.accuracyRequirement.needServerGeocode() }
            }

        var uploadCtx = afterCtx
        if (needUpload && shouldUpload(afterCtx.locationContext.data, canUploadFlag)) {
            uploadCtx = uploadLocation(afterCtx.locationContext, startTimeMs)
        }

        // Consumers are notified with the data from the upload's context, after the "after_upload"
        // hook has run on it.
        uploadCtx.locationContext.data?.let { drainConsumers(it) }

        // When nobody needed geocoding but the caller allows uploads, a successful location is
        // uploaded after consumers are served, and that upload's result is returned.
        if (!needUpload && canUploadFlag) {
            uploadCtx.locationContext.data?.let {
                if (it.isSuccess()) {
                    return uploadLocation(resultCtx, startTimeMs)
                }
            }
        }

        return uploadCtx
    }
}
