// Stand-in for the device's on-device model service (the system's Gemini Nano client, which only a
// device has): a plain local client whose model is downloadable until prepare() loads it, and which
// answers a request from its own prompt, cut to the request's token limit (a token is a word here).
package app.ui

import com.ugc.android.clientai.lang.request.InferenceParameter

interface NanoClient {
    suspend fun prepare()

    /** 0 unavailable, 1 downloadable, 3 available. */
    suspend fun checkStatus(): Int

    suspend fun fetchModelName(): String

    suspend fun generateContent(request: StreamRequest): StreamResponse
}

class NanoClientHolder : NanoClient {
    @Volatile
    private var status = 1

    override suspend fun prepare() {
        status = 3
    }

    override suspend fun checkStatus(): Int = status

    override suspend fun fetchModelName(): String = "gemini-nano"

    override suspend fun generateContent(request: StreamRequest): StreamResponse {
        val words = request.content.text.split(Regex("\\s+")).filter { it.isNotEmpty() }
        require(words.isNotEmpty()) { "prompt is empty" }
        val max = request.options.maxOutputTokens
        val reason = if (words.size > max) FinishReason.MAX_TOKENS else FinishReason.STOP
        return StreamResponse(listOf(Candidate(words.take(max).joinToString(" "), reason)))
    }
}

object NanoClientFactory {
    @JvmStatic
    fun create(): NanoClientHolder = NanoClientHolder()
}

class RequestContent(val text: String)

class GenerationOptions(val parameter: InferenceParameter, val maxOutputTokens: Int)

class StreamRequest(val content: RequestContent, val options: GenerationOptions)

object StreamRequestFactory {
    @JvmStatic
    fun create(content: RequestContent, options: GenerationOptions): StreamRequest = StreamRequest(content, options)
}

enum class FinishReason { STOP, MAX_TOKENS }

class Candidate(val text: String?, val reason: FinishReason?)

class StreamResponse(val candidates: List<Candidate>)
