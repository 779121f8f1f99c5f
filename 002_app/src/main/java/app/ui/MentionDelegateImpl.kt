/*
 * Implements the mention panel host on top of a composer view model. Reads such as the query,
 * panel visibility, limits and inputs come from the host's context config or its current snapshot.
 * User actions become snapshot updates, composer events or send states. Mention list work goes
 * through a MentionListState, image picking and uploads go through EditorMediaInputController, and
 * loadPrefill is shared with the data and send controllers. Each change goes through host.update
 * with a copied snapshot, so the snapshot is replaced rather than edited in place.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class MentionDelegateImpl(
    composer: ComposerViewModel,
    private val onMentionEvent: (SendState) -> Unit,
    private val onAction: (ComposerEvent) -> Unit,
) : MentionPanelHost {

    private val host: ComposerHost = composer

    /**
     * Holds the first prefill request seen by this instance, so every later loadPrefill call
     * awaits that same request instead of starting another.
     */
    private var prefillDeferred: Deferred<CanvasPrefillResult?>? = null

    /**
     * Set after the first completed await, so the prefill is written into the snapshot at most
     * once per instance.
     */
    private var prefillApplied = false

    /**
     * Lazy, so the text is built from inputs on first access and is not recomputed if the config
     * inputs change later.
     */
    override val query: String by lazy(LazyThreadSafetyMode.NONE) {
        AiCanvasInputs.buildQueryText(inputs)
    }

    override val isPanelVisible: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        AiCanvasInputs.hasMentionAndImage(inputs)
    }

    /**
     * The controllers get the tracker as a lambda because tracker is declared further down, and
     * its lazy delegate does not exist yet while these initializers run; reading it only at call
     * time avoids touching it during construction.
     */
    private val mentionAvatarDataController = MentionAvatarDataController(
        composer,
        onAction,
        { loadPrefill() },
        { tracker },
    )

    private val mentionAvatarInteractionController = MentionListState(
        composer,
        onAction,
        onMentionEvent,
        { tracker },
    )

    private val editorMediaInputController = EditorMediaInputController(composer, onAction)

    /**
     * Must be declared after editorMediaInputController, because the session image cache reader
     * and writer wrap that instance.
     */
    private val sendInputController = SendInputController(
        composer,
        onMentionEvent,
        { loadPrefill() },
        { tracker },
        SessionImageCacheReader(editorMediaInputController),
        SessionImageCacheWriter(editorMediaInputController),
    )

    /**
     * Built from host.context on first use; no synchronization, so first access is expected on a
     * single thread.
     */
    val tracker: SendMetricsTracker by lazy(LazyThreadSafetyMode.NONE) {
        SendMetricsTracker(host.context)
    }

    /**
     * Gives the configured start only when the config inputs hold both a mention and an image and
     * the start is not negative; for example, a start of -1, or a config without an image, yields
     * 0.
     */
    override val mentionStart: Int
        get() {
            val config = host.context.config
            if (AiCanvasInputs.hasMentionAndImage(config.inputs)) {
                val start = config.mentionStart
                if (start >= 0) {
                    return start
                }
            }
            return 0
        }

    /**
     * Only AvatarMention entries count; other mention types in the snapshot are skipped.
     */
    override val selectedMentionUserIds: List<String>
        get() = host.current().snapshot.mentions
            .filterIsInstance<AvatarMention>()
            .map { it.id }

    override val inputs: List<AiCanvasInput>
        get() {
            val current = host.context.config.inputs
            // A locked config returns its inputs unchanged; an unlocked one returns copies in
            // which every Text input is marked read-only.
            return if (host.context.config.locked) {
                current
            } else {
                current.map { input ->
                    when (input) {
                        is AiCanvasInput.Text -> input.copy(isReadOnly = true)
                        else -> input
                    }
                }
            }
        }

    override val entrance: CanvasEntrance
        get() = host.context.entrance

    override val surface: CanvasSurface
        get() = host.context.surface

    /**
     * Falls back to 3 when maxSelected is null or not positive: 0 gives 3, 5 gives 5.
     */
    override val maxSelection: Int
        get() = host.context.config.maxSelected?.takeIf { it > 0 } ?: 3

    /**
     * Looks up the own-creation avatar among the current candidates and reports the click as
     * unselected; if it is absent, null is reported, which lands at position 1. An empty sceneId
     * is sent as null.
     */
    override fun onOwnAvatarPrimaryAction() {
        val listState = mentionAvatarInteractionController
        val ownAvatar = listState.host.current().snapshot.mentionCandidates.firstOrNull { it.isMyCreateAvatar }
        listState.reportSelection(ownAvatar, "own_creation_avatar", "unselected")
        val sceneId = listState.host.context.launchParams.sceneId
        listState.onSendState(OwnAvatarPrimaryAction(sceneId.takeIf { it.isNotEmpty() }))
    }

    override fun onOwnAvatarSecondaryAction() {
        val listState = mentionAvatarInteractionController
        val ownAvatar = listState.host.current().snapshot.mentionCandidates.firstOrNull { it.isMyCreateAvatar }
        listState.reportSelection(ownAvatar, "own_creation_avatar", "unselected")
        val sceneId = listState.host.context.launchParams.sceneId
        listState.onSendState(OwnAvatarSecondaryAction(sceneId.takeIf { it.isNotEmpty() }))
    }

    /**
     * Checks against a fixed count of 3 selected ids; at the limit it also emits
     * SelectionLimitReached before refusing.
     */
    override fun isMentionSelectionEnabled(): Boolean {
        val listState = mentionAvatarInteractionController
        if (listState.host.current().snapshot.selectedIds.size < 3) {
            return true
        }
        listState.onSendState(SelectionLimitReached)
        return false
    }

    /**
     * Clears the stored search and empties the candidate list, so the panel shows nothing until a
     * new query is run.
     */
    override fun clearMentionQuery() {
        val listState = mentionAvatarInteractionController
        listState.searchQuery = null
        listState.host.update { state ->
            state.copy(snapshot = state.snapshot.copy(mentionCandidates = emptyList()))
        }
    }

    override fun toggleMentionSelection(item: MentionCandidate) {
        val listState = mentionAvatarInteractionController
        val selected = listState.host.current().snapshot.selectedIds
        val isSelected = selected.contains(item.id)
        // The reported action is the state the tap moves to, and it is sent before any event,
        // including a tap that is then refused at the limit.
        listState.reportSelection(item, "sa_avatar", if (isSelected) "unselected" else "selected")
        // Deselecting is always allowed, even when the selection is full.
        if (isSelected) {
            listState.onComposerEvent(DeselectAvatarEvent(item.id))
            return
        }
        if (selected.size >= 3) {
            listState.onSendState(SelectionLimitReached)
            return
        }
        listState.onComposerEvent(SelectAvatarEvent(item))
    }

    override fun imageUploadState(key: String): ImageUploadState? {
        return host.current().snapshot.imageUploads[key]
    }

    /**
     * The stored query is set before filtering. A failure to refresh the self avatar status is
     * logged and does not stop the list update.
     */
    override fun updateQuery(query: String?) {
        val listState = mentionAvatarInteractionController
        listState.searchQuery = query
        runCatching {
            StickerAiServiceProvider.get().refreshSelfSocialAvatarStatus()
        }.exceptionOrNull()?.let { error ->
            CanvasLogger.warn("MentionDelegate", "refresh self SA status failed: ${error.message}")
        }
        val isLoading = listState.host.current().snapshot.isLoading
        val candidates = listState.filterItems(query, listState.host.current().snapshot.selectedIds)
        // The show metric is skipped while the snapshot is loading, so a loading list is not
        // counted as shown.
        if (!isLoading) {
            val metrics = listState.metricsProvider()
            val hasSocialAvatar = listState.selfHasSocialAvatar
            metrics.reportMentionShow(candidates.count { it.hasSocialAvatar }, hasSocialAvatar)
        }
        listState.host.update { state ->
            state.copy(snapshot = state.snapshot.copy(mentionCandidates = candidates))
        }
    }

    /**
     * Applies the prefilled inputs once; the request is shared with an earlier one started for the same session.
     */
    suspend fun loadPrefill(): CanvasPrefillResult? {
        // Nothing is loaded when the config inputs already carry a mention and an image.
        if (AiCanvasInputs.hasMentionAndImage(host.context.config.inputs)) {
            return null
        }
        var deferred = prefillDeferred
        if (deferred == null) {
            val sessionKey = host.sessionKey()
            // A blank or null session key skips the shared cache, so a fresh request is started in
            // the host scope.
            val cached = if (!sessionKey.isNullOrBlank()) PrefillCache.sessions[sessionKey]?.deferred else null
            deferred = cached ?: host.scope().async { CanvasPrefillLoader.load(host.context) }
            prefillDeferred = deferred
        }
        val prefill = deferred.await()
        // Callers after the first still get the same result but change no state.
        if (prefillApplied) {
            return prefill
        }
        prefillApplied = true
        // A null prefill gives empty inputs and empty query text; Text inputs are marked read-only
        // when the prefill is not locked.
        val prefillInputs = prefill?.inputs?.map { input ->
            if (input is AiCanvasInput.Text) input.copy(isReadOnly = !prefill.locked) else input
        } ?: emptyList()
        val prefillQuery = AiCanvasInputs.buildQueryText(prefillInputs)
        // Only the references of the first prefill mention become the selected ids.
        val references = prefill?.mentions?.firstOrNull()?.references ?: emptyList()
        var changed = false
        // Existing snapshot inputs win: the prefill is written only into an empty snapshot, so
        // content already entered is not overwritten. With an empty snapshot and a null prefill,
        // empty values are written and the event still fires.
        host.update { state ->
            if (state.snapshot.inputs.isNotEmpty()) {
                state
            } else {
                changed = true
                state.copy(
                    snapshot = state.snapshot.copy(
                        inputs = prefillInputs,
                        selectedIds = references.toSet(),
                        inputText = prefillQuery,
                    ),
                )
            }
        }
        if (changed) {
            onAction(PrefillInputsEvent(prefillInputs))
        }
        return prefill
    }

    override fun inviteFriend(item: MentionCandidate) {
        val listState = mentionAvatarInteractionController
        listState.reportSelection(item, "friend_bell_btn", "unselected")
        listState.onSendState(MentionInvite(item, listState.selfHasSocialAvatar))
    }

    override fun onImageReferencesPicked(paths: List<String>) {
        val controller = editorMediaInputController
        // Blank paths are dropped; when none remain, no state changes, nothing is uploaded and no
        // event is sent.
        val picked = paths.filterNot { it.isBlank() }
        if (picked.isNotEmpty()) {
            val images = picked.map { path -> AiCanvasInput.Image(localPath = path) }
            // The images are appended to the snapshot inputs before their uploads start.
            controller.host.update { state ->
                state.copy(snapshot = state.snapshot.copy(inputs = state.snapshot.inputs + images))
            }
            CanvasLogger.info("CanvasImageUpload", "onImageReferencesPicked: picked=${picked.size}, start upload")
            for (image in images) {
                controller.upload(image, false)
            }
            controller.onAction(ImagesPickedEvent(picked))
        }
    }

    override fun retryImageUpload(key: String) {
        val controller = editorMediaInputController
        // Finds the image whose computed key matches; an unknown key does nothing. Only this path
        // passes true to upload.
        val image = controller.host.current().snapshot.inputs
            .filterIsInstance<AiCanvasInput.Image>()
            .firstOrNull { CanvasImageKeys.keyOf(it) == key }
        if (image != null) {
            controller.upload(image, true)
        }
    }

    /**
     * Removing a key that is not present leaves the map unchanged.
     */
    override fun dismissImageUpload(key: String) {
        editorMediaInputController.host.update { state ->
            state.copy(snapshot = state.snapshot.copy(imageUploads = state.snapshot.imageUploads - key))
        }
    }

    override fun updateAvatarFilter(value: String) {
        mentionAvatarDataController.host.update { state ->
            state.copy(snapshot = state.snapshot.copy(avatarFilter = value))
        }
    }

    override fun uploadEditorImages(inputs: List<AiCanvasInput>) {
        val controller = editorMediaInputController
        for (image in inputs.filterIsInstance<AiCanvasInput.Image>()) {
            controller.upload(image, false)
        }
    }

    override fun applyMentionQuery(value: String) {
        val listState = mentionAvatarInteractionController
        listState.searchQuery = null
        // Filtering runs inside the update, against the selected ids of the state being replaced.
        listState.host.update { state ->
            state.copy(
                snapshot = state.snapshot.copy(
                    mentionCandidates = listState.filterItems(value, state.snapshot.selectedIds),
                ),
            )
        }
    }

    override fun updateInputText(text: String) {
        host.update { state ->
            state.copy(snapshot = state.snapshot.copy(inputText = text))
        }
    }

    override fun updateSelectedAvatars(ids: Set<String>) {
        mentionAvatarInteractionController.host.update { state ->
            state.copy(snapshot = state.snapshot.copy(selectedIds = ids))
        }
    }

    override fun onEditorImagesChanged(keys: Set<String>) {
        val controller = editorMediaInputController
        // Upload keys no longer in the editor. For example, uploads a, b, c with editor keys a and
        // sending keys b: b is preserved and c is cancelled and removed.
        val removed = controller.host.current().snapshot.imageUploads.keys - keys
        if (removed.isNotEmpty()) {
            // Images that are part of a pending send keep their upload.
            val preserved = removed.filter { controller.sendingImageKeys.contains(it) }.toSet()
            val cleanup = removed - preserved
            if (preserved.isNotEmpty()) {
                CanvasLogger.info(
                    "CanvasImageUpload",
                    "onEditorImagesChanged: preserve=${preserved.size} for send, cleanup=${cleanup.size}",
                )
            }
            if (cleanup.isNotEmpty()) {
                CanvasLogger.info(
                    "CanvasImageUpload",
                    "onEditorImagesChanged: removed=${cleanup.size}, cancel upload & cleanup",
                )
                for (key in cleanup) {
                    // A key without a running job gives null from remove, so only existing jobs
                    // are cancelled.
                    controller.uploadJobs.remove(key)?.cancel()
                }
                controller.host.update { state ->
                    state.copy(snapshot = state.snapshot.copy(imageUploads = state.snapshot.imageUploads - cleanup))
                }
            }
        }
    }
}
