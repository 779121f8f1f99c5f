package app.listeners

import app.callbacks.CoverResultCallback
import app.ui.AdvancedEditChecker
import app.ui.AnalyticsLogger
import app.ui.ArrayUtils
import app.ui.AvatarCoverCallback
import app.ui.CanvasUtils
import app.ui.CertException
import app.ui.ChatMessageEvent
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.CoverCache
import app.ui.CoverPathStore
import app.ui.CoverSaveCallback
import app.ui.CoverSettings
import app.ui.CoverType
import app.ui.CropType
import app.ui.DebouncedClickListener2
import app.ui.DialogMonitor
import app.ui.DialogUtils
import app.ui.Dispatchers2
import app.ui.DraftSaveCallback
import app.ui.DraftSaveRequest
import app.ui.DraftSaveTask2
import app.ui.DraftSaver
import app.ui.EditModelUtils
import app.ui.EditPageScene
import app.ui.EditPanelScene
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EventParams3
import app.ui.EventTracker2
import app.ui.FileUtils4
import app.ui.FloatUtils
import app.ui.IntentLauncher
import app.ui.ListUtils3
import app.ui.LocalFile
import app.ui.Logger5
import app.ui.ObjectRef
import app.ui.SaveOriginalCoverBlock
import app.ui.SavingDialog
import app.ui.ServiceLocator5
import app.ui.ShortVideoFlag
import app.ui.StringBuilderUtils
import app.ui.TaskParams
import app.ui.VideoCoverFeatureToggle
import app.ui.ViewAnimationOptions
import app.ui.ViewDrawer
import app.ui.ViewInsetsHelper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bytedance.bpea.basics.findCert
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.publish.PublishCustomCoverModel
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel
import com.ss.android.ugc.aweme.editSticker.model.UploadCustomizeCoverInfo
import com.ss.android.ugc.aweme.ftc.pages.FTCChooseCoverFragment
import com.ss.android.ugc.aweme.ftc.pages.FTCVideoPublishFragment
import com.ss.android.ugc.aweme.ftc.pages.FTCVideoPublishPreviewActivity
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.transition.VideoCoverBitmapHolder
import com.ss.android.ugc.aweme.shortvideo.util.PublishTextUtils
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.VEChooseVideoCoverFragment

import account.GsonHolder2

import java.util.Arrays

import kotlin.jvm.internal.AFwS204S0000000_31_I1
import kotlin.jvm.internal.AwS427S0200000_31_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1

import online.lihon.tiktok.R

open class CoverClickListener : DebouncedClickListener2 {

    @JvmField
    val type: Int

    @JvmField
    var host: Any?

    // Type 1 opens the preview page and uses a longer click interval.
    constructor(fragment: FTCVideoPublishFragment, type: Int) : super(if (type == 1) 600L else 0L) {
        this.type = type
        host = fragment
    }

    constructor(host: Any?, type: Int) : super() {
        this.type = type
        this.host = host
    }

    // The type selects which click action runs for the host.
    final override fun onDebouncedClick(v: View) {
        when (type) {
            0 -> {
                val fragment = host as FTCChooseCoverFragment
                val videoPublishEditModel: VideoPublishEditModel = fragment.coverViewModel.getEditModel()
                val editorState = fragment.coverViewModel.getEditorState()
                val z = !FloatUtils.nearlyEquals(videoPublishEditModel.videoCoverStartTm, fragment.selectedCoverTime / 1000.0f)
                ServiceLocator5.getInstance().coverService().generateCover(
                    videoPublishEditModel,
                    editorState.initSize.width,
                    editorState.initSize.height,
                    z,
                    false,
                    false,
                    true,
                    AwS427S0200000_31_I1(fragment, videoPublishEditModel, 8)
                )
                val eventParams = EventParams3()
                eventParams.append("creation_id", videoPublishEditModel.creationId)
                eventParams.append("enter_from", "video_edit_page")
                eventParams.append("shoot_way", "direct_shoot")
                eventParams.append("shoot_entrance", "direct_shoot")
                EventTracker2.onEvent("save_cover_edit", eventParams.params)
            }
            1 -> {
                val videoCoverBitmapHolder = VideoCoverBitmapHolder()
                (host as FTCVideoPublishFragment).lifecycle.addObserver(videoCoverBitmapHolder)
                val content = (host as FTCVideoPublishFragment).getCoverImageView()
                content.buildDrawingCache(true)
                val bitmap: Bitmap? = try {
                    ViewDrawer.drawToBitmap(content, true, findCert("bpea-get_video_cover_ftc", 1476435971))
                        ?.copy(Bitmap.Config.RGB_565, false)
                } catch (te: CertException) {
                    null
                }

                content.destroyDrawingCache()
                val fragment = host as FTCVideoPublishFragment
                VideoCoverBitmapHolder.coverBitmap = fragment.coverBitmap ?: bitmap

                val requireActivity = fragment.requireActivity()
                val coverView: ImageView = (host as FTCVideoPublishFragment).getCoverImageView()
                var chooseCoverTv: View? = fragment.chooseCoverTextView
                if (chooseCoverTv == null) {
                    chooseCoverTv = fragment.view?.findViewById<View>(R.id.tvChooseCover)
                    fragment.chooseCoverTextView = chooseCoverTv as TuxTextView?
                }
                val editModel = (host as FTCVideoPublishFragment).editModel
                val landIntent = Intent(requireActivity, FTCVideoPublishPreviewActivity::class.java)
                EditModelUtils.putEditModel(landIntent, editModel)
                ViewInsetsHelper.setTransitionName(coverView, "transition_view_v1")
                ViewInsetsHelper.setTransitionName(chooseCoverTv, "transition_view_v2")
                val bundle: Bundle = ViewAnimationOptions.makeSceneTransitionAnimation(
                    requireActivity,
                    ChatMessageEvent(coverView, "transition_view_v1"),
                    ChatMessageEvent(chooseCoverTv, "transition_view_v2")
                ).toBundle()
                RouterPageMonitor.dispatcher.dispatchActivityOpReached(requireActivity, landIntent, "Context_startActivity_2")
                IntentLauncher.prepare(landIntent, requireActivity)
                EditTextUtils.startActivity(
                    requireActivity,
                    landIntent,
                    bundle,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOy8YNHe3TXgfoJFPsYx7/uf49AbXj94wjvKWMuzh44Xr2xWqHghUWbeCqUx9KIYgWrHLmjMgB6X+BdRF+ZKCAdu8gGGShdwi7YJZ6pE91wkgylw7vyo1ZC7oi+Ui3fBFHhLpWUdoL5JjTg6I57KvXFmBQ2xgPvtIgPd0Jdvoot2KgUfJ+0i5lOsH8eZTE8CmWr5684v+iJ6uWn1o3ZH1/vZ+0D5B0TFZBhk+AqewoWXSozG1mQOzztlB4Md8idFeKdUTSjDBIncQt8XbZ9Qi85ESZhDdcyh1gkou0kW2FcQhx3LKESNTItnCAAOOEEdf3/vyHw5w/NjkD5burcLdLPevAuC6W5EaP9xAwGIM5Ncg6NJmhfh5ehPVw==",
                        null
                    )
                )
            }
            2 -> {
                val fragment = host as VEChooseVideoCoverFragment
                val mt: PublishCustomCoverModel? = PublishTextUtils.getCustomCoverModel(fragment.coverViewModel.getEditModel())
                if (mt != null) {
                    mt.isCoverChangeFrame = if (fragment.isCoverFrameChanged()) 1 else 0
                }
                fragment.exit(null)
            }
            3 -> {
                val fragment = host as VEChooseVideoCoverFragment
                val gh = fragment.coverViewModel ?: return
                val videoPublishEditModel = gh.getEditModel()
                val editorState = fragment.coverViewModel.getEditorState()
                val chooseCoverActivity = fragment.activity as ChooseCoverActivity?
                if (videoPublishEditModel != null && editorState != null && chooseCoverActivity != null) {
                    val preModel: CoverPublishModel? = videoPublishEditModel.coverPublishModel
                    val mt = PublishTextUtils.getCustomCoverModel(fragment.coverViewModel.getEditModel())
                    if (mt != null) {
                        mt.isCoverChangeFrame = if (fragment.isCoverFrameChanged()) 1 else 0
                        mt.isCoverCrop = if (fragment.isCoverCropped()) 1 else 0
                    }
                    val currentActivity = fragment.activity as ChooseCoverActivity
                    var isCoverFromUrl = false
                    val currentViewModel = fragment.coverViewModel
                    if (currentViewModel != null) {
                        isCoverFromUrl = PublishTextUtils.isCustomCoverMode(currentViewModel.getEditModel()) &&
                            fragment.coverViewModel.getEditModel()?.creativeModel?.coverPublishModel?.isCoverFromUrl == true
                    }
                    val pickedPath = currentActivity.coverImagePath
                    val isSelectCoverFromPic = CoverSettings.isImageCoverEnabled() &&
                        (!TextUtils.isEmpty(pickedPath) && pickedPath != "fake_path_for_screen_34" || isCoverFromUrl) &&
                        fragment.customCoverView.visibility == View.VISIBLE &&
                        fragment.customCoverView.alpha == 1.0f
                    val logMessage = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("clickSave: isSelectCoverFromPic=").append(isSelectCoverFromPic)
                            .append(", lastClickOnVideoFrame=").append(fragment.lastClickOnVideoFrame)
                            .append(", startTm=").append(fragment.coverStartTime)
                            .append(", oldVideoCoverPath=").append(videoPublishEditModel.videoCoverPath)
                            .append(", customCoverPath=")
                            .append(videoPublishEditModel.creativeModel.postPageModel.customCoverPath)
                    )
                    VEChooseVideoCoverFragment.log(logMessage)
                    if (!isSelectCoverFromPic) {
                        chooseCoverActivity.coverImagePath = "fake_path_for_screen_34"
                    }
                    val coverPath = chooseCoverActivity.coverImagePath
                    var mediaModel: MediaModel? = chooseCoverActivity.selectedMediaModel
                    var previewMatrix: List<Float>? = null
                    if (!isSelectCoverFromPic) {
                        if (preModel != null) {
                            preModel.isCoverFromUrl = false
                            val coverFromLocalPath = preModel.coverFromLocalPath
                            if (!CoverSettings.isImageCoverEnabled() && coverFromLocalPath != "fake_path_for_screen_34" &&
                                !fragment.lastClickOnVideoFrame
                            ) {
                                preModel.coverFromLocalPath = coverFromLocalPath
                            } else {
                                preModel.coverFromLocalPath = "fake_path_for_screen_34"
                                CoverCache.selectedMedia = null
                            }
                        }
                    } else if (preModel != null) {
                        preModel.coverFromLocalPath = coverPath
                    }
                    val customBitmap = chooseCoverActivity.getCustomBitmap()
                    if (customBitmap == null) {
                        Logger5.logException(Throwable("mSaveText save cover : customBitmap == null"))
                        VEChooseVideoCoverFragment.log("clickSave: customBitmap is null, finish directly")
                        fragment.finishDirectly()
                        return
                    }
                    val exported = AdvancedEditChecker.exportCover(videoPublishEditModel, false, null, false, 12)
                    var coverOutputPath: String? = if (exported != null && (exported.first as String).isNotEmpty()) {
                        exported.first as String
                    } else {
                        null
                    }
                    val canRegenerateCover: Boolean
                    if (!CanvasUtils.isCanvasVideo(videoPublishEditModel.canvasVideoData) &&
                        !videoPublishEditModel.isMvThemeVideoType() &&
                        !videoPublishEditModel.isCurrentAutoCutMode() &&
                        !videoPublishEditModel.isStitchMode()
                    ) {
                        val creativeModel = videoPublishEditModel.creativeModel
                        canRegenerateCover = !(creativeModel?.effectEntrancePosition != "edit_page_panel" &&
                            videoPublishEditModel.creativeModel?.mvModel?.templateType == -1)
                    } else {
                        canRegenerateCover = true
                    }
                    if ((PublishTextUtils.isCustomCoverMode(videoPublishEditModel) || PublishTextUtils.isTemplateCoverMode(videoPublishEditModel)) &&
                        canRegenerateCover && FileUtils4.exists(coverOutputPath)
                    ) {
                        LocalFile(coverOutputPath).delete()
                        videoPublishEditModel.videoCoverPath = ""
                        videoPublishEditModel.generateVideoCoverPath()
                        coverOutputPath = videoPublishEditModel.videoCoverPath
                        if (videoPublishEditModel.isMvThemeVideoType()) {
                            videoPublishEditModel.mvCreateVideoData.videoCoverImgPath = ""
                            AdvancedEditChecker.exportCover(videoPublishEditModel, false, null, false, 12)
                        }
                    }
                    val coverActivity = fragment.activity as ChooseCoverActivity?
                    if (coverActivity != null && CoverSettings.isCoverCropEnabled()) {
                        val activityCoverModel = coverActivity.editModel.creativeModel.coverPublishModel
                        if (activityCoverModel != null) {
                            val matrix: Matrix = coverActivity.cropView.getCropMatrix()
                            coverActivity.pendingCropState = null
                            coverActivity.pendingCropResult = null
                            val values = FloatArray(9)
                            matrix.getValues(values)
                            val matrixValues = ArrayUtils.toList(values)
                            activityCoverModel.previewMatrix = ArrayList(matrixValues)
                        }
                    }
                    if (mediaModel == null) {
                        val cachedMedia = CoverCache.selectedMedia
                        if (cachedMedia != null && cachedMedia.getFilePath() == coverPath) {
                            mediaModel = cachedMedia
                        }
                    }
                    PublishTextUtils.updateCoverInfo(videoPublishEditModel, VideoCoverFeatureToggle.isEnabled())
                    if (!isSelectCoverFromPic || !PublishTextUtils.isOriginalCoverSaved(videoPublishEditModel)) {
                        val context: Context? = fragment.context
                        if (CoverSettings.isCoverCropEnabled() && coverPath.length != 0) {
                            val originalPath = ObjectRef<String>()
                            val customCoverOriginalPath = videoPublishEditModel.creativeModel.postPageModel.customCoverOriginalPath
                            originalPath.element = customCoverOriginalPath
                            if (TextUtils.isEmpty(customCoverOriginalPath)) {
                                PublishTextUtils.updateCoverInfo(videoPublishEditModel, false)
                                originalPath.element = videoPublishEditModel.creativeModel.postPageModel.customCoverOriginalPath
                            }
                            CoroutineLauncher.launch(
                                CoroutineScopeFactory.create(Dispatchers2.background),
                                null,
                                null,
                                SaveOriginalCoverBlock(coverPath, editorState, mediaModel, originalPath, videoPublishEditModel, context, null),
                                3
                            )
                        }
                    }
                    val startTime = fragment.coverStartTime
                    val coverType = if (isSelectCoverFromPic) {
                        CoverType.COVER_TYPE_CUSTOM_IMAGE
                    } else if (startTime == 0.0f) {
                        CoverType.COVER_TYPE_FIRST_FRAME
                    } else {
                        CoverType.COVER_TYPE_SELTECTED_FRAME
                    }
                    val cropType: CropType
                    if (videoPublishEditModel.creativeModel?.coverPublishModel != null) {
                        if (CoverSettings.isCoverCropEnabled()) {
                            previewMatrix = videoPublishEditModel.creativeModel?.coverPublishModel?.previewMatrix
                            val identity = floatArrayOf(1.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 1.0f)
                            cropType = if (previewMatrix != null && previewMatrix.size == 9 &&
                                !Arrays.equals(ListUtils3.toFloatArray(previewMatrix), identity)
                            ) {
                                CropType.CROP_TYPE_MANUAL_CROP
                            } else {
                                CropType.CROP_TYPE_AUTO_CROP
                            }
                        } else {
                            cropType = CropType.CROP_TYPE_AUTO_CROP
                        }
                    } else {
                        cropType = CropType.CROP_TYPE_UNKNOWN
                    }
                    val coverInfo: UploadCustomizeCoverInfo? = videoPublishEditModel.creativeModel?.coverPublishModel?.coverInfo
                    if (coverInfo != null) {
                        coverInfo.coverType = coverType.ordinal
                        coverInfo.cropType = cropType.ordinal
                    }
                    if (VideoCoverFeatureToggle.isEnabled()) {
                        val customCoverPath = videoPublishEditModel.creativeModel.postPageModel.customCoverPath
                        val saveCallback = CoverSaveCallback(this, videoPublishEditModel, editorState)
                        CoverPathStore.compressAndSave(
                            videoPublishEditModel,
                            customBitmap,
                            1000,
                            4,
                            customCoverPath,
                            100,
                            Bitmap.CompressFormat.PNG,
                            saveCallback
                        )
                        return
                    }
                    PublishTextUtils.saveCoverBitmap(
                        customBitmap,
                        videoPublishEditModel.creativeModel.postPageModel.customCoverPath,
                        coverOutputPath,
                        CoverResultCallback(videoPublishEditModel, editorState, this, 0)
                    )
                }
            }
            4 -> {
                val nickname = GsonHolder2.userService.currentUser.nickname
                val avatarMedium: UrlModel? = GsonHolder2.userService.currentUser.avatarMedium
                if (avatarMedium != null && nickname != null) {
                    val urlList = avatarMedium.urlList
                    avatarMedium.urlList = urlList
                    val urls = urlList.toTypedArray()
                    val fragment = host as VEChooseVideoCoverFragment
                    val editModel = fragment.coverViewModel.getEditModel()
                    val avatarCallback = AvatarCoverCallback(this, nickname, urls, editModel)
                    if (CoverSettings.isAvatarCoverEnabled()) {
                        val currentModel = fragment.coverViewModel.getEditModel()
                        val chooseCoverActivity = fragment.activity as ChooseCoverActivity?
                        if (currentModel != null && chooseCoverActivity != null) {
                            val bitmap = chooseCoverActivity.getCustomBitmap()
                            if (bitmap != null) {
                                val editorState = fragment.coverViewModel.getEditorState()
                                if (editorState != null) {
                                    val cropEnabled = CoverSettings.isCoverCropEnabled()
                                    val coverPublishModel = currentModel.coverPublishModel
                                    val showPreviewWidth: Float
                                    val showPreviewHeight: Float
                                    if (cropEnabled && coverPublishModel != null) {
                                        showPreviewWidth = coverPublishModel.coverPreviewInfo.showPreviewWidth
                                        showPreviewHeight = coverPublishModel.coverPreviewInfo.showPreviewHeight
                                    } else {
                                        showPreviewWidth = editorState.initSize.width.toFloat()
                                        showPreviewHeight = if (!cropEnabled || coverPublishModel == null) {
                                            editorState.initSize.height.toFloat()
                                        } else {
                                            coverPublishModel.coverPreviewInfo.showPreviewHeight
                                        }
                                    }
                                    ServiceLocator5.getInstance().coverService().generateCover(
                                        currentModel,
                                        showPreviewWidth.toInt(),
                                        showPreviewHeight.toInt(),
                                        true,
                                        true,
                                        cropEnabled,
                                        false,
                                        CoverResultCallback(bitmap, avatarCallback, currentModel, 2)
                                    )
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                val scene = host as EditPanelScene
                scene.onClick(scene.getPrimaryButton())
            }
            6 -> {
                val scene = host as EditPanelScene
                scene.onClick(scene.getSecondaryButton())
            }
            7 -> {
                val scene = host as EditPanelScene
                scene.onClick(scene.extraButton.value as View)
            }
            8 -> {
                val scene = host as EditPanelScene
                scene.withState(AwS534S0100000_31_I1(scene, 222))
            }
            9 -> {
                val scene = host as EditPanelScene
                scene.withState(AwS534S0100000_31_I1(scene, 222))
            }
            10 -> {
                val scene = host as EditPanelScene
                scene.withState(AwS534S0100000_31_I1(scene, 222))
            }
            11 -> {
                (host as EditPanelScene).handleClose()
            }
            12 -> {
                (host as EditPanelScene).handleClose()
            }
            13 -> {
                val tracer = AnalyticsLogger.tracer
                tracer.start("av_video_edit", "click onNext btn")
                if (ShortVideoFlag.isEnabled()) {
                    tracer.start("av_video_editor_init", "click onNext btn")
                }
                val viewModel = (host as EditPageScene).editViewModel
                viewModel.setState(AFwS204S0000000_31_I1.`get$arr$`(204))
            }
            14 -> {
                val eventParams = EventParams3()
                val fragment = host as FTCVideoPublishFragment
                eventParams.append("creation_id", fragment.editModel.creationId)
                if (fragment.editModel.draftId != 0) {
                    eventParams.appendInt(fragment.editModel.draftId, "draft_id")
                }
                eventParams.append("enter_from", "video_edit_page")
                eventParams.append("shoot_entrance", "direct_shoot")
                eventParams.append("shoot_way", "direct_shoot")
                EventTracker2.onEvent("click_save", eventParams.params)
                val title: Editable? = EditTextUtils.getText(
                    fragment.getTitleEditText(),
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOy8YNHe3TXgfoJFPsYx7/uf49AbXj94wjvcWM+ig44OmixGrk0kTP0LbRtoGUJ5TT9pDBN1KmMMh2MGxnt7VGo=",
                        null
                    )
                )
                val trimmedTitle = title?.toString()?.trim() ?: ""
                fragment.editModel.title = trimmedTitle
                if (fragment.savingDialog == null) {
                    val dialog = SavingDialog(fragment.requireActivity())
                    dialog.setCancelable(false)
                    fragment.savingDialog = dialog
                }
                val savingDialog = fragment.savingDialog
                if (savingDialog != null) {
                    savingDialog.show()
                    DialogUtils.reportShow(savingDialog)
                    PopupMonitorServiceImpl.onDialogShow(savingDialog)
                    DialogMonitor.track(savingDialog)
                }
                val saveCallback = DraftSaveCallback(fragment)
                val task = DraftSaveTask2(
                    DraftSaveRequest(
                        fragment.editModel,
                        TaskParams(false, "FTCVideoPublishFragment", null, 0, false, 28),
                        false
                    ),
                    saveCallback
                )
                DraftSaver.save(task)
            }
            else -> super.onDebouncedClick(v)
        }
    }
}
