/*
 * Builds the JSON body of a location upload. UploadBody.toJson nests the payload's JSON under
 * "location", the device info under "device_info" and the sensor readings under "sensor", beside
 * the cell and Wi-Fi results as given. Millisecond times go out in whole seconds by integer
 * division: 12345 gives 12.
 */
package app.ui

import org.json.JSONObject

/** The sensor readings taken with a location. */
class LocationResult(@JvmField val json: JSONObject)

/**
 * Delivers a result code with the sensor readings, which may be null.
 */
fun interface ResultCallback6 {
    fun onResult(code: Int, result: LocationResult?)
}

/** The location as it is uploaded: accuracy, the device's geocode, fuzz state and both coordinate forms. */
class LocationPayload(
    val accuracy: Float,
    val country: String,
    val adminArea: String,
    val city: String,
    val district: String,
    val coordinateSystem: String?,
    val fuzzType: Int,
    val preciseFlag: Int,
    val accuracyLevel: Int,
    val encryptedLatitude: String?,
    val encryptedLongitude: String?,
    val latitude: Double,
    val longitude: Double,
    val locateType: Int,
    val timestamp: Long,
) {
    /** Plain coordinates go out only when no encrypted ones exist. */
    fun toJson(): JSONObject = JSONObject()
        .put("accuracy", accuracy.toDouble())
        .put("country", country).put("admin_area", adminArea).put("city", city).put("district", district)
        .put("coordinate_system", coordinateSystem)
        .put("fuzz_type", fuzzType).put("is_precise", preciseFlag).put("accuracy_level", accuracyLevel)
        .put("latitude", encryptedLatitude ?: latitude.toString())
        .put("longitude", encryptedLongitude ?: longitude.toString())
        .put("locate_type", locateType)
        .put("timestamp", timestamp / 1000)
}

/**
 * Pairs the payload with a cell result of any type, which is written into the upload unchanged.
 */
class LocationUploadInfo(val payload: LocationPayload, val cellResult: Any?)

/** One upload to the location server. */
class UploadBody(
    val uploadInfo: LocationUploadInfo,
    val deviceInfo: LocationInfo5,
    val uploadSource: String,
    val time: Long,
    val locationResult: LocationResult?,
    val wifiResult: Any?,
    val source: String?,
) {
    /**
     * A null cell, sensor, Wi-Fi or source leaves its key out, because JSONObject.put removes a
     * key given null.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("location", uploadInfo.payload.toJson())
        .put("cell", uploadInfo.cellResult)
        .put("device_info", deviceInfo.toJson())
        .put("upload_source", uploadSource)
        .put("time", time / 1000)
        .put("sensor", locationResult?.json)
        .put("wifi", wifiResult)
        .put("source", source)
}
