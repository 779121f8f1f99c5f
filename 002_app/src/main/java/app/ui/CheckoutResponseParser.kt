/*
 * Converts a raw response body into a checkout result. The body is read as UTF-8 and logged in
 * chunks. It is then decoded as a JSON-RPC envelope wrapping a tool-call result with a
 * CheckoutSession, and mapped to Success or Failure2. Each failure is built through failure(),
 * which sends a tracking event and an exception report before returning. Any other throwable
 * inside the try becomes an UNKNOWN CheckoutException.
 */
package app.ui

import com.bytedance.crash.Npth
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.retrofit2.mime.TypedByteArray
import com.bytedance.retrofit2.mime.TypedInput
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.jsonrpc.JsonRpcErrorObject
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.jsonrpc.JsonRpcResponse
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.jsonrpc.ToolCallResult
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.HashMap
import kotlin.math.ceil

class CheckoutResponseParser : Converter {
    override fun convert(body: Any?): Any? {
        // The cast sits before the try, so a body of another type throws out of convert instead of
        // becoming a Failure2.
        val typedInput = body as TypedInput

        return try {
            // readBody returns an empty string on IOException, so read errors also end here as the
            // DECODING "Empty JSON-RPC response" failure. The return exits convert itself.
            val payload = typedInput.readBody()
                .ifBlank {
                    return CheckoutException(
                        kind = ErrorKind.DECODING,
                        message = "Empty JSON-RPC response",
                    ).failure()
                }
            payload.logRawResponse()

            val responseType = object : TypeToken<JsonRpcResponse<ToolCallResult<CheckoutSession?>?>>() {}.type
            val response = (if (payload.isEmpty()) {
                null
            } else {
                // A null result from the Gson helper becomes a DECODING failure; exceptions it
                // throws are handled by the catch below.
                GsonProtectorUtils.fromJson<JsonRpcResponse<ToolCallResult<CheckoutSession?>?>>(
                    defaultGson(),
                    payload,
                    responseType,
                )
            }) ?: return CheckoutException(
                kind = ErrorKind.DECODING,
                message = "Failed to decode JSON-RPC response",
            ).failure()

            response.toResult()
        } catch (throwable: Throwable) {
            (throwable as? CheckoutException ?: CheckoutException(
                kind = ErrorKind.UNKNOWN,
                message = throwable.message ?: "Unknown checkout conversion error",
                cause = throwable,
            )).failure()
        }
    }

    private fun JsonRpcResponse<ToolCallResult<CheckoutSession?>?>.toResult():
        AbstractRegistry {
        // An error object takes precedence over any result. Its data is decoded as
        // JsonRpcErrorObject; that object's code fills code, and its content replaces the envelope
        // message when present.
        return error?.let { rpcError ->
            val payloadErrorObject =
                rpcError.data?.let { rawData -> fromTypedJson<JsonRpcErrorObject>(rawData) }
            val normalizedCode = rpcError.code
            val normalizedMessage = payloadErrorObject?.code
            val message = payloadErrorObject?.content ?: rpcError.message
            CheckoutException(
                kind = ErrorKind.JSON_RPC,
                jsonRpcCode = normalizedCode,
                code = normalizedMessage,
                message = message,
            ).failure()
        } ?: run {
            val toolResult = result ?: return CheckoutException(
                kind = ErrorKind.JSON_RPC,
                message = "Missing JSON-RPC result",
            ).failure()
            val sourceMode = if (toolResult.isError == true) {
                "result.isError.session"
            } else {
                "result.session"
            }
            // structuredContent is preferred. Otherwise the first non-blank text item is parsed as
            // a session, and if that fails its text becomes the DECODING failure message.
            val session = toolResult.structuredContent
                ?: firstTextContent(toolResult)
                    ?.fromTypedJsonOrNull<CheckoutSession>()
                    ?: run {
                        val message = firstTextContent(toolResult) ?: "Failed to decode CheckoutSession payload"
                        val sourceMode = if (toolResult.isError == true) {
                            "result.isError.no_session"
                        } else {
                            "result.no_session"
                        }
                        "[error][$sourceMode] path=<none> code=<none> message=$message".logSdkError()
                        return CheckoutException(
                            kind = ErrorKind.DECODING,
                            message = message,
                        ).failure()
                    }
            "[protocol.resolve.session][$sourceMode] checkoutId=${session.id.orEmpty()} ucpStatus=${session.getUcpStatus().orEmpty()} status=${session.status.orEmpty()} continueUrl=${session.continueUrl.orEmpty()} messageCount=${session.messages.orEmpty().size}".logSdkInfo()
            // A decoded session yields Success even when isError is true; isError only changes the
            // logged label.
            Success(session)
        }
    }

    private fun firstTextContent(result: ToolCallResult<CheckoutSession?>): String? {
        return result.content
            ?.firstOrNull { item ->
                !item.text.isNullOrBlank()
            }
            ?.text
            ?.trim()
            ?.takeIf { text ->
                text.isNotEmpty()
            }
    }

    /**
     * A TypedByteArray is decoded directly from its bytes. Other inputs are streamed and closed,
     * and an IOException yields an empty string.
     */
    private fun TypedInput.readBody(): String {
        if (this is TypedByteArray) {
            return String(bytes, Charsets.UTF_8)
        }
        return try {
            `in`().use { stream ->
                InputStreamReader(stream, StandardCharsets.UTF_8).use { reader ->
                    reader.readText()
                }
            }
        } catch (e: IOException) {
            ""
        }
    }

    private fun String.logRawResponse() {
        val chunkSize = 3500
        // Splits the log into 3500-character parts: 8000 characters give ceil(8000/3500) = 3
        // parts, covering 0–3500, 3500–7000 and 7000–8000.
        val chunkCount = ceil(length.toDouble() / chunkSize.toDouble()).toInt()
        repeat(chunkCount) { index ->
            val start = index * chunkSize
            val end = minOf(length, (index + 1) * chunkSize)
            "[jsonrpc][raw_response] part=${index + 1}/$chunkCount ${substring(start, end)}".logSdkInfo()
        }
    }

    /**
     * Null code, message and path are tracked as empty strings, and DETAIL is always empty. Only
     * Exceptions from the report call are swallowed, so the Failure2 is still returned.
     */
    private fun CheckoutException.failure(): Failure2 {
        val params = trackParamsOf(
            trackParam(CheckoutErrorTrackKeys.KIND, kind.value),
            trackParam(CheckoutErrorTrackKeys.CODE, code ?: ""),
            trackParam(CheckoutErrorTrackKeys.MESSAGE, message ?: ""),
            trackParam(CheckoutErrorTrackKeys.PATH, path ?: ""),
            trackParam(CheckoutErrorTrackKeys.DETAIL, ""),
        )
        EventTracker(appContext()).logEvent("ucp_checkout_error", params = params) { params }
        try {
            val extra = HashMap<String, String>()
            extra["error_kind"] = kind.value
            extra["error_code"] = code ?: ""
            val description = "kind=$kind, code=$code, message=$message, path=$path"
            Npth.reportBizException("ucp_checkout_failure", Throwable(description), description, extra, true)
        } catch (e: Exception) {
            // Crash reporting must never break the conversion itself.
        }
        return Failure2(exception = this)
    }
}
