/*
 * Backs the video post page: it seeds the caption editor with hashtags and mentions from the
 * shared edit model, restyles the publish and draft buttons, answers sticker, commerce and
 * page-config queries for its host interfaces, and runs the save-draft flow. Most methods read the
 * nullable editModel with !!, so they need it assigned first, and the lateinit views and helpers
 * must be set before any method touches them. saveDraft guards against repeat taps, reports the
 * click, syncs and saves the model, then schedules a draft task behind a loading dialog.
 * Template-zip building and click reporting hand work to background executors, passing this scene
 * to the task objects.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.commerce.tools.mission.Mission
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.effect.EffectCreationBanStatusViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.PhotoTopicBannerReadStatus
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.PublishPanelHelper
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.PermissionPageHolder
import com.ss.android.ugc.aweme.shortvideo.image.ImageCarouselHolder
import com.ss.android.ugc.aweme.shortvideo.transition.VideoCoverBitmapHolder
import com.ss.android.ugc.aweme.shortvideo.util.PublishTextUtils
import com.ss.android.ugc.aweme.shortvideo.util.PublishExtrasUtils
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import app.ui.ActionButton2
import app.ui.ActionFlags
import app.ui.AdvancedEditChecker
import app.ui.AuthorChainInfo
import app.ui.AutoCutLogger2
import app.ui.AiRewriteTracker
import app.ui.BackgroundExecutor
import app.ui.BitmapConsumer
import helpers.ButtonStyleFlag
import app.ui.ChatMessageEvent
import helpers.ClickReportParams
import helpers.ContentSourceUtils
import helpers.CoverFeatureGate
import app.ui.CursorScrollView
import helpers.DebugLogger2
import helpers.DelayDialogSetting
import helpers.DraftLogger
import helpers.DraftSaveCallback
import helpers.DraftSaveReporter
import helpers.DraftSaveScheduler
import app.ui.DraftSaveTask2
import app.ui.DurationProvider2
import app.ui.EditSceneCallback
import app.ui.EditStateListener
import app.ui.EventParams3
import app.ui.FeatureFlag
import app.ui.FrameMonitor2
import app.ui.GsonPollConverter
import helpers.HintBarFeatureGate
import helpers.LoadingDialogFactory
import app.ui.ListUtils
import app.ui.ListUtils3
import helpers.MentionVideoInfo
import helpers.PendingClickReport
import helpers.PhotoBannerReporter
import helpers.PrivacyOptionResolver
import app.ui.PublishHostListener
import helpers.PublishModelConverter
import helpers.PublishPageConfigs
import helpers.PublishSceneHelper
import helpers.PublishTracker
import helpers.SaveDraftParams
import app.ui.SceneCallback
import helpers.SceneEventTracker
import app.ui.SceneListener
import app.ui.ScenePermissionListener
import app.ui.ServiceLocator5
import app.ui.SkylightViewModelOwner
import app.ui.TaskExecutor
import app.ui.TaskParams
import helpers.TemplatePostChecker
import app.ui.TrackPage
import helpers.ViewVisibilityUtils
import app.ui.ActivityResultListener3
import helpers.stickerServiceRegistry
import Y.ACallableS380S0100000_14_I1
import Y.ACallableS384S0100000_23_I1
import Y.ARunnableS66S0200000_15_I1
import kotlin.jvm.internal.AwS0S0020000_15_I1
import draftsave.draftSaverFactory
import creation.creationIdHolder
import hypic.HypicDescriptionHelper
import download.AllowDownloadConfig
import online.lihon.tiktok.R

/**
 * getPublishLifecycleOwner returns the scene itself, so anything observing through that owner
 * follows this scene's lifecycle.
 */
@FeatureFlag(featureKey = "tiktok_creation_publish")
open class VideoPublishContainerScene : TikTokPublishGroupScene(), SceneCallback, ScenePermissionListener,
    IComplianceService, SceneListener, BitmapConsumer, SkylightViewModelOwner, PublishHostListener, EditStateListener,
    ActivityResultListener3, EditSceneCallback {

    /**
     * Used to bind hashtags and mentions, and read back for the hashtag text and mention count
     * that saveDraft reports.
     */
    lateinit var editPageContext: PublishPanelHelper
    /**
     * saveDraft uses it twice: a caption state snapshot goes into the draft report, then saveModel
     * receives the edit model.
     */
    lateinit var captionStateManager: draftSaverFactory
    lateinit var publishButton: ActionButton2
    lateinit var draftButton: ActionButton2
    lateinit var hintBarView: TuxTextView
    lateinit var chainInfoView: CursorScrollView
    lateinit var captionHintView: TuxTextView
    /**
     * saveDraft copies getSyncPlatforms() into the model right before the draft is prepared and
     * saved.
     */
    lateinit var syncPlatformProvider: PermissionPageHolder
    lateinit var downloadItemHolder: AllowDownloadConfig
    lateinit var _containerView: ViewGroup
    lateinit var _keyboardLayout: RelativeLayout
    lateinit var sceneHelper: PublishSceneHelper

    /**
     * Shared model for the page. Only bindChallenges, the commerce-data accessors, the sticker
     * queries and isPublishable check it for null; every other method throws NullPointerException
     * if it is still unset.
     */
    @JvmField
    var editModel: VideoPublishEditModel? = null
    lateinit var coverBitmapHolder: VideoCoverBitmapHolder

    @JvmField
    var savedBundle: Bundle? = null

    /**
     * Only ever assigned a non-null, non-recycled bitmap, in onCoverBitmapReady.
     */
    @JvmField
    var coverBitmap: Bitmap? = null
    /**
     * saveDraft notifies the second element of each pair, in list order.
     */
    lateinit var publishExtensions: List<ChatMessageEvent<Class<*>, IAVPublishExtension<*>>>
    lateinit var imageAlbumController: ImageCarouselHolder

    /**
     * Nullable, so onHintStateChanged skips it when absent.
     */
    @JvmField
    var hintBarContainer: View? = null
    lateinit var addYoursView: View
    lateinit var _rootView: View
    lateinit var effectBanViewModel: EffectCreationBanStatusViewModel

    /**
     * Written by bindChallenges from the commerce model and may stay null.
     */
    @JvmField
    var mission: Mission? = null

    @JvmField
    val publishTracker: PublishTracker

    /**
     * Binding order: the record challenge (skipped for drafts), effect challenges (bound even for
     * drafts), the music challenge (skipped for drafts), then mission hashtags and mentions.
     * Example: a draft with one effect challenge and a music challenge binds only the effect
     * challenge. Returns with nothing bound when editModel is null.
     */
    fun bindChallenges() {
        val publishModel = editModel ?: return
        val challenge = publishModel.creativeModel.commerceModel.recordChallenge
        if (challenge != null && !editModel!!.mIsFromDraft) {
            val challenges = arrayListOf(challenge)
            editPageContext.bindHashtag(challenges)
        }
        val eff_challenges = editModel!!.recordEffectChallenges
        if (!eff_challenges.isEmpty()) {
            editPageContext.bindHashtag(eff_challenges)
        }
        val avMusic = extractAVMusic(editModel!!.creativeModel.musicBuzModel)
        if (!editModel!!.mIsFromDraft && avMusic != null && avMusic.challenge != null) {
            val challenges = arrayListOf(avMusic.challenge)
            editPageContext.bindHashtag(challenges)
        }
        // Stored on the field, then copied to a local so the null check below holds for the later
        // reads.
        this.mission = publishModel.creativeModel.commerceModel.mission
        val mission = this.mission
        if (mission != null) {
            editPageContext.bindHashtagNames(mission.challengeNames, null)

            // Null users are skipped. When the mission is not a duet and has no customized
            // statement, each user is appended with addMention; otherwise insertMention puts it at
            // position 0. A null secUid becomes an empty string.
            if (mission.mentionedUsers != null && mission.mentionedUsers.isNotEmpty()) {
                for (mentionedUser in mission.mentionedUsers) {
                    if (mentionedUser != null) {
                        if (!mission.isDuet && (mission.customizedStatement == null || mission.customizedStatement.isEmpty())) {
                            editPageContext.mentionHelper.addMention(
                                mentionedUser.nickname,
                                mentionedUser.uid,
                                mentionedUser.secUid ?: "", false
                            )
                        } else {
                            editPageContext.mentionHelper.insertMention(
                                0,
                                mentionedUser.nickname,
                                mentionedUser.uid,
                                mentionedUser.secUid ?: ""
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Null users are ignored; secUid is passed as-is, with no empty-string fallback as in
     * bindChallenges.
     */
    fun bindMentionedUser(user: User?) {
        if (user == null) {
            return
        }
        editPageContext.mentionHelper.addMention(user.nickname, user.uid, user.secUid, false)
    }

    /**
     * Does nothing when the refactor service is unavailable. The large-button branch also writes
     * 48f into the draft panel model, so it needs editModel set.
     */
    fun updatePublishButtons() {
        val refactorService = pluggableSpi(IAVPublishPageUIRefactorService::class.java) ?: return
        if (refactorService.enableLargePostBtn()) {
            resizeView(-1f, 48f, addYoursView)
            resizeView(-1f, 48f, publishButton)
            resizeView(-1f, 48f, draftButton)
            editModel!!.creativeModel.postPageModel.draftPanelModel.draftPublishButtonHeight = 48f
        }
        if (refactorService.enableRefactorPublishIcon()) {
            publishButton.setButtonStartIcon(R.raw.icon_arrow_up_circle_fill)
            draftButton.setButtonStartIcon(R.raw.icon_archive_2)
        }
        // Checked after the refactor branch, so when both are enabled this draft icon replaces the
        // archive icon.
        if (ButtonStyleFlag.isEnabled()) {
            draftButton.setButtonStartIcon(R.raw.icon_archive_box_arrow_down)
        }
    }

    override fun getCommerceData(): String? = editModel?.commerceData

    /**
     * Donation stickers alone are enough for true. Otherwise GsonPollConverter is asked for
     * interact stickers with 4 and the edit track page, and a null or empty result counts as none.
     */
    override fun hasInteractStickers(): Boolean {
        val model = editModel ?: return false
        if (model.creativeModel.stickerModel.donationStickers.isNotEmpty()) {
            return true
        }
        val context = model.mainBusinessContext ?: return false
        val stickers = GsonPollConverter.getInteractStickers(context, 4, TrackPage.TRACK_PAGE_EDIT)
        if (stickers == null || stickers.isEmpty()) {
            return false
        }
        return true
    }

    override fun hasLiveEventCountdownSticker(): Boolean {
        val model = editModel ?: return false
        return !model.creativeModel.stickerModel.liveEventCountDownStickerModel.isEmpty()
    }

    /**
     * False when either the model or the sticker service is missing; otherwise the service
     * decides.
     */
    override fun isPublishable(): Boolean {
        val publishModel = editModel ?: return false
        val stickerService = stickerServiceRegistry.getService() ?: return false
        return stickerService.isPublishable(publishModel)
    }

    override fun setCommerceData(data: String?) {
        editModel?.commerceData = data
    }

    override fun getPublishLifecycleOwner(): LifecycleOwner = this

    /**
     * A null or recycled bitmap is ignored and the previous cover stays. With the gate on, the
     * bitmap is also placed in VideoCoverBitmapHolder's shared field, where other code can read
     * it.
     */
    override fun onCoverBitmapReady(bitmap: Bitmap?) {
        if (bitmap != null && !bitmap.isRecycled) {
            coverBitmap = bitmap
            if (CoverFeatureGate.isEnabled()) {
                VideoCoverBitmapHolder.sharedCoverBitmap = coverBitmap
            }
        }
    }

    /**
     * The visible argument is not read; with the gate on, the container always gets visibility 8
     * when present.
     */
    override fun onHintStateChanged(visible: Boolean) {
        if (HintBarFeatureGate.isEnabled()) {
            val view = hintBarContainer
            if (view != null) {
                ViewVisibilityUtils.setVisibility(8, view)
            }
        }
    }

    /**
     * Nothing is queued unless HypicDescriptionHelper accepts the model; otherwise a callable
     * built from this scene and 6 runs in the background.
     */
    fun maybeBuildTemplateZip() {
        if (!HypicDescriptionHelper.isSupported(editModel)) return

        TaskExecutor.runInBackground(ACallableS380S0100000_14_I1(this, 6))
    }

    fun scheduleBackgroundTask() {
        TaskExecutor.runInBackground(ACallableS384S0100000_23_I1(this, 4))
    }

    /**
     * When the reuse anchor should not show, the stored zip path is cleared so an old path is not
     * carried into the model; this branch needs editModel non-null.
     */
    fun buildAutoCutTemplateZip() {
        if (!AutoCutHelper.shouldShowReuseAnchor(editModel)) {
            editModel!!.creativeModel.autoCutAnchorModel.templateZipPath = null
            return
        }

        AutoCutLogger2.log(LogLevel.LEVEL_INFO, "VideoPublishContainerScene#buildAutoCutTemplateZip start")

        TaskExecutor.runInBackground(ACallableS380S0100000_14_I1(this, 7))
    }

    /**
     * Both isInitialize and editModel must be non-null. The creation id is updated first, then the
     * view-model state is set at once with the init flag and the draft flag.
     */
    fun applyModelState(isInitialize: Boolean?) {
        creationIdHolder.instance.update(editModel?.creationId)
        publishViewModel().setStateImmediate(AwS0S0020000_15_I1(isInitialize!!, editModel!!.mIsFromDraft, 0))
    }

    /**
     * The value map is copied so params itself is not changed. The last constructor argument is
     * true only when the content source is exactly "editor_pro".
     */
    fun reportClickNextTime(params: EventParams3, model: VideoPublishEditModel, holder: FrameMonitor2) {
        val map = HashMap(params.valueMap)
        map["original_resolution"] = AdvancedEditChecker.getOriginalResolution(model)

        val pending = ClickReportParams(
            model.clickGoNextBtnTime,
            model.clickNextBtnTimeInEditorPro,
            map,
            "editor_pro" == ContentSourceUtils.getContentSource(model)
        )

        // Report once, as soon as both the click params and the timestamp are present
        val pendingRaw: PendingClickReport? = synchronized(holder) {
            // A cancelled or already-reported holder makes this call a no-op.
            if (holder.cancelled || holder.reported) {
                null
            } else {
                // The params are stored even when the timestamp is missing, so whichever side
                // supplies the timestamp later can complete the report.
                holder.pendingParams = pending
                if (holder.clickTimestamp == null) null
                else {
                    val ts = holder.clickTimestamp!!
                    // The flag is set and both fields are cleared inside the lock, so only one
                    // caller ever receives a PendingClickReport.
                    holder.reported = true
                    holder.pendingParams = null
                    holder.clickTimestamp = null
                    PendingClickReport(ts, pending)
                }
            }
        }

        // The report is sent outside the synchronized block, so the holder lock is not held while
        // the executor runs.
        pendingRaw?.also {
            BackgroundExecutor.getExecutor().execute(
                ARunnableS66S0200000_15_I1(it, this, 25)
            )
        }
    }

    override fun getStringById(id: Int): String =
        getString(id)

    override fun getPostPageKey(): String =
        "video_post_page"

    override fun getPageName(): String =
        "tool_publish_page"

    override fun getPageConfig(): ActionFlags =
        PublishPageConfigs.DEFAULT_FLAGS

    /**
     * Requires editModel non-null.
     */
    override fun markTransientFlag() {
        editModel!!.creativeModel.transientPostPageModel.transientFlag = true
    }

    /**
     * Runs in a fixed order: repeat-tap guard, timestamp, reports, model sync, extension
     * callbacks, model preparation and save, then the dialog and scheduled draft task. Requires
     * editModel and the lateinit helpers.
     */
    fun saveDraft() {

        val model = editModel!!.creativeModel
        val transient = model.transientPostPageModel

        // The flag is set here and never reset in this method, so any later tap only logs a repeat
        // click.
        if (transient.isSaveDraftClicked) {
            logRepeatClick("SaveDraft")
            return
        }
        transient.isSaveDraftClicked = true

        editModel!!.creativeModel.postPageModel.userClickPostOrSaveDraftTimestamp = System.currentTimeMillis()
        // The two calls differ only in the third argument: 0 when no image id is selected (null or
        // empty), 1 otherwise.
        if (TextUtils.isEmpty(imageAlbumController.getSelectedImageId())) {
            DraftSaveReporter.reportSaveDraft(
                editModel!!,
                "video_post_page",
                0,
                false,
                editModel!!.creativeModel.transientPostPageModel.captionEditInfo,
                editModel!!.creativeModel.transientPostPageModel.coverEditInfo,
                editPageContext.getHashtagText(false),
                null,
                captionStateManager.captionState.snapshot(false).toReportString()
            )
        } else {
            DraftSaveReporter.reportSaveDraft(
                editModel!!,
                "video_post_page",
                1,
                false,
                editModel!!.creativeModel.transientPostPageModel.captionEditInfo,
                editModel!!.creativeModel.transientPostPageModel.coverEditInfo,
                editPageContext.getHashtagText(false),
                null,
                captionStateManager.captionState.snapshot(false).toReportString()
            )
        }
        reportClick("save_draft")

        AiRewriteTracker.trackSaveDraft(
            editModel!!, editPageContext.getMentionCount()
        )

        // Runs before the extensions, prepareDraft and saveModel read the model.
        syncPublishModel()
        updateDraftState(true)
        if (ContentSourceUtils.isPhotoMode(editModel!!)) {
            val params = editModel!!.creativeModel.initialModel.photoModeBannerMobParams
            params?.let {
                // The category string is parsed as an integer, falling back to 0: "12" gives 12,
                // while "abc" or a null category gives 0.
                PhotoBannerReporter.instance.reportReadStatus(
                    PhotoTopicBannerReadStatus.DRAFT, it.photoBannerTopicId, it.photoBannerCategory?.let { category ->
                        try {
                            CastIntegerProtector.parseInt(category)
                        } catch (e: NumberFormatException) {
                            0
                        }
                    } ?: 0, it.photoBannerSessionId,
                    null
                )
            }
        }
        // toPublishOutput is called once per extension, so each one gets its own converted output.
        for (iAVPublishExtension in publishExtensions) {
            iAVPublishExtension.second.onSaveDraft(
                PublishModelConverter.toPublishOutput(
                    editModel!!
                )
            )
        }
        DraftLogger.log("[realSaveDraft], activity=$mActivity")
        editModel!!.mSyncPlatforms = syncPlatformProvider.getSyncPlatforms()
        if (ContentSourceUtils.isImagePost(editModel!!)) {
            DebugLogger2.log("image click save draft realSaveDraft creationId = ${editModel!!.creationId}")
        }
        PublishTextUtils.prepareDraft(editModel!!)
        // Set before the task is scheduled, and still set even when context is null and nothing is
        // scheduled.
        editModel!!.creativeModel.transientPostPageModel.isDraftSaving = true
        captionStateManager.saveModel(editModel!!)
        TemplatePostChecker.check()

        // With a null context no dialog is built and no task is scheduled, though every earlier
        // step has already run.
        context?.let { context ->
            val builder = CreativeLoadingDialogBuilder()
            builder.showProgress(false)
            builder.backCanCancel(false)
            builder.loadingMessage(context.getString(R.string.v4f))
            val dialog = LoadingDialogFactory.instance.createLoadingDialog(context, 1601, builder)
            // Showing is delayed 500 ms when the duration exceeds 600000 ms (10 minutes), or when
            // the delay setting is true on a low-performance device. Example: 700000 ms is
            // delayed; 300000 ms on a normal device is not.
            if (DurationProvider2.durationMs() > 10 * 60 * 1000 || (DelayDialogSetting.delayShow.value as Boolean && ServiceLocator5.get().getDeviceInfo().isLowPerformance())) {
                (dialog as CreativeDialogWrapper).delayShow(500)
            }
            val model = editModel!!.creativeModel
            // True only when a chat room model exists and the draft info is not already marked as
            // a draft.
            val isChatAiGenDraft = (model.aiChatGenModel?.chatRoomModel != null && !model.draftInfoModel.isDraft)
            SceneEventTracker.track("post_page_save_draft")

            val params = SaveDraftParams(editModel!!, TaskParams("VideoPublishContainerScene", 0), isChatAiGenDraft)
            // The dialog is cast to CreativeDialogWrapper here as well, and the callback receives
            // both this scene and that dialog.
            val wv = DraftSaveTask2(params, DraftSaveCallback(this, dialog as CreativeDialogWrapper))
            DraftSaveScheduler.schedule(wv)
        }
    }

    /**
     * False when the visibility restriction's options fetched with 0 or 2 have showType 1 or 2,
     * when the user is logged out, or when the model came from a crash. Otherwise, new content
     * gets true, and an existing draft gets true only when saved from "template_save_draft" or
     * "silence".
     */
    fun shouldShowDraftPrompt(): Boolean {
        val service = ComplianceServiceProvider.privacyService()
        val restrictionItem = service.getRestrictionItem(2, "visibility")
        val everyone = restrictionItem?.let { PrivacyOptionResolver.getOption(it, 0) }
        val friends = restrictionItem?.let { PrivacyOptionResolver.getOption(it, 2) }

        if (ListUtils3.contains(everyone?.showType, ListUtils.listOf(1, 2)) || ListUtils3.contains(
                friends?.showType,
                ListUtils.listOf(1, 2)
            )
        ) {
            return false
        }

        val serviceLocator = ServiceLocator5.get()
        if (!serviceLocator.getAccountService().isLogin) {
            return false
        }
        if (editModel!!.isFromCrash) {
            return false
        }

        val bean = editModel!!.creativeModel.draftInfoModel

        if (bean.isDraft) {
            return bean.saveDraftScene == "template_save_draft" || bean.saveDraftScene == "silence"
        }
        return true
    }

    /**
     * Saves edit info, prepares the back exit and finishes the scene, always in that order.
     */
    fun exitWithBackEvent(draft: Int) {
        saveInfoForEdit(draft, false, false, true)
        prepareBackExit()
        finishScene("back event")
    }

    /**
     * Chain info takes priority. A mention is applied only when chain info is absent and
     * shouldSkipIntentExtras returns false, which must be non-null. An extra of another type makes
     * the cast throw.
     */
    fun handleIntentExtras(intent: Intent?) {
        if (intent == null) {
            return
        }

        val chainInfo = intent.getSerializableExtra("chainInfo") as AuthorChainInfo?
        val mention = intent.getSerializableExtra("mention_video_Info_with_subtype") as MentionVideoInfo?

        if (chainInfo != null && !shouldSkipIntentExtras()!!) {
            chainInfoView.setChainInfo(chainInfo, "")
        } else if (mention != null && !shouldSkipIntentExtras()!!) {
            PublishExtrasUtils.applyMentionInfo(chainInfoView, mention)
        }
    }

}
