/*
 * Runs one configured language-model task over a chain of nodes, reading a message list from each
 * node and writing back a chat response. The engine type string from the task config picks the
 * path: a local model run through a lazily built execution host, the pluggable IGeminiNanoSpi, or
 * a remote host built from the edge config. Readiness, preload and download helpers check or fetch
 * local model and LoRA files, and the preload and download helpers report through callbacks. When
 * the local path returns no response, processNode rethrows any error the two reporters hold.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tars.resource.TarsResourceDownloadSpi
import com.ss.android.ugc.aweme.tars.settings.TarsConfig
import com.tiktok.android.bytenn.llm.IGeminiNanoSpi
import com.ugc.android.clientai.lang.ILangExecutionBuilderSpi
import com.ugc.android.clientai.lang.message.Message
import com.ugc.android.clientai.lang.request.ChatCompletionRequest
import com.ugc.android.clientai.lang.response.ChatCompletionResponse
import java.io.File

class LanguageModelTask(override val taskConfig: TarsConfig.TaskConfig) : LangModelEngine {
    // A negative mode makes the edge path use a lazily built host instead of the cached one
    private val sessionMode: Int = BuildConfig.VERSION_CODE
    private val taskName: String = taskConfig.task
    /**
     * This is the first resource entry that passes isLangModel, or null if none does; then the
     * readiness check looks for an empty file name.
     */
    private val langResourceConfig: TarsConfig.ResourceNewConfig? = taskConfig.engine?.resourceConf?.firstOrNull { it.isLangModel() }


    /**
     * The local engine path also builds its host from the edge config. releaseResource only
     * touches this host once it has been built.
     */
    private val lazySession = LazyFactory.create { buildExecutionHost() }
    private val errorReporter = ModelErrorReporter(this)
    private val statusReporter = ModelStatusReporter(this)
    /**
     * This is non-null exactly when sessionMode is negative, which is the same condition
     * processNode checks before dereferencing it.
     */
    private val lazyBuilderSession: LazyValue<ExecutionHost?>? = if (sessionMode < 0) LazyFactory.create { buildExecutionHost() } else null
    private var cachedSession: ExecutionHost? = null
    private val modelCallbacks = NoopModelReporter()


    private val engineType = taskConfig.engine?.type ?: ""
    /**
     * Only these three types trigger a download; LANG_CLOUD and unknown types skip it.
     */
    private val needsLocalModel = engineType == EngineType.BYTENNLLM.value || engineType == EngineType.GEMINI_NANO.value || engineType == EngineType.ADAPTIVE_LLM.value
    private val isLangCloud = engineType == EngineType.LANG_CLOUD.value

    override fun getName(): String = taskName
    fun isEnabled(): Boolean = true

    fun isLocalResourceReady(): Boolean {
        val modelFileName = langResourceConfig?.resourceFileName ?: ""

        val modelReady = if (langResourceConfig?.needVerifyModel() == true) {
            ModelFiles.isModelReady(langResourceConfig!!.modelSize(), modelFileName)
        } else {
            ModelFiles.isModelReady(null, modelFileName)
        }


        val inferenceParams = taskConfig.engine?.config?.inferenceParams
        // For example, with no "active_lora_name" key the name is "", no resource is likely to
        // match, and loraReady comes out true. A name that matches no resource makes loraReady
        // false.
        val activeLoraName = (inferenceParams?.get("active_lora_name") as String?) ?: ""

        val activeLoraConfig = taskConfig.engine?.resourceConf?.firstOrNull { it.resourceName == activeLoraName }

        // No active LoRA name counts as ready; otherwise its downloaded file must exist
        val loraReady = if (activeLoraConfig != null) {
            val loraDir = TarsResourceDownloadSpi.getInstance()?.getResourcePath(activeLoraConfig)
            activeLoraName.isBlank() || File(loraDir ?: "").exists()
        } else {
            activeLoraName.isBlank()
        }

        return modelReady && loraReady
    }


    fun releaseResource() {
        // Checking isInitialized avoids building a host only to release it, and any release
        // failure is swallowed.
        if (lazySession.isInitialized()) {
            runCatching { lazySession.value?.releaseResource() }
        }
    }

    suspend fun checkAvailability(): Pair<Boolean, Throwable?> = CoroutineUtils2.checkAvailability(this)

    suspend fun preloadResource(callbacks: PreloadCallbacks?) {
        // resolveEngine can throw for an unsupported type or an unready Gemini Nano model; that
        // exception propagates and no callback is invoked.
        when (resolveEngine()) {
            ResolvedEngine.BYTENN_LLM -> {
                if (!isLocalResourceReady()) {
                    callbacks?.onFailure(BlockReason2("model is not ready", "runtime"))
                    return
                }
                if (lazySession.value?.preload(null) == true) {
                    callbacks?.onSuccess(null)
                } else {
                    callbacks?.onFailure(BlockReason2("model resource preload failed", "runtime"))
                }
            }

            ResolvedEngine.GEMINI_NANO -> {
                val spi = findGeminiNanoSpi()
                if (spi?.getExecutionHost()?.preload(null) == true) {
                    callbacks?.onSuccess(null)
                } else {
                    callbacks?.onFailure(BlockReason2("Gemini Nano resource preload failed", "runtime"))
                }
            }

            ResolvedEngine.EDGE -> {
                callbacks?.onSuccess(null)
            }
        }
    }

    suspend fun downloadResource(callbacks: DataCallback?) {
        if (!needsLocalModel) {
            callbacks?.onSuccess("No local model resource is required")
            return
        }

        val downloader = TarsResourceDownloadSpi.getInstance() ?: run {
            callbacks?.onFailure(BlockReason2("Tars resource downloader is unavailable", "runtime"))
            return
        }

        // A task with no engine config reports the same failure as a missing downloader.
        taskConfig.engine?.let { downloader.download(it, callbacks) } ?: callbacks?.onFailure(BlockReason2("Tars resource downloader is unavailable", "runtime"))
    }

    override suspend fun process(context: ChainContext) {
        // Nodes run in chain order, and an exception from any node stops the rest.
        var current = context.firstNode()
        while (current != null) {
            processNode(current)
            current = current.next
        }
    }


    private suspend fun processNode(node: ChainNode) {
        // A missing "chat_request" value, or one that is not a List, fails the node.
        val messages = node.get("chat_request") as? List<Message> ?: throw BlockReason2("chat request is empty for $taskConfig", "runtime")
        // The engine is resolved again for every node, so an ADAPTIVE_LLM task can switch engines
        // between nodes as Gemini Nano readiness changes.
        val engine = resolveEngine()
        val response = when (engine) {
            ResolvedEngine.BYTENN_LLM -> runChatInference(messages)
            ResolvedEngine.GEMINI_NANO -> chatWithGeminiNano(messages)
            ResolvedEngine.EDGE -> {
                val inferenceParams = taskConfig.engine?.config?.inferenceParams ?: MapUtils2.empty()
                val parsed = InferenceParamParser.parse(inferenceParams)
                val request = ChatCompletionRequest(
                    model = taskConfig.edge?.config?.modelName ?: "",
                    messages = messages,
                    inferenceParameter = parsed,
                    stream = parsed.isStream
                )
                val session = if (sessionMode < 0) {
                    lazyBuilderSession!!.value
                } else {
                    // A null build leaves cachedSession empty, so the next node tries to build
                    // again. A null session gives a null response, which the EDGE path accepts
                    // without error.
                    cachedSession ?: buildExecutionHost().also { cachedSession = it }
                }
                session?.chat(request)
            }
        }
        if (response == null) {
            // A local engine without a response rethrows the last error its reporters captured
            if (engine == ResolvedEngine.BYTENN_LLM) {
                // statusReporter's error takes precedence over errorReporter's. If neither holds
                // one, the node is left without "chat_response".
                statusReporter.listener?.let { throw it }
                errorReporter.listener?.let { throw it }
            }
            return
        }
        node.putAll(MapUtils.of(Pair("chat_response", response)))
    }

    private fun buildExecutionHost(): ExecutionHost? {
        // Returns null when the task has no edge config or no ILangExecutionBuilderSpi is
        // registered. Every host built here gets the same modelCallbacks.
        val authConfig = taskConfig.edge?.config ?: return null
        val spi = pluggableSpi(ILangExecutionBuilderSpi::class.java) ?: return null
        return spi.build(authConfig.modelName, authConfig.authorisation, authConfig.serviceHost, modelCallbacks)
    }

    private suspend fun runChatInference(messages: List<Message>): ChatCompletionResponse? {
        // The base directory is set before the readiness check and the prompt cache lookup, both
        // of which go through ModelFiles.
        ModelFiles.setBaseDir(AppContextHolder2.getContext().filesDir.absolutePath)
        val inferenceParams = taskConfig.engine?.config?.inferenceParams ?: MapUtils2.empty()
        val parsed = InferenceParamParser.parse(inferenceParams)
        if (!isLocalResourceReady()) {
            // The download is started with no callbacks, and the call still fails, so only a later
            // request can use the fetched files.
            downloadResource(null)
            throw BlockReason2("model resource is not ready and will download later", "runtime")
        }
        val request = ChatCompletionRequest(
            model = langResourceConfig?.resourceFileName ?: "",
            messages = messages,
            inferenceParameter = parsed,
            stream = parsed.isStream
        )
        val session = lazySession.value ?: throw BlockReason2("model resource preload failed", "runtime")
        // Preload is checked on every call, and prepare runs before chat.
        if (!session.preload(null)) throw BlockReason2("model resource preload failed", "runtime")
        session.prepare(request)

        // Point the engine at an existing prompt cache file for the cached system prompt
        (parsed.extras["cached_system_prompt"] as String?)?.takeIf { it.isNotBlank() }?.let { prompt ->
            val file = ModelFiles.findPromptCache(prompt)
            // For example, a cached prompt "abc" with an existing cache file adds the key
            // "prompt_cache_abc" with that file's absolute path.
            if (file?.exists() == true) parsed.extras["prompt_cache_$prompt"] = file.absolutePath
        }
        val result = session.chat(request)

        return result
    }

    private suspend fun chatWithGeminiNano(messages: List<Message>): ChatCompletionResponse {
        val spi = findGeminiNanoSpi() ?: throw BlockReason2("Gemini Nano SPI is unavailable", "runtime")
        val inferenceParams = taskConfig.engine?.config?.inferenceParams ?: MapUtils2.empty()
        val parsed = InferenceParamParser.parse(inferenceParams)
        val request = ChatCompletionRequest(
            model = spi.getModelName(),
            messages = messages,
            inferenceParameter = parsed,
            stream = parsed.isStream
        )
        // Unlike the local path, this path never returns null: a null chat result becomes an
        // exception.
        return spi.getExecutionHost()!!.chat(request)
            ?: throw BlockReason2("Gemini Nano SPI is unavailable", "runtime")
    }

    suspend fun isGeminiNanoReady(): Boolean {
        val spi = findGeminiNanoSpi() ?: return false
        // Any exception from isModelReady counts as not ready.
        return runCatching { spi.isModelReady() }.getOrDefault(false)
    }

    suspend fun resolveEngine(): ResolvedEngine = when (engineType) {
        EngineType.BYTENNLLM.value -> ResolvedEngine.BYTENN_LLM
        EngineType.GEMINI_NANO.value -> if (isGeminiNanoReady()) ResolvedEngine.GEMINI_NANO else throw BlockReason2("Gemini Nano is unsupported or its model is not downloaded", "runtime")
        // For example, ADAPTIVE_LLM falls back to the local engine when Gemini Nano is not ready,
        // while GEMINI_NANO throws in that case. An empty engineType, which happens when there is
        // no engine config, reaches the else branch.
        EngineType.ADAPTIVE_LLM.value -> if (isGeminiNanoReady()) ResolvedEngine.GEMINI_NANO else ResolvedEngine.BYTENN_LLM
        EngineType.LANG_CLOUD.value -> ResolvedEngine.EDGE
        else -> throw BlockReason2("Unsupported language model engine type: $engineType", "runtime")
    }

    /**
     * The Gemini branches check only isSupported, not model readiness, so this can return true
     * while resolveEngine still throws. LANG_CLOUD and unknown types always count as available.
     */
    fun isModelAvailable(): Boolean = when (engineType) {
        EngineType.BYTENNLLM.value -> isLocalResourceReady()
        EngineType.GEMINI_NANO.value -> findGeminiNanoSpi()?.isSupported() == true
        EngineType.ADAPTIVE_LLM.value -> findGeminiNanoSpi()?.isSupported() == true || isLocalResourceReady()
        else -> true
    }

    private companion object {
        fun findGeminiNanoSpi(): IGeminiNanoSpi? = pluggableSpi(IGeminiNanoSpi::class.java)

        /**
         * This produces a "versionCode/updateVersionCode" string from the current app context.
         */
        fun buildVersionTag(): String {
            val updateVersionCode = DeviceInfo.getUpdateVersionCode(AppContextHolder2.getContext())
            val code = DeviceInfo.getVersionCode(AppContextHolder2.getContext())
            return "$code/$updateVersionCode"
        }
    }
}
