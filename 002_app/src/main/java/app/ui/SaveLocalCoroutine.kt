package app.ui

import android.text.TextUtils
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.aime.IAIMEService
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMediaPlayerManagerService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.draft.operate.DraftCopy
import editmodel.EditModelSync
import experiment.SaveVideoExperiment
import java.util.Collections
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import kotlin.jvm.internal.AFwS247S0000000_31_I1
import kotlin.jvm.internal.AFwS285S0000000_31_I1
import kotlin.jvm.internal.AwS396S0200000_31_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.Ref.BooleanRef
import nle.PostEditChecker

suspend fun saveLocal(editModel : VideoPublishEditModel, editState : NLEModel, edit4 : EditorState4?, saveNew : Boolean, needCheckPublish : Boolean) {
    TraceLogger.beginSection("EditPageSaveLocalController@4472.saveLocal\$1")
    EditModelSync.applyNleModel(editModel, editState)
    val nleNode = edit4?.let { NleModelExtractor.extract(it) }
    val isOriginVideo2 = nleNode?.let { PostEditChecker.isOriginVideo(it) } ?: false
    EditModelSync.setOriginVideo(editModel, isOriginVideo2)
    EditModelHelper.prepareForSave(editModel)
    EditSaveLocalController.setSaveCompleted(false)
    MainHandler.postDelayed(0L, AwS534S0100000_31_I1(editModel, 533))
    if (saveNew) {
        // A save task is already running: restart it with the current model
        EditSaveLocalController.log("saveLocal task restart")
        EditSaveLocalController.savingState.postValue(true)
        EditSaveLocalController.startCompile(editModel)
        EditSaveLocalController.saveLocalInfo = EditSaveLocalController.saveLocalInfo?.let {
            SaveLocalInfo.copyWith(it,  null, false, null, false, null,0 ,3967)
        }
        EditSaveLocalController.realSave(editModel)
        TraceLogger.endSection("EditPageSaveLocalController@4472.saveLocal\$1")
        return
    } else {
        EditSaveLocalController.resetState(editModel)
        var clonedNode: NLENode? = null
        if (edit4 != null && edit4 is EditorSession3) {
            clonedNode = edit4.currentModel().deepClone()
        }
        val flowId = editModel.creativeModel.editSaveLocalModel.flowId
        EditSaveLocalController.saveLocalInfo = SaveLocalInfo(editModel.creationId,"" ,flowId,true,null,clonedNode,false,null, EditModelUtils.isImageMode(editModel),needCheckPublish,System.currentTimeMillis(),0 )
        EditSaveLocalController.log("click save local, saveLocalInfo: ${EditSaveLocalController.saveLocalInfo}")
        EditSaveLocalController.savingState.postValue(true)
        EditSaveLocalController.deleteOldDraft()
        EditSaveLocalController.log("delete old draft complete")
        if (editModel.outputFile == null || TextUtils.isEmpty(editModel.outputFile)) {
            EditSaveLocalController.startCompile(editModel)
        }
        val copyFailed = BooleanRef()
        val listener = AwS396S0200000_31_I1(editModel,copyFailed,103)
        DraftConverter("VEVideoPublishEditActivity")
        val publishModel = DraftConverter.toDraft(editModel)
        publishModel.visible = false
        publishModel.extras.saveDraftAppVersion = ServiceLocator5.getAppInfo().getVersionCode()
        EditSaveHelper.prepareDraft(editModel, null)
        val draft = DraftCopy.copyDraft(editModel, publishModel, "SaveLocalDraftID", "DraftCopy", true, "edit_save_local_copy_draft", AFwS204S0000000_31_I1.`get$arr$`(256), listener) as AwemeDraft?
        if (!copyFailed.element && draft != null) {
            EditSaveLocalController.log("createTempDraft complete")
            DraftConverter("save local")
            val todraftconverter1 = DraftConverter.toEditModel(draft, false)
            todraftconverter1.outputFile = editModel.outputFile
            todraftconverter1.parallelUploadOutputFile = editModel.parallelUploadOutputFile
            val creativeModel = todraftconverter1.creativeModel
            creativeModel.editSaveLocalModel.flowId = flowId
            val privacySettingModel = creativeModel.privacySettingModel
            privacySettingModel.aigcSafetyConfig.featurePolicyMap = editModel.creativeModel.privacySettingModel.aigcSafetyConfig.featurePolicyMap
            creativeModel.privacySettingModel.aigcSafetyConfig.featureAIGCLabelType = editModel.creativeModel.privacySettingModel.aigcSafetyConfig.featureAIGCLabelType
            creativeModel.privacySettingModel.aigcSafetyConfig.manualChangeAIGCLabelType = editModel.creativeModel.privacySettingModel.aigcSafetyConfig.manualChangeAIGCLabelType
            EditSaveLocalController.saveLocalInfo = EditSaveLocalController.saveLocalInfo?.let { it -> SaveLocalInfo.copyWith(it, null, false, todraftconverter1, false, null, 0, 4079) }
            EditSaveLocalController.log("begin real save")
            "realSave start creationId=${todraftconverter1.creationId} flowId=$flowId"
            if ((todraftconverter1.creationMode == 1 || creativeModel.editSaveLocalModel.forceSaveToVideo) && SaveVideoExperiment.isEnabled() && EditModelChecks.shouldShowSaveTip(todraftconverter1)) {
                EditSaveLocalController.showTip(2131860665, 2058)
            }
            if (EditModelUtils.isCanvasMode(todraftconverter1) && todraftconverter1.canvasVideoData != null) {
                todraftconverter1.extractFramesModel = null
            }
            if (EditModelUtils.isAiSelf(creativeModel) && SettingsManager2.getInstance().getBoolean(31744, "studio_save_local_image_with_aiself_watermark", true, false) && !EditModelUtils.isAiSelfExcluded(todraftconverter1)) {
                if (!AdvancedEditChecker.isAiLivePhoto(todraftconverter1) || !todraftconverter1.aILivePhotoModel.isEnabled() ) {
                    if (!creativeModel.editSaveLocalModel.forceSaveToVideo ) {
                        // Save the AI self style icon as a single image
                        val result = creativeModel.aiSelfModel.styleIconUri ?: ""
                        val context = ServiceLocator5.application
                        val ime = pluggableSpi( IAIMEService::class.java)
                        val data = ime?.getImageInfo(context, result)

                        if (data != null) {
                            val albumData = ImageAlbumData()
                            albumData.imageList = Collections.singletonList(SingleImageData(null,null,data,null,null,null,null, null,null,ImageSynthesisResult(data.path,data.width,data.height)))
                            todraftconverter1.imageAlbumData = albumData
                            todraftconverter1.creativeModel.creationTypeModel.creationMode = 2
                            todraftconverter1.creativeModel.editSaveLocalModel.isAiSelf = true
                            todraftconverter1.creativeModel.editSaveLocalModel.compileWatermark = false
                            todraftconverter1.creativeModel.canvasVideoData = null
                        }
                    }
                }
            }
            if (!EditModelUtils.isImageMode(todraftconverter1) || !SaveLocalOption.isSaveLocalEnabled()) {
                EditSaveLocalController.realSave(todraftconverter1)
                TraceLogger.endSection("EditPageSaveLocalController@4472.saveLocal\$1")
                return
            } else {
                if (todraftconverter1.creativeModel.editSaveLocalModel.forceSaveToVideo) {
                    if (SwitchModeGate.isFeatureEnabled() && MusicPathHelper.isValidPath(todraftconverter1.mMusicPath)) {
                        val iMediaPlayerManagerService = pluggableSpi( IMediaPlayerManagerService::class.java)
                        if (iMediaPlayerManagerService != null) {
                            val musicModel = todraftconverter1.creativeModel.musicBuzModel
                            iMediaPlayerManagerService.preloadMusic(musicModel, "save_local", true, false)
                        }
                    }
                    if (EditModelUtils.passesSaveCheck(todraftconverter1)) {
                        if (EditModelUtils.passesAigcCheck(todraftconverter1)) {
                            EditModelTracker.track(todraftconverter1)
                            EditSaveLocalController.realSave(todraftconverter1)
                            TraceLogger.endSection("EditPageSaveLocalController@4472.saveLocal\$1")
                            return
                        } else {
                            val ok = AiTheaterSettings.collectAigcInfo(todraftconverter1)
                            todraftconverter1.creativeModel.editSaveLocalModel.aigcInfoList = ok.aigcInfoList
                            todraftconverter1.creativeModel.editSaveLocalModel.aigcInfoUpdated = true
                            val editSaveLocalModel = todraftconverter1.creativeModel.editSaveLocalModel
                            editSaveLocalModel.sourceWithoutAIGCInfoList = ok.sourceWithoutAigcInfoList
                            SaveLocalTask2.start(SaveLocalTask2(todraftconverter1), todraftconverter1, AFwS247S0000000_31_I1.`get$arr$`(11), AFwS285S0000000_31_I1.`get$arr$`(1), AwS557S0100000_23_I1(todraftconverter1, 1076), null, false, 112)
                            TraceLogger.endSection("EditPageSaveLocalController@4472.saveLocal\$1")
                            return
                        }
                    } else {
                        val ok2 = AiTheaterSettings.collectAigcInfo(todraftconverter1)
                        todraftconverter1.creativeModel.editSaveLocalModel.aigcInfoList = ok2.aigcInfoList
                        todraftconverter1.creativeModel.editSaveLocalModel.aigcInfoUpdated = true
                        val editSaveLocalModel2 = todraftconverter1.creativeModel.editSaveLocalModel
                        editSaveLocalModel2.sourceWithoutAIGCInfoList = ok2.sourceWithoutAigcInfoList
                        SaveLocalTask2.start(SaveLocalTask2(todraftconverter1), todraftconverter1, AFwS247S0000000_31_I1.`get$arr$`(10), AFwS285S0000000_31_I1.`get$arr$`(0), AwS557S0100000_23_I1(todraftconverter1, 1075), null, false, 112)
                        TraceLogger.endSection("EditPageSaveLocalController@4472.saveLocal\$1")
                        return
                    }
                } else if (todraftconverter1.creativeModel.editSaveLocalModel.isChoosePhotos) {
                    // Clear the images that were not selected, then drop them from the album
                    val selectedImagesList = todraftconverter1.creativeModel.editSaveLocalModel.selectedImagesList
                    if (selectedImagesList != null) {
                        selectedImagesList.forEachIndexed { index, item ->
                            if (!item.isSelected) {
                                val selectedImage = todraftconverter1.imageAlbumData?.imageList?.let { ListProtector.get(it, index) }
                                selectedImage?.srcImageInfo = SrcImageInfo("", 0, 0)
                            }
                        }
                    }
                    todraftconverter1.imageAlbumData?.let {
                        it.imageList = todraftconverter1.imageAlbumData?.imageList?.filter { it ->
                            it.srcImageInfo.path.length > 0
                        } ?: emptyList()
                    }
                    EditSaveLocalController.realSave(todraftconverter1)
                    TraceLogger.endSection("EditPageSaveLocalController@4472.saveLocal\$1")
                    return
                } else {
                    // Keep only the image that is shown in image mode
                    val imageModeSelectedItem = todraftconverter1.creativeModel.editSaveLocalModel.imageModeSelectedItem
                    if (imageModeSelectedItem != -1) {
                        todraftconverter1.imageAlbumData?.let { imageAlbumData ->
                            imageAlbumData.imageList?.let { imageList ->
                                ListProtector.get(imageList, imageModeSelectedItem)?.let { element ->
                                    todraftconverter1.imageAlbumData?.imageList = Collections.singletonList(element)
                                }
                            }
                        }
                    }
                    EditSaveLocalController.realSave(todraftconverter1)
                    TraceLogger.endSection("EditPageSaveLocalController@4472.saveLocal\$1")
                    return
                }
            }
        } else {
            EventLogger14.log("edit_save", "error", "saveLocal copy draft failed copyFailed=${copyFailed.element} draft=$draft")
            val todraftconverter = "createTempDraft copyFailed: ${copyFailed.element}, draft: $draft"
            EditSaveLocalController.log(todraftconverter)
            TraceLogger.endSection("EditPageSaveLocalController@4472.saveLocal\$1")
            return
        }
    }
}
