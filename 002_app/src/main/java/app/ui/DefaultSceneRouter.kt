package app.ui

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.autopick.api.AutoPickServiceApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.portrait.service.IAIPortraitFeatureService
import com.ss.android.ugc.aweme.shortvideo.album.EPAICreateSelectMaterialScene
import com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.audioedit.memesong.MemeSongPageContainerScene
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene
import com.ss.android.ugc.aweme.shortvideo.preview.NLEModelPreviewScene
import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoLightRecordContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordContainerScene
import com.ss.android.ugc.aweme.social.creation.api.SocialCameraEditorService
import com.ss.android.ugc.aweme.texttoimage.ITextToImageService
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.tools.mvtemplate.magic.MagicTaskLoadingContainerScene
import com.ss.android.ugc.gamora.editor.ailive.newprompt.AILivePromptDependencyRootScene
import com.ss.android.ugc.gamora.editor.ailive.widget.EditAIGCHelpCenterScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.CreationOnThisDayPreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.CelebrationVideoTemplatePreviewScene
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorChatListService
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorContainerLaunchService
import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene
import kotlin.jvm.internal.AFwS156S0000000_31_I1

class DefaultSceneRouter : SceneRouter {

    val buildIdent: Int = Build.BUILD_IDENT

    val socialVideoSceneLazy = if (buildIdent >= 0) {
        null
    } else {
        LazyFactory.lazyClass(AFwS156S0000000_31_I1.`get$arr$`(996))
    }

    var socialVideoSceneClassCache: Class<out SceneHost>? = null

    val storyEditSceneLazy = if (buildIdent >= 0) {
        null
    } else {
        LazyFactory.lazyClass(AFwS156S0000000_31_I1.`get$arr$`(997))
    }

    var storyEditSceneClass: Class<out SceneHost>? = null

    val sceneClasses: List<Class<out SceneHost>> =
        ListUtils.newMutableList(
            arrayOf(
                VideoRecordContainerScene::class.java,
                VideoLightRecordContainerScene::class.java,
                MagicTaskLoadingContainerScene::class.java,
                SelectMaterialScene::class.java,
                EPAICreateSelectMaterialScene::class.java,
                VideoPublishContainerScene::class.java,
                ImagePublishPreviewScene::class.java,
                AILivePromptDependencyRootScene::class.java,
            ),
        ).also { list ->
            AIPlaygroundServices.getService()?.getBaseSceneClass()?.let { list.add(it) }
            getSocialVideoSceneClass()?.let { list.add(it) }
        }

    fun getSocialVideoSceneClass(): Class<out SceneHost>? =
        if (buildIdent < 0) {
            socialVideoSceneLazy?.value as Class<out SceneHost>?
        } else {
            socialVideoSceneClassCache ?: (
                pluggableSpi(SocialCameraEditorService::class.java)?.getVideoRecordSceneClass()
            ).also { socialVideoSceneClassCache = it }
        }

    override fun findLifecycleOwner(activity: Activity): LifecycleOwner? {
        return activity
            .getSceneContainer()
            ?.currentState()
            ?.scene
            ?: (activity as? LifecycleOwner)
    }

    override fun requireLifecycleOwner(activity: Activity): LifecycleOwner =
        requireNotNull(findLifecycleOwner(activity))

    override fun getCurrentScene(activity: Activity): Scene? =
        activity.getSceneContainer()?.currentState()?.scene

    override fun getActivityArgumentsOrNull(activity: Activity?): Bundle? {
        if (activity == null) return null
        val container = activity.getSceneContainer()
        if (container != null) {
            val scene = container.currentState()?.scene
            return scene?.mArguments
        }
        return try {
            activity.intent.extras
        } catch (e: Exception) {
            null
        }
    }

    override fun getActivityArguments(activity: Activity): Bundle =
        getActivityArgumentsOrNull(activity) ?: Bundle()

    override fun hasEditScene(state: SceneState): Boolean =
        state.scene is ScenePlaceholder

    override fun isWrappedScene(scene: Scene): Boolean =
        scene is ScenePlaceholder

    override fun isKnownScene(scene: Scene): Boolean {
        sceneClasses.forEach { clz ->
            if (scene::class.java == clz) {
                return true
            }
        }
        return false
    }

    override fun isKnownState(state: SceneState): Boolean =
        isKnownScene(state.scene)

    override fun isVideoPublishScene(scene: Scene): Boolean =
        scene is VideoPublishContainerScene

    override fun isVideoPublishEditScene(scene: Scene): Boolean =
        scene is VideoPublishEditContainerScene

    override fun isVideoPublishEditState(state: SceneState?): Boolean =
        state?.scene is VideoPublishEditContainerScene

    override fun isVideoPublishState(state: SceneState): Boolean =
        state.scene is VideoPublishContainerScene

    override fun isImageEditState(state: SceneState): Boolean {
        return state.scene is ImageEditRootScene
    }

    override fun isVideoEditSceneName(sceneName: String): Boolean =
        sceneName == "VideoEditContainerScene" || sceneName == "StoryEditContainerScene"

    override fun isVideoPublishSceneName(sceneName: String): Boolean =
        sceneName == "VideoPublishContainerScene"

    override fun getSceneClassByName(name: String): Class<out SceneHost> =
        when (name) {
            "TextToImageScene" -> pluggableSpi(ITextToImageService::class.java)?.getTextToImageSceneClass()
                ?: VideoEditContainerScene::class.java

            "TextToImageChooseScene" -> pluggableSpi(ITextToImageService::class.java)?.getChooseSceneClass()
                ?: VideoEditContainerScene::class.java

            "AIPlaygroundBaseScene" -> AIPlaygroundServices.getService()?.getBaseSceneClass()
                ?: VideoEditContainerScene::class.java

            "AIPortraitGenerationRootScene" -> AIPortraitServiceHolder.getService()?.getLauncher()?.generationRootSceneClass()
                ?: VideoEditContainerScene::class.java

            "AIPortraitCustomizeRootScene" -> pluggableSpi(IAIPortraitFeatureService::class.java)?.getLauncher()?.customizeRootSceneClass()
                ?: VideoEditContainerScene::class.java

            "AIPortraitStylePreviewRootScene" -> pluggableSpi(IAIPortraitFeatureService::class.java)?.getLauncher()?.stylePreviewRootSceneClass()
                ?: VideoEditContainerScene::class.java

            "AIPortraitTabRootScene" -> pluggableSpi(IAIPortraitFeatureService::class.java)?.getLauncher()?.tabRootSceneClass()
                ?: VideoEditContainerScene::class.java

            "AITheaterGenerationRootScene" -> AITheaterServiceLocator.getService()?.getCreationLauncher()?.generationRootSceneClass()
                ?: VideoEditContainerScene::class.java

            "AITheaterCreationScene" -> AITheaterServiceLocator.getService()?.getCreationLauncher()?.creationSceneClass()
                ?: VideoEditContainerScene::class.java

            "cameo_cloud_draft_list_scene" -> pluggableSpi(AITheaterProfileService::class.java)?.getCloudDraftListSceneClass()
                ?: VideoEditContainerScene::class.java

            "cloud_draft_cameo_preview_scene" -> pluggableSpi(AITheaterProfileService::class.java)?.getCloudDraftPreviewSceneClass()
                ?: VideoEditContainerScene::class.java

            "AILivePromptDependencyRootScene" -> AILivePromptDependencyRootScene::class.java

            "NLEModelPreviewRootScene" -> NLEModelPreviewScene::class.java
            "EDIT_AIGC_TERMS_SCENE" -> EditAIGCHelpCenterScene::class.java

            "AIChatEditorChatListScene" -> pluggableSpi(IAIChatEditorChatListService::class.java)?.getChatListSceneClass()
                ?: VideoEditContainerScene::class.java

            "AIChatEditorStandaloneContainerScene" -> pluggableSpi(IAIChatEditorContainerLaunchService::class.java)?.getContainerSceneClass()
                ?: VideoEditContainerScene::class.java

            "CreationChatRoomContainerScene" -> AiChatRoomRootScene::class.java

            "OnThisDayCardPreviewScene" -> OnThisDayCardPreviewScene::class.java
            "OnThisDayVideoPreviewScene" -> CelebrationVideoTemplatePreviewScene::class.java
            "CreationOnThisDayPreviewScene" -> CreationOnThisDayPreviewScene::class.java

            "AutoPickLoadingRootScene" -> pluggableSpi(AutoPickServiceApi::class.java)?.getLoadingRootSceneClass()
                ?: VideoEditContainerScene::class.java

            "MemeSongScene" -> MemeSongPageContainerScene::class.java

            "InspirationCardGenerationScene" -> {
                val sceneInstance = InspirationCardServices.getService()?.createGenerationScene()
                (sceneInstance as? SceneHost)?.javaClass
                    ?: VideoEditContainerScene::class.java
            }

            "MagicTaskLoadingContainerScene" -> MagicTaskLoadingContainerScene::class.java
            "EPAICreateSelectMaterialScene" -> EPAICreateSelectMaterialScene::class.java
            "SelectMaterialScene" -> SelectMaterialScene::class.java
            "VideoRecordNewScene" -> VideoRecordContainerScene::class.java
            "VideoLightRecordContainerScene" -> VideoLightRecordContainerScene::class.java
            "ExteriorVideoRecordScene" -> ExteriorVideoRecordScene::class.java
            "StoryEditContainerScene" -> (
                if (buildIdent < 0) {
                    storyEditSceneLazy?.value as Class<out SceneHost>?
                } else {
                    storyEditSceneClass ?: (
                        pluggableSpi(SocialCameraEditorService::class.java)?.getStoryEditSceneClass()
                    ).also { storyEditSceneClass = it }
                }
            ) ?: VideoEditContainerScene::class.java

            "SocialVideoRecordScene" -> getSocialVideoSceneClass() ?: VideoEditContainerScene::class.java

            "VideoPublishContainerScene" -> VideoPublishContainerScene::class.java
            "ImageEditRootScene" -> ImageEditRootScene::class.java

            else -> VideoEditContainerScene::class.java
        }

    override fun createSceneByName(name: String): SceneHost {
        // When the flag is off, scenes are built reflectively from their class.
        return if (ExperimentFlag38.enabled.value as Boolean) {
            when (name) {
                "TextToImageScene" -> pluggableSpi(ITextToImageService::class.java)?.createTextToImageScene()
                    ?: VideoEditContainerScene()

                "TextToImageChooseScene" -> pluggableSpi(ITextToImageService::class.java)?.createChooseScene()
                    ?: VideoEditContainerScene()

                "AIPlaygroundBaseScene" -> AIPlaygroundServices.getService()?.createScene()
                    ?: VideoEditContainerScene()

                "AIPortraitGenerationRootScene" -> pluggableSpi(IAIPortraitFeatureService::class.java)?.getLauncher()?.generationRootSceneInstance()
                    ?: VideoEditContainerScene()

                "AIPortraitCustomizeRootScene" -> pluggableSpi(IAIPortraitFeatureService::class.java)?.getLauncher()?.customizeRootSceneInstance()
                    ?: VideoEditContainerScene()

                "AIPortraitStylePreviewRootScene" -> pluggableSpi(IAIPortraitFeatureService::class.java)?.getLauncher()?.stylePreviewRootSceneInstance()
                    ?: VideoEditContainerScene()

                "AIPortraitTabRootScene" -> pluggableSpi(IAIPortraitFeatureService::class.java)?.getLauncher()?.tabRootSceneInstance()
                    ?: VideoEditContainerScene()

                "AITheaterGenerationRootScene" -> AITheaterServiceLocator.getService()?.getCreationLauncher()?.generationRootSceneInstance()
                    ?: VideoEditContainerScene()

                "AITheaterCreationScene" -> AITheaterServiceLocator.getService()?.getCreationLauncher()?.creationSceneInstance()
                    ?: VideoEditContainerScene()

                "cameo_cloud_draft_list_scene" -> pluggableSpi(AITheaterProfileService::class.java)?.createCloudDraftListScene()
                    ?: VideoEditContainerScene()

                "cloud_draft_cameo_preview_scene" -> pluggableSpi(AITheaterProfileService::class.java)?.createCloudDraftPreviewScene()
                    ?: VideoEditContainerScene()

                "AILivePromptDependencyRootScene" -> AILivePromptDependencyRootScene()

                "NLEModelPreviewRootScene" -> NLEModelPreviewScene()
                "EDIT_AIGC_TERMS_SCENE" -> EditAIGCHelpCenterScene()

                "AIChatEditorChatListScene" -> pluggableSpi(IAIChatEditorChatListService::class.java)?.createChatListScene()
                    ?: VideoEditContainerScene()

                "AIChatEditorStandaloneContainerScene" -> pluggableSpi(IAIChatEditorContainerLaunchService::class.java)?.createContainerScene()
                    ?: VideoEditContainerScene()

                "CreationChatRoomContainerScene" -> AiChatRoomRootScene()

                "OnThisDayCardPreviewScene" -> OnThisDayCardPreviewScene()
                "OnThisDayVideoPreviewScene" -> CelebrationVideoTemplatePreviewScene()
                "CreationOnThisDayPreviewScene" -> CreationOnThisDayPreviewScene()

                "AutoPickLoadingRootScene" -> pluggableSpi(AutoPickServiceApi::class.java)?.createLoadingRootScene()
                    ?: VideoEditContainerScene()

                "MemeSongScene" -> com.ss.android.ugc.aweme.shortvideo.edit.audioedit.memesong.MemeSongPageContainerScene()

                "InspirationCardGenerationScene" -> {
                    val sceneInstance = InspirationCardServices.getService()?.createGenerationScene()
                    sceneInstance as? SceneHost ?: VideoEditContainerScene()
                }

                "MagicTaskLoadingContainerScene" -> MagicTaskLoadingContainerScene()
                "EPAICreateSelectMaterialScene" -> EPAICreateSelectMaterialScene()
                "SelectMaterialScene" -> SelectMaterialScene()
                "VideoRecordNewScene" -> VideoRecordContainerScene()
                "VideoLightRecordContainerScene" -> VideoLightRecordContainerScene()
                "ExteriorVideoRecordScene" -> ExteriorVideoRecordScene()
                "StoryEditContainerScene" -> pluggableSpi(SocialCameraEditorService::class.java)
                    ?.createStoryEditScene()
                    ?: VideoEditContainerScene()

                "SocialVideoRecordScene" -> pluggableSpi(SocialCameraEditorService::class.java)?.createVideoRecordScene()
                    ?: VideoEditContainerScene()
                "VideoPublishContainerScene" -> VideoPublishContainerScene()
                "ImageEditRootScene" -> ImageEditRootScene()

                else -> VideoEditContainerScene()
            }
        } else {
            SceneFactory.create(null, getSceneClassByName(name)) as SceneHost
        }
    }

    override fun runWhenSceneReady(activity: Activity, action: () -> Unit) {
        activity.getSceneContainer()?.runWhenReady(action) ?: action()
    }
}
