/*
 * Saves an edited creation to the device as one step of a publish pipeline. It takes the edit,
 * moderation and publish models from the task's input list and, for silent share, copies or
 * extracts the temp media into a share directory. It then either defers saving, saves album images
 * (writing description metadata into each one, then publishing it through MediaStore or a file
 * copy) or saves the video through SaveLocalHelper. Afterwards it deletes the temp directory,
 * clears the task context cache and reports a TaskResult to the dispatcher. The three fields are
 * filled at the start of execute and read by its later steps.
 */
package app.ui

import Y.ACallableS389S0100000_31_I1
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.ss.android.ugc.aweme.effect.DescriptionData
import com.ss.android.ugc.aweme.effect.DescriptionDataWrapper
import com.ss.android.ugc.aweme.effect.ReuploadMetaData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.internal.IShareService
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.shortvideo.ui.savelocal.SaveLocalHelper
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.vesdk.VEUtils
import hoi.GsonHolder2
import java.io.IOException

/**
 * Task of type SAVE_LOCAL whose work is all in execute; on its normal path execute ends with
 * dispatcher.succeed even when nothing was saved.
 */
class SaveLocalTask : PublishTask2() {

    /**
     * Set at the start of execute from the first EditModelContainer in the input list; the
     * non-nullable cast throws if the list has none, so one must be present.
     */
    var editModelContainer: EditModelContainer? = null
    var publishModel: PublishModel? = null
    /**
     * Null when the input list holds no ModerationResult; every read uses ?. so a missing result
     * gives a null code.
     */
    var moderationResult: ModerationResult? = null

    override fun getTaskType() = TaskType7.SAVE_LOCAL

    /**
     * Steps run in a fixed order: read inputs, silent-share copy, the watermark decision, the save
     * itself, then temp cleanup and reporting. The silent-share copy reads
     * editModel.localTempPath, so it has to run before the temp directory is deleted near the end.
     */
    override fun execute(modelList: EditModelContainerList, dispatcher: PublishDispatcher) {
        SettingsManager2.get().record(31744, "mock_save_local_failed", true, false)

        editModelContainer = modelList.items.firstOrNull { it is EditModelContainer } as EditModelContainer
        moderationResult = modelList.items.firstOrNull { it is ModerationResult } as? ModerationResult
        // Like the edit container, a PublishModelContainer must be in the list, or this cast
        // throws.
        publishModel = (modelList.items.firstOrNull { it is PublishModelContainer } as PublishModelContainer).publishModel

        val editModel = editModelContainer!!.editModel

        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("creationId=").append(editModel.creationId)
                .append(" imageMode=").append(EditModelUtils.isImageAlbum(editModel))
                .append(" editSave=").append(publishModel!!.isEditSave)
        )

        val saveModel = editModel.saveModel
        var isSaveSilentShare: Boolean

        // Without a save model no silent-share copy is made; execution still goes on to the save
        // step below.
        if (saveModel == null) {
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("silent_share saveModel=null creationId=").append(editModel.creationId)
            )
            ServiceLocator5.get().publishService.taskLogger().log("post_save_local", "save model is null, will not save")
            isSaveSilentShare = false
        } else {
            val localPath = editModel.localTempPath
            val silentShare = editModel.isSilentShare

            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("silent_share start creationId=").append(editModel.creationId)
                    .append(" isSilentShare=").append(silentShare)
                    .append(" path=").append(localPath)
            )

            // isEmpty is tested first, so the !! is reached only for a non-empty path; a missing
            // or zero-length file also counts as not applicable.
            if (TextUtils.isEmpty(localPath) || !LocalFile(localPath!!).exists() || LocalFile(localPath).length() <= 0) {
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("silent_share not applicable creationId=").append(editModel.creationId)
                )
                isSaveSilentShare = false
            } else {
                val fileName = LocalFile(localPath).name
                if (!silentShare) {
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("silent_share not applicable creationId=").append(editModel.creationId)
                    )
                    isSaveSilentShare = false
                } else {
                    // The share path is the directory string joined directly to the file name,
                    // e.g. "/data/share/" + "a.mp4" gives "/data/share/a.mp4", so the directory
                    // value needs a trailing separator.
                    var dir = StorageDirs.dirFor(ServiceLocator5.appContext)
                    var fullPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(dir).append(fileName))
                    // The share type resolved from saveModel.saveType decides between extracting
                    // the video track with VEUtils and a plain file copy.
                    val isVideo = EditModelChecks.canExtractVideo(editModel, ServiceManager.get().getService(IShareService::class.java).resolveShareType(saveModel.saveType))

                    if (isVideo) {
                        VEUtils.extractVideo(localPath!!, fullPath)
                    } else {
                        CacheDirectory.copy(localPath, fullPath)
                    }

                    // The new path is stored on the save model; isSaveSilentShare becomes true
                    // only on this branch.
                    saveModel.localSilentSharePath = fullPath
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("silent_share finished path=").append(fullPath)
                    )
                    isSaveSilentShare = true
                }
            }
        }

        // Both the global WatermarkSwitch and the per-model flag must be on.
        val moderationSwitch = WatermarkSwitch.isEnabled() && editModel.isSaveLocalWithWaterMark
        var isSaveLocal = false
        // When the switch is on and this is neither an edit-page nor a TTEP save, nothing is saved
        // here and isSaveLocal stays false, but cleanup and dispatcher.succeed below still run.
        if (moderationSwitch && !publishModel!!.isEditSave && !publishModel!!.isTTEPSave) {
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("defer to after_moderation creationId=").append(editModel.creationId)
            )
        } else {
            // Only edit-page saves from a DM entry set the watermark decision on
            // editSaveLocalModel.
            if (publishModel!!.isEditSave && DmEntryChecker.isDmEntry(editModel.isEnterFromDM)) {
                val saveInfo = editModel.creativeModel.editSaveLocalModel
                val creativeModel = editModel.creativeModel
                val aiChatContext = creativeModel?.aiChatEditorConversationContext

                // Watermark is forced when an AI chat context has a non-empty messageId; otherwise
                // it is forced for an offline task type of "c2v" or a moderation code of 2.
                // Example: no chat context, taskType "c2v" gives true; no chat context, null
                // taskType and no moderation result gives false.
                val saveWithWatermark = if (creativeModel != null && aiChatContext != null && !aiChatContext.messageId.isNullOrEmpty()) {
                    true
                } else {
                    val taskType = editModel.creativeModel?.aigcOfflineModel?.taskType
                    "c2v" == taskType || moderationResult?.code == 2
                }
                saveInfo.forceSaveWithWatermark = saveWithWatermark
                // Stores the moderation code, or null when no ModerationResult was in the input.
                editModel.creativeModel.editSaveLocalModel.moderationResult = moderationResult?.code

                // For an album saved without forced watermark, each image's synthesis path (null
                // where an image has no synthesis data) is passed through ListUtils2.compact, and
                // the image-mode save paths are rebuilt from that list.
                if (EditModelUtils.isImageAlbum(editModel) && !editModel.creativeModel.editSaveLocalModel.forceSaveWithWatermark) {
                    val album = editModel.imageAlbumData
                    if (album != null) {
                        val imageList = album.imageList
                        if (imageList != null) {
                            val originalPaths = ListUtils2.compact(imageList.map { it.getSynthesisData()?.path })
                            val albumSaveModel = editModel.saveModel
                            if (albumSaveModel != null) {
                                albumSaveModel.imageModeLocalPaths = SaveLocalHelper.imageModePaths(editModel, originalPaths, false)
                            }
                        }
                    }
                }
            }

            // Album creations take the image path below; anything else is saved as a video through
            // SaveLocalHelper.
            if (EditModelUtils.isImageAlbum(editModel)) {
                AsyncTasks.submit(ACallableS389S0100000_31_I1(editModel, 7))

                // If the model's save-local flag is off, nothing is written and isSaveLocal stays
                // false.
                if (!editModel.isSaveLocal) {
                    isSaveLocal = false
                } else {
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("save_to_album start creationId=").append(editModel.creationId).append(" paths=").append(editModel.saveModel?.imageModeLocalPaths?.size)
                    )

                    val saveToPathInsteadOfAlbum = editModel.isSaveToLocalPathInsteadOfAlbum
                    val silentShare = editModel.isSilentShare
                    // False only when saving to a local path instead of the album is set and
                    // isSaveToAlbum is not, e.g. isSaveToAlbum=false with
                    // saveToPathInsteadOfAlbum=true.
                    val shouldSaveToAlbum = editModel.isSaveToAlbum || !saveToPathInsteadOfAlbum
                    val paths = editModel.saveModel?.imageModeLocalPaths

                    // Needs at least one path; during silent share it also needs
                    // shouldSaveToAlbum. If this fails, isSaveLocal stays false.
                    if (!paths.isNullOrEmpty() && (!silentShare || shouldSaveToAlbum)) {
                        // Collects only destinations written by file copy; MediaStore inserts are
                        // not added, so only copies are scanned later.
                        val outputPaths = ArrayList<String>()

                        // Each save path is paired with the album image at the same index; a path
                        // with no image at that index gets no metadata.
                        editModel.saveModel?.imageModeLocalPaths?.forEachIndexed { index, path ->
                            val editImageData = editModel.imageAlbumData?.imageList?.getOrNull(index)
                            editImageData?.let {
                                val needsC2pa = C2paPublishHelper.needsC2pa(editModel)
                                var descriptionJson: Any? = null

                                // Anchors and reupload metadata are built from the whole edit
                                // model, so every image gets the same description.
                                val anchors = ArrayList<CreateAnchorInfo>()
                                AnchorInfoHelper.addTextAnchors(anchors, editModel)
                                AnchorInfoHelper.addImageAnchors(anchors, editModel)

                                val metaList = ArrayList<ReuploadMetaData>()
                                // Reupload metadata from every imported file is gathered first,
                                // then the model's own entry is appended if present.
                                editModel.importInfoList?.forEach { importInfo ->
                                    val meta = ReuploadMetaHelper.listForPath(importInfo.realImportPath)
                                    if (!meta.isNullOrEmpty()) {
                                        metaList.addAll(meta)
                                    }
                                }

                                ReuploadMetaHelper.forModel(editModel)?.let {
                                    metaList.add(it)
                                }

                                // A serialization failure is logged and does not stop the loop;
                                // the description then written is the toString of Unit.
                                try {
                                    descriptionJson = JsonParser.toJson(
                                        DescriptionDataWrapper(
                                            DescriptionData("aweme", anchors, metaList.ifEmpty { null }, null)
                                        )
                                    )
                                } catch (t: Throwable) {
                                    Logger11.warn("UploadInfoHelper", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("update Image Metadata error: ").append(t.message)))
                                    descriptionJson = Unit
                                }

                                // Metadata handling depends on format: WebP without C2PA is
                                // re-encoded so EXIF can be written, non-WebP files get an EXIF
                                // UserComment directly, and WebP with C2PA gets nothing.
                                if (MediaPathResolver.isWebp(path) && !needsC2pa) {
                                    val metadataString = descriptionJson.toString()
                                    if (path.isNotEmpty()) {
                                        // The WebP image is re-encoded as JPEG so the description can be stored in its EXIF data
                                        try {
                                            val bitmap = BitmapFactory.decodeFile(path)
                                            val fileName = FileCopier.baseName(LocalFile(path))
                                            val backupName = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(fileName).append("_bk.jpg"))
                                            val parent = LocalFile(path).parent
                                            // The temporary JPEG sits beside the source image and
                                            // is named from FileCopier.baseName plus "_bk.jpg".
                                            val jpgFile = LocalFile(parent, backupName)

                                            // Encodes at JPEG quality 100; use closes the stream
                                            // before ExifInterface opens the file.
                                            SafeFileOutputStream(jpgFile).use { stream ->
                                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                            }

                                            val exifInterface = ExifInterface(jpgFile.absolutePath)
                                            exifInterface.setAttribute("UserComment", metadataString)
                                            exifInterface.saveAttributes()
                                            FileExistsChecker.replace(backupName, path)
                                            // The temporary JPEG is deleted after
                                            // FileExistsChecker.replace runs.
                                            jpgFile.delete()
                                        } catch (e: Exception) {
                                            MediaPathResolver.reportCallback?.let { callback ->
                                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("webpFilePath:").append(path).append(", ").append(Log.getStackTraceString(e)))
                                                callback.flush()
                                            }
                                            MediaPathResolver.reportCallback?.let { callback ->
                                                val exceptionInfo = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("webpFilePath:").append(path).append(", ").append(Log.getStackTraceString(e)))
                                                callback.report(1, exceptionInfo)
                                            }
                                        } catch (e: OutOfMemoryError) {
                                            MediaPathResolver.reportCallback?.let { callback ->
                                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("webpFilePath: ").append(path).append(", out of memory error"))
                                                callback.flush()
                                            }
                                            MediaPathResolver.reportCallback?.let { callback ->
                                                val errorInfo = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("webpFilePath: ").append(path).append(", out of memory error"))
                                                callback.report(2, errorInfo)
                                            }
                                        }
                                    }
                                } else if (!MediaPathResolver.isWebp(path)) {
                                    // exifFor may return null, in which case nothing is written; a
                                    // failed save is only logged.
                                    MediaPathResolver.exifFor(path)?.apply {
                                        userComment = descriptionJson.toString()
                                        try {
                                            save()
                                        } catch (e: IOException) {
                                            Logger11.warn("UploadInfoHelper", "could not save attributes: " + e.message)
                                        }
                                    }
                                }
                            }
                        }

                        // Runs after all metadata is written and before the files are published.
                        C2paPublishHelper.processImageAlbum(editModel)

                        // MediaStore inserts are used only when FeatureSwitch3 is on and the API
                        // level is 29 or higher; otherwise every path is copied into the
                        // MediaDirProvider directory.
                        if (FeatureSwitch3.isEnabled() && Build.VERSION.SDK_INT >= 29) {
                            paths.forEach { path ->
                                try {
                                    // Video is detected only by a ".mp4" suffix; a MIME type is
                                    // looked up only for non-video files.
                                    val isVideo = path.endsWith(".mp4")
                                    var mimeType: String? = null
                                    if (!isVideo) {
                                        mimeType = SaveLocalHelper.mimeTypeOf(path)
                                    }
                                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("save_to_media_store file=").append(LocalFile(path).name).append(" mime=").append(mimeType))
                                    MediaPathResolver.saveToMediaStore(ServiceLocator5.appContext, path, LocalFile(path).name, isVideo, mimeType, 96)
                                } catch (e: Exception) {
                                    Logger11.error("saveToAlbumAndReportEventTrack saveFileToMediaStore error", e)
                                    val destPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(MediaDirProvider.get()).append(LocalFile(path).name))
                                    outputPaths.add(destPath)
                                    CacheDirectory.copy(path, destPath)
                                }
                            }
                        } else {
                            paths.forEach { path ->
                                val destPath = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(MediaDirProvider.get()).append(LocalFile(path).name))
                                outputPaths.add(destPath)
                                CacheDirectory.copy(path, destPath)
                            }
                        }

                        // Scans only the copied outputs, and only when saving to the album was
                        // requested.
                        if (shouldSaveToAlbum) {
                            outputPaths.forEach { scanPath ->
                                MediaScanner2.scan(GsonHolder2.application, scanPath)
                            }
                        }

                        // Sums the byte sizes of the save paths, e.g. files of 1000 and 2500 bytes
                        // give 3500; reduceOrNull returns null for an empty list, which becomes 0.
                        var totalSize = paths.map { LocalFile(it).length() }.reduceOrNull { a, b -> a + b } ?: 0L
                        val creationId = editModel.creationId
                        SaveLocalHelper.recordSize(totalSize, creationId)

                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("save_to_album finished outputs=").append(outputPaths.size)
                        )
                        // Set once the loop finishes, even if single files fell back to a copy.
                        isSaveLocal = true
                    }
                }
            } else {
                isSaveLocal = SaveLocalHelper.saveVideoToGallery(editModel, publishModel!!)
            }
        }

        // Any exception during cleanup is caught and ignored, so the logging and result reporting
        // below still run.
        try {
            val tempDir = TempDirConfig.dir
            CacheDirectory.deleteDir(tempDir)
            taskContext().clearCache()
            TaskLogger.log("SaveLocalTask", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("removeDir:").append(tempDir)))
        } catch (e: Exception) {
        }

        // Called again here so the cache is cleared even when the try block threw before its own
        // call.
        taskContext().clearCache()
        TaskLogger.log(
            "SaveLocalTask",
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("will save to gallery: ").append(isSaveLocal)
                    .append(". ModerationSwitchOpen: ").append(moderationSwitch)
                    .append(", isSaveSilentShare: ").append(isSaveSilentShare)
                    .append(", imageMode: ").append(EditModelUtils.isImageAlbum(editModel))
                    .append(", is edit page save: ").append(publishModel!!.isEditSave)
            )
        )

        // The second argument is true exactly when nothing was saved, including the
        // deferred-moderation case.
        dispatcher.succeed(TaskResult(isSaveLocal), !isSaveLocal)
        StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
                .append("save_local_task finished isSaveLocal=").append(isSaveLocal)
                .append(" silentShare=").append(isSaveSilentShare)
                .append(" moderationSwitch=").append(moderationSwitch)
        )

        // Released last, after the dispatcher has been notified; it reads the field set at the
        // start of execute.
        EffectSessionHolder.release(editModelContainer!!.editModel.creativeModel)
    }
}
