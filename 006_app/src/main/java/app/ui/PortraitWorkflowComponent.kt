/*
 * Bridges the portrait-generation UI to two plugin services: the client workflow id is read from
 * the CreativeModel in onCreate and published through a state flow that awaitResult waits on.
 * Status, prompt and polling calls are launched in lifecycleScope on the IO dispatcher, while URL
 * resolution and result reloading block the calling thread with runBlocking. dispatchWorkflowEvent
 * logs each workflow event and forwards it to the callback set by setPayload. The mode value
 * chooses whether services come from lazy delegates or from the cached public vars.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.aigc.graph.api.AIGCWorkflowManagementApi
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.portrait.model.AIPortraitResultItem
import com.ss.android.ugc.aweme.portrait.service.IPortraitWorkflowService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Tracks the portrait generation workflow and forwards its events to the registered callback.
 */
class PortraitWorkflowComponent(
    override val diContainer: DiContainer
) : BaseComponent<PortraitGenerationBridge?>(), PortraitGenerationBridge, DiContainerOwner
{
    // Dependencies injected via DI container
    val creativeModel: CreativeModel? by DiInjection.inject(diContainer, CreativeModel::class.java, null)
    val creativeInfo: CreativeInfo? by DiInjection.inject(diContainer, CreativeInfo::class.java, null)

    // Caches used only when mode is not negative; assigning them replaces the instance that the
    // require methods return.
    var workflowManagementApi: AIGCWorkflowManagementApi? = null
    var portraitWorkflowService: IPortraitWorkflowService? = null
    // Until setPayload runs, events are logged but dropped, because each forward uses a safe call.
    var callback: WorkflowCallback? = null
    var clientWorkflowId: String? = null
    // Read once at construction; the lazy delegates below exist only when it is negative.
    var mode = SpiLoadConfig.mode

    private val lazyPortraitService: Lazy<IPortraitWorkflowService>? = if (mode < 0) lazy { pluggableSpi(IPortraitWorkflowService::class.java) } else null
    private val lazyWorkflowApi: Lazy<AIGCWorkflowManagementApi>? = if (mode < 0) lazy { pluggableSpi(AIGCWorkflowManagementApi::class.java) } else null

    // Starts null and is set in onCreate; awaitResult depends on it.
    private val clientWorkflowIdState = MutableStateFlow<String?>(null)

    companion object

    override val apiComponent: ApiComponent
        get() = asWorkflowApi()

    override fun cancel() {
        // Runs on lifecycleScope's default dispatcher, unlike the other service calls, which
        // switch to IO.
        lifecycleScope.launch {
            requireWorkflowManagementApi().startWorkflowBlock(this@PortraitWorkflowComponent)
        }
    }

    override fun onReady() {
        // Paired with clearCache: this starts polling and that stops it, each in its own
        // coroutine, so their order is not guaranteed.
        lifecycleScope.launch(Dispatchers.IO) {
            requirePortraitWorkflowService().startPollingBlock(this@PortraitWorkflowComponent)
        }
    }

    override fun clearCache() {
        lifecycleScope.launch(Dispatchers.IO) {
            requirePortraitWorkflowService().stopPollingBlock(this@PortraitWorkflowComponent)
        }
    }

    override fun onCreate() {
        super.onCreate()

        clientWorkflowId = creativeModel?. aigcBusinessModel?.aiPortraitModel?.contextModel?.generatingModel?.clientWorkflowId

        // Publishing releases any awaitResult caller, but a null or empty id leaves them
        // suspended.
        clientWorkflowIdState.value = clientWorkflowId
    }

    override fun setPayload(callback: WorkflowCallback) {
        this.callback = callback
    }

    override fun setStatus(status: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            requirePortraitWorkflowService().updateStatusBlock(this@PortraitWorkflowComponent, status)
        }
        // The same string is also saved as the prompt; the two launches run independently.
        setPrompt(status)
    }

    // Suspends until a non-empty client workflow id is available.
    override suspend fun awaitResult(): String? {
        // The value is never null or empty despite the nullable type. Example: a current value of
        // "" falls through to first, which suspends until something like "w1" arrives.
        return clientWorkflowIdState.value
            ?.takeIf { it.isNotEmpty() }
            ?: clientWorkflowIdState.first { !it.isNullOrEmpty() }
    }

    override fun setPrompt(prompt: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            requirePortraitWorkflowService().savePromptBlock(this@PortraitWorkflowComponent, prompt)
        }
    }

    override fun resolveUrl(url: String): String {
        // Blocks the calling thread until the service resolves the URL.
        return runBlocking {
            requirePortraitWorkflowService().resolveUrlBlock(this@PortraitWorkflowComponent, url)
        }
    }

    private fun loadResultsBlocking(workflowId: String): List<AIPortraitResultItem>? {
        return runBlocking {
            requirePortraitWorkflowService().loadResultsBlock(this@PortraitWorkflowComponent, workflowId)
        }
    }

    fun dispatchWorkflowEvent(workflowId: String, event: WorkflowEvent) {
        when (event) {
            is ProgressEvent -> {
                // Every branch logs the workflow id before forwarding; progress, stop and fail
                // pass their values through unchanged.
                Logger6.i(AppLoggers.logger.tag, StringBuilder().append("AIPortraitWorkflowComponent -> onProgress, workflowId=").append(workflowId).append(", progress=").append(event.progress).toString())
                callback?.onProgress(event.progress)
            }
            StopEvent -> {
                Logger6.i(AppLoggers.logger.tag, StringBuilder().append("AIPortraitWorkflowComponent -> onStop, workflowId=").append(workflowId).toString())
                callback?.onStop()
            }
            is FailEvent -> {
                Logger6.i(AppLoggers.logger.tag, StringBuilder().append("AIPortraitWorkflowComponent -> onFail, workflowId=").append(workflowId).append(", code=").append(event.code).append(", msg=").append(event.message).toString())
                callback?.onFail(event.code, event.message)
            }
            is SuccessEvent -> {
                // Example: 3 items are mapped and passed on as they are; 0 items, with the setting
                // on (default true), triggers a blocking reload from the service, and a null
                // reload becomes an empty list.
                val resultItems = event.items.map {
                    AIPortraitResultItem(it.url, it.localFilePath, it.thumbnailUrl, it.thumbnailLocalFilePath)
                }.let { resultItems ->
                    if (resultItems.isEmpty() && SettingsManager2.instance().getBoolean(31744, "fix_ai_portrait_draft_restore_crash", true, true)) {
                        loadResultsBlocking(workflowId) ?: emptyList()
                    } else {
                        resultItems
                    }
                }
                // The logged size is taken after any reload, so it matches what the callback
                // receives.
                Logger6.i(AppLoggers.logger.tag, StringBuilder().append("AIPortraitWorkflowComponent -> onSuccess, workflowId=").append(workflowId).append(", resultSize=").append(resultItems.size).toString())
                callback?.onSuccess(resultItems)
            }
        }
    }

    fun asWorkflowApi(): PortraitGenerationBridge = this

    fun requirePortraitWorkflowService(): IPortraitWorkflowService {
        // A negative mode uses the lazy delegate; otherwise the service is resolved once and
        // cached in portraitWorkflowService.
        if (mode < 0) {
            return lazyPortraitService!!.value
        }
        var service = portraitWorkflowService
        if (service == null) {
            service = pluggableSpi(IPortraitWorkflowService::class.java)
            portraitWorkflowService = service
        }
        return service
    }

    fun requireWorkflowManagementApi(): AIGCWorkflowManagementApi {
        // Same resolution rule as requirePortraitWorkflowService, with workflowManagementApi as
        // the cache.
        if (mode < 0) {
            return lazyWorkflowApi!!.value
        }
        var api = workflowManagementApi
        if (api == null) {
            api = pluggableSpi(AIGCWorkflowManagementApi::class.java)
            workflowManagementApi = api
        }
        return api
    }
}
