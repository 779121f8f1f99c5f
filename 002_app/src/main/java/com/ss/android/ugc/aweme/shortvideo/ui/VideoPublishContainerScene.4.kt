/*
 * Backs the post page of the creation flow: it holds the shared edit model and the post-page views
 * (post and draft buttons, share view holder, option component) in nullable fields, which this
 * code reads but never assigns. prepareForPublish adjusts the model, records the click and then
 * calls clickPublish. createPublishBundle attaches a save model, runs the save-relation task and
 * packs the model into the Bundle it returns and stores in Publish.PublishBundle.
 * handlePublishClick sends logged-out users to login before any draft is saved, and
 * enterVideoEditPage sends the user back to editing by one of three launch routes. Most methods
 * dereference editModel with !!, so it must be set before they run.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import account.AppHolder
import canvas.CanvasResizeChecker
import collab.CollabTracker
import com.bytedance.als.ObservableState
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commerce.tools.mission.Mission
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.PhotoTopicBannerReadStatus
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.services.publish.Publish
import com.ss.android.ugc.aweme.shortvideo.ShortVideoShareHolder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.util.PublishTextUtils
import common.ActionButton
import common.ActivityHost
import app.ui.ActivityResultListener3
import common.AddYoursFeature
import app.ui.AddYoursStickerConverter
import common.BackToEditExperiment
import app.ui.BitmapConsumer
import app.ui.ChatMessageEvent
import app.ui.CoverPathStore
import app.ui.CreateAnchorUtils
import app.ui.CreativeSceneLauncher
import common.DiContainer
import common.DraftButtonLayoutListener
import common.DraftSizeFeature
import common.EditFromPostChecker
import common.EditIntentFactory
import common.EditModelFlags
import app.ui.EditModelUtils
import app.ui.EditPageSessionFactory
import app.ui.EditRouter
import app.ui.EditSceneCallback
import app.ui.EditStateListener
import common.ErrorReporter
import app.ui.EventParams3
import common.ExperimentConfig
import app.ui.ExperimentFlags17
import app.ui.FeatureFlag
import common.FileSizeFormatter
import app.ui.FileUtils4
import app.ui.ImConfigCenter
import app.ui.ImageAlbumController
import common.JatoBoostConfig
import app.ui.Logger11
import common.LoginCallbackAdapter
import common.LoginResultHandler
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionView
import common.OptionKeys
import common.PhotoTopicBannerStore
import app.ui.PublishEventReporter
import app.ui.PublishHostListener
import common.PublishMode
import common.PublishModelCallback
import common.PublishModelHelper
import common.PublishPanel
import common.PublishSaveSettings
import common.PublishSceneHelper
import common.PublishSceneModel
import common.PublishTaskRunner
import common.PublishTraceLogger
import common.SaveModelCallback
import app.ui.SceneCallback
import common.SceneLaunchMode
import app.ui.SceneListener
import app.ui.ScenePermissionListener
import app.ui.SearchCsiManager
import common.ServiceLocator
import app.ui.ShareViewHolder
import app.ui.SkylightViewModelOwner
import app.ui.StrategyException
import common.StringBuilderUtils
import app.ui.StringUtils5
import common.ViewUtils
import app.ui.ViewVisibility
import directpublish.DirectPublishChecker
import download.AllowDownloadConfig
import draft.DraftHelper
import edit.EditSession
import java.util.concurrent.atomic.AtomicInteger
import layout.DmConfig
import postedit.PostEditChecker

@FeatureFlag(featureKey = "tiktok_creation_publish")
open class VideoPublishContainerScene : TikTokPublishGroupScene(), SceneCallback, ScenePermissionListener, IComplianceService ,
    SceneListener, BitmapConsumer, SkylightViewModelOwner,
    PublishHostListener, EditStateListener, ActivityResultListener3, EditSceneCallback{

    /**
     * Looked up in refreshOptionComponents only when optionComponent is null.
     */
    @JvmField
    var componentRegistry: DiContainer? = null

    /**
     * Passed, with downloadItemHolder, into the SaveModelCallback built in createPublishBundle.
     */
    @JvmField
    var publishSaveSettings: PublishSaveSettings? = null

    /**
     * When null, refreshOptionComponents resolves a MoreOptionView from componentRegistry instead,
     * but does not store the result here, so the lookup repeats on every call.
     */
    @JvmField
    var optionComponent: MoreOptionView? = null

    /**
     * Dereferenced with !! in updateDraftSize once a positive draft size has been calculated.
     */
    @JvmField
    var postButton: ActionButton? = null

    @JvmField
    var draftButton: ActionButton? = null

    @JvmField
    var tuxTextView: TuxTextView? = null

    /**
     * Its viewHolder is cast to ShareViewHolder wherever it is used, so it must hold that type
     * when the holder is present.
     */
    @JvmField
    var sceneStateHolder: ShortVideoShareHolder? = null

    @JvmField
    var downloadItemHolder: AllowDownloadConfig? = null

    @JvmField
    var containerView: ViewGroup? = null

    /**
     * Central state read and written by almost every method; the !! dereferences throw if it is
     * still null.
     */
    @JvmField
    var editModel: VideoPublishEditModel? = null

    @JvmField
    var coverBitmap: Bitmap? = null

    @JvmField
    var sceneHelper: ImageAlbumController? = null

    @JvmField
    var extensionPairs: List<ChatMessageEvent<Class<*>, IAVPublishExtension<*>>>? = null

    @JvmField
    var publishPanel: PublishPanel? = null

    @JvmField
    var draftHelper: DraftHelper? = null

    @JvmField
    var editSession: EditSession? = null

    @JvmField
    var observableState: ObservableState<Boolean>? = null

    @JvmField
    var contentView: View? = null

    @JvmField
    var bottomView: View? = null

    @JvmField
    var maskView: View? = null

    @JvmField
    var appCompatActivity: ActivityHost? = null

    @JvmField
    var publishSceneModel: PublishSceneModel? = null

    /**
     * Computed lazily once for a 9:16 ratio in resetAddYoursSticker and reused on later calls.
     */
    @JvmField
    var recommendCoverLayoutParams: FrameLayout.LayoutParams? = null

    /**
     * Keys are pushed with update; refreshOptionComponents proceeds only if it containsAny of
     * OptionKeys.all().
     */
    @JvmField
    val optionRegistry = ExperimentConfig()

    @JvmField
    val atomicCounter: AtomicInteger

    @JvmField
    var mission: Mission? = null

    @JvmField
    val publishSceneHelper: PublishSceneHelper

    /**
     * Runs the pre-publish steps in a fixed order: performance boost, canvas resize, add-yours
     * sticker bounds check, collab list cleanup, click timestamp and report, and only then
     * clickPublish, followed by banner and search bookkeeping.
     */
    fun prepareForPublish() {
        val rL = JatoBoostConfig.boostDuration
        // The boost starts only for a positive duration; a zero or negative value skips it, and a
        // missing service is ignored through the safe call.
        if ((rL.value as Number).toLong() > 0) {
            pluggableSpi(IExternalService::class.java)
                ?.let { service ->
                    service.performanceMonitorService().startJatoBoostAbility((rL.value as Number).toLong())
                }
        }

        val resizeModel = editModel
        // Either the resize checker on the model and its nleModel, or the model flag, triggers a
        // session refresh; the flag check runs even when editModel is null.
        if ((resizeModel != null && CanvasResizeChecker.shouldResize(resizeModel, resizeModel.nleModel)) ||
            EditModelFlags.needsCanvasResize(editModel)
        ) {
            EditPageSessionFactory.create(editModel).refresh(true, true)
        }

        // Only the first add-yours sticker is examined, and only when the feature is on and the
        // list is non-empty.
        if (AddYoursFeature.isEnabled(editModel) &&
            editModel!!.creativeModel.stickerModel.addYoursStickerModels.isNotEmpty()
        ) {
            val addYoursStickerModel =
                ListProtector.get(editModel!!.creativeModel.stickerModel.addYoursStickerModels, 0)
            // The bounds check applies only to stickers added from the post-page text entrance.
            if (addYoursStickerModel.addYoursEnterMethod == "post_page_text_entrance") {
                val recommendCoverSize = DmConfig.calculateLayoutParams(
                    editModel!!.videoWidth(),
                    editModel!!.videoHeight()
                )
                val topMargin = recommendCoverSize.topMargin
                // The recommended cover spans the full layout width, vertically from topMargin to
                // topMargin plus height; for example, topMargin 100 and height 800 give top 100
                // and bottom 900.
                val recommendCoverRect = RectF(
                    0F,
                    topMargin.toFloat(),
                    recommendCoverSize.width.toFloat(),
                    (topMargin + recommendCoverSize.height).toFloat()
                )

                val addYoursStickerRect = addYoursStickerModel.baseModel.visibleRectWithoutRotation
                val matrix = Matrix()
                // Rotating about the rectangle's own centre and then mapRect turns the sticker
                // rectangle into the axis-aligned bounds of the rotated sticker, so a tilted
                // sticker is measured by its full vertical extent.
                matrix.postRotate(
                    addYoursStickerModel.baseModel.rotation,
                    addYoursStickerRect.centerX(),
                    addYoursStickerRect.centerY()
                )
                matrix.mapRect(addYoursStickerRect)

                // Only vertical overflow counts. With the cover at 100..900, sticker bounds of
                // 50..950 trigger a refresh and interrupt the publish trace with the
                // add_yours_resize_video reason; horizontal overflow never does.
                if (addYoursStickerRect.top < recommendCoverRect.top || addYoursStickerRect.bottom > recommendCoverRect.bottom) {
                    EditPageSessionFactory.create(editModel).refresh(true, true)
                    ServiceLocator.get().getPublishService().interruptPublishTrace()
                    PublishTraceLogger.logInterrupt("add_yours_resize_video")
                }
            }
        }

        editModel?.let {
            optionRegistry.update("publish_collab_option_component")
            val creativeModel = it.creativeModel
            val collabPublishPrivacyType =
                creativeModel.transientPostPageModel.collabPublishPrivacyType
            // A privacy type of -1 leaves the collaborator list alone, 1 keeps it and tracks the
            // publish when it has entries, and any other value clears the list before publishing.
            when (collabPublishPrivacyType) {
                -1L -> {
                }

                1L -> {
                    val collabUserList = creativeModel.collabInfoModel.collabUserList
                    if (collabUserList != null && collabUserList.size > 0) {
                        CollabTracker.instance.onPublishWithCollaborators()
                    }
                }

                else -> {
                    creativeModel.collabInfoModel.setCollabUserList(null)
                }
            }
        }
        // Stamped before the click report and clickPublish, so later steps see the click time.
        editModel!!.creativeModel.transientPostPageModel.clickPublishTime = System.currentTimeMillis()

        val deployName = editModel!!.creativeModel.transientPostPageModel.deployName
        PublishEventReporter.reportClickPublish(
            EditModelUtils.getContentType(editModel),
            deployName,
            editModel!!.creationId
        )

        this.clickPublish()
        // The photo topic banner is marked as published only when the flow was entered from
        // profile_frame.
        if (StringUtils5.areEqual(editModel!!.enterFrom, "profile_frame")) {
            PhotoTopicBannerStore.instance.updateReadStatus(PhotoTopicBannerReadStatus.PUBLISH)
        }
        SearchCsiManager.onPublish(
            editModel!!.mShootWay,
            editModel?.creativeModel?.creativeFlowData?.autoSelectedAnchorInfos?.openPlatFormExtra
        )
    }

    /**
     * enter_from is always present; creation_id is added only when a model exists, and
     * new_draft_id only when it is also non-empty.
     */
    fun buildEventParams(): EventParams3 {
        val model = this.editModel

        val rp = EventParams3()
        rp.put("enter_from", "video_post_page")
        model?.let {
            rp.put("creation_id", model.creationId)
            if (!TextUtils.isEmpty(model.newDraftId)) {
                rp.put("new_draft_id", model.newDraftId)
            }
        }

        return rp
    }

    fun setupSilentShareTitle() {
        try {
            // Returns only when the settings say silent share is not configurable; a
            // StrategyException is swallowed and the title is still set.
            if (!ImConfigCenter.instance.settings.silentShareConfigurable) {
                return
            }
        } catch (e: StrategyException) {
        }
        sceneStateHolder?.let {
            val string = getString(2131849453)
            (it.viewHolder as ShareViewHolder).shareView.setSyncShareViewTitle(string)
        }
    }

    /**
     * saveOption is forwarded to the save model factory; the model is mutated here, so the bundle
     * reflects those changes.
     */
    fun createPublishBundle(saveOption: Boolean): Bundle {
        // Stays -1 when no share view holder exists; the value 1 later exempts the save model from
        // the save-local override.
        var uploadType = -1
        val viewHolder = sceneStateHolder?.viewHolder
        if (viewHolder != null) {
            uploadType = (viewHolder as ShareViewHolder).shareView.saveUploadType
        }
        val portManager = ServiceLocator.get().getPublishService()

        portManager.onCreatePublishBundle()

        val saveModel = CreateAnchorUtils.createSaveModel(
            editModel,
            uploadType,
            saveOption,
            SaveModelCallback(publishSaveSettings, downloadItemHolder),
            false
        )
        editModel!!.setSaveModel(saveModel)
        // The share view's disabled local save turns off setSaveLocal, except for uploadType 1 or
        // when no save model was created.
        if (saveModel != null && uploadType != 1) {
            val shareViewHolder = sceneStateHolder?.viewHolder
            if (shareViewHolder != null && (shareViewHolder as ShareViewHolder).shareView.isSaveLocalDisabled()) {
                saveModel.setSaveLocal(false)
            }
        }

        // This experiment runs after the previous step and overrides it, forcing local save on and
        // the watermark off whenever a save model exists.
        if (ExperimentFlags17.shouldForceSaveLocal(editModel) && editModel!!.saveModel != null) {
            editModel!!.saveModel.setSaveLocal(true)
            editModel!!.saveModel.setWaterMark(false)
        }

        val saveRelationOperation =
            PublishModelHelper.createSaveRelationOperation(editModel)
        // The save-relation operation runs with both the PUBLISH and SEND_REQUEST modes before the
        // bundle is filled in.
        PublishTaskRunner.run(
            saveRelationOperation,
            PublishModelCallback(editModel),
            PublishMode.PUBLISH,
            PublishMode.SEND_REQUEST
        )
        // Copies the click time recorded on the transient post-page model onto the model itself
        // before it is serialized below.
        editModel!!.userClickPublishTime = editModel!!.creativeModel.transientPostPageModel.userClickPublishTime

        val bundle = Bundle()
        // Image-mode content is marked 11, everything else 0.
        bundle.putInt(
            "video_type",
            if (EditModelUtils.isImageMode(editModel)) 11 else 0
        )
        // serialized editModel
        ViewUtils.putParcelable(bundle, "extra_video_publish_args", editModel)

        ViewUtils.putString("shoot_way", editModel!!.mShootWay, bundle)
        ViewUtils.putString("creation_id", editModel!!.creationId, bundle)

        bundle.putInt(
            "extra_stick_point_type",
            editModel!!.creativeModel.transientPostPageModel.stickPointType
        )
        bundle.putBoolean(
            "enter_record_from_other_platform",
            editModel!!.creativeModel.transientPostPageModel.enterRecordFromOtherPlatform
        )
        bundle.putBoolean(
            "extra_enter_from_live",
            editModel!!.creativeModel.transientPostPageModel.enterFromLive
        )
        bundle.putInt("publish_private_state", editModel!!.isPrivate())
        // The permission value comes from getSceneState, not from the model.
        bundle.putInt("publish_permission", this.getSceneState())


        // The whole bundle is logged through a pooled StringBuilder, which release returns to the
        // pool as it yields the text.
        val text = StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("VideoPublishService.createBundleParams()  bundle=").append(bundle)
        )
        ErrorReporter.log(text)

        // Also kept in the static Publish.PublishBundle, so code that reads it there sees the last
        // bundle built.
        Publish.PublishBundle = bundle
        return bundle
    }

    fun canShowPublishOption(): Boolean {
        return com.ss.android.ugc.aweme.shortvideo.component.PublishOptionChecker.canShow(
            editModel
        )
    }

    /**
     * Tries three sources in order: the original cover path, then the first album image, then the
     * stored cover path.
     */
    fun resolveCoverBitmap(): Bitmap? {
        val context = context
        val orginalCover = PostEditChecker.getOriginalCoverPath(editModel)

        // The original cover is used only in photo mode, with no custom cover, outside image mode,
        // and with a context and a non-null path.
        if (PostEditChecker.isPhotoMode(editModel) && !PublishTextUtils.hasCustomCover(editModel)
            && editModel?.let { EditModelUtils.isImageMode(it) } != true
            && context != null && orginalCover != null
        ) {
            return PublishTextUtils.decodeCover(orginalCover)
        } else if (PostEditChecker.isPhotoMode(editModel) && editModel != null && PostEditChecker.useFirstImageAsCover(editModel)) {
            val imageData =
                editModel!!.imageAlbumData?.imageList?.takeIf { it.isNotEmpty() }?.let { ListProtector.get(it, 0) }
            if (imageData != null) {
                val originalCoverPath = imageData.srcImageInfo.path
                val imagePathExistValid = FileUtils4.exists(originalCoverPath)
                if (imagePathExistValid) {
                    val coverBitmap =
                        BitmapFactory.decodeFile(
                            originalCoverPath
                        ) ?: return null
                    // Cover text is drawn onto the bitmap only when both the cover publish model
                    // and its text model exist.
                    val finalCoverBitmap =
                        if (editModel!!.coverPublishModel != null && editModel!!.coverPublishModel.effectTextModel != null) {
                            editModel!!.coverPublishModel.effectTextModel
                                .mergeCoverText(coverBitmap)

                        } else {
                            coverBitmap
                        }
                    return finalCoverBitmap
                }
            }
        }

        // Fallback for every other case; BitmapFactory.decodeFile returns null when the resolved
        // path cannot be decoded.
        val coverPath = CoverPathStore
            .resolveCoverPath(editModel, CoverPathStore.instance, editModel!!.videoCoverPath)
        return BitmapFactory.decodeFile(coverPath)
    }

    /**
     * saveDraft runs only for a logged-in user; otherwise the publish trace is interrupted and
     * login is shown with a LoginResultHandler holding this scene.
     */
    fun handlePublishClick() {
        if (!AppHolder.accountService.isLogin()) {
            val loginResultHandler = LoginResultHandler(this)
            ServiceLocator.get().getPublishService().interruptPublishTrace()
            PublishTraceLogger.logInterrupt("jump_to_login_page")
            AppHolder.accountService
                .showLogin(
                getHostActivity(),
                "video_edit_page",
                "click_shoot",
                LoginCallbackAdapter(loginResultHandler)
                )
            return
        }

        saveDraft()
    }

    /**
     * Exits silently if the feature is off, no prompt should show, the service or calculator is
     * missing, or the size is null or not positive; force additionally restyles both buttons.
     */
    fun updateDraftSize(force: Boolean) {
        if (!DraftSizeFeature.isEnabled()) {
            return
        }

        if (!shouldShowDraftPrompt()) {
            return
        }

        val draftService =
            pluggableSpi(IPublishGuideDraftService::class.java) ?: return
        val internalDraftSizeCalculator = draftService.getDraftSizeCalculator() ?: return
        val draftSize = internalDraftSizeCalculator
            .calculateDraftSize(editModel)
        val draftBoxSize = internalDraftSizeCalculator.getDraftBoxSize()
        if (null == draftSize || draftSize <= 0L) {
            return
        }

        // Both sizes are logged before the draft panel model is updated.
        val msg = "draftSize = $draftSize, " +
                "draftBoxSize = $draftBoxSize"
        Logger11.info("DraftPanelModel", msg)

        // The previous size is read before overwriting, so the button text changes only when the
        // size actually changed.
        val oldDraftSize =
            editModel!!.creativeModel.postPageModel.draftPanelModel.currentDraftSize
        editModel!!.creativeModel.postPageModel.draftPanelModel.currentDraftSize = draftSize
        editModel!!.creativeModel.postPageModel.draftPanelModel.draftBoxSize = draftBoxSize

        val activity = requireFragmentActivity()
        // The label is the string resource, " · " and the formatted size, for example the label
        // followed by " · 12 MB".
        val draftButtonText = StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append(activity.getString(2131833188))
                .append(" · ")
                .append(
                    FileSizeFormatter.format(
                        draftSize
                    )
                )
        )
        if (force) {
            // Both buttons get 20dp of horizontal padding and a single line, the draft button is
            // ellipsized at the end, and a layout listener is registered on its view tree.
            val walkaroundPadding = ViewVisibility.dp2px(20f, activity).toInt()
            draftButton!!.setPadding(walkaroundPadding, 0, walkaroundPadding, 0)
            postButton!!.setPadding(walkaroundPadding, 0, walkaroundPadding, 0)
            draftButton!!.setEllipsize(
                TextUtils.TruncateAt.END
            )
            draftButton!!.setMaxLines(1)
            postButton!!.setMaxLines(1)
            ViewUtils.addGlobalLayoutListener(draftButton!!.viewTreeObserver, DraftButtonLayoutListener(this, 1))
        }

        // Relayout and redraw only when the size changed, for example from 0 to 5000000; an
        // unchanged size leaves the text as it is.
        if (oldDraftSize!! != draftSize) {
            draftButton!!.text = draftButtonText
            draftButton!!.requestLayout()
            draftButton!!.invalidate()

            postButton!!.requestLayout()
            postButton!!.invalidate()
        }

    }

    /**
     * Hides the bottom view and handles back before the model changes, then picks one of three
     * launches: the edit router, a plain edit scene, or an edit scene for a result.
     */
    fun enterVideoEditPage(
        selectedImageIndex: Int,
        enterFromImagePublishPreview: Boolean
    ) {
        reportLeavePostPage("enter_video_edit_page")

        updateBottomVisibility(false)
        handleBackPressed()

        val model = editModel!!
        val creativeModel = model.creativeModel
        val imageEditModel = creativeModel.imageEditModel
        // These fields tell the edit page which image to open and whether the user came from the
        // image publish preview.
        imageEditModel.enterFromImagePublishPreview =
            enterFromImagePublishPreview
        imageEditModel.selectedImageIndex = selectedImageIndex
        creativeModel.editSaveLocalModel.isClickQuickPublishToNext = false
        val intent = EditIntentFactory.createEditIntent(
            getSceneConfig().editEntranceType,
            model
        )
        intent.putExtra("draft_to_edit_start_time", System.currentTimeMillis())
        intent.putExtra("fromDraft", 1)


        // Image mode outside canvas mode goes through the router, unless the model is a
        // static-preview live photo edit that has a live photo; all three of those must hold to
        // skip this branch.
        if (EditModelUtils.isImageMode(model) && !EditModelUtils.isCanvasMode(model) &&
            (!model.isLivePhotoEdit || model.livePhotoPreviewMode != LivePhotoPreviewMode.STATIC || !EditModelUtils.hasLivePhoto(
                model
            ))
        ) {
            // click_back_button needs the preview entry, a multi-image model and the experiment;
            // otherwise click_edit_from_post is set only when the checker asks for it.
            if (enterFromImagePublishPreview && EditModelUtils.isMultiImage(model) && BackToEditExperiment.isEnabled()) {
                intent.putExtra(
                    "enter_edit_page_method",
                    "click_back_button"
                )
            } else if (EditFromPostChecker.shouldMarkEditFromPost(model)) {
                intent.putExtra(
                    "enter_edit_page_method",
                    "click_edit_from_post"
                )
            }
            EditRouter.get().openEditPage(appCompatActivity, intent)
            return
        }

        val service = ServiceManager.get()
            .getService(ILayoutPreloadServiceForEditPage::class.java)
        // reading the extras may fail, in which case no bundle is passed on
        var preloadExtras: Bundle? = null
        // A failure while reading the extras leaves preloadExtras null, and the layouts are still
        // preloaded with no bundle.
        try {
            preloadExtras = intent.extras
        } catch (e: Exception) {
        }
        service.preloadLayoutFiles(appCompatActivity, preloadExtras)

        // Neither single-photo direct publish nor the direct-to-publish experiment applies, so the
        // edit scene opens without waiting for a result.
        if ((!model.creativeModel.imagePublishModel.singlePhotoDirectPublish) && (!model.isDirectToPublishByNewExp)) {
            var extras: Bundle? = null
            try {
                extras = intent.extras
            } catch (e: Exception) {
            }
            CreativeSceneLauncher.launchEdit(
                appCompatActivity,
                extras
            )
            return
        }

        intent.putExtra(
            "extra_request_code",
            12354
        )
        // The direct-publish route always marks the entry as editing from the post page.
        if (DirectPublishChecker.isDirectPublish(model) || model.creativeModel.imagePublishModel.singlePhotoDirectPublish) {
            intent.putExtra(
                "enter_edit_page_method",
                "click_edit_from_post"
            )
        }
        intent.putExtra("extra_saa_scene_launch_mode",
            SceneLaunchMode.STANDARD.name)
        var extras: Bundle? = null
        try {
            extras = intent.extras
        } catch (e: Exception) {
        }
        CreativeSceneLauncher.launchEditForResult(
            appCompatActivity, extras)
    }

    /**
     * Refreshes the collab and mature-theme options, then rebuilds the option view only if the
     * registry holds any of the known option keys.
     */
    fun refreshOptionComponents() {
        optionRegistry.update("publish_collab_option_component")
        optionRegistry.update("publish_mature_theme_option_component")
        if (!optionRegistry.containsAny(OptionKeys.all())) {
            return
        }

        var moreOptionView: MoreOptionView? = optionComponent
        if (moreOptionView == null) {
            val registry = componentRegistry ?: return
            val key = MoreOptionView::class.java

            // A null resolution or a missing registry ends the refresh quietly.
            moreOptionView = registry.resolve(null, key) as MoreOptionView? ?: return
        }

        moreOptionView!!.refreshOptions()
    }


    /**
     * Converts only the first add-yours sticker to the recommended 9:16 cover size and replaces
     * the whole list with that single entry, so a list of two stickers becomes one.
     */
    fun resetAddYoursSticker() {
        if (editModel!!.creativeModel.stickerModel.addYoursStickerModels.isEmpty()) {
            return
        }

        if (recommendCoverLayoutParams == null) {
            recommendCoverLayoutParams = DmConfig.calculateLayoutParams(9, 16)
        }
        val recommendCoverSize = recommendCoverLayoutParams!!

        val convertParams = AddYoursStickerConverter.convert(
            ListProtector.get(editModel!!.creativeModel.stickerModel.addYoursStickerModels, 0),
            recommendCoverSize.width, recommendCoverSize.height
        )

        editModel!!.creativeModel.stickerModel.addYoursStickerModels.clear()
        editModel!!.creativeModel.stickerModel.addYoursStickerModels.add(convertParams)
    }
}
