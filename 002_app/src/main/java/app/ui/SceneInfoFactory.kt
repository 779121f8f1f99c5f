/*
 * Builds a SceneInfo from an optional edit model, with defaults when the model is null; forceVideo
 * overrides both shoot way and scene type.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object SceneInfoFactory {

    @JvmStatic
    fun buildSceneInfo(model: VideoPublishEditModel?, forceVideo: Boolean?): SceneInfo {
        val sceneInfo = SceneInfo()

        // A story upload model wins; otherwise shoot way "story" decides, and a null model gives
        // 0.
        val isStory = if (model?.ttStoryUploadModel != null) true else model?.mShootWay == "story"
        sceneInfo.storyFlag = if (isStory) 1 else 0

        sceneInfo.shootWay = if (model != null) EditModelUtils.getSource(model) else ""

        val originalSceneType = model?.let { EditModelUtils.getCategory(it) } ?: ""
        sceneInfo.sceneType = originalSceneType
        if (originalSceneType == "multi_photo" && model?.photoCount == 1) {
            sceneInfo.sceneType = "photo_canvas"
        }

        if (forceVideo == true) {
            // With a null model, origin is null rather than 0, so shoot way becomes "shoot".
            val isUpload = model?.origin == 0
            sceneInfo.shootWay = if (isUpload) "upload" else "shoot"
            sceneInfo.sceneType = "video"
        }

        return sceneInfo
    }
}
