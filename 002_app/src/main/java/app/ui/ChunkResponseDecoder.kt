/*
 * Decodes one chunk of raw bytes into a typed object with the converter's Gson reader and type
 * adapter. It then reports the bytes to an optional listener, copies request data from the result
 * onto the object, and notifies an optional chunk notifier in NORMAL mode.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.chunk.INetworkChunkRaxService
import com.ss.android.ugc.aweme.app.api.INetworkChunkNotify
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import java.io.ByteArrayInputStream
import java.io.InputStreamReader

class ChunkResponseDecoder<T>(
    val converter: ChunkedBodyConverter<T>,
    val charset: String,
    val result: ApiResult2<ByteArray>,
    val listener: ChunkDataListener?,
) : ChunkTransformer<ByteArray, T> {

    override fun apply(input: ByteArray): T {
        try {
            val decoded = InputStreamReader(ByteArrayInputStream(input), charset).use {
                converter.adapter.read(converter.gson.newJsonReader(it))
            }
            listener?.onData(input)
            ChunkedBodyConverter.attachRequestInfo(decoded, result)
            ChunkedBodyConverter.attachExtras(decoded, result)
            val service = ServiceManager.get().getService(INetworkChunkRaxService::class.java)
            service?.isOpen()
            val notify: INetworkChunkNotify? = pluggableSpi(INetworkChunkNotify::class.java)
            // The notifier is skipped when the adapter decodes to null.
            if (notify != null && decoded != null) {
                notify.onChunkDataStreamFinish(decoded, input, charset, result.requestInfo, ChunkMode.NORMAL)
            }
            return decoded
        } catch (e: Exception) {
            listener?.onError()
            throw RuntimeException(e)
        }
    }
}
