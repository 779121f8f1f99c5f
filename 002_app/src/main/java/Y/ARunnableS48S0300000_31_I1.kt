package Y

import X.ActivityLaunchHook
import X.ActivityProvider
import X.AnchorType
import X.AnchorTypeChecker
import X.AppContextHolder
import X.BridgeServiceHolder
import X.CardResolver
import X.CloseEditEvent
import X.CollectionHelper
import X.ConcatListener
import X.ConcatTask
import X.ContentResolverHook
import X.CoroutineLauncher
import X.CoverCornerHelper
import X.CoverExporter
import X.CoverPathUtils
import X.CreativeToast
import X.DensityUtils
import X.DispatcherProvider
import X.DraftCopySettings
import X.DraftDownloadHelper
import X.DraftDownloadRegistry
import X.DraftDownloadState
import X.DraftDownloadedEvent
import X.DraftEditSettings
import X.DraftLogger
import X.DraftSaveHolder
import X.DraftSaveOutcome
import X.DraftServiceProvider
import X.EditStickerFontStyleManager
import X.EncodedText
import X.EnsureHolder
import X.EventBusHelper
import X.ExceptionGuard
import X.ExperimentManager
import X.FileChecker
import X.FontPrefetchSettings
import X.HarDebug
import X.HarPredictCallback
import X.HarSensorListener
import X.ListFilter
import X.LoadMoreCallback
import X.MainActivityClassHelper
import X.MediaStoreHelper
import X.PageLaunchCallback
import X.ParallelDraftItem
import X.PerformanceMarker
import X.Phase
import X.PhaseItemHolder
import X.PhaseStackView
import X.PostPageTracker
import X.PrefetchCallback
import X.PublishLog
import X.PublishLogTag
import X.PublishModelSaver
import X.PublishPanelNavigator
import X.PublishPanelSettings
import X.PublishTask
import X.RepostPushHelper
import X.RepostPushJob
import X.RepostPushSettings
import X.RepostPushState
import X.RetryFlags
import X.SaaPageScene
import X.SaaSceneUtils
import X.SafeFile
import X.SafeFileInputStream
import X.ScopeFactory
import X.ServiceLocator
import X.ShareSdkConstants
import X.StringBuilderUtils
import X.StringUtils
import X.TextToImageAnchorSettings
import X.TraceSection
import X.TranslucentReason
import X.UploadRecoverAgsPanel
import X.UploadRecoverPanel
import X.VideoCoverFeatureToggle
import X.VideoLoadMoreHandler
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import anchorsettings.AnchorFilterSettings
import anchorsettings.SingleAnchorSettings
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.asve.recorder.RecorderConcatResult
import com.ss.android.ugc.aweme.MultiAnchorPublishExtension
import com.ss.android.ugc.aweme.aikit.api.camera.ability.DraftService
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.EditModelChecker
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.AnchorClickAction
import com.ss.android.ugc.aweme.shortvideo.model.AnchorGeneralType
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct
import com.ss.android.ugc.aweme.shortvideo.recoverpanel.PublishFailureReason
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.ugc.aweme.tools.draft.IDraftSavedPushService
import com.ss.android.ugc.tools.IAiChatFeatureService
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS396S0200000_31_I1
import kotlin.jvm.internal.AwS427S0200000_31_I1
import online.lihon.tiktok.R
import repostpush.RepostPushManager
import repostpush.RepostPushViewModel

class ARunnableS48S0300000_31_I1(
    @JvmField var l0: Any?,
    @JvmField var l1: Any?,
    @JvmField var l2: Any?,
    @JvmField val `$t`: Int
) : Runnable {

    override fun run() {
        when (`$t`) {
            0 -> onLoadMore()
            1 -> fillCCPublishModel()
            2 -> animatePhaseFadeOutAndRemove()
            3 -> crossfadePhase()
            4 -> animatePhaseDisappear()
            5 -> callbackAnchors()
            6 -> loadCover()
            7 -> saveDraftSuccess()
            8 -> launchPageStory()
            9 -> predictSensorDataReady()
            10 -> launchPageSaa()
            11 -> concatResult()
            12 -> retryOtherDraft()
            13 -> retryOtherDraftWithNewPanel()
            14 -> loadCoverPanel()
            15 -> prefetchFonts()
            16 -> saveDraftCompileDone()
            17 -> draftDownloadSuccess()
            18 -> invokeCallbacks()
            else -> return
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onLoadMore() {
        TraceSection.begin("VideoLoadMoreAction@5255.processEvent\$1\$1\$onLoadMore\$1\$3")
        try {
            (l0 as VideoLoadMoreHandler).loadMore(l1 as Map<String, Any?>, l2 as LoadMoreCallback)
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("VideoLoadMoreAction@5255.processEvent\$1\$1\$onLoadMore\$1\$3")
    }

    private fun fillCCPublishModel() {
        TraceSection.begin("CCPublishUtil@49de.fillCCPublishModel\$1\$1")
        try {
            updateCoverImage()
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("CCPublishUtil@49de.fillCCPublishModel\$1\$1")
    }

    private fun updateCoverImage() {
        val publishEditModel = (l0 as VideoPublishEditModel)
        if (publishEditModel.getMultiEditVideoRecordData() == null) {
            return
        }
        if (TextUtils.isEmpty(publishEditModel.getMultiEditVideoRecordData()?.coverImagePath)) {
            publishEditModel.getMultiEditVideoRecordData()?.coverImagePath =
                CoverPathUtils.buildCoverPath(publishEditModel.getCreativeInfo())
            publishEditModel.setVideoCoverPath(publishEditModel.getMultiEditVideoRecordData()?.coverImagePath)
        }
        if (!VideoCoverFeatureToggle.isEnabled()) {
            CoverPathUtils.saveBitmap(
                l1 as Bitmap,
                (publishEditModel.getMultiEditVideoRecordData()?.coverImagePath ?: ""),
                100,
                AwS427S0200000_31_I1(publishEditModel, l2 as Function1<*, *>, 2)
            )
            return
        }
        val coverBitmap = l1 as Bitmap
        val coverImagePath = publishEditModel.getMultiEditVideoRecordData()?.coverImagePath
        CoverExporter.exportCover(
            publishEditModel,
            coverBitmap,
            CoverExporter.resolveCoverSource(publishEditModel),
            2,
            coverImagePath,
            100,
            Bitmap.CompressFormat.PNG,
            AwS396S0200000_31_I1(publishEditModel, l2 as Function1<*, *>, 3)
        )
    }

    @Suppress("UNCHECKED_CAST")
    private fun animatePhaseFadeOutAndRemove() {
        TraceSection.begin("PhaseStackView@ebdd.animatePhaseFadeOutAndRemove\$1\$onEnd\$1")
        try {
            val stackView = l0 as PhaseStackView
            val child = l1 as View
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(stackView, child)
            stackView.removeView(child)
            ((l0 as PhaseStackView).holders as MutableMap<String, PhaseItemHolder>).remove((l2 as PhaseItemHolder).key)
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("PhaseStackView@ebdd.animatePhaseFadeOutAndRemove\$1\$onEnd\$1")
    }

    private fun crossfadePhase() {
        TraceSection.begin("PhaseStackView\$PhaseItemHolder@dd98.crossfadeToPhase\$1")
        try {
            showLatestPhase()
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("PhaseStackView\$PhaseItemHolder@dd98.crossfadeToPhase\$1")
    }

    private fun showLatestPhase() {
        val phase = l1 as Phase
        // Prefer the most recent phase in the stack with the same id
        val latestPhase = (l0 as PhaseStackView).phases.lastOrNull { it.id == phase.id }
        (l2 as PhaseItemHolder).bind(latestPhase ?: l1 as Phase, false)
        ViewUtilAlpha.apply(l2 as PhaseItemHolder)
        (l2 as PhaseItemHolder).itemView.animate()
            .alpha(1.0f)
            .setDuration(150L)
            .start()
    }

    @Suppress("UNCHECKED_CAST")
    private fun animatePhaseDisappear() {
        TraceSection.begin("PhaseStackView@ebdd.animatePhaseDisappear\$1\$onEnd\$1")
        try {
            val stackView = l0 as PhaseStackView
            val child = l1 as View
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(stackView, child)
            stackView.removeView(child)
            ((l0 as PhaseStackView).holders as MutableMap<String, PhaseItemHolder>).remove((l2 as PhaseItemHolder).key)
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("PhaseStackView@ebdd.animatePhaseDisappear\$1\$onEnd\$1")
    }

    private fun callbackAnchors() {
        TraceSection.begin("MultiAnchorPublishExtension@182f.callbackAnchors\$1\$2")
        try {
            updateAnchors()
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("MultiAnchorPublishExtension@182f.callbackAnchors\$1\$2")
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateAnchors() {
        val anchors = (l0 as MultiAnchorPublishExtension)
            .getExtensionMisc()
            .extensionDataRepo
            .getUpdateAnchors()
            .getValue() as List<AnchorTransData>?
        if (anchors != null) {
            CollectionHelper.sortWith(AComparatorS20S0000000_20_I1(8), anchors)
            val leftAnchors = l1 as ArrayList<AnchorTransData>
            for (anchorTransData in anchors) {
                if (anchorTransData.businessType != AnchorType.TTS_VOICE.TYPE &&
                    anchorTransData.businessType != AnchorType.PROP.TYPE &&
                    anchorTransData.businessType != AnchorType.ANCHOR_SOUND_SYNC.TYPE &&
                    anchorTransData.businessType != AnchorType.ANCHOR_PHOTO_MODE_TEMPLATE.TYPE &&
                    anchorTransData.businessType != AnchorType.ANCHOR_EDIT_EFFECT.TYPE &&
                    anchorTransData.businessType != AnchorType.ANCHOR_VOICECONVERSION.TYPE &&
                    anchorTransData.businessType != AnchorType.AI_SELF_ANCHOR.TYPE &&
                    anchorTransData.businessType != AnchorType.GREEN_SCREEN_ANCHOR_TYPE.TYPE &&
                    anchorTransData.businessType != AnchorType.AI_LIVE_PHOTO_ANCHOR_TYPE.TYPE &&
                    anchorTransData.businessType != AnchorType.CAMERA_LAYOUT_ANCHOR_TYPE.TYPE &&
                    anchorTransData.businessType != AnchorType.AI_IMAGINE_ANCHOR_TYPE.TYPE &&
                    anchorTransData.businessType != AnchorType.EDITOR_PRO_CAPTIONS_ANCHOR.TYPE &&
                    anchorTransData.businessType != AnchorType.SOCIAL_AVATAR_ANCHOR.TYPE &&
                    anchorTransData.businessType != AnchorType.CT_FILTER_ANCHOR.TYPE &&
                    anchorTransData.businessType != AnchorType.CT_AI_MAGIC_ANCHOR.TYPE &&
                    anchorTransData.businessType != AnchorType.AI_PLAYGROUND_ANCHOR.TYPE &&
                    anchorTransData.businessType != AnchorType.LYRIC_EFFECT_ANCHOR.TYPE &&
                    anchorTransData.businessType != AnchorType.TEXT_TO_IMAGE_ANCHOR.TYPE &&
                    anchorTransData.businessType != AnchorType.AI_PORTRAIT_ANCHOR_TYPE.TYPE &&
                    !AnchorTypeChecker.isExtraType(anchorTransData.businessType)
                ) {
                    if (SingleAnchorSettings.isEnabled()) {
                        leftAnchors.clear()
                    }
                    leftAnchors.add(anchorTransData)
                }
            }
        }
        val publishAnchors = MultiAnchorPublishExtension.collectAnchors(l1 as ArrayList<AnchorTransData>)
            as MutableList<AnchorTransData>
        if (!AnchorFilterSettings.isFilterDisabled()) {
            ListFilter.filterInPlace(publishAnchors, true, AFwS177S0000000_15_I1.`get$arr$`(467))
        }
        if (SingleAnchorSettings.isEnabled()) {
            MultiAnchorPublishExtension.sortAnchors(publishAnchors)
            if (publishAnchors.isNotEmpty()) {
                val latestAnchor = CollectionHelper.last(publishAnchors) as AnchorTransData
                val multiAnchorPublishExtension = l0 as MultiAnchorPublishExtension
                if (latestAnchor.businessType == AnchorType.PROP.TYPE ||
                    latestAnchor.businessType == AnchorType.ANCHOR_SOUND_SYNC.TYPE ||
                    latestAnchor.businessType == AnchorType.ANCHOR_PHOTO_MODE_TEMPLATE.TYPE ||
                    latestAnchor.businessType == AnchorType.TTS_VOICE.TYPE ||
                    latestAnchor.businessType == AnchorType.ANCHOR_VOICECONVERSION.TYPE ||
                    latestAnchor.businessType == AnchorType.EDITOR_PRO_CAPTIONS_ANCHOR.TYPE ||
                    latestAnchor.businessType == AnchorType.CT_AI_MAGIC_ANCHOR.TYPE ||
                    latestAnchor.businessType == AnchorType.AI_PLAYGROUND_ANCHOR.TYPE ||
                    latestAnchor.businessType == AnchorType.LYRIC_EFFECT_ANCHOR.TYPE ||
                    AnchorTypeChecker.isExtraType(latestAnchor.businessType)
                ) {
                    val businessType = latestAnchor.businessType
                    val anchorIcon = latestAnchor.anchorIcon
                    val title = latestAnchor.title
                    val anchorDeeplink = latestAnchor.url
                    val description = AppContextHolder.getApplication().resources.getString(2131834306)
                    val anchorContent = latestAnchor.anchorContent
                    val extensionMisc = multiAnchorPublishExtension.getExtensionMisc()
                    val display = latestAnchor.display
                    multiAnchorPublishExtension.soundAnchor = AnchorPublishStruct(
                        businessType, anchorIcon, title, "", anchorDeeplink, anchorIcon, "", anchorContent, false, false, null,
                        null, 3, AFwS141S0000000_20_I1.`get$arr$`(153), null, extensionMisc, true, "", null, false, description,
                        null, false, 1, "",
                        display, false,
                        "", 0,
                        "", AnchorGeneralType.DEFAULT.type, AnchorClickAction.NONE.type, 0, "", ""
                    )
                }
            }
        }
        val multiAnchorPublishExtension = l0 as MultiAnchorPublishExtension
        SettingsManager.LIZLLL()
        if (SettingsManager.LIZ("creator_m10n_android_paid_content_prevent_non_commercial_music_is_enabled", false) &&
            !multiAnchorPublishExtension.isCommercialMusicExempt()
        ) {
            ListFilter.filterInPlace(publishAnchors, true, AFwS185S0000000_20_I1.`get$arr$`(58))
        }
        if (TextToImageAnchorSettings.isEnabled()) {
            val imageAnchors = l2 as List<CreateAnchorInfo>
            // Only filter when the text-to-image anchor came from the updated anchors, not from the created ones
            if (imageAnchors.none { it.type == AnchorType.TEXT_TO_IMAGE_ANCHOR.TYPE } &&
                anchors != null && anchors.any { it.businessType == AnchorType.TEXT_TO_IMAGE_ANCHOR.TYPE }
            ) {
                ListFilter.filterInPlace(publishAnchors, true, AFwS185S0000000_20_I1.`get$arr$`(59))
            }
            (l0 as MultiAnchorPublishExtension).getExtensionMisc().extensionDataRepo.getUpdateAnchors().value = publishAnchors
            return
        }
        ListFilter.filterInPlace(publishAnchors, true, AFwS185S0000000_20_I1.`get$arr$`(59))
        (l0 as MultiAnchorPublishExtension).getExtensionMisc().extensionDataRepo.getUpdateAnchors().value = publishAnchors
    }

    private fun loadCover() {
        TraceSection.begin("UploadRecoverAgsPanel@3539.loadCover\$1\$onGetVideoCoverSuccess\$1\$1")
        try {
            (l0 as ImageView).setImageBitmap(l1 as Bitmap)
            CoverCornerHelper.applyCorner(l0 as ImageView, DensityUtils.dpToPx(2.0f, (l2 as UploadRecoverAgsPanel).context))
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("UploadRecoverAgsPanel@3539.loadCover\$1\$onGetVideoCoverSuccess\$1\$1")
    }

    private fun saveDraftSuccess() {
        val outer = l0 as DraftSaveHolder
        val dialog = l1 as CreativeLoadingDialog
        val result = l2 as DraftSaveOutcome
        TraceSection.begin("VideoPublishContainerScene@d2f3.saveDraft\$1\$onSuccess\$1L")
        dialog.dismiss()
        PostPageTracker.trackSaveDraft(1, outer.scene.editModel, "video_post_page", false, false)
        val isAddRepostToSchedule =
            outer.scene.editModel.getCreativeModel().transientPostPageModel.addRepostToSchedule
        val scene = outer.scene
        if (scene.mParentScene != null) {
            val editModel = scene.editModel
            val shouldShowRepostPush = if (editModel.creativeModel.draftInfoModel.isDraft) {
                false
            } else if (!RepostPushHelper.canShowRepostPush(editModel)) {
                false
            } else if (RepostPushSettings.getMode() == 1 || RepostPushSettings.getMode() == 2) {
                true
            } else if (RepostPushSettings.getMode() == 3 || RepostPushSettings.getMode() == 4) {
                val repostTitle = RepostPushHelper.getRepostTitle(editModel)
                val repostText = RepostPushHelper.getRepostText(editModel)
                !(repostTitle.isNullOrEmpty() && repostText.isNullOrEmpty())
            } else {
                false
            }
            val activity = if (shouldShowRepostPush) ActivityProvider.getTopActivity() else null
            if (activity != null) {
                if (RepostPushManager.state != RepostPushState.NOT_SHOWN) {
                    val popupController = (RepostPushManager.viewModel.value as RepostPushViewModel).popupController
                    popupController?.dismiss("save_draft", null, false)
                }
                val showPushBlock = AwS427S0200000_31_I1(activity, editModel, 41)
                RepostPushManager.lastShowTime = System.currentTimeMillis()
                CoroutineLauncher.launch(
                    ScopeFactory.create(DispatcherProvider.defaultDispatcher),
                    null,
                    null,
                    RepostPushJob(showPushBlock, null),
                    3
                )
                ServiceLocator.get().getPublishService().getPushEventLogger()
                    .log("save_draft", "show repost push after save draft")
            } else {
                val messageString =
                    if (DraftCopySettings.useNewCopy()) scene.getString(2131848073) else scene.getString(2131846304)
                val pushAction = ARunnableS6S1100000_15_I1(scene, messageString, 2)
                val draftSvc = pluggableSpi(IDraftSavedPushService::class.java)
                if (draftSvc != null && !scene.editModel.creativeModel.draftInfoModel.isDraft) {
                    draftSvc.showAfterDraftSaved(result.draft, pushAction)
                } else {
                    pushAction.run()
                }
            }
        }
        val context = scene.context
        EnsureHolder.ensure?.ensureNotNull(context, "VideoPublishContainerScene#getContext is null")
        val sceneActivity = scene.mActivity
        EnsureHolder.ensure?.ensureNotNull(sceneActivity, "VideoPublishContainerScene#getActivity is null")
        PublishModelSaver.markSaved(scene.editModel, true, true)
        scene.editModel.creativeModel.transientPostPageModel.saveDraftTime = -1L
        if (!findTargetScene(scene, DraftServiceProvider.getDraftService())) {
            navigateAfterSaveDraft(scene)
        }
        val savedModel = outer.scene.editModel
        val musicExist = FileChecker.exists(if (savedModel != null) savedModel.getMMusicPath() else "")
        DraftLogger.log(
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("[saveDraft]: creation id = ").append(result.draft.getCreationId())
                    .append(" Music Path: ").append(outer.scene.editModel.getMMusicPath()).append(" isMusicExist: ")
                    .append(musicExist)
            )
        )
        outer.scene.editModel.creativeModel.transientPostPageModel.isSavingDraft = false
        TraceSection.end("VideoPublishContainerScene@d2f3.saveDraft\$1\$onSuccess\$1L")
    }

    private fun navigateAfterSaveDraft(scene: VideoPublishContainerScene) {
        if (CardResolver.shouldFinishAllCreative(scene.editModel.creativeModel.postLandingModel)) {
            ServiceManager.get().getService(IExternalService::class.java).publishService()
                .finishAllCreativeActivity(scene.fragmentActivity)
            return
        }
        if (StringUtils.isSameText(scene.editModel.mShootWay, "mt_help_post_card_search")) {
            val link = scene.editModel.creativeModel.postLandingModel
            if (link.landingBack && link.backByClearTop && !link.backUrl.isNullOrEmpty()) {
                ServiceManager.get().getService(IExternalService::class.java).publishService()
                    .finishAllCreativeActivity(scene.fragmentActivity)
                return
            }
        }
        val editModel = scene.editModel
        if (editModel.creativeModel.transientPostPageModel.returnToLive) {
            if (scene.mActivity != null) {
                val intent = Intent()
                ActivityLaunchHook.launch(
                    9,
                    scene.mActivity,
                    intent,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhicuLv4UZDPXIwqqgw5DImMExzz2B/44fJ/FnqiLWCne8QNdhXORc8NtUBQQEjjSq+CdQIoo4FA==",
                        null
                    )
                )
                PublishLog.info(PublishLogTag.DEFAULT, "SaveDraft to Live")
                scene.mActivity.finish()
            }
            return
        }
        if (StringUtils.isSameText(editModel.mShootWay, "explore_quick_entrance")) {
            ServiceManager.get().getService(IExternalService::class.java).publishService()
                .finishAllCreativeActivity(scene.fragmentActivity)
            return
        }
        val transientPostPageModel = scene.editModel.creativeModel.transientPostPageModel
        if (!transientPostPageModel.returnToSource && !transientPostPageModel.closeEditOnSave) {
            navigateToDraftOrMain(scene)
            return
        }
        if (scene.editModel.mIsFromDraft && !scene.editModel.isFromRestoreRecover()) {
            PublishLog.info(PublishLogTag.DEFAULT, "SaveDraft to DraftBox New Way2")
            if (DraftEditSettings.isEnabled() && scene.editModel.mDraftToEditFrom == 2) {
                scene.navigateBack()
                return
            }
            val draftService = DraftServiceProvider.getDraftService()
            if (draftService != null && draftService.shouldNavigateBack(scene.editModel.getCreativeModel())) {
                scene.navigateBack()
                return
            }
            if (scene.editModel.isPostDraftPrompt()) {
                EventBusHelper.post(CloseEditEvent())
                scene.finish()
                return
            }
            val draftToEditFrom = scene.editModel.mDraftToEditFrom
            if (draftToEditFrom != 3) {
                if (scene.mActivity != null) {
                    if (draftToEditFrom == 10) {
                        scene.navigateBack()
                        return
                    }
                    scene.backToDraftBox(false, true)
                    if (scene.editModel.mDraftToEditFrom == 6) {
                        EventBusHelper.post(CloseEditEvent())
                        scene.navigateBack()
                    }
                    return
                }
                if (draftToEditFrom == 6) {
                    EventBusHelper.post(CloseEditEvent())
                    scene.navigateBack()
                    return
                }
            }
            EventBusHelper.post(CloseEditEvent())
            if (scene.editModel.creativeModel.transientPostPageModel.closeEditOnSave) {
                scene.navigateBack()
            }
            return
        }
        if (scene.editModel.creativeModel.transientPostPageModel.closeEditOnSave) {
            EventBusHelper.post(CloseEditEvent())
        }
        PublishLog.info(PublishLogTag.DEFAULT, "SaveDraft to OtherPlatform")
        scene.navigateBack()
    }

    private fun navigateToDraftOrMain(scene: VideoPublishContainerScene) {
        val intent = Intent()
        intent.putExtra("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_DRAFT", true)
        intent.putExtra("shoot_way", scene.editModel.mShootWay)
        intent.putExtra("creation_id", scene.editModel.getCreativeInfo().getCreationId())
        if (scene.shareContext != null) {
            val shortVideoContext = scene.editModel
            if (shortVideoContext != null && !shortVideoContext.mIsFromDraft) {
                val bridgeService = BridgeServiceHolder.instance.getBridgeService()
                val shootWay = scene.editModel.mShootWay
                val shareContext = scene.shareContext
                val clientKey = shareContext.mClientKey
                val sdkNameForServer = shareContext.getSdkNameForServer()
                val baseShareContext = scene.shareContext
                bridgeService.reportOpenSdkSource(
                    shootWay, clientKey, sdkNameForServer, baseShareContext.mSdkVersion,
                    ShareSdkConstants.FROM_PUBLISH, baseShareContext.mShareMediaType
                )
                intent.putExtra("com.ss.android.ugc.aweme.intent.extra.EXTRA_SHOW_OPEN_SHARE_DIALOG", scene.shareContext)
            }
        }
        val aiChatFeatureService = if (scene.editModel.creativeModel.aiChatGenModel != null) {
            pluggableSpi(IAiChatFeatureService::class.java)
        } else {
            null
        }
        if (aiChatFeatureService != null && aiChatFeatureService.getSaveDraftHandler() != null) {
            aiChatFeatureService.getSaveDraftHandler()?.onDraftSaved(scene)
            return
        }
        val publishContainerAlive = MainActivityClassHelper.isPublishContainerAlive()
        PublishLog.info(
            PublishLogTag.DEFAULT,
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("SaveDraft publishContainerActivityClassAlive:").append(publishContainerAlive)
            )
        )
        if (!publishContainerAlive) {
            intent.putExtra("enable_optimize_main_not_in_stack", true)
        }
        val editModel = scene.editModel
        val creativeModel = editModel.creativeModel
        val isDraft = creativeModel.draftInfoModel.isDraft
        if (isDraft && editModel.mDraftToEditFrom == 10) {
            scene.navigateBack()
            return
        }
        if (isDraft && editModel.mDraftToEditFrom != 8) {
            PublishLog.info(PublishLogTag.DEFAULT, "SaveDraft to DraftBox New Way1")
            val draftModel = scene.editModel
            if (draftModel.mDraftToEditFrom != 3) {
                if (!draftModel.isFromCrash() && !scene.editModel.isPostDraftPrompt()) {
                    scene.backToDraftBox(false, true)
                } else {
                    EventBusHelper.post(CloseEditEvent())
                    scene.navigateBack()
                }
            } else {
                scene.navigateBack()
            }
        } else {
            val fragmentId = creativeModel.initialModel.highLightVideoParametersModel.fragmentId
            if (fragmentId != null && fragmentId.isNotEmpty()) {
                val fragmentActivity = scene.fragmentActivity
                if (fragmentActivity != null) {
                    intent.setClass(fragmentActivity, MainActivityClassHelper.getMainActivityClass())
                    intent.addFlags(603979776)
                    scene.startActivitySafely(intent)
                }
                return
            }
            if (ExperimentManager.getInstance()
                    .getIntValue(31744, 0, "enable_return_back_after_save_draft", true) == 1
            ) {
                val currentModel = scene.editModel
                if (!currentModel.creativeModel.draftInfoModel.isDraft && (
                        "single_song" == currentModel.mShootWay ||
                            "prop_page" == scene.editModel.mShootWay ||
                            "draft_again" == scene.editModel.mShootWay ||
                            "followup_square" == scene.editModel.mShootWay)
                ) {
                    PublishLog.info(PublishLogTag.DEFAULT, "SaveDraft to previous Page")
                    if ("draft_again" == scene.editModel.mShootWay) {
                        ServiceLocator.get().getDraftBoxService().setNeedRefresh(true)
                    }
                    if ("followup_square" == scene.editModel.mShootWay) {
                        ServiceManager.get().getService(IExternalService::class.java).publishService()
                            .finishAllCreativeActivity(scene.fragmentActivity)
                        return
                    }
                    scene.navigateBack()
                    return
                }
            }
            if ("pugc_template" == scene.editModel.mShootWay || "ugc_template" == scene.editModel.mShootWay) {
                ServiceManager.get().getService(IExternalService::class.java).publishService()
                    .finishAllCreativeActivityExceptDraftBox(scene.fragmentActivity)
                return
            }
            if ("challenge" == scene.editModel.mShootWay || "comment_reply" == scene.editModel.mShootWay) {
                ServiceManager.get().getService(IExternalService::class.java).publishService()
                    .finishAllCreativeActivityExceptDraftBox(scene.fragmentActivity)
                return
            }
            if (PublishPanelSettings.isEnabled() && EditModelChecker.canOpenPublishPanel(scene.editModel)) {
                val bundle = Bundle()
                bundle.putBoolean("is_from_publish_after_draft_saved", true)
                PublishPanelNavigator.open(scene.hostActivity, bundle, null, null)
                return
            }
            if (scene.context != null) {
                ServiceLocator.get().getPublishService().onSaveDraftFinished()
                PerformanceMarker.mark("handle_save_draft_finish")
            }
            val fragmentActivity = scene.fragmentActivity ?: return
            intent.addFlags(335544320)
            intent.setClass(fragmentActivity, MainActivityClassHelper.getMainActivityClass())
            PublishLog.info(PublishLogTag.DEFAULT, "SaveDraft to Main")
            if (SaaSceneUtils.isSaaActivity(fragmentActivity)) {
                intent.putExtra("key_saa_scene_return_anim", R.anim.a8 as Serializable)
            }
            scene.startActivitySafely(intent)
        }
        SaaSceneUtils.overrideTransition(0, scene.hostActivity, R.anim.a8)
    }

    private fun retryOtherDraft() {
        TraceSection.begin("PublishParallelDraftList@4fa0.retryOtherDraft\$1\$2\$1")
        try {
            RetryFlags.retryOtherDraft = true
            ServiceLocator.get().getPublishService().getDraftRetryHandler()
                .retry((l0 as ParallelDraftItem).owner, (l1 as AwemeDraft), (l2 as PublishFailureReason))
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("PublishParallelDraftList@4fa0.retryOtherDraft\$1\$2\$1")
    }

    private fun retryOtherDraftWithNewPanel() {
        TraceSection.begin("PublishParallelDraftList@4fa0.retryOtherDraftWithNewPanel\$1\$2\$1")
        try {
            RetryFlags.retryWithNewPanel = true
            ServiceLocator.get().getPublishService().getDraftRetryHandler()
                .retry((l0 as ParallelDraftItem).owner, (l1 as AwemeDraft), (l2 as PublishFailureReason))
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("PublishParallelDraftList@4fa0.retryOtherDraftWithNewPanel\$1\$2\$1")
    }

    private fun loadCoverPanel() {
        TraceSection.begin("UploadRecoverPanel@8905.loadCover\$1\$onGetVideoCoverSuccess\$1\$1")
        try {
            (l0 as ImageView).setImageBitmap(l1 as Bitmap)
            CoverCornerHelper.applyCorner(l0 as ImageView, DensityUtils.dpToPx(2.0f, (l2 as UploadRecoverPanel).context))
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("UploadRecoverPanel@8905.loadCover\$1\$onGetVideoCoverSuccess\$1\$1")
    }

    private fun prefetchFonts() {
        val fontManager = (l0 as EditStickerFontStyleManager)
        val context = (l1 as Context)
        val callback = l2 as PrefetchCallback?
        TraceSection.begin("EditStickerFontStyleManager@4190.prefetchAsync\$1L")
        fontManager.prefetch(context, !FontPrefetchSettings.isEnabled())
        callback?.onComplete()
        TraceSection.end("EditStickerFontStyleManager@4190.prefetchAsync\$1L")
    }

    private fun saveDraftCompileDone() {
        TraceSection.begin("DraftDownloadHelper@4c06.saveDraft\$1\$onCompileDone\$callback\$1\$1")
        try {
            saveToGallery()
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("DraftDownloadHelper@4c06.saveDraft\$1\$onCompileDone\$callback\$1\$1")
    }

    private fun saveToGallery() {
        val helper = l0 as DraftDownloadHelper
        val activity = l1 as Activity
        val publishEditModel = l2 as VideoPublishEditModel
        if (helper.cancelled) {
            helper.finishSave()
            return
        }
        val outputFile = publishEditModel.getOutputFile()
        val length = SafeFile(outputFile).length()
        val fileName = SimpleDateFormat("yyyyMMdd_HHmmssSS", Locale.US).format(Date())
        var saved = false
        try {
            val uri = MediaStoreHelper.createVideoUri(activity, fileName)
            if (uri != null) {
                val stream = ContentResolverHook.openOutputStream(activity.contentResolver, uri)
                helper.writeVideo(activity, publishEditModel, SafeFileInputStream(outputFile), stream, length)
                saved = true
                // Drop the half-written entry if the save was cancelled meanwhile
                if (helper.cancelled) {
                    activity.contentResolver.delete(uri, null, null)
                }
            } else if (!helper.cancelled) {
                helper.onSaveFailed(publishEditModel)
            }
        } catch (e: Exception) {
            if (!helper.cancelled) {
                helper.onSaveFailed(publishEditModel)
            }
        } finally {
            helper.currentTask = null
            if (!saved || helper.cancelled) {
                helper.finishSave()
            }
        }
    }

    private fun draftDownloadSuccess() {
        TraceSection.begin("DraftDownloadListener@fac2.onSuccess\$runnable\$1")
        try {
            notifyDraftDownloaded()
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("DraftDownloadListener@fac2.onSuccess\$runnable\$1")
    }

    private fun notifyDraftDownloaded() {
        val currentCreationId = (l0 as VideoPublishEditModel).getCreationId()
        val isMatchedDownload = synchronized(DraftDownloadHelper.LOCK) {
            if (!DraftDownloadHelper.downloading && DraftDownloadHelper.pendingDraft == null) {
                return
            }
            currentCreationId == DraftDownloadHelper.downloadingCreationId
        }
        if (isMatchedDownload) {
            if (DraftDownloadHelper.showToastOnSuccess) {
                val activity = l1 as Activity
                val builder = CreativeToastBuilder()
                builder.acrossActivities(true)
                builder.icon(R.raw.icon_tick_fill_small)
                builder.iconColorRes(R.attr.a16)
                builder.messageRes(2131837380)
                CreativeToast.show(activity, 5003, builder)
            } else {
                DraftDownloadState.status = 4
                DraftDownloadState.progress = 0
                DraftDownloadState.model = l0 as VideoPublishEditModel
                EventBusHelper.post(DraftDownloadedEvent())
            }
            DraftDownloadRegistry.remove((l0 as VideoPublishEditModel).getCreationId())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeCallbacks() {
        TraceSection.begin("PublishTask@7c51.invokeCallback\$1")
        try {
            val callbacksList = l0 as List<Any?>
            val callback = l1 as (Any?) -> Any?
            for (cb in callbacksList) {
                callback.invoke(cb)
            }
            (l1 as (Any?) -> Any?).invoke((l2 as PublishTask).statusListener)
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("PublishTask@7c51.invokeCallback\$1")
    }

    private fun launchPageStory() {
        TraceSection.begin("StoryPageLauncher@7b39.launchPageInSAAActivityInternal\$1")
        try {
            (l0 as SaaPageScene).onEnterAnimationComplete()
            if ((l0 as SaaPageScene).getChangeTranslucentOnAnimEnd() && (l1 as NavigationScene).LLLLLL(l0 as SaaPageScene)) {
                (l1 as NavigationScene).LLLJIL(l0 as SaaPageScene, TranslucentReason.FROM_TRANSLUCENT)
            }
            (l2 as PageLaunchCallback).complete(null)
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("StoryPageLauncher@7b39.launchPageInSAAActivityInternal\$1")
    }

    private fun launchPageSaa() {
        TraceSection.begin("SAALauncherOnlyLive@2020.launchPageInSAAActivityInternal\$pushScene\$1")
        try {
            (l0 as SaaPageScene).onEnterAnimationComplete()
            if ((l0 as SaaPageScene).getChangeTranslucentOnAnimEnd() && (l1 as NavigationScene).LLLLLL(l0 as SaaPageScene)) {
                (l1 as NavigationScene).LLLJIL(l0 as SaaPageScene, TranslucentReason.FROM_TRANSLUCENT)
            }
            (l2 as PageLaunchCallback).complete(null)
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceSection.end("SAALauncherOnlyLive@2020.launchPageInSAAActivityInternal\$pushScene\$1")
    }

    private fun predictSensorDataReady() {
        val sensorListener = l0 as HarSensorListener
        val sensorData = l1 as FloatArray
        val extraData = l2 as FloatArray
        TraceSection.begin("HARService@6c94.<field>\$1\$onOnePredictSensorDataReady\$1L")
        val startTime = if (HarDebug.enabled) System.currentTimeMillis() else 0L
        val predictor = sensorListener.service.predictor
        val canRun = predictor != null && predictor.isReady()
        if (HarDebug.enabled) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("HARService predictRun begin canRun:").append(canRun).append(" >>>>")
            )
        }
        if (canRun) {
            sensorListener.service.predictor!!.predict(sensorData, HarPredictCallback(sensorListener, startTime, extraData))
        } else {
            sensorListener.service.onPredictFinished(-2, false, null)
            sensorListener.service.dispatchResult(null, false)
        }
        if (HarDebug.enabled) {
            val cost = System.currentTimeMillis() - startTime
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("HARService predictRun end1 canRun:").append(canRun).append(" cost:")
                    .append(cost).append(" <<<<")
            )
        }
        TraceSection.end("HARService@6c94.<field>\$1\$onOnePredictSensorDataReady\$1L")
    }

    private fun concatResult() {
        val concatTask = l0 as ConcatTask
        val listener = l1 as ConcatListener
        val result = l2 as RecorderConcatResult
        listener.onConcatFinished(result.ret, result.videoPath, result.audioPath, concatTask.concatId)
    }

    // Pops back to the scene the draft service asks for, if it is still in the back stack
    private fun findTargetScene(scene: VideoPublishContainerScene, draftSvc: DraftService?): Boolean {
        if (draftSvc == null) return false
        val targetClass: Class<*> = draftSvc.getBackTargetClass(scene.editModel.getCreativeModel()) ?: return false
        val activity = scene.fragmentActivity ?: return false
        val sceneHost = SaaSceneUtils.findSceneHost(activity)
        if (sceneHost == null || sceneHost.navigationScene == null) return false
        for (child in sceneHost.navigationScene.sceneList) {
            if (targetClass.isInstance(child)) {
                sceneHost.navigationScene.LLLLLLZ(targetClass, null)
                return true
            }
        }
        PublishLog.warn(
            PublishLogTag.DEFAULT,
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("popTo skipped, target not in backStack: ").append(targetClass.simpleName)
            )
        )
        return false
    }

    override fun toString(): String {
        return `$t`.toString() + "_" + super.toString()
    }
}
