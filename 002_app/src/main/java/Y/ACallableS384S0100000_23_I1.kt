/*
 * Runs one of thirteen small tasks on demand, chosen by the integer `type`, each working on the
 * single `captured` object cast to whatever type that task expects. A caller builds the instance
 * with the object and the selector, and `call()` routes to the matching private method. Most tasks
 * wrap their work in a `TraceLogger.begin`/`end` pair with the same label, and return `Unit`,
 * `null`, a built object or a flag. If `captured` does not match the type the chosen task casts it
 * to, the call throws `ClassCastException`. An unknown `type` returns `null` and does nothing.
 */
package Y

import app.ui.AppStartTime
import app.ui.CapcutVoiceSyncScene
import app.CompileComponent
import app.CreateTemplateGate
import app.ui.EditPageBootstrapState
import app.ui.EditorState4
import app.ui.EventTracker2
import app.ui.FilterPresenter2
import app.FontDownloadCallback
import app.InboxDefaults
import app.InboxPerfTimes
import app.MapUtils2
import app.MusicRefresher
import app.ui.NleModelExtractor
import app.NleTemplateBuilder
import app.PhotoModeTemplate
import app.PhotoModeZipBuilder
import app.PreviewHost
import app.ProfileCache
import app.ui.SaveLocalTask2
import app.ui.SceneConstants2
import app.ui.ServiceLocator5
import app.SettingsManager2
import app.ShootSource
import app.TaskExecutorHolder
import app.ui.TemplateType
import app.TopicLevel
import app.TraceLogger
import app.UgcRuleChecker
import app.ui.UgcTemplateChecker
import app.UgcTemplateLogger
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.ogc.news.managetopics.ManageTopicsContentVM
import com.ss.android.ugc.aweme.ogc.news.managetopics.repo.TopicUpdatePreference
import com.ss.android.ugc.aweme.services.storage.StorageSensitivityService
import com.ss.android.ugc.aweme.shortvideo.AVUploadMiscInfoStruct
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.utils.CCMetaDataAnchorUpdater
import com.bytedance.ies.nle.editor_jni.NLEModel
import android.text.TextUtils
import org.json.JSONObject
import java.util.concurrent.Callable
import xsi.RestrictionChecker

class ACallableS384S0100000_23_I1(@JvmField var captured: Any?, @JvmField val type: Int) : Callable<Any?> {

    /**
     * Starts `captured` as `InboxDefaults.DEFAULT`; because `captured` is a `var`, a caller can
     * still replace it before `call()` runs.
     */
    constructor(type: Int) : this(InboxDefaults.DEFAULT, type)

    private fun generateImageByNle(): Any {
        TraceLogger.begin("ImageEditItemScene@e4f8.generateImageByNLE\$1")
        // `requireNotNull` throws `IllegalArgumentException` when the live data has no value yet,
        // so neither the sticker binding nor the image update below runs.
        val editorState = requireNotNull((captured as FilterPresenter2).editorState().stateLiveData().value) as EditorState4

        val presenter: FilterPresenter2 = captured as FilterPresenter2
        val binder = presenter.stickerManager
        // Sticker binding is skipped when no manager is present; when one is present, both the
        // scene id and the extracted model must be non-null or the call throws.
        binder?.let { manager ->
            val sceneId = requireNotNull(presenter.sceneInfo.id)
            val model: NLEModel = requireNotNull(NleModelExtractor.extract(editorState))
            manager.bindModel(model, sceneId)
        }
        val editorHolder = NleModelExtractor.extractEditorHolder(editorState)
        // The image update runs only when the holder, session, runtime and current display image
        // are all non-null; a missing link anywhere in the chain skips it quietly.
        editorHolder?.let { holder ->
            val session = holder.session
            session?.let { mediaSession ->
                val runtime = mediaSession.mediaRuntimeApi
                runtime?.let { mediaRuntime ->
                    val displayImage = mediaRuntime.currDisplayImage
                    displayImage?.let { bitmap ->
                        val scene: FilterPresenter2 = captured as FilterPresenter2
                        // `imageViewManager` is asserted non-null here, and the bitmap is passed
                        // along with the current auto-enhance setting.
                        scene.imageViewManager!!.onLatestImageGet(bitmap, scene.enhanceConfig.autoEnhanceOn)
                    }
                }
            }
        }
        val unit: kotlin.Unit = kotlin.Unit
        TraceLogger.end("ImageEditItemScene@e4f8.generateImageByNLE\$1")
        return unit
    }

    private fun prepareRecordFileEnv(): Any {
        TraceLogger.begin("VOLogicComponent@4430.prepareRecordFileEvn\$2")
        (captured as java.lang.Runnable).run()
        val unit: kotlin.Unit = kotlin.Unit
        TraceLogger.end("VOLogicComponent@4430.prepareRecordFileEvn\$2")
        return unit
    }

    private fun refreshMusicSync(): Any {
        TraceLogger.begin("EditAdjustClipsLogicComponent@7a41.refreshMusicSync\$2")
        MusicRefresher.refresh(captured as AVMusic)
        val unit: kotlin.Unit = kotlin.Unit
        TraceLogger.end("EditAdjustClipsLogicComponent@7a41.refreshMusicSync\$2")
        return unit
    }

    private fun setUgcTemplateZip(): Any? {
        val scene: VideoPublishContainerScene = captured as VideoPublishContainerScene
        TraceLogger.begin("VideoPublishContainerScene@d2f3.setUgcTemplateZip\$1L")
        // Stays false unless the anchor flag is computed in this call, so an anchor value stored
        // by an earlier call does not count as set here.
        var originAnchor: Boolean = false
        UgcTemplateLogger.log(2)

        val editModel: VideoPublishEditModel = scene.editModel
        // A null stored value means the anchor choice has not been made yet. If the checker also
        // returns null, the field stays null and a later call tries again.
        if (editModel.creativeModel.ugcTemplateData.showOriginTemplateAnchor == null) {
            val flag = UgcTemplateChecker.originAnchorFlag(editModel)
            if (flag != null) {
                scene.editModel.creativeModel.ugcTemplateData.showOriginTemplateAnchor = flag
                originAnchor = flag
            }
        }
        // When anchored, the upload info records the template id with type UGC, and the type is
        // replaced by PUGC when the template came from an anchor.
        if (scene.editModel.creativeModel.ugcTemplateData.showOriginTemplateAnchor == true) {
            val struct: AVUploadMiscInfoStruct = AVUploadMiscInfoStruct()
            struct.mvThemeId = scene.editModel.creativeModel.ugcTemplateData.ugcTemplateId
            struct.mvType = TemplateType.UGC_TEMPLATE.value

            if (scene.editModel.creativeModel.ugcTemplateData.isPUgcTemplateFromAnchor) {
                struct.mvType = TemplateType.PUGC_TEMPLATE.value
            }

            scene.editModel.setUploadMiscInfoStruct(struct)
        }

        // Because `&&` binds tighter than `||`, this reads as (not restricted and publish option
        // hidden) or `shouldApply` returned false.
        if (!RestrictionChecker.isRestricted() && !scene.canShowPublishOption() || !UgcTemplateChecker.shouldApply(scene.editModel, scene.canShowPublishOption())) {
            val loggedIn: Boolean = ServiceLocator5.locate().getAccountService().isLoggedIn()
            // Only a logged-out account goes on to build a new template zip.
            if (!loggedIn) {
                // The setting defaults to true. A template anchored during this same call skips
                // zip creation.
                if (SettingsManager2.instance().getBoolean(31744, "studio_creation_enable_create_new_ugc_template", true, false) && !originAnchor) {
                    if (UgcTemplateChecker.canCreateNewTemplate(scene.editModel)) {
                        val nleModel: NLEModel = NleTemplateBuilder.buildModel(scene.editModel)
                        // The zip URL is stored on the template data. The last argument is true
                        // only when the gate is enabled and the rule check passes; a null gate
                        // value makes the `as Boolean` cast throw.
                        scene.editModel.creativeModel.ugcTemplateData.ugcTemplateZipUrl = NleTemplateBuilder.buildZipUrl(
                            nleModel,
                            scene.editModel,
                            null,
                            false,
                            CreateTemplateGate.enabled.value as Boolean && UgcRuleChecker.check(scene.editModel)
                        )
                    }
                }
            }
        }
        // This branch always returns `null`, not `Unit`.
        val result: kotlin.Unit? = null
        TraceLogger.end("VideoPublishContainerScene@d2f3.setUgcTemplateZip\$1L")
        return result
    }

    private fun buildPhotoModeTemplateZip(): Any? {
        val scene: VideoPublishContainerScene = captured as VideoPublishContainerScene
        TraceLogger.begin("VideoPublishContainerScene@d2f3.buildPhotoModeTemplateZip\$1L")

        val editModel: VideoPublishEditModel = scene.editModel
        // Unlike the UGC branch, the computed anchor value is stored directly, even if it is null.
        if (editModel.creativeModel.photoModeTemplateData.showOriginTemplateAnchor == null) {
            scene.editModel.creativeModel.photoModeTemplateData.showOriginTemplateAnchor =
                PhotoModeTemplate.isAnchored(editModel)
        }
        if (scene.editModel.creativeModel.photoModeTemplateData.showOriginTemplateAnchor == true) {
            val struct: AVUploadMiscInfoStruct = AVUploadMiscInfoStruct()
            struct.mvThemeId = scene.editModel.creativeModel.photoModeTemplateData.templateId
            struct.mvType = TemplateType.PHOTO_MODE_TEMPLATE.value
            scene.editModel.setUploadMiscInfoStruct(struct)
        }
        // The zip is built whenever `needsZip` says so, whether or not the template is anchored.
        if (PhotoModeTemplate.needsZip(scene.editModel)) {
            scene.editModel.creativeModel.photoModeTemplateData.templateZipUrl = PhotoModeZipBuilder.buildZip(scene.editModel)
        }
        val result: kotlin.Unit? = null
        TraceLogger.end("VideoPublishContainerScene@d2f3.buildPhotoModeTemplateZip\$1L")
        return result
    }

    private fun onCapcutAnchorCreate(): Any {
        TraceLogger.begin("EditCapcutVcttsAnchorLogicComponent@b251.onCreate\$1")

        // Voice info is applied and `onStart()` called only when the scene key flag is true.
        if (SceneConstants2.sceneKey.value as Boolean) {
            (captured as CapcutVoiceSyncScene).applyCapcutVoiceInfo()
            (captured as CapcutVoiceSyncScene).onStart()
        }

        // `TextUtils.isEmpty` is true for both null and "", so volumes are applied for any missing
        // enter method, except when the shoot source is the draft page.
        if (TextUtils.isEmpty((captured as CapcutVoiceSyncScene).getVideoPublishEditModel2().shootEnterMethod) &&
            ShootSource.current != "draft_page") {
            (captured as CapcutVoiceSyncScene).applyCapCutVolumes()
        }

        val unit: kotlin.Unit = kotlin.Unit
        TraceLogger.end("EditCapcutVcttsAnchorLogicComponent@b251.onCreate\$1")
        return unit
    }

    private fun updateCcMetaDataAnchor(): Any {
        TraceLogger.begin("EditStickerCompileComponent@a7e2.compileStickersOnly\$updateCCMetaDataAnchorTask\$1")
        CCMetaDataAnchorUpdater.update((captured as CompileComponent).compileInput())
        val unit: kotlin.Unit = kotlin.Unit
        TraceLogger.end("EditStickerCompileComponent@a7e2.compileStickersOnly\$updateCCMetaDataAnchorTask\$1")
        return unit
    }

    private fun handleSaveClicked(): Any {
        TraceLogger.begin("ManageTopicsContentVM@4b1f.handleSaveClicked\$1")

        // Both maps go through `MapUtils2.copyOf` before use, and the triple returns these results
        // rather than the view model's fields.
        val strengthByTopicId = MapUtils2.copyOf((captured as ManageTopicsContentVM).strengthByTopicId)
        val pendingLevels = MapUtils2.copyOf((captured as ManageTopicsContentVM).pendingLevels)

        val preferences: ArrayList<TopicUpdatePreference> = ArrayList<TopicUpdatePreference>()
        for (entry in pendingLevels.entries) {
            // Each key must be a `Number` and is narrowed to `Int`. For example, an entry 12 →
            // level becomes `TopicUpdatePreference(12, level.serverValue)`.
            preferences.add(TopicUpdatePreference((entry.key as Number).toInt(), (entry.value as TopicLevel).serverValue))
        }

        // Returned in the order (preferences, strength map, pending levels) for the caller to
        // destructure.
        val result = Triple(preferences, strengthByTopicId, pendingLevels)
        TraceLogger.end("ManageTopicsContentVM@4b1f.handleSaveClicked\$1")
        return result
    }

    private fun createImageEditorTask(): Any {
        TraceLogger.begin("DefaultTaskExternalDependencyFactory@7684.getEditorCreator\$1\$createImageEditor\$presenter\$task\$1")
        // Only builds the task around the captured edit model; nothing here runs it.
        val task: SaveLocalTask2 = SaveLocalTask2(captured as VideoPublishEditModel)
        TraceLogger.end("DefaultTaskExternalDependencyFactory@7684.getEditorCreator\$1\$createImageEditor\$presenter\$task\$1")
        return task
    }

    private fun reportInboxColdLaunch(): Any {
        TraceLogger.begin("LandInboxStatics@c112.reportAsync\$1")
        val jsonObject: JSONObject = JSONObject()
        val times: InboxPerfTimes = captured as InboxPerfTimes

        // Durations are measured from app start and clamped at zero.
        runCatching {
            // For example, a tab appear time of 1500 with a start time of 1000 gives 500, and any
            // time at or before the start gives 0.
            val tabAppear = times.tabAppear - AppStartTime.realStartTime
            jsonObject.put("tab_appear_duration", if (tabAppear <= 0L) 0L else tabAppear)
            val tti = times.tti - AppStartTime.realStartTime
            jsonObject.put("tti_duration", if (tti <= 0L) 0L else tti)
            val total = times.total - AppStartTime.realStartTime
            // Uses `>` where the lines above use `<=`, but gives the same clamping.
            jsonObject.put("total_duration", if (total > 0L) total else 0L)
        }
        // The event is logged even if `runCatching` caught a failure partway through, in which
        // case later keys are missing.
        EventTracker2.logEvent("inbox_cold_launch_perf", jsonObject)
        val unit: kotlin.Unit = kotlin.Unit
        TraceLogger.end("LandInboxStatics@c112.reportAsync\$1")
        return unit
    }

    private fun clearProfileCache(): Any {
        TraceLogger.begin("EditorProFileCenter@af21.clearCache\$1")
        // Each key is released first, and the collection is cleared only after the loop, so it is
        // not changed while being iterated.
        for (key in (captured as ProfileCache).keys) {
            TaskExecutorHolder.release(key)
        }

        (captured as ProfileCache).keys.clear()
        val unit: kotlin.Unit = kotlin.Unit
        TraceLogger.end("EditorProFileCenter@af21.clearCache\$1")
        return unit
    }

    private fun downloadFallbackFont(): Any? {
        TraceLogger.begin("EditStickerFontStyleManager@4190.downloadFallBackFontIfNeed\$1L")
        // The second argument is true unless storage sensitivity limits effect preloading.
        EditPageBootstrapState.instance().downloadFont("fallbackfont", !StorageSensitivityService.getLimitEffectPreload(), FontDownloadCallback())
        TraceLogger.end("EditStickerFontStyleManager@4190.downloadFallBackFontIfNeed\$1L")
        return null
    }

    private fun destroyPreview(): Any? {
        (captured as PreviewHost).bitmapHolder.destroy()
        return true
    }

    override fun call(): Any? {
        when (type) {
            0 -> return generateImageByNle()
            1 -> return prepareRecordFileEnv()
            2 -> return refreshMusicSync()
            3 -> return setUgcTemplateZip()
            4 -> return buildPhotoModeTemplateZip()
            5 -> return onCapcutAnchorCreate()
            6 -> return updateCcMetaDataAnchor()
            7 -> return handleSaveClicked()
            8 -> return createImageEditorTask()
            9 -> return reportInboxColdLaunch()
            10 -> return clearProfileCache()
            11 -> return downloadFallbackFont()
            12 -> return destroyPreview()
            else -> return null
        }
    }
}
