/*
 * Decides whether an edited image album, an edited video or a downloaded feed item needs C2PA
 * handling, and when it does, starts background work through CoroutineLauncher. processImageAlbum
 * and processVideo both use needsC2pa as their first gate. When AIGCSafetyDecouplingExp is on,
 * they also apply a second policy gate. processFeed makes its own decision from the Aweme's
 * fields, then checks the output file for a manifest. processImage is the suspend step for a
 * single image: it first tries an in-place transcode and falls back to
 * AigcTranscoder.transcodeImage. Each outcome builds a message through StringBuilderPool.
 */
package app.ui

import aigc.AigcPolicy
import com.ss.android.ugc.aweme.aigc.FeedDownloadNonAigcC2PAAddFixKillSwitch
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.experiment.AIGCSafetyDecouplingExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.containC2PA
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object ImageDataHelper {
    fun processImageAlbum(model: VideoPublishEditModel) {
        // A creationId equal to "SaveLocalDraftID" selects mode "edit_save"; any other id,
        // including null, selects "publish".
        val mode = if (model.creationId == "SaveLocalDraftID") "edit_save" else "publish"
        if (!needsC2pa(model)) {
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("c2pa not needed creationId=").append(model.creationId)
            )
            return
        }
        // With the experiment on, passing needsC2pa is not enough. The model must also be required
        // by AigcPolicy, or have manualChangeAIGCLabelType equal to 1; a null value, or 0, stops
        // here.
        if (AIGCSafetyDecouplingExp.isEnabled()) {
            val config = model.creativeModel.privacySettingModel.aigcSafetyConfig
            val handle = config.manualChangeAIGCLabelType
            val required = AigcPolicy.isAigcRequired(model) ||
                (handle != null && handle == 1)
            if (!required) {
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("c2pa not needed by feature policy, creationId=")
                        .append(model.creationId)
                )
                return
            }
        }
        // A missing album, image list or local path list ends the call before any task starts. The
        // two list sizes are never compared, so 3 images with 2 paths still launch ImageAlbumTask.
        val album = model.imageAlbumData ?: return
        val list = album.imageList ?: return
        val pathList = model.saveModel?.imageModeLocalPaths ?: return
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("image_album start creationId=").append(model.creationId)
                .append(" images=").append(list.size).append(" paths=").append(pathList.size)
        )
        CoroutineLauncher.launch(ImageAlbumTask(list, pathList, mode, model, null))
    }

    /**
     * Returns false whenever C2paFeatureGate is off. Otherwise it returns true at the first rule
     * that holds: a positive AIGCLabelType, any analysed label of type 2, or, only while the
     * experiment is off, any image marked isAICover. If none holds, the analysis' requiresC2pa
     * flag decides.
     */
    fun needsC2pa(model: VideoPublishEditModel): Boolean {
        if (!C2paFeatureGate.isEnabled()) return false
        if (model.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType > 0) return true
        // analyze runs only after the cheaper gate and label checks have failed, and one result
        // serves both the label loop and the final return.
        val analysis = AigcTranscoder.analyze(model)
        for (label in analysis.labels) {
            if (label != null && label.type == 2) return true
        }
        if (!AIGCSafetyDecouplingExp.isEnabled()) {
            val album = model.imageAlbumData
            if (album != null) {
                val list = album.imageList
                if (list != null && list.isNotEmpty()) {
                    for (image in list) {
                        if (image.isAICover) return true
                    }
                }
            }
        }
        return analysis.requiresC2pa
    }

    fun processVideo(model: VideoPublishEditModel, s: String?) {
        var mode = "publish"
        if (model.creationId == "SaveLocalDraftID") mode = "edit_save"
        // A null, empty or nonexistent path skips every C2PA check and goes straight to the
        // invalid-path message in the else branch.
        if (!s.isNullOrEmpty() && FileExistsChecker.exists(s)) {
            if (!needsC2pa(model)) {
                StringBuilderPool.release(StringBuilderPool.obtain().append("c2pa not needed path=").append(s))
                return
            }
            // This is the same second gate as in processImageAlbum, applied only once the path and
            // needsC2pa have both passed.
            if (AIGCSafetyDecouplingExp.isEnabled()) {
                val config = model.creativeModel.privacySettingModel.aigcSafetyConfig
                val handle = config.manualChangeAIGCLabelType
                val required = AigcPolicy.isAigcRequired(model) ||
                    (handle != null && handle == 1)
                if (!required) {
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("c2pa not needed by feature policy, creationId=")
                            .append(model.creationId)
                    )
                    return
                }
            }
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("video start creationId=").append(model.creationId)
                    .append(" path=").append(s)
            )
            CoroutineLauncher.launch(VideoC2paTask(model, s, mode, null))
        } else {
            StringBuilderPool.release(StringBuilderPool.obtain().append("c2pa invalid savePath=").append(s))
        }
    }

    fun processFeed(aweme: Aweme?, input: String?, output: String?) {
        var scene = "feed_video"
        // scene becomes "feed_photo" only when the Aweme has photoModeImageInfo; a null Aweme
        // keeps "feed_video".
        if (aweme != null && aweme.photoModeImageInfo != null) scene = "feed_photo"
        if (input.isNullOrEmpty() || output.isNullOrEmpty()) {
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("c2pa empty path input=").append(input)
                    .append(" output=").append(output)
            )
            return
        }
        // A null Aweme or a disabled gate gives false. Otherwise the checks run in order: a
        // positive label type, createByAI, containC2PA, existing C2PA info, and finally the
        // moderation status.
        val needC2pa = if (aweme != null && C2paFeatureGate.isEnabled()) {
            if (aweme.aigcInfo != null && aweme.aigcInfo!!.AIGCLabelType > 0) {
                true
            } else if (aweme.aigcInfo != null && aweme.aigcInfo!!.createByAI) {
                true
            } else if (aweme.containC2PA()) {
                true
            } else {
                val awemeC2PAInfo = aweme.c2paInfo
                val alreadyHasC2PA: Boolean
                // With the kill switch on, any non-empty aigcSrc or c2paExtraData counts as
                // existing C2PA. With it off, only an aigcSrc containing "meta_contain_c2pa"
                // counts, matched case-sensitively. So an aigcSrc of "abc" counts only while the
                // switch is on.
                if (FeedDownloadNonAigcC2PAAddFixKillSwitch.isEnabled()) {
                    val aigcSrc = awemeC2PAInfo?.aigcSrc
                    val c2paExtraDataValue =
                        awemeC2PAInfo?.c2paExtraData
                    val nonEmpty =
                        !aigcSrc.isNullOrEmpty() || !c2paExtraDataValue.isNullOrEmpty()
                    alreadyHasC2PA = nonEmpty
                } else {
                    alreadyHasC2PA = awemeC2PAInfo?.aigcSrc?.contains(
                        "meta_contain_c2pa", false
                    ) == true
                }
                // This is the last fallback: a moderationUserLabelStatus of 100 gives true, while
                // a null moderation info or any other status gives false.
                if (!alreadyHasC2PA) {
                    aweme.moderationAigcInfo?.moderationUserLabelStatus == 100
                } else {
                    true
                }
            }
        } else {
            false
        }

        // When the Aweme gives no reason for C2PA, the output file itself is checked. If the file
        // exists and ManifestCheckTask's launch result, cast to Boolean, is true, the flow
        // continues instead of returning.
        if (!needC2pa) {
            val existsForCheck = FileExistsChecker.exists(output)
            var needForTopLabel = false
            if (existsForCheck) {
                val containedC2PA: Any = CoroutineLauncher.launch(
                    ManifestCheckTask(output, null)
                )
                needForTopLabel = containedC2PA as Boolean
            }
            if (!needForTopLabel) {
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("c2pa not needed aid=").append(aweme?.aid)
                        .append(" label=").append(aweme?.aigcInfo?.AIGCLabelType)
                )
                return
            }
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("needed: manifest on downloaded file aid=")
                    .append(aweme?.aid).append(" path=").append(output)
            )
        }
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("start aid=").append(aweme?.aid).append(" input=").append(input)
                .append(" output=").append(output).append(" containC2PA=")
                .append(aweme?.containC2PA())
        )
        // needC2pa is passed on as computed, so FeedC2paTask receives false when only the manifest
        // check on the output let the call through.
        CoroutineLauncher.launch(
            FeedC2paTask(input, output, scene, aweme, needC2pa, null)
        )
    }

    /**
     * A missing file returns early. transcodeImage runs only when tryTranscode, which uses the
     * same path as both input and output, returns false. The fallback's result only goes into the
     * message.
     */
    suspend fun processImage(mode: String, model: VideoPublishEditModel, data: SingleImageData, path: String, index: Int) {
        if (!FileExistsChecker.exists(path)) {
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("image skip missing index=").append(index)
                    .append(" path=").append(path)
            )
            return
        }
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("image start index=").append(index).append(" isAICover=")
                .append(data.isAICover).append(" path=").append(path)
        )
        if (AigcTranscoder.tryTranscode(path, path, null)) {
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("image transcode ok index=").append(index)
                    .append(" path=").append(path)
            )
            return
        }
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("image transcode miss index=").append(index)
                .append(" path=").append(path)
        )
        val r = AigcTranscoder.transcodeImage(model, data, path)
        StringBuilderPool.release(
            StringBuilderPool.obtain().append("image fallback result=").append(r).append(" index=").append(index)
                .append(" path=").append(path)
        )
    }
}
