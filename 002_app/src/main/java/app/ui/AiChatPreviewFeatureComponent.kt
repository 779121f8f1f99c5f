/*
 * Drives a preview overlay for a generated chat image. show(previewInfo) stores the info, puts the
 * button and label into ChatPageState2, then starts two flows from saveFeatureApi: one loads
 * preview info and one caches the image as a PNG. Their loading, error and result values are
 * copied into state. The PreviewActions callbacks send dismiss, post and save back to this
 * component, and post and save each start their own flow. Each running flow is held in a Job field
 * so cancelJobs can stop it on hide, on a new show and on destroy, before stale emissions reach
 * state.
 */
package app.ui

import android.content.Context
import android.view.KeyEvent
import androidx.lifecycle.lifecycleScope
import be.BaseComponent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AiChatPreviewFeatureComponent(
    override val diContainer: DiContainer,
    parentScene: ParentScene
) : BaseComponent<PreviewApi2, CallbackHost3, ChatPageState2, PreviewActions>(parentScene),
    PreviewApi2, DiContainerOwner, PreviewEvent {
    /**
     * Each call of this provider builds a fresh ChatPageState2.
     */
    override val initialState: () -> ChatPageState2
        get() = {
            ChatPageState2()
        }

    /**
     * These are bound references to this instance's methods, so handlePostAction and
     * handleSaveAction act on whatever previewInfo holds when they are invoked.
     */
    override val previewActions: () -> PreviewActions
        get() = {
            PreviewActions(
                ::dismissPreview,
                ::handlePostAction,
                ::handleSaveAction
            )
        }

    fun dismissPreview() {
        hide()
    }

    companion object

    private val saveFeatureApi: AiChatCommonFeatureApi by inject()
    private val inputFeatureApi: AiChatInputFeatureApi by inject()
    private val chatSessionInfo: AiChatSessionInfo = diContainer.get(AiChatSessionInfo::class.java, null)
    /**
     * cancelJobs cancels and nulls each of these jobs, and post and save also cancel their own job
     * before relaunching it.
     */
    private var previewJob: Job? = null
    private var pngJob: Job? = null
    private var infoJob: Job? = null
    private var downloadJob: Job? = null
    /**
     * show sets this and hide clears it. Post and save only start work while it is non-null.
     */
    private var previewInfo: PreviewInfo? = null

    private fun cancelJobs() {
        previewJob?.cancel()
        previewJob = null
        pngJob?.cancel()
        pngJob = null
        infoJob?.cancel()
        infoJob = null
        downloadJob?.cancel()
        downloadJob = null
    }

    /**
     * Jobs are cancelled before the state is cleared, so a late emission cannot bring
     * previewButton back after hide. When previewButton is already null, the copy is skipped and
     * the state object stays unchanged.
     */
    override fun hide() {
        inputFeatureApi.reset()
        previewInfo = null
        cancelJobs()
        post { state ->
            if (state.previewButton != null) {
                state.copy(
                    previewButton = null,
                    previewLabel = null
                )
            } else {
                state
            }
        }
        super.hide()
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun show(previewInfo: PreviewInfo) {
        ChatPreviewTracker.reportDuration("ai_chat_preview_ready_duration")
        cancelJobs()
        this.previewInfo = previewInfo
        // With no imageUri the method returns here. previewInfo is kept, but no state is
        // published, no flow starts and show() is not called.
        val imageUri = previewInfo.imageUri ?: return
        // The button shows fallbackUri when it is present, otherwise the image itself.
        val fallbackUri = previewInfo.fallbackUri ?: imageUri
        post { it.copy(
            previewButton = fallbackUri,
            previewLabel = previewInfo.title
        ) }
        val loadPreviewCall = saveFeatureApi.loadPreview(imageUri)
        infoJob = loadPreviewCall.onEach {
            when (it) {
                is ValueBoxLoading -> {
                    post { state -> state.copy(
                        isPreviewLoading = it.isLoading
                    ) }
                }

                is TextValueBox -> {
                    post { it.copy(isPreviewLoading = false) }
                }

                is ErrorState12 -> {
                    post { it.copy(
                        previewTitle = "存储卡未知错误"
                    ) }
                }
            }
        }.launchIn(lifecycleScope)
        // This flow and the one above both write isPreviewLoading, so whichever emits last decides
        // the flag.
        val downloadToCache = saveFeatureApi.cacheImage(imageUri, ".png", 3)
        downloadJob = downloadToCache.onEach {
            when (it) {
                is ValueBoxLoading -> {
                    post { state -> state.copy(
                        isPreviewLoading = it.isLoading
                    ) }
                }

                is ErrorState12 -> {
                    Logger.logError("CreationChatPreviewComponent", "downloadToCache failed", it.cause)
                    post { it.copy(
                        previewTitle = "图片下载失败"
                    ) }
                }

                is TextValueBox -> {
                    // A success value's text becomes previewFilePath, the path of the cached file.
                    post { state -> state.copy(
                        previewFilePath = it.value
                    ) }
                }
            }
        }.launchIn(lifecycleScope)
        // The base show() runs right after both flows are launched, whether or not they have
        // emitted yet.
        show()
        if (previewInfo.shouldTrack) {
            val eventParams = EventParams6()
            AiChatRoomTracker.fillSession(eventParams, chatSessionInfo)
            AiChatRoomTracker.fillNode(eventParams, previewInfo.genNode)
            EventLogger2.logEvent("vp_generate_preview", eventParams.params)
        }
        inputFeatureApi.setVisible(visible = true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed only while the overlay is showing. Otherwise false lets the host handle
        // the key.
        return if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            Logger6.debug("CreationChatPreviewComponent", "onKeyDown")
            dismissPreview()
            true
        } else {
            false
        }
    }

    override fun onDestroy() {
        cancelJobs()
        super.onDestroy()
    }

    fun handlePostAction(context: Context?) {
        val info = previewInfo
        if (info != null) {
            val previewUrl = info.imageUri
            val genNode = info.genNode
            // All three must be non-null. If any is null, control falls through to the reset of
            // isPreviewLoading below.
            if (previewUrl != null && context != null && genNode != null) {
                // Cancelling first means repeated taps keep only one fetch running.
                previewJob?.cancel()
                val previewCall = saveFeatureApi.fetchImage(context, previewUrl, "preview", genNode)
                previewJob = previewCall.onEach {
                    when (it) {
                        is ValueBoxLoading -> {
                            post { state -> state.copy(isPreviewLoading = it.isLoading) }
                        }

                        is ValueBoxEmpty, is ErrorState12 -> {
                            post { it.copy(isPreviewLoading = false) }
                        }

                        is TextValueBox -> {
                            post { it.copy(isPreviewLoading = false) }
                        }
                    }
                }.launchIn(lifecycleScope)
                return
            }
        }
        // Nothing to post: reset the loading state
        post { it.copy(isPreviewLoading = false) }
    }

    fun handleSaveAction(context: Context?) {
        // With no image or no context this returns without touching state, so isPngSaving keeps
        // its earlier value.
        val imageUri = previewInfo?.imageUri ?: return
        if (context == null) return
        pngJob?.cancel()
        val saveImageFile =
            saveFeatureApi.saveImageFile(context, imageUri, ".png", "preview", previewInfo?.genNode)
        pngJob = saveImageFile.onEach {
            when (it) {
                is ValueBoxLoading -> {
                    // Save progress is tracked in isPngSaving, separate from isPreviewLoading.
                    post { state -> state.copy(isPngSaving = it.isLoading) }
                }

                is ErrorState12 -> {
                    post { it.copy(isPngSaving = false) }
                }

                is TextValueBox -> {
                    post { it.copy(isPngSaving = false) }
                }
            }
        }.launchIn(lifecycleScope)
    }
}
