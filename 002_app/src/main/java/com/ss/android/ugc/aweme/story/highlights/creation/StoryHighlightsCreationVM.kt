/*
 * Backs the screen that creates, edits or adds stories to a story highlight. It loads the user's
 * stories page by page, tracks which are selected and which one is the cover, and submits create,
 * update or delete requests while sending analytics. Screen state goes out through three
 * StateFlows (available stories, editor, cover picker). One-off success, failure and limit events
 * go out through a SharedFlow. The suspend functions do their network and bitmap work on
 * Dispatchers.IO, and each request first checks its loadState so that a second call made while one
 * is running returns early. For an edit, the collection detail must be loaded before
 * submitHighlightUpdate, because the add/delete diff compares against the editor's awemePreviews.
 */
package com.ss.android.ugc.aweme.story.highlights.creation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.ui.AvailableAwemesState
import app.ui.AwemeSlotTracker
import app.ui.CoverBitmapProcessor
import app.ui.CoverDiffResult
import app.ui.CoverState
import app.ui.CreateCollectionTask
import app.ui.CreationExposureTracker
import app.ui.DeleteCollectionTask
import app.ui.EditorState
import app.ui.EmptyStateHelper
import app.ui.EventParamsBuilder
import app.ui.EventReporter
import app.ui.HighlightPreviewScrollRequest
import app.ui.HighlightsFeatureFlag
import app.ui.LimitReachedEvent
import app.ui.LoadAwemesRequestTask
import app.ui.LoadCollectionDetailCoroutine
import app.ui.LoadCoverBitmapTask
import app.ui.LoadState
import app.ui.LoadUriBitmapTask
import app.ui.OperationType
import app.ui.SaveFailureEvent
import app.ui.SaveSuccessEvent
import app.ui.UpdateCollectionTask
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightAwemePreview
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * The mode is set by currentCollection and entrySource: a null collection means create,
 * "edit_button" means edit and "add_stories" means adding stories to an existing highlight.
 */
class StoryHighlightsCreationVM : ViewModel() {

    companion object {
        /**
         * Prefers a non-empty uri and falls back to the first urlList entry, e.g. uri "" with
         * urlList [a, b] gives a. A null model, or an empty uri with an empty or null list, gives
         * null.
         */
        fun extractCoverUrl(urlModel: UrlModel?): String? =
            urlModel?.uri?.takeIf { it.isNotEmpty() }
                ?: urlModel?.urlList?.firstOrNull()

        /**
         * Runs the bitmap load on the IO dispatcher, so it can be called from the main thread, and
         * returns whatever the task yields.
         */
        suspend fun loadCoverBitmap(context: Context, urlModel: UrlModel?): Bitmap? =
            withContext(Dispatchers.IO) {
                LoadCoverBitmapTask(context, urlModel)
            }
    }

    /**
     * Holds the pageable list of stories the user can pick from, together with the current
     * selection, paging cursor and pending scroll request.
     */
    private val availableAwemesHolder = MutableStateFlow(AvailableAwemesState())
    val availableAwemesState: StateFlow<AvailableAwemesState> = availableAwemesHolder

    /**
     * Holds the editor's state: the title, selected awemes, cover preview, edited cover bitmap,
     * the request loadState and detailLoadState.
     */
    private val editorState = MutableStateFlow(EditorState())
    val editorStateFlow: StateFlow<EditorState> = editorState

    private val coverState = MutableStateFlow(CoverState())
    val coverPickState: StateFlow<CoverState> = coverState

    /**
     * Has no replay, so events emitted while nobody collects are lost. The one-slot buffer lets a
     * single event wait for a slow collector. With the buffer full, tryEmit returns false and that
     * event is dropped.
     */
    private val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val events: SharedFlow<Any> = eventFlow

    var isLoadingMore: Boolean = false
    var lastRequestOffset: Int = 0
    /**
     * When non-null, the screen works on an existing highlight. Its collectionId is used by
     * delete, update and the tracking calls.
     */
    var currentCollection: StoryHighlightCollection? = null
    /**
     * Only the values "edit_button" and "add_stories" change behaviour here. Any other value, or
     * null, is treated as create mode by the entry checks.
     */
    var entrySource: String? = null
    /**
     * Sent as enter_from with every tracking call made by this class.
     */
    var enterFrom: String = "personal_homepage"
    /**
     * Added as extra fields to the create/update fail-reason events. Null values are sent as empty
     * strings.
     */
    var failReasonPrimary: String? = null
    var failReasonSecondary: String? = null
    var label: String? = null
    /**
     * When null, the initial load never asks for scroll positioning and leaves the existing
     * scrollRequest in place.
     */
    var awemeSlotTracker: AwemeSlotTracker? = null

    // Initial previews, matched against the selected awemes on first load
    var initialAwemePreviews: List<StoryHighlightAwemePreview> = emptyList()
    // Add mode original awemeIds, used to determine new awemes for event tracking
    var persistedAwemeIds: Set<String> = setOf()

    /**
     * Both entry checks need a current collection, so an entrySource on its own never turns on
     * edit or add mode.
     */
    fun isEditEntry(): Boolean = currentCollection != null && entrySource == "edit_button"
    fun isAddStoriesEntry(): Boolean = currentCollection != null && entrySource == "add_stories"

    /** Cover type derived from the edited cover bitmap and the cover preview. */
    fun resolveCoverType(): StoryHighlightCollection.CoverType = when {
        // For example, with no bitmap the result is STORY_COVER whatever the preview is. A bitmap
        // with no preview gives ALBUM_PHOTO, and a bitmap with a preview gives EDITED_STORY_COVER.
        editorState.value.coverBitmap == null -> StoryHighlightCollection.CoverType.STORY_COVER
        editorState.value.coverPreview == null -> StoryHighlightCollection.CoverType.ALBUM_PHOTO
        else -> StoryHighlightCollection.CoverType.EDITED_STORY_COVER
    }

    /**
     * Must be declared after the three state holders, because property initializers run in
     * declaration order and the helper receives those holders.
     */
    private val emptyStateHelper = EmptyStateHelper(this, availableAwemesHolder, editorState, coverState)

    // ========== Coroutine-based async operations ==========

    /** Set editorState loading, delete on IO, handle success/failure via editorState/events. */
    suspend fun deleteCollection() {
        // Without a collection or a collectionId, nothing happens: there is no state change and no
        // event.
        val collection = currentCollection ?: return
        val collectionId = collection.collectionId ?: return
        // Returns early while a save or delete is already running, so only one editor request runs
        // at a time.
        if (!editorState.value.loadState.canManualLoad()) return
        editorState.value = editorState.value.copy(loadState = editorState.value.loadState.stateLoading())
        val resp = withContext(Dispatchers.IO) {
            DeleteCollectionTask(collectionId)
        }
        // A null response counts as failure. The editor goes to error, a DELETE failure event is
        // emitted and a "fail" analytics event is sent.
        if (resp == null) {
            CreationExposureTracker.trackCollectionEvent(enterFrom, "click_edit_btn", null, "fail")
            editorState.value = editorState.value.copy(loadState = editorState.value.loadState.stateError())
            eventFlow.tryEmit(SaveFailureEvent(OperationType.DELETE))
        } else {
            // On success, the analytics event takes its id from the server's deleted-collection
            // detail, which can be null.
            CreationExposureTracker.trackCollectionEvent(
                enterFrom, "click_edit_btn", resp.deletedCollectionDetail?.collectionId, "success"
            )
            editorState.value = editorState.value.copy(loadState = editorState.value.loadState.stateLoaded())
            eventFlow.tryEmit(SaveSuccessEvent(OperationType.DELETE, null))
        }
    }

    /**
     * Reports a fail reason only when failCode is non-null and the feature flag is on. The cover
     * type provider is called only then, and any exception thrown while reporting is swallowed by
     * runCatching.
     */
    fun runWithAnalytics(
        operationType: OperationType,
        failCode: Int?,
        coverTypeProvider: () -> StoryHighlightCollection.CoverType
    ) {
        failCode?.let { code ->
            runCatching {
                if (HighlightsFeatureFlag.isEnabled()) {
                    reportFailReason(operationType, code, coverTypeProvider())
                }
            }
        }
    }

    /**
     * Used by create and update. It puts the editor into error state, which lets canManualLoad
     * allow a retry, and tells the UI which operation failed.
     */
    fun emitFailure(operationType: OperationType) {
        editorState.value = editorState.value.copy(loadState = editorState.value.loadState.stateError())
        eventFlow.tryEmit(SaveFailureEvent(operationType))
    }

    /** Request aweme list, filter covers, emit state. */
    suspend fun loadAvailableAwemes() {
        // Read before the guard and the switch to loading, because once the state changes it can
        // no longer tell a first load from a later page.
        val isInitial = availableAwemesHolder.value.loadState == LoadState.INITIAL
        if (!availableAwemesHolder.value.loadState.canManualLoad()) return
        availableAwemesHolder.value = availableAwemesHolder.value.copy(
            loadState = availableAwemesHolder.value.loadState.stateLoading()
        )
        val resp = withContext(Dispatchers.IO) {
            LoadAwemesRequestTask(this@StoryHighlightsCreationVM)
        }
        // On failure only the loadState changes. Previews, selection and cursor keep their values.
        if (resp == null) {
            availableAwemesHolder.value = availableAwemesHolder.value.copy(
                loadState = availableAwemesHolder.value.loadState.stateError()
            )
            return
        }

        // Add mode: save original awemeIds for post-update diff
        if (isInitial && isAddStoriesEntry()) {
            // Stored only on the first page, so later pages cannot change the baseline that
            // submitHighlightUpdate uses to find newly added stories.
            persistedAwemeIds = resp.awemeIds.toSet()
        }

        // Previews without a usable cover URL are dropped from both the old list and the new page
        // before merging.
        val existingImages = availableAwemesHolder.value.awemePreviews
            .filter { it.hasValidCoverUrl }
        val newImages = resp.awemePreviews
            .filter { it.hasValidCoverUrl }

        // Initial load replaces the list; later pages append, dropping duplicates
        val merged = if (isInitial) {
            // toSet removes duplicates by equality and keeps first-seen order. On a later page, a
            // preview already shown keeps its place and the new copy is dropped.
            newImages.toSet().toList()
        } else {
            (existingImages + newImages).toSet().toList()
        }

        // Slot-based scroll positioning: only on initial load
        val coverResult = if (isInitial) {
            // If no tracker is set, coverResult is null, and the existing scrollRequest is kept
            // just as on later pages.
            awemeSlotTracker?.let { tracker ->
                val ids = merged.map { it.awemeId }
                // Setting initialized here means the positioning runs at most once per tracker,
                // even if the first page is reloaded after an error.
                if (!tracker.initialized && tracker.slots.isNotEmpty()) {
                    tracker.initialized = true
                    val slot = tracker.computeSlot(ids)
                    if (slot != null) {
                        // If the computed slot matches lastSlot, no new request is made, so the
                        // list keeps its current scroll position.
                        if (slot == tracker.lastSlot) {
                            // Same slot as last time: keep current position
                            CoverDiffResult(keepScroll = true)
                        } else {
                            // Prefix increment: a counter at 2 becomes 3 and the request carries
                            // id 3, so each new request gets a larger id than the last.
                            val requestId = ++tracker.generationCounter
                            CoverDiffResult(
                                request = HighlightPreviewScrollRequest(
                                    requestId = requestId,
                                    targetSlot = slot,
                                    isInitialPositioning = true
                                )
                            )
                        }
                    } else {
                        // An empty result, with no request and keepScroll false, clears
                        // scrollRequest when the state is written below.
                        CoverDiffResult()
                    }
                } else {
                    CoverDiffResult()
                }
            }
        } else {
            null
        }

        // Snapshot taken after the IO call. All the fields below are derived from this one value,
        // so they stay consistent with each other.
        val st = availableAwemesHolder.value

        // Initialize selected awemes on first load
        val updatedSelectedAwemes = if (isInitial) {
            // Edit entry: no preselection from the response
            val fromResponse = if (isEditEntry()) {
                // In edit mode the selection comes from the collection detail in editorState, so
                // the server's awemeIds are not preselected here.
                emptyList()
            } else {
                // Placeholders carry only the id, with no cover. distinctBy below keeps the first
                // entry per id, so a real preview listed earlier in resolved takes precedence over
                // them.
                resp.awemeIds.map { id ->
                    StoryHighlightAwemePreview(id, null, 0L, false, false)
                }
            }

            // Keeps the caller-supplied initial previews that are already selected, and replaces
            // each one with the freshly loaded preview of the same id when that preview has a
            // cover.
            val matchedInitialWithCover = initialAwemePreviews
                .filter { initial -> st.selectedAwemes.any { it.awemeId == initial.awemeId } }
                .map { initial -> newImages.firstOrNull { it.awemeId == initial.awemeId } ?: initial }

            val matchedFromResponse = st.selectedAwemes
                .filter { newImages.contains(it) }

            // The order gives precedence: selected items found in this page, then pending ones,
            // then response placeholders, then matched initial previews. For example, id x present
            // as both a pending entry and a placeholder keeps the pending entry.
            val resolved = matchedFromResponse + st.pendingAwemes + fromResponse + matchedInitialWithCover

            resolved
                .distinctBy { it.awemeId }
                .sortedWith(compareByDescending<StoryHighlightAwemePreview> { it.item })
                .toList()
        } else st.selectedAwemes

        availableAwemesHolder.value = st.copy(
            awemePreviews = merged,
            selectedAwemes = updatedSelectedAwemes,
            loadState = st.loadState.stateLoaded(resp.hasMore, false),
            nextCursor = resp.nextCursor,
            scrollRequest = when {
                // Scroll resolution: later pages keep the current request, a new request replaces
                // it, keepScroll leaves it as is, and any other case clears it.
                coverResult == null -> st.scrollRequest
                coverResult.request != null -> coverResult.request
                coverResult.keepScroll -> st.scrollRequest
                else -> null
            }
        )
    }

    /** Toggle aweme selection state. Max 100 awemes allowed. */
    fun toggleAwemeSelection(item: StoryHighlightAwemePreview, isSelected: Boolean) {
        // Removal compares by equality, so it only removes an entry equal to the given preview. An
        // entry with the same awemeId but other fields stays.
        val newIds = if (isSelected) {
            // Cannot select more than 100
            if (availableAwemesHolder.value.selectedAwemes.size >= 100) {
                // Max selection limit, emit event (UI displays toast)
                eventFlow.tryEmit(LimitReachedEvent)
                // At 100 selected, selecting one more changes nothing and only emits
                // LimitReachedEvent. Deselecting is never blocked.
                return
            }
            availableAwemesHolder.value.selectedAwemes + item
        } else {
            availableAwemesHolder.value.selectedAwemes - item
        }
        // toSet drops a duplicate created by selecting an item twice, and the result is re-sorted
        // descending by item.
        availableAwemesHolder.value = availableAwemesHolder.value.copy(
            selectedAwemes = newIds.toSet().sortedWith(compareByDescending<StoryHighlightAwemePreview> { it.item })
        )
    }

    /** Submit changes of the current collection. */
    suspend fun submitHighlightUpdate(context: Context) {
        // Update needs an existing collection. Without one, the call returns without touching any
        // state.
        val collection = currentCollection ?: return
        if (!editorState.value.loadState.canManualLoad()) return
        editorState.value = editorState.value.copy(loadState = editorState.value.loadState.stateLoading())
        val reportEnabled = HighlightsFeatureFlag.isEnabled()
        var error: Int? = null
        // The callback exists only when reporting is on. It writes the upload's error code into
        // error, which is reported if the upload returns no URL.
        val onUploadError: ((Int) -> Unit)? = if (reportEnabled) { code: Int -> error = code } else null

        // Only submit coverUrl when user explicitly changed cover; otherwise keep original
        val isCoverChanged = when {
            // Adding stories never changes the cover, so no cover URL is resolved or sent.
            isAddStoriesEntry() -> false
            editorState.value.coverBitmap == null -> {
                // No upload: changed only when cover aweme differs from original
                val currentCoverAwemeId = editorState.value.coverPreview?.awemeId?.takeIf { it.isNotEmpty() }
                val originalCoverAwemeId = collection.coverAwemeId?.takeIf { it.isNotEmpty() }
                // Empty ids count as null. For example, an original coverAwemeId of "" and a
                // preview with a null awemeId count as unchanged.
                currentCoverAwemeId != originalCoverAwemeId
            }
            else -> true  // User uploaded, always change
        }
        var coverUrl: String? = null
        if (isCoverChanged) {
            if (editorState.value.coverBitmap == null) {
                // No photo upload: prefer defaultCoverUrl, then previewItem
                coverUrl = extractCoverUrl(editorState.value.defaultCoverUrl)
                if (coverUrl == null) {
                    coverUrl = extractCoverUrl(editorState.value.coverPreview?.coverImgUrl)
                    if (coverUrl == null && reportEnabled) {
                        // Code 3 marks the case where no cover URL could be found when no bitmap
                        // was uploaded.
                        error = 3
                    }
                }
            } else {
                // User uploaded/cropped image: upload the bitmap
                coverUrl = CoverBitmapProcessor.process(editorState.value.coverBitmap, onUploadError)
            }
            // A changed cover without a URL stops the update before any request is sent, and the
            // editor goes to error state.
            if (coverUrl == null) {
                emitFailure(OperationType.UPDATE)
                runWithAnalytics(OperationType.UPDATE, if (reportEnabled) error else null) { resolveCoverType() }
                return
            }
        }

        // Passed to the task. If it is still unset when the request fails, the failure report
        // falls back to resolveCoverType().
        val requestCoverType = Ref.ObjectRef<StoryHighlightCollection.CoverType?>()
        val resp = withContext(Dispatchers.IO) {
            UpdateCollectionTask(
                context,
                collection,
                this@StoryHighlightsCreationVM,
                isCoverChanged,
                coverUrl,
                reportEnabled,
                requestCoverType
            )
        }
        // A failed request is reported with fixed code 5, and only when reporting is on.
        if (resp == null) {
            emitFailure(OperationType.UPDATE)
            runWithAnalytics(OperationType.UPDATE, if (reportEnabled) 5 else null) {
                requestCoverType.element ?: resolveCoverType()
            }
        } else {
            editorState.value = editorState.value.copy(loadState = editorState.value.loadState.stateLoaded())

            // Report aweme changes: diff per entry type
            if (isAddStoriesEntry()) {
                // Add Stories: new awemeIds → "add"
                val newAwemeIds = availableAwemesHolder.value.selectedAwemes
                    .map { it.awemeId }
                    .filter { it.isNotEmpty() && it !in persistedAwemeIds }
                for (awemeId in newAwemeIds) {
                    CreationExposureTracker.trackAwemeChange(enterFrom, collection.collectionId, awemeId, "add")
                }
            } else if (isEditEntry()) {
                // Compares the detail's original previews with the current selection. For example,
                // original {a, b} and current {b, c} report c as "add" and a as "delete".
                val originalAwemeIds = editorState.value.awemePreviews.map { it.awemeId }.toSet()
                val currentAwemeIds = editorState.value.selectedAwemes.map { it.awemeId }.toSet()
                // Newly added
                for (awemeId in currentAwemeIds.filter { it.isNotEmpty() && it !in originalAwemeIds }) {
                    CreationExposureTracker.trackAwemeChange(enterFrom, collection.collectionId, awemeId, "add")
                }
                // Removed
                for (awemeId in originalAwemeIds.filter { it.isNotEmpty() && it !in currentAwemeIds }) {
                    CreationExposureTracker.trackAwemeChange(enterFrom, collection.collectionId, awemeId, "delete")
                }
            }

            // Emitted only after the change tracking. A success event carries no collectionId for
            // updates.
            eventFlow.tryEmit(SaveSuccessEvent(OperationType.UPDATE, null))

            // Notify the data manager of the updated container aweme
            resp.updatedContainerAweme?.let { containerAweme ->
                val myDataManager = pluggableSpi(IStoryHighlightsMyDataManager::class.java)
                // If the service lookup returns null, the manager is not notified, and the save
                // still counts as a success.
                myDataManager?.onContainerAwemeUpdated(containerAweme)
            }
        }
    }

    /** Reports the fail reason event of a create or update. */
    fun reportFailReason(operationType: OperationType, failCode: Int, coverType: StoryHighlightCollection.CoverType) {
        // Create and update send the same fields under different event names. A failed delete
        // reports nothing here.
        when (operationType) {
            OperationType.CREATE -> {
                CreationExposureTracker.trackFailReason(
                    failCode,
                    coverType.value,
                    "ttsocial_story_highlight_create_fail_reason",
                    failReasonPrimary.orEmpty(),
                    failReasonSecondary.orEmpty()
                )
            }
            OperationType.UPDATE -> {
                CreationExposureTracker.trackFailReason(
                    failCode,
                    coverType.value,
                    "ttsocial_story_highlight_update_fail_reason",
                    failReasonPrimary.orEmpty(),
                    failReasonSecondary.orEmpty()
                )
            }
            OperationType.DELETE -> {
                // DELETE doesn't need fail reason reporting
            }
        }
    }

    /** Submit highlight creation to backend. */
    suspend fun createHighlight(context: Context) {
        // A highlight in edit mode cannot be created here. The call returns without any state
        // change.
        if (isEditEntry()) return
        if (!editorState.value.loadState.canManualLoad()) return
        editorState.value = editorState.value.copy(loadState = editorState.value.loadState.stateLoading())
        val reportEnabled = HighlightsFeatureFlag.isEnabled()
        var error: Int? = null
        val onUploadError: ((Int) -> Unit)? = if (reportEnabled) { code: Int -> error = code } else null

        // With no uploaded bitmap, the cover comes only from the preview's image. defaultCoverUrl
        // is not used on this path.
        val coverUrl = if (editorState.value.coverBitmap == null) {
            // No upload needed: use the cover preview's url directly
            extractCoverUrl(editorState.value.coverPreview?.coverImgUrl)
                ?: if (reportEnabled) {
                    // Code 3, no cover URL available, is recorded only when reporting is on.
                    // Either way coverUrl stays null and the create fails below.
                    error = 3
                    null
                } else null
        } else {
            // User uploaded/cropped image: upload the bitmap
            CoverBitmapProcessor.process(editorState.value.coverBitmap, onUploadError)
        }
        // Fails before any network request when there is no cover, the same way as update.
        if (coverUrl == null) {
            emitFailure(OperationType.CREATE)
            runWithAnalytics(OperationType.CREATE, if (reportEnabled) error else null) { resolveCoverType() }
            return
        }
        val requestCoverType = Ref.ObjectRef<StoryHighlightCollection.CoverType?>()
        val resp = withContext(Dispatchers.IO) {
            CreateCollectionTask(
                context,
                this@StoryHighlightsCreationVM,
                coverUrl,
                reportEnabled,
                requestCoverType
            )
        }
        if (resp == null) {
            emitFailure(OperationType.CREATE)
            runWithAnalytics(OperationType.CREATE, if (reportEnabled) 5 else null) {
                requestCoverType.element ?: resolveCoverType()
            }
        } else {
            // The new collection's id from the server travels in the success event, because
            // currentCollection is not set here.
            editorState.value = editorState.value.copy(loadState = editorState.value.loadState.stateLoaded())
            // Pass the server-returned collectionId to the listeners
            eventFlow.tryEmit(SaveSuccessEvent(OperationType.CREATE, resp.collectionDetail?.collectionId))
        }
    }

    fun trackPanelClick(clickType: String, coverType: String?) {
        // The add-stories entry also counts as the edit panel. Only create mode reports
        // "create_panel".
        val isEditPanel = isEditEntry() || isAddStoriesEntry()
        val collectionId = currentCollection?.collectionId
        // Add-stories entries report "add_stories_button". Other entries report entrySource, or an
        // empty string when it is null.
        val enterMethod = if (isAddStoriesEntry()) "add_stories_button" else entrySource.orEmpty()
        val params = EventParamsBuilder()
        params.put("enter_from", enterFrom)
        params.put("panel_type", if (isEditPanel) "edit_panel" else "create_panel")
        params.put("story_highlight_id", collectionId)
        params.put("click_type", clickType)
        params.put("enter_method", enterMethod)
        // cover_type is left out of the event when no cover type is given.
        if (coverType != null) {
            params.put("cover_type", coverType)
        }
        EventReporter.report("ttsocial_story_highlight_panel_click", params.params)
    }

    /** collectionId param passed when outer callers don't have currentCollection. */
    fun trackCollectionStatus(collectionId: String?, success: Boolean) {
        // An explicit collectionId wins. Otherwise currentCollection's id is used, which may also
        // be null.
        CreationExposureTracker.reportStatus(
            enterFrom,
            collectionId ?: currentCollection?.collectionId,
            entrySource.orEmpty(),
            success
        )
    }

    /** Load user-uploaded photo from URI. */
    suspend fun loadUploadedCover(context: Context, uri: Uri?) {
        // A null uri, for example when the picker is cancelled, leaves the cover state unchanged.
        if (uri == null) return
        val prev = coverState.value
        val bitmap = withContext(Dispatchers.IO) {
            LoadUriBitmapTask(context, uri)
        }
        // Clears the selected preview so the photo counts as the cover. The awemePreviews are
        // taken from the snapshot made before the load.
        coverState.value = CoverState(prev.awemePreviews, null, bitmap)
    }

    /** Load selected aweme cover, update states. */
    suspend fun loadPreviewCover(context: Context, visItem: StoryHighlightAwemePreview) {
        val prev = coverState.value
        val bitmap = loadCoverBitmap(context, visItem.coverImgUrl)
        // Replaces any uploaded photo with the chosen story's preview and its loaded bitmap, which
        // may be null if loading failed.
        coverState.value = CoverState(prev.awemePreviews, visItem, bitmap)
    }

    /** Remove an aweme from the selection; if it was the cover, switch to the first remaining aweme or the default cover. */
    suspend fun updateCoverAfterRemoval(context: Context, removedAweme: StoryHighlightAwemePreview) {
        // Removal is by equality, then the list is re-sorted descending by item, as everywhere
        // else the selection changes.
        val newSelectedAwemes = editorState.value.selectedAwemes
            .minus(removedAweme)
            .toSet()
            .sortedWith(compareByDescending<StoryHighlightAwemePreview> { it.item })

        // Auto-switch cover if current cover aweme was removed
        val currentCover = editorState.value.coverPreview
        // The cover changes only if no remaining aweme shares the cover's awemeId. Removing any
        // other aweme only updates the selection.
        if (currentCover != null && newSelectedAwemes.none { it.awemeId == currentCover.awemeId }) {
            val firstSelectedAweme = newSelectedAwemes.firstOrNull()
            // Switch to the first remaining aweme's cover or the default cover
            val fallbackUrl = if (firstSelectedAweme == null) editorState.value.defaultCoverUrl else firstSelectedAweme.coverImgUrl
            val prev = editorState.value
            val bitmap = loadCoverBitmap(context, fallbackUrl)
            // coverBitmap is cleared so resolveCoverType reports a story cover afterwards.
            // coverType changes only when another aweme took over.
            editorState.value = prev.copy(
                selectedAwemes = newSelectedAwemes,
                coverPreview = firstSelectedAweme,
                coverType = if (firstSelectedAweme != null) StoryHighlightCollection.CoverType.STORY_COVER else editorState.value.coverType,
                previewBitmap = bitmap,
                coverBitmap = null
            )
        } else {
            val prev = editorState.value
            editorState.value = prev.copy(selectedAwemes = newSelectedAwemes)
        }

        // Show empty state when all awemes removed
        if (editorState.value.selectedAwemes.isEmpty() && !isEditEntry()) {
            emptyStateHelper.showEmptyState()
        }
    }

    /** Load collection detail and its cover, build editorState. */
    suspend fun loadCollectionDetail(context: Context, collection: StoryHighlightCollection) {
        // Returns when the id is empty or a detail load is already running or finished, so the
        // detail is fetched at most once at a time.
        if (collection.collectionId.isEmpty() || !editorState.value.detailLoadState.canManualLoad()) return
        editorState.value = editorState.value.copy(detailLoadState = editorState.value.detailLoadState.stateLoading())
        val detailResp = withContext(Dispatchers.IO) {
            LoadCollectionDetailCoroutine(collection)
        }
        val detail = detailResp?.collectionDetail
        // A missing response or missing detail both leave the editor in detail error state, with
        // no other fields changed.
        if (detailResp == null || detail == null) {
            editorState.value = editorState.value.copy(detailLoadState = editorState.value.detailLoadState.stateError())
            return
        }

        // For story covers, prefer the matching aweme preview from the response
        val resolvedCoverPreview = when (detail.coverType) {
            StoryHighlightCollection.CoverType.STORY_COVER.value,
            StoryHighlightCollection.CoverType.EDITED_STORY_COVER.value -> {
                detailResp.awemePreviews.firstOrNull { it.awemeId == detail.coverAwemeId }
                    ?: StoryHighlightAwemePreview(detail.coverAwemeId ?: "", detail.collectionCoverUrl, 0L, false, false)
            }
            else -> null
        }

        val prev = editorState.value
        val detailLoadState = editorState.value.detailLoadState.stateLoaded(false, false)
        val collectionTitle = detail.title
        // A null cover type from the server is passed to CoverType.of as 0.
        val coverType = StoryHighlightCollection.CoverType.of(detail.coverType ?: 0)
        // Suspends for the cover load after the prev snapshot. Editor changes made during the load
        // are overwritten by the copy below.
        val bitmap = loadCoverBitmap(context, detail.collectionCoverUrl)
        editorState.value = prev.copy(
            awemePreviews = detailResp.awemePreviews,
            // Pre-populate selectedAwemes with current highlights so the edit diff works
            selectedAwemes = detailResp.awemePreviews,
            collectionTitle = collectionTitle,
            coverPreview = resolvedCoverPreview,
            coverType = coverType,
            defaultCoverUrl = detail.collectionCoverUrl,
            previewBitmap = bitmap,
            detailLoadState = detailLoadState
        )
    }

    /** Load collection cover, then fetch collection detail. */
    suspend fun loadCollectionCover(activity: StoryHighlightsCreationActivity, collection: StoryHighlightCollection) {
        val prev = editorState.value
        // Shows the collection's cover before the detail request. loadCollectionDetail then
        // replaces previewBitmap with the cover from the detail response.
        val bitmap = loadCoverBitmap(activity, collection.collectionCoverUrl)
        editorState.value = prev.copy(previewBitmap = bitmap)
        loadCollectionDetail(activity, collection)
    }
}
