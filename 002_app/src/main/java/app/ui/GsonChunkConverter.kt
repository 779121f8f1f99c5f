/*
 * Turns a response body into a chunk-aware result whose items Gson decodes, and formats
 * prefer-model settings as debug strings. convert parses the byte stream and may wrap it as an
 * emitter-backed result. It then picks one of three decoding paths: a parallel emitter when any
 * prefer model or rule is set, a serial-executor emitter when asyncTransform is on, or a plain map
 * otherwise. Every path decodes items with the same charset-aware lambda.
 */
package app.ui

import com.bytedance.retrofit2.mime.MimeUtil
import com.bytedance.retrofit2.mime.TypedInput
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.ss.android.ugc.aweme.ecommerce.chunk.EcomParallelChunkPreferModel

import java.io.ByteArrayInputStream
import java.io.InputStreamReader

class GsonChunkConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T>,
    val isChunk: Boolean,
    val asyncTransform: Boolean,
    val preferModels: List<EcomParallelChunkPreferModel>,
    val count: Int,
    val prefer: ChunkPreferConfig
) : ChunkConverter<TypedInput, Any?> {

    companion object {
        @JvmStatic
        fun getModelsString(entry: ChunkPreferEntry?): String {
            // A null entry prints as none; otherwise the output reads
            // type=<type>,path=...,defer=...,prefer=...,timeout=...
            return if (entry == null) {
                "none"
            } else {
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("type=").append(entry.type).append(',')
                        .append(modelString(entry.preferModel))
                )
            }
        }

        @JvmStatic
        fun modelString(model: EcomParallelChunkPreferModel): String {
            return StringBuilderPool.release(
                StringBuilderPool.acquire().append("path=").append(model.path).append(",defer=")
                    .append(elementString(model.defer)).append(",prefer=").append(elementString(model.prefer))
                    .append(",timeout=").append(model.timeout)
            )
        }

        @JvmStatic
        fun elementString(element: JsonElement?): String {
            // A missing element and JSON null both print as the word null.
            if (element == null || element is JsonNull) {
                return "null"
            }

            return if (element is JsonPrimitive) {
                val primitive = element.asJsonPrimitive
                when (primitive.value) {
                    is Boolean -> {
                        primitive.asBoolean.toString()
                    }
                    is Number -> {
                        // Numbers lose trailing zeros without scientific notation, so 2.0 prints
                        // as 2 and 1.50 as 1.5.
                        primitive.asBigDecimal.stripTrailingZeros().toPlainString()
                    }
                    else -> {
                        // Strings print without JSON quotes.
                        primitive.asString
                    }
                }
            } else {
                // Objects and arrays print as JSON text.
                element.toString()
            }
        }
    }

    override fun convert(input: TypedInput): Any? {
        val mineType = input.mimeType()
        val partIterator = ChunkStreamParser(input.`in`())
        // In chunk mode the parse result is wrapped with a ChunkSourceEmitter into an
        // EmitterApiResult; otherwise it is used as is.
        val requestCache = if (isChunk) {
            val partObserver = partIterator.parse()
            val sourceEmitter = ChunkSourceEmitter(partObserver)
            EmitterApiResult(sourceEmitter, partObserver)
        } else {
            partIterator.parse()
        }

        // A missing or unparseable charset in the MIME type falls back to UTF-8.
        val charSetString = MimeUtil.parseCharset(mineType, "UTF-8") ?: "UTF-8"
        // Parallel handling is needed when any prefer model or prefer rule is configured.
        val parallel = preferModels.isNotEmpty() || !prefer.primaryRules.isEmpty()
                || !prefer.secondaryRules.isEmpty()
        val debugMessage = {
            "parallel=$parallel,models=" + preferModels.joinToString(";") { modelString(it) }
        }
        ChunkTrace.mark()
        val decoder: (Any?) -> Any? = { bytes ->
            InputStreamReader(ByteArrayInputStream(bytes as ByteArray), charSetString).use {
                adapter.read(gson.newJsonReader(it))
            }
        }
        // parallel is checked first, so asyncTransform matters only when no prefer settings exist;
        // the else branch creates no executor here.
        return when {
            parallel -> {
                val applier = FunctionApplier(decoder)
                val emitter = ParallelChunkEmitter(this, requestCache, applier)
                EmitterApiResult(emitter, requestCache)
            }
            asyncTransform -> {
                val applier = FunctionApplier(decoder)
                val emitter = ChunkTransformEmitter(requestCache, applier)
                EmitterApiResult(emitter, requestCache)
            }
            else -> {
                requestCache.map(FunctionApplier(decoder))
            }
        }
    }

}
