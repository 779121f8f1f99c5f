/*
 * Backs the composer screen by implementing MentionPanelHost as thin forwards to a
 * MentionDelegateImpl built in init. The delegate pushes UI events and commands into two buffered
 * shared flows that collectors read through read-only views. sendMessage checks the current input
 * state, snapshots it into a SendGroup and launches a send to either the composer or the LUI
 * creation path. onCleared cancels uploads not marked for retention before releasing the uploader.
 * defaultState derives the initial input state from the delegate's context.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.composer

import app.ui.AiCanvasInputState
import app.ui.AiComposerState
import app.ui.AssemLazyValue
import app.ui.AssemVmFactory
import app.ui.CanvasEntrance
import app.ui.CanvasInputObserver
import app.ui.CanvasInputUtils
import app.ui.CanvasLogger
import app.ui.CanvasSendHandler
import app.ui.ComposerSurface
import app.ui.ComposerViewModelBridge
import app.ui.CurrentPageResolver
import app.ui.ImageMapper
import app.ui.ImageSourceKeys
import app.ui.MentionDelegateImpl
import app.ui.MentionPanelHost
import app.ui.PromptOption
import app.ui.ResultCardVm
import app.ui.SendGroup
import app.ui.SendResultFactory
import app.ui.SendTrace
import app.ui.SessionTelemetry
import app.ui.TextNormalizer
import app.ui.TextValidator
import app.ui.UploadState
import app.ui.ViewState
import app.ui.testableRegistry
import android.os.SystemClock
import android.text.SpannableStringBuilder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput
import com.ss.android.ugc.aweme.im.debug.api.testable.ITestableVmRegistry
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AiComposerVM : AssemViewModel(), MentionPanelHost {

    /**
     * The ResultCardVm is created lazily through the assem factory with this VM as owner.
     */
    val stateStore = AssemLazyValue<ResultCardVm>(true, AssemVmFactory(this, ResultCardVm::class.java, null))

    /**
     * tryEmit never suspends. With no replay, values emitted while nobody collects are lost, and
     * with four slots a full buffer makes tryEmit return false.
     */
    val uiEventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    val uiEvents = uiEventChannel.asSharedFlow()

    /**
     * Same delivery rules as uiEventChannel, with eight buffer slots for commands.
     */
    val commandChannel = MutableSharedFlow<Any>(extraBufferCapacity = 8)
    val commands = commandChannel.asSharedFlow()

    val sessionDelegate: MentionDelegateImpl
    val telemetry: SessionTelemetry

    init {
        val bridge = ComposerViewModelBridge(this)
        // The two lambdas are the delegate's only route to the flows above.
        sessionDelegate = MentionDelegateImpl(
            bridge,
            { uiEventChannel.tryEmit(it) },
            { commandChannel.tryEmit(it) },
        )
        telemetry = SessionTelemetry()
        // Started in assemVMScope, so the delegate's work is cancelled along with this VM.
        assemVMScope.launch { sessionDelegate.start() }
    }

    override fun addInputObserver(observer: CanvasInputObserver) {
        // This and every override down to resetInputs only forward to sessionDelegate, so input
        // state lives in the delegate alone.
        sessionDelegate.addInputObserver(observer)
    }

    override fun uploadStateOf(key: String): UploadState {
        return sessionDelegate.uploadStateOf(key)
    }

    override fun removeInput(id: String) {
        sessionDelegate.removeInput(id)
    }

    override fun maxInputCount(): Int {
        return sessionDelegate.maxInputCount()
    }

    override fun removeInputObserver(observer: CanvasInputObserver) {
        sessionDelegate.removeInputObserver(observer)
    }

    override fun selectedInputIds(): List<String> {
        return sessionDelegate.selectedInputIds()
    }

    override fun clearInputs() {
        sessionDelegate.clearInputs()
    }

    override fun hasInputs(): Boolean {
        return sessionDelegate.hasInputs()
    }

    override fun draftText(): String {
        return sessionDelegate.draftText()
    }

    override fun getInputs(): List<AiCanvasInput> {
        return sessionDelegate.getInputs()
    }

    override fun retryFailedUploads() {
        sessionDelegate.retryFailedUploads()
    }

    override fun selectInputs(ids: List<String>) {
        sessionDelegate.selectInputs(ids)
    }

    override fun retryUpload(id: String) {
        sessionDelegate.retryUpload(id)
    }

    override fun cancelUpload(id: String) {
        sessionDelegate.cancelUpload(id)
    }

    override val entrance: CanvasEntrance
        get() = sessionDelegate.entrance

    override val surface: ComposerSurface
        get() = sessionDelegate.surface

    override fun selectInput(id: String) {
        sessionDelegate.selectInput(id)
    }

    override fun isUploading(): Boolean {
        return sessionDelegate.isUploading()
    }

    override fun addInputs(inputs: List<AiCanvasInput>) {
        sessionDelegate.addInputs(inputs)
    }

    override fun deselectInput(id: String) {
        sessionDelegate.deselectInput(id)
    }

    override fun setDraftText(text: String) {
        sessionDelegate.setDraftText(text)
    }

    override fun retainInputs(ids: Set<String>) {
        sessionDelegate.retainInputs(ids)
    }

    override fun inputCount(): Int {
        return sessionDelegate.inputCount()
    }

    override fun removeInputs(ids: Set<String>) {
        sessionDelegate.removeInputs(ids)
    }

    override fun resetInputs() {
        sessionDelegate.resetInputs()
    }

    override fun onPrepared() {
        super.onPrepared()
        // The registry may be absent, in which case nothing is notified.
        ITestableVmRegistry.testableRegistry()?.onVmPrepared()
    }

    override fun onCleared() {
        ITestableVmRegistry.testableRegistry()?.onVmCleared()
        val uploader = sessionDelegate.imageManager
        // Marked cleared before any job is cancelled, so the uploader state already reads cleared
        // while jobs are removed.
        uploader.isCleared = true
        // Cancel every pending upload that is not marked to be retained.
        val cancelled = uploader.uploadJobs.keys.filter { !uploader.retainedKeys.contains(it) }
        // With jobs a, b and c and retained key b, jobs a and c are removed and cancelled, and the
        // log reads cancel=2, retain=1.
        for (key in cancelled) {
            uploader.uploadJobs.remove(key)?.cancel(null)
        }
        CanvasLogger.log(
            "CanvasImageUpload",
            "owner cleared: cancel=" + cancelled.size + ", retain=" + uploader.retainedKeys.size,
        )
        // Release comes after selective cancellation, so retained jobs are left in uploadJobs for
        // it.
        uploader.release()
        super.onCleared()
    }

    fun sendMessage(sequence: CharSequence) {
        val handler = sessionDelegate.inputController
        val existing = handler.store.current().inputState
        val surface = handler.store.context.surface
        val isLuiCreation = surface == ComposerSurface.LUI_CREATION
        // Sending is refused while a previous send is still submitting or when the state reports
        // it cannot send. The reason is logged and nothing else changes.
        val isValidInput = existing.canSend() && !existing.isSubmitting
        if (!isValidInput) {
            CanvasLogger.log("CanvasSendHandler", buildString {
                append("send blocked: surface=")
                append(surface)
                append(", isSubmitting=")
                append(existing.isSubmitting)
                append(", hasFailedNetworkReference=")
                append(existing.hasFailedNetworkReference())
                append(", referenceCount=")
                append(existing.references.size)
            })
            return
        }
        // Taken before any copying, so the trace's triggerTime includes snapshot cost.
        val startTime = SystemClock.uptimeMillis()
        // Surfaces other than these two pass the checks but send nothing.
        when (surface) {
            ComposerSurface.COMPOSER,
            ComposerSurface.LUI_CREATION -> {
                // Marking submitting first makes a second tap fail the isSubmitting check above.
                handler.setSubmitting(true)
                val text = sequence.toString()
                // Each collection is copied, so later edits to the live input do not alter the
                // snapshot being sent.
                val state = existing.copy(
                    input = existing.input.toList(),
                    selectedInputs = existing.selectedInputs.toList(),
                    prefillInputs = existing.prefillInputs?.toList(),
                    references = existing.references.toList(),
                    mentionedUserIds = existing.mentionedUserIds.toMap(),
                    recommendIds = existing.recommendIds.toList(),
                    selectedIds = existing.selectedIds.toSet(),
                    attachments = existing.attachments.toList(),
                )
                val body = SpannableStringBuilder(sequence)
                // Each call takes the next value of a shared atomic counter, giving sends in this
                // process distinct ids.
                val sendId = CanvasSendHandler.sendIdCounter.incrementAndGet()
                val liveContent = TextNormalizer.joinText(state.input)
                val seedContent = TextNormalizer.joinText(state.prefillInputs)
                val prefill = state.prefillInputs
                // Prefill inputs are attached only when the text passes matchesPrefill against the
                // joined live and prefill text, otherwise none are.
                val finalSources =
                    if (!TextValidator.matchesPrefill(text, liveContent, seedContent) || prefill == null) emptyList() else prefill
                // References come first, then mapped prefill sources. Only Image entries are kept,
                // and that list sets imageCount.
                val allImages = state.references + ImageMapper.toImages(finalSources)
                val images = allImages.filterIsInstance<AiCanvasInput.Image>()
                val snapshot = SendGroup(
                    sendId = sendId,
                    body = body,
                    text = text,
                    state = state,
                    images = images,
                    trace = SendTrace(
                        scene = CurrentPageResolver.resolve(surface),
                        imageCount = images.size,
                        triggerTime = startTime,
                    ),
                )
                // Listeners receive the captured images before the send coroutine is launched.
                handler.onImagesCaptured.invoke(images)
                CanvasLogger.log("CanvasSendHandler", buildString {
                    append("send snapshot: sendId=")
                    append(sendId)
                    append(", surface=")
                    append(surface)
                    append(", textLen=")
                    append(body.length)
                    append(", images=")
                    append(images.size)
                    append(", imageSources=")
                    append(images.map { ImageSourceKeys.describe(it) })
                    append(", sourceMessageId=")
                    append(handler.store.context.sourceMessage?.messageId)
                })
                if (isLuiCreation) {
                    val host = handler.store
                    // On the LUI path a failing draft lookup yields a null draft. The composer
                    // path below lets the same failure throw.
                    val draft = runCatching { handler.draftSource.invoke().getDraft() }.getOrNull()
                    val record = SendResultFactory.create(host, draft)
                    // Returning here keeps the composer send from also running.
                    handler.scope().launch { handler.sendToLui(snapshot, record) }
                    return
                }
                val record = SendResultFactory.create(handler.store, handler.draftSource.invoke().getDraft())
                handler.scope().launch { handler.sendToComposer(snapshot, record) }
            }
        }
    }

    fun reportRankedPrompt(promptOption: PromptOption, index: Int) {
        val tracker = sessionDelegate.creationVmLazy.trackerProvider.invoke()
        val promptId = promptOption.promptId
        tracker.logPromptRank(
            index,
            promptId ?: buildString {
                append("rank_")
                append(index)
                append(':')
                append(promptOption.label)
            },
            promptOption.label,
        )
    }

    override fun defaultState(): ViewState {
        val delegate = sessionDelegate
        val context = delegate.store.context
        // Text is joined from the delegate's current inputs, which are also reused as input below.
        val text = TextNormalizer.joinText(delegate.getInputs())
        val input = delegate.getInputs()
        val config = context.config
        val prefillInputs = config.prefillInputs
        // Only the STORY entrance sets this flag.
        val isStoryEntrance = context.entrance == CanvasEntrance.STORY
        val references = ImageMapper.toImages(config.references)
        val sourceMessage = context.sourceMessage
        // The text is applied on top of the built state through CanvasInputUtils.withText.
        val inputState = CanvasInputUtils.withText(
            AiCanvasInputState(
                input = input,
                prefillInputs = prefillInputs,
                references = references,
                sourceMessage = sourceMessage,
                isStoryEntrance = isStoryEntrance,
            ),
            text,
        )
        return AiComposerState(inputState)
    }
}
