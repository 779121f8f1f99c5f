/*
 * Decodes one chunk of bytes with the converter's Gson reader and type adapter, using the charset
 * from the response's MIME type. If the decoded object implements the matching interfaces, it
 * receives request info, a request id and the chunk record, then a parse callback. A chunk
 * notifier is then told in FAST_CHUNK mode.
 */
package app.ui

import com.bytedance.retrofit2.mime.MimeUtil
import com.bytedance.retrofit2.mime.TypedInput
import com.ss.android.ugc.aweme.app.api.INetworkChunkNotify
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import java.io.ByteArrayInputStream
import java.io.InputStreamReader

class TypedInputDecoder<T>(
    val converter: ChunkedResponseConverter,
    val input: TypedInput,
    val result: ApiResult2<T>
) : ChunkTransformer<ByteArray, Any?> {
    override fun apply(input: ByteArray): Any? {
        val mimeType = this.input.mimeType()
        var charset: String? = "UTF-8"
        // Without a MIME type the charset stays UTF-8.
        if (mimeType != null) {
            charset = MimeUtil.parseCharset(this.input.mimeType(), "UTF-8")
        }

        try {
            InputStreamReader(ByteArrayInputStream(input), charset).use {
                val jsonReader = converter.gson.newJsonReader(it)
                val o: Any? = converter.converter.read(jsonReader)
                if (o is RequestInfoAware) (o as RequestInfoAware).setRequestInfo(result.requestInfo)
                if (o is RequestIdAware) (o as RequestIdAware).setRequestId(result.dataChannel)
                if (o is ChunkRecordAware) (o as ChunkRecordAware).setChunkRecord(result.chunkRecord())
                // onParsed runs last, after every field above has been set.
                if (o is ChunkParseAware) (o as ChunkParseAware).onParsed()

                val notify: INetworkChunkNotify? = pluggableSpi(INetworkChunkNotify::class.java)
                // Unlike the NORMAL path, a null decoded object is still reported.
                if (notify != null && charset != null) {
                    notify.onChunkDataStreamFinish(o, input, charset, result.requestInfo, ChunkMode.FAST_CHUNK)
                }
                return o
            }
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
