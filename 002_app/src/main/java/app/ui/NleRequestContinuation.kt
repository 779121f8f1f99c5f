/*
 * Maps a failure from the NLE model request flow onto a single error Result, built by
 * ErrorResponseFactory and emitted through the collector. For an NLEModelErrorInfo the checks run
 * in a fixed order (missing response, non-zero status, empty data, missing model, empty model),
 * and the first failing check sets the codes. Any other throwable is treated as a transport
 * failure. Its HTTP details, if any, are reported through AutoCutReporter and folded into a JSON
 * array, which becomes the error string of a 5000 result.
 */
package app.ui

import com.bytedance.ies.smartmovie.jni.SmartMovieErrorCode
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error handler of the NLE model request flow: turns the caught [e] into one failure
 * result and emits it.
 */
internal suspend fun FlowCollector<Result>.invokeNleRequest(
    e: Throwable,
    listener: NetRequestListener?,
    config: SmartMovieRequest,
) {
    val errorResponse = ErrorResponseFactory(listener, config)

    if (e is NLEModelErrorInfo) {
        // The request itself went through, but it did not deliver a usable NLE model.
        val response = e.response
        if (response == null) {
            emit(
                errorResponse(
                    errorCode = 4000,
                    subCode = 4000,
                    errStr = "getAutoCutNLEModel result is empty",
                    logId = null
                )
            )
            return@invokeNleRequest
        }
        // The server status becomes the subCode; for example, statusCode 8 emits errorCode 2000
        // with subCode 8 and the server message, or "server no msg" when that message is null.
        if (response.statusCode != 0) {
            emit(
                errorResponse(
                    errorCode = 2000,
                    subCode = e.response?.statusCode ?: 0,
                    errStr = e.response?.statusMsg ?: "server no msg",
                    logId = e.response?.extra?.logId
                )
            )
            return@invokeNleRequest
        }
        val data = response.data
        // Null data and empty data both give subCode 4001.
        if (data.isNullOrEmpty()) {
            emit(
                errorResponse(
                    errorCode = 4000,
                    subCode = 4001,
                    errStr = "response data isNullOrEmpty",
                    logId = e.response?.extra?.logId
                )
            )
            return@invokeNleRequest
        }
        val nleModel = e.nleModel
        if (nleModel == null) {
            emit(
                errorResponse(
                    errorCode = 4000,
                    subCode = 4002,
                    errStr = "response without nle_config",
                    logId = e.response?.extra?.logId
                )
            )
            return@invokeNleRequest
        }
        if (nleModel.isEmpty()) {
            emit(
                errorResponse(
                    errorCode = 4000,
                    subCode = 4003,
                    errStr = "nleModel is empty",
                    logId = e.response?.extra?.logId
                )
            )
            return@invokeNleRequest
        }
    } else {
        // Transport failure: collect the TTNet details, report them and emit a 5000 failure.
        val httpException = e as? HttpStatusException
        // Without an HttpStatusException these defaults remain: status 0, an empty request log, an
        // empty trace code and a cronet code of Int.MIN_VALUE.
        var requestLogInternal = ""
        var statusCodeInternal = 0
        val traceCodeInternal: String
        val cronetCodeInternal: Int
        var traceId: String? = null
        val ttnetInfo: JsonObject?
        if (httpException != null) {
            traceCodeInternal = httpException.traceCode ?: ""
            statusCodeInternal = httpException.statusCode
            cronetCodeInternal = httpException.cronetInternalErrorCode
            requestLogInternal = httpException.requestLog ?: ""

            // The trace id is read from the header of the request log, if present.
            runCatching {
                val header = JsonParser().parse(requestLogInternal).asJsonObject.get("header")
                traceId = header?.asJsonObject?.get("x-tt-trace-id")?.toString()
            }

            ttnetInfo = JsonObject()
            ttnetInfo.addProperty("ttnet_trace_code", traceCodeInternal)
            ttnetInfo.LJJII(statusCodeInternal, "ttnet_status_code")
            ttnetInfo.LJJII(cronetCodeInternal, "ttnet_internal_error_code")
        } else {
            ttnetInfo = null
            traceCodeInternal = ""
            cronetCodeInternal = Int.MIN_VALUE
        }

        AutoCutReporter.reportError(
            SmartMovieErrorCode.CONFIG_REQUEST_FAILURE.swigValue(),
            cronetCodeInternal,
            false,
            e.message,
            e.cause?.localizedMessage,
            traceCodeInternal,
            statusCodeInternal,
            requestLogInternal,
            traceCodeInternal,
            traceId
        )

        // The cronet code becomes the subCode and the trace code becomes the logId; a non-HTTP
        // error therefore emits subCode Int.MIN_VALUE with an empty logId.
        val (ttnetJson, subCode, logIdInternal) = Triple(ttnetInfo, cronetCodeInternal, traceCodeInternal)
        // The array holds the TTNet info object first when present, then the serialized throwable.
        val errorArray = JsonArray()
        if (ttnetJson != null) {
            errorArray.add(ttnetJson)
        }
        errorArray.add(ErrorSerializer.serialize(e))
        emit(
            errorResponse(
                errorCode = 5000,
                subCode = subCode,
                errStr = errorArray.toString(),
                logId = logIdInternal
            )
        )
        return@invokeNleRequest
    }
}
