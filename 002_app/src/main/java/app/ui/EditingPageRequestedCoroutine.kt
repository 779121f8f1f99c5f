/*
 * Suspending handler for a request to open the editing page. It waits for any pending load, then
 * decides which resources to pass on. Those go either to an external handler or through
 * editPageLauncher, which prepares, reports and launches the edit page. Before launch, each model
 * gets a selection index and live info, and creative flow models are reset. Oversized videos can
 * clear music and divert into resizing, which hands the models and launcher to a callback instead
 * of launching here.
 */
package app.ui

import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel
import com.ss.android.ugc.aweme.creative.model.live.LiveRecordModel
import com.ss.android.ugc.aweme.music.model.updateAVMusic
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.concurrent.ConcurrentHashMap

internal suspend fun SocialMediaPickerViewModel.onEditingPageRequested() {
    TraceLogger.begin("SocialMediaPickerViewModel@4194.onEditingPageRequested\$1")
    val loadJob = this.loadJob
    if (loadJob != null) {
        // Joining first means the selection and candidate lists are read only after loading has
        // finished.
        loadJob.join()
    }
    // An existing non-empty selection always wins. Auto-select candidates are used only when
    // nothing is selected.
    val list = if (this.isAutoSelectEnabled() && selectionState().selectedResources.isEmpty()) {
        val list = this.candidateResources()

        ListUtils.orEmpty(
            if (list != null) {
                ListUtils3.limitTo(
                    maxAutoSelectCount.value.toInt(),
                    list,
                )
            } else {
                null
            },
        )
    } else {
        selectionState().selectedResources
    }

    // When the external handler takes the request, its items leave the local selection.
    val externalSelectionHandler = this.externalSelectionHandler
    if (externalSelectionHandler != null &&
        externalSelectionHandler.handleEditRequest(list.map { it.tiktokMediaModel })
    ) {
        // Filtering by id keeps selected resources that were not handed over. When the list came
        // from candidates, the selection was empty and stays empty.
        val localIds = list.mapTo(HashSet()) { it.id }
        updateSelectionState(
            selectionState().copy(
                selectedResources = selectionState().selectedResources.filterTo(ArrayList()) { resource ->
                    resource.id !in localIds
                },
            ),
        )
        // Ending the trace before each return keeps begin and end paired.
        TraceLogger.end("SocialMediaPickerViewModel@4194.onEditingPageRequested\$1")
        return
    }

    val reportLauncher = editPageLauncher
    if (reportLauncher != null) {
        val reportItems = list.map { it.toReportItem() }
        val creationId = reportLauncher.creationParams.creationId
        // Report items are built whenever a launcher exists, but they are sent only when the
        // setting is on.
        if (ReportSettings.isEnabled()) {
            MediaSelectionReporter.reportSelectedMedia(creationId, reportItems)
        }
    }

    val launcher = editPageLauncher
    if (launcher != null) {
        launcher.prepareResources(list)
        launcher.preloadResources(list)
        // Items split into videos and everything else. For example, 5 items with 2 videos give
        // video_cnt 2 and photo_cnt 3. The duration sums every item's durationMs, not just videos.
        val videoCount = list.filter { it.isVideoResource() }.size
        val photoCount = list.size - videoCount
        var durationMs = 0L
        for (resource in list) {
            durationMs += resource.durationMs
        }
        val builder = EventParamsBuilder()
        builder.appendString("creation_id", launcher.shortVideoContext?.obtainCreationId())
        builder.appendString("shoot_way", launcher.shortVideoContext?.shootWay)
        builder.appendString("content_source", launcher.shortVideoContext?.enterFrom)
        builder.appendString("shoot_enter_from", launcher.shortVideoContext?.enterFrom)
        builder.appendString("shoot_enter_method", launcher.shortVideoContext?.enterMethod)
        builder.appendInt(if (launcher.isUploadDirectEnter) 1 else 0, "is_upload_direct_enter")
        builder.appendString("content_type", launcher.contentType)
        builder.appendInt(photoCount, "photo_cnt")
        builder.appendInt(videoCount, "video_cnt")
        builder.appendLong(durationMs, "duration_ms")
        // The live photo count is always reported as zero.
        builder.appendInt(0, "live_photo_cnt")
        launcher.appendCommonParams(builder)
        EventReporter.onEvent("upload_content_next", builder.params)

        list.forEachIndexed { index, resource ->
            val tiktokMediaModel = resource.tiktokMediaModel
            // The index is 1-based in list order. These are the same model objects passed to the
            // edit page below.
            tiktokMediaModel.selectIndex = index + 1
            tiktokMediaModel.copiedCount = 1
        }
        val models = list.map { it.tiktokMediaModel }

        // Auto-cut and live record models are replaced with fresh instances on every launch,
        // discarding earlier values.
        launcher.shortVideoContext?.creativeModel?.autoCutModel = AutoCutModel()
        launcher.shortVideoContext?.creativeModel?.liveRecordModel = LiveRecordModel(ArrayList())
        val creativeFlowData = launcher.shortVideoContext?.creativeFlowData
        if (creativeFlowData != null) {
            // A missing editor pro model is created with defaults. An existing one only has its
            // album entrance flag cleared.
            if (creativeFlowData.editorProModel == null) {
                creativeFlowData.editorProModel = EditorProModel(
                    false, null, false, false, "", false, 0L,
                    null, null, false, ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                    false, false, false, 0, false, false, false, false, 0, false, false, null, false,
                    ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                    ArrayList(), false, -1, -1, "", false, false, null, null, ArrayList(), null,
                    ArrayList(), ArrayList(), ArrayList(), LinkedHashMap(), ArrayList(),
                    ArrayList(), ArrayList(), null, null, ArrayList(), ArrayList(),
                    ArrayList(), ArrayList(), null, ArrayList(),
                    ConcurrentHashMap<String, Effect>(), ArrayList(), false, false, "", false, -1L,
                    false, null,
                )
            } else {
                creativeFlowData.editorProModel?.isFromEditorProEntranceInAlbum = false
            }
        }

        // Copy the "live_info" metadata of each video onto its model.
        val useFastReader = MetaReaderSettings.useFastReader()
        for (model in models) {
            if (model.isVideo()) {
                // With the fast reader, a null result or a missing key leaves the model unchanged.
                // The continue skips the fallback reader.
                if (useFastReader) {
                    val metaData = VideoMetaReader.read(model.filePath())
                    if (metaData != null) {
                        val liveInfo = metaData["live_info"] as String?
                        if (liveInfo != null) {
                            model.liveInfo = liveInfo
                        }
                    }
                    continue
                }
                // The fallback reader is used only when the fast reader is off. A missing key
                // keeps the previous liveInfo.
                val liveInfo = TEVideoUtils.getMetaData(model.filePath())["live_info"] as String?
                if (liveInfo != null) {
                    model.liveInfo = liveInfo
                }
            }
        }

        // Resizing is considered only when the precheck rejects a direct launch.
        if (!EditPagePrecheck.shouldLaunchDirectly(models)) {
            // A video that fails the check resets the music and goes through resizing first.
            val needsResize = models.any { it.isVideo() && !VideoSizeChecker.isWithinLimit(it) }
            if (needsResize) {
                val context = launcher.shortVideoContext
                if (context != null) {
                    // Music is cleared only for photo MV music, or for a full song used with a
                    // template created by the user.
                    if (context.creativeModel?.musicBuzModel?.isPhotoMvModeMusic == true ||
                        (context.creativeModel?.pugcTemplateData?.isFromCreateTemplate == true &&
                            context.creativeModel?.musicBuzModel?.isFullSong == true)
                    ) {
                        MusicStateHelper.clearMusic(context.creativeModel?.musicBuzModel)
                        launcher.shortVideoContext?.creativeModel?.musicBuzModel?.updateAVMusic(null)
                        launcher.shortVideoContext?.cameraComponentModel?.mWorkspace?.removeMusicFile()
                    }
                }
                // With skipResize on, the page opens directly even though a video failed the size
                // check.
                if (ResizeSettings.skipResize()) {
                    launcher.launchEditPage(models, false)
                    TraceLogger.end("SocialMediaPickerViewModel@4194.onEditingPageRequested\$1")
                    return
                }

                // This path never calls launchEditPage itself, leaving that to the callback.
                ImageResizeHelper.resize(
                    models,
                    EditPageResizeCallback(models, launcher),
                )
                TraceLogger.end("SocialMediaPickerViewModel@4194.onEditingPageRequested\$1")
                return
            }
        }
        // Reached when the precheck allows a direct launch or no video exceeds the size limit.
        launcher.launchEditPage(models, false)
    }

    // Without a launcher, nothing is reported, prepared or launched, but the trace still ends.
    TraceLogger.end("SocialMediaPickerViewModel@4194.onEditingPageRequested\$1")
}
