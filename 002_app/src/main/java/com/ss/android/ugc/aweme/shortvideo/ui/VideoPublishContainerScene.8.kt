/*
 * Runs the publish page for a video or image-carousel post. It styles the caption entry chips,
 * registers keyboard listeners, can show an "add yours" guide popup, and moves state between the
 * screen and a shared VideoPublishEditModel. The host assigns the fields before the methods run,
 * and most of them are read with !!. syncEditModel copies screen edits into the model: title,
 * heading, sorted text structs and caption state. saveInfoForEdit reads the model and the caption
 * state into a PublishParams2 and posts it on the event bus when the user leaves for the edit
 * page.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.ActivityResultListener3
import app.ui.AddYoursSuggestionHost
import app.AudioCopyrightLogTag
import app.ui.BitmapConsumer
import app.CaptionSpanUtils
import app.ui.CaptionStateException
import app.ui.ConfigHolder9
import app.ui.ContextProvider3
import app.ui.CoverParams
import app.ui.EditLogger
import app.ui.EditModelUtils
import app.ui.EditSceneCallback
import app.ui.EditStateListener
import app.EventBus4
import app.ui.ExperimentGate12
import app.ui.FeatureFlag
import app.ui.FlagJ
import app.ui.GuideCallback
import app.ui.KeyboardCallback
import app.ui.LifecycleScopeFactory
import app.ui.ListUtils7
import app.ui.Logger11
import app.ui.PlayerController7
import app.PoiServiceProvider
import app.ui.PublishHostListener
import app.ui.PublishParams2
import app.ui.PublishState
import app.ui.SceneCallback
import app.ui.SceneListener
import app.ui.ScenePermissionListener
import app.ui.SkylightViewModelOwner
import app.StringBuilderUtils
import app.ui.StructComparator
import app.ui.TaskCanceller
import app.ValuePair
import app.ViewUtils
import app.ui.ViewVisibility
import captionstate.CaptionStateManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.shortvideo.PublishBottomPanelViewModel
import com.ss.android.ugc.aweme.shortvideo.PublishPanelHelper
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.image.ImageCarouselHolder
import com.ss.android.ugc.aweme.shortvideo.util.IconDrawableUtils
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import coverlayout.DmConfig
import java.util.ArrayList
import online.lihon.tiktok.R
import Y.AObjectS303S0100000_15_I1
import Y.AObjectS81S0100000_15_I1

/**
 * The many callback interfaces attach this scene to its host, and the methods below work only on
 * the fields declared here.
 */
@FeatureFlag(featureKey = "tiktok_creation_publish")
open class VideoPublishContainerScene : TikTokPublishGroupScene(),
    SceneCallback, ScenePermissionListener, IComplianceService, SceneListener, BitmapConsumer,
    SkylightViewModelOwner, PublishHostListener, EditStateListener, ActivityResultListener3, EditSceneCallback {
    /**
     * The shared edit model. saveInfoForEdit copes with null by logging and returning, but
     * initTextEntries, jumpToShootWithPoi and syncEditModel dereference it with !!.
     */
    @JvmField var editModel: VideoPublishEditModel? = null
    @JvmField var bottomPanelViewModel: PublishBottomPanelViewModel? = null
    /**
     * Pairs of a class and an extension. Only the extension half is used, and a null list means
     * nothing is forwarded.
     */
    @JvmField var publishExtensions: List<ValuePair<Class<*>, IAVPublishExtension<*>>>? = null
    /**
     * Must be assigned before syncEditModel runs, or Kotlin throws
     * UninitializedPropertyAccessException on first access.
     */
    lateinit var editPageContext: PublishPanelHelper
    @JvmField var imageAlbumController: ImageCarouselHolder? = null
    @JvmField var playerController: PlayerController7? = null
    /**
     * Built lazily by initGuidePopup for a 9:16 cover when it is still null, then reused on later
     * calls.
     */
    @JvmField var coverLayoutParams: FrameLayout.LayoutParams? = null

    @JvmField var captionHintView: TuxTextView? = null
    /**
     * Required non-null by initGuidePopup, saveInfoForEdit and syncEditModel.
     */
    @JvmField var captionStateManager: CaptionStateManager? = null
    @JvmField var hashtagEntry: TuxTextView? = null
    @JvmField var atUserEntry: TuxTextView? = null

    /**
     * Created only when initGuidePopup decides the guide should show, so it stays null otherwise.
     */
    @JvmField var addYoursSuggestionHost: AddYoursSuggestionHost? = null


    /**
     * Looks up the three chips in the given view and styles them. editModel must be non-null by
     * the caption-entries check, and imageAlbumController must be non-null when entries are
     * hidden.
     */
    fun initTextEntries(view: View) {
        hashtagEntry = view.findViewById(R.id.bcw)
        atUserEntry = view.findViewById(R.id.bcv)
        captionHintView = view.findViewById(R.id.ahf)
        hashtagEntry!!.setTuxFont(62)
        atUserEntry!!.setTuxFont(62)
        captionHintView!!.setTuxFont(62)
        val model = editModel
        // A null model falls through to the non-carousel background, so the chips are still styled
        // consistently.
        val bgId = if (model != null && EditModelUtils.isImageCarousel(model)) {
            R.drawable.asg
        } else {
            R.drawable.ash
        }
        hashtagEntry!!.setBackgroundResource(bgId)
        atUserEntry!!.setBackgroundResource(bgId)
        captionHintView!!.setBackgroundResource(bgId)

        // Hashtag and at-user chips are hidden independently, each by its own flag in the search
        // service config.
        if (com.ss.android.ugc.aweme.framework.services.ServiceManager.get().getService(
                com.ss.android.ugc.aweme.search.ISearchService::class.java
            ).getSearchConfig().disableHashtagSearch) {
            hashtagEntry?.let { ViewUtils.setVisibility(it, 8) }
        }
        if (com.ss.android.ugc.aweme.framework.services.ServiceManager.get().getService(
                com.ss.android.ugc.aweme.search.ISearchService::class.java
            ).getSearchConfig().disableAtUserSearch) {
            atUserEntry?.let { ViewUtils.setVisibility(it, 8) }
        }
        // When entries are hidden, hiding is delegated to imageAlbumController and the icon,
        // margin and width setup below is skipped.
        if (editModel!!.creativeModel.transientPostPageModel.isCaptionEntriesHidden) {
            imageAlbumController!!.hideCaptionEntries()
        } else {
            val marginLayoutParams: ViewGroup.MarginLayoutParams = atUserEntry!!.layoutParams as ViewGroup.MarginLayoutParams
            // Needs an attached context, and the dimension is truncated to whole pixels.
            marginLayoutParams.marginEnd = context!!.resources.getDimension(R.dimen.ag2).toInt()
            ViewUtils.setLayoutParams(atUserEntry, marginLayoutParams)
            ViewUtils.setVisibility(captionHintView, android.view.View.VISIBLE)
            atUserEntry!!.setCompoundDrawablesRelative(
                IconDrawableUtils.getIconDrawable(
                    ContextProvider3.requireContext(this), R.raw.icon_at
                ), null, null, null)
            hashtagEntry!!.setCompoundDrawablesRelative(IconDrawableUtils.getIconDrawable(
                ContextProvider3.requireContext(this), R.raw.icon_number
            ), null, null, null)
            captionHintView!!.setCompoundDrawablesRelative(IconDrawableUtils.getIconDrawable(
                ContextProvider3.requireContext(this), R.raw.icon_play_circle
            ), null, null, null)
            // The three chips share the screen width minus 46dp. For example, 1080px wide at
            // density 3 gives (1080 - 138) / 3 = 314px per chip.
            val usePx = ViewVisibility.dp2px(46f, context)
            // max width of each tag
            val maxTagWidth =
                ((ViewVisibility.getScreenWidth(context)) - usePx.toInt()) / 3
            captionHintView!!.maxWidth = maxTagWidth
            hashtagEntry!!.maxWidth = maxTagWidth
            atUserEntry!!.maxWidth = maxTagWidth
        }
    }

    /**
     * Each call creates and registers a new keyboard listener that reports to a KeyboardCallback
     * bound to this scene.
     */
    fun initKeyboardListener() {
        SoftKeyBoardListener(mActivity, null, null, this).setListener(KeyboardCallback(this))
    }

    fun initGuidePopup(view: View) {
        // Returning here leaves addYoursSuggestionHost null and registers no guide keyboard
        // listener.
        if (!ConfigHolder9.shouldShowAddYoursGuide(editModel)) return
        if (coverLayoutParams == null) {
            coverLayoutParams = DmConfig.computeLayoutParams(9, 16)
        }
        val layoutParams = coverLayoutParams!!
        // anchor at the center of the cover area
        val point = Point()
        // The guide anchors at the centre of the cover, shifted down by its top margin. For
        // example, width 1080, height 1920 and topMargin 100 give the point (540, 1060).
        point.x = layoutParams.width / 2
        point.y = layoutParams.height / 2 + layoutParams.topMargin
        addYoursSuggestionHost = AddYoursSuggestionHost(
            view,
            point,
            AObjectS81S0100000_15_I1(this, 350),
            AObjectS81S0100000_15_I1(this, 351)
        )
        // Seeds the new host with the current caption state, so the guide starts from what is
        // already typed.
        addYoursSuggestionHost!!.setCaptionState(captionStateManager!!.captionState())
        // A second keyboard listener, separate from initKeyboardListener's, reports to the guide
        // through GuideCallback.
        SoftKeyBoardListener(mActivity, null, null, this).setListener(GuideCallback(this))
    }

    fun setCurrentIndex(index: Int) {
        // Forwards straight to the player controller, which must already be assigned.
        playerController!!.selectIndex(index)
    }

    /**
     * Leaves the post page for the edit page. It records the image index and preview flag on the
     * model, logs entry, runs back handling, and then posts a PublishParams2 snapshot of the model
     * and caption state. Nothing is returned, and the posted event is the only output.
     */
    fun saveInfoForEdit(
        selectedImageIndex: Int,
        isAutoPublish: Boolean,
        isBackBtnClicked: Boolean,
        enterFromImagePublishPreview: Boolean,
    ) {
        // Without a model nothing is logged as entered, no back handling runs, and no event is
        // posted.
        val model = editModel ?: run {
            Logger11.log(
                StringBuilderUtils.build(
                    StringBuilderUtils.acquire().append("VideoPublishContainerScene")
                        .append(" model == null saveInfoForEdit failed")
                )
            )
            return
        }
        val isUpload = mArguments.getBoolean("is_upload", false)
        val uploadItemType = mArguments.getString("upload_item_type")
        // The entry method depends on whether the user came through the post page edit button.
        var enterMethod = if (model.getFromPublishPageEditBtn()) "click_edit_from_post" else "click_back_button"
        val isImageCarouselPost: Boolean = EditModelUtils.isImageCarousel(model)
        var canvasSource: String? = null
        // Only photo-canvas carousels pass a canvas source, and every other post logs null.
        if (isImageCarouselPost && EditModelUtils.isPhotoCanvas(model)) {
            canvasSource = "photo_canvas"
        }
        // Update Image Edit Model
        model.creativeModel.imageEditModel.apply {
            // Written into the model first, so the model itself carries the index and flag into
            // the edit page. The same values are also copied onto the posted params.
            this.enterFromImagePublishPreview = enterFromImagePublishPreview
            this.selectedImageIndex = selectedImageIndex
        }
        // The enter-edit log is sent only for models that do not use NLE data.
        if (!EditModelUtils.usesNleData(model)) {
            EditLogger.logEnterEditPage(
                LifecycleScopeFactory.create(ContextProvider3.requireContext(this)),
                model,
                null,
                null,
                enterMethod,
                isUpload,
                uploadItemType,
                false,
                false,
                canvasSource,
                false,
                if (enterFromImagePublishPreview) null else "video_post_page",
            )
        }

        // The leave is reported before the flags change, and updateFlag runs only while a parent
        // scene exists.
        reportLeavePostPage("enter_video_edit_page")
        if (mParentScene != null) updateFlag(false)

        // Back handling runs before the params are built, but every value below is still read from
        // the same model reference.
        handleBackPressed()
        // MV theme videos take the cover time and image path from their create data, with 0 when
        // that data is null. Other videos convert the start value by multiplying by 1000 and
        // truncating, so 1.5 becomes 1500, and they pass no path.
        val coverParams = if (model.isMvThemeVideoType()) {
            CoverParams(
                model.getMvCreateVideoData()?.videoCoverStartTime ?: 0,
                model.getMvCreateVideoData()?.videoCoverImgPath,
                model.getCoverPublishModel()
            )
        } else {
            CoverParams(
                (model.getVideoCoverStartTm() * 1000).toInt(),
                null,
                model.getCoverPublishModel()
            )
        }
        model.getStickerChallenge()
        // The constructor takes the core post fields. The apply block then copies the remaining
        // settings one by one, so a new model setting is carried over only if it is added here.
        val parcelableExtra = PublishParams2(
            model.getTitle(),
            model.getChain(),
            model.isDisableDeleteChain(),
            model.getStructList(),
            model.isPrivate,
            model.challenges,
            coverParams,
            model.getCompileProbeResult(),
            model.geofencingSetting,
            PublishState()
        ).apply {
            commentSetting = model.commentSetting
            contentCheckManualChange = model.creativeModel.privacySettingModel.contentCheckInfo.manualChangeSwitch
            commerceData = model.commerceData
            autoCaptionLang = model.autoCaptionLang
            allowDownloadSetting = model.allowDownloadSetting
            draftMusicIllegal = model.isDraftMusicIllegal()
            playlistName = model.playlist_name
            backFromPublishTimestamp = (model.getEditorProModel()).getBackFromPublishTimestamp()
            playlistId = model.playlist_id
            newCoverList = model.getCoverPublishModel().getNewCoverList()
            customCoverPath = model.creativeModel.postPageModel.customCoverPath
            customCoverWithStickerPath = model.creativeModel.postPageModel.customCoverWithStickerPath
            musicUsageConfirmation = model.creativeModel.commerceModel.getMusicUsageConfirmation()
            tagUserList = model.getTagUserList()
            collabUserList =  model.creativeModel.collabInfoModel.getCollabUserList()
            imageAlbumData = model.getImageAlbumData()
            importInfoList = model.getImportInfoList()
            heading = model.getHeading()
            headingEnabled = imageAlbumController!!.headingEnabled
            this.isAutoPublish = isAutoPublish
            this.isBackBtnClicked = isBackBtnClicked
            stickerModel = model.creativeModel.stickerModel
            // POI data is fetched only when the gate is on. A RuntimeException is logged and
            // leaves poiData unset, and building continues.
            if (ExperimentGate12.isEnabled()) {
                try {
                    poiData = PoiServiceProvider.getService()
                        .getPoiData(AObjectS303S0100000_15_I1(this@VideoPublishContainerScene, 19))
                } catch (e: RuntimeException) {
                    Logger11.logException(AudioCopyrightLogTag.TAG, "poiData exception", e)
                }
            }

            // A negative operation, such as -1, leaves audioOperation at its default.
            if (model.creativeModel.audioCopyrightDetectModel.getOperation() >= 0) {
                audioOperation = model.creativeModel.audioCopyrightDetectModel.getOperation()
            }
            // An empty source string leaves changeMusicFrom at its default.
            if (model.creativeModel.audioCopyrightDetectModel.getChangeMusicFrom().isNotEmpty()) {
                changeMusicFrom = model.creativeModel.audioCopyrightDetectModel.getChangeMusicFrom()
            }
            tcmModel = model.creativeModel.commerceModel.getTcmModel()
            matureTheme = model.getCreativeFlowData().getPublishConfig().getMatureTheme()
            creationId = model.getCreationId()
            hasClickRecommendHashtag = model.creativeModel.commonMobModel.hasClickRecommendHashtag
            hasShopAnchor = hasShopAnchor()
            detectResults = model.creativeModel.audioCopyrightDetectModel.getDetectResults()
            isSubscribeOnly = model.creativeModel.privacySettingModel.isSubscribeOnly
            editDescMobModel = model.creativeModel.commonMobModel.editDescMobModel
            imagePublishBackSaveModel = model.creativeModel.imagePublishBackSaveModel
            coverSecureSalt = model.creativeModel.publishSecureModel.coverSecureSalt
            coverMD5 = model.creativeModel.publishSecureModel.coverMD5
            canPostTemplate = model.creativeModel.pugcTemplateData.canPostTemplate
            isFromCreateTemplate = model.creativeModel.pugcTemplateData.isFromCreateTemplate
            aigcLabelType = model.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType
            aigcManualChangeSwitch = model.creativeModel.privacySettingModel.aigcInfo.manualChangeSwitch
            reactDuetSetting = model.reactDuetSetting
            stitchSetting = model.stitchSetting
            allowCreateSticker = model.creativeModel.privacySettingModel.allowCreateSticker
            allowShareToStory = model.creativeModel.privacySettingModel.allowShareToStory
            contentReusePermission = model.creativeModel.privacySettingModel.contentReusePermission
            allowAIRemix = model.creativeModel.privacySettingModel.allowAIRemix
            // Plain caption text and a span snapshot come from the input view. The time spent on
            // these and the state snapshot is measured from f.
            val smc = captionStateManager!!
            val f = System.currentTimeMillis()
            captionText = smc.stateHolder.inputView.textSource().text(false)?.toString()
            captionSnapshot = CaptionSpanUtils.buildSnapshot(smc.stateHolder.inputView.spans(), smc.structConfig, false, 6)
            // A CaptionStateException only logs. snapshotCaption and snapshotStructs stay unset,
            // while captionText and captionSnapshot are already filled.
            try {
                val f2 = smc.stateHolder.snapshot(false)
                snapshotCaption = f2.caption()
                snapshotStructs = f2.structs()
            } catch (ex: CaptionStateException) {
                CaptionStateManager.logError("snapshot caption state for edit failed")
            }
            // The elapsed milliseconds, including a failed snapshot attempt, are reported under
            // "edit" against the manager's model.
            val currentTimeMillis = System.currentTimeMillis() - f
            smc.costReporter.reportCost(smc.editModel, "edit", currentTimeMillis)
            this.enterFromImagePublishPreview = enterFromImagePublishPreview
            this.selectedImageIndex = selectedImageIndex
            templateTitle = model.creativeModel.pugcTemplateData.templateTitle
            isBestMatchMusic = model.isBestMatchMusic()
            originPhotoCount = model.creativeModel.commonMobModel.originPhotoCount
            originVideoCount = model.creativeModel.commonMobModel.originVideoCount
            isHashtagLimitToastShown = model.creativeModel.postPageModel.isHashtagLimitToastShown
            draftPanelSelectedVisibility = model.creativeModel.postPageModel.draftPanelModel.draftPanelSelectedVisibility
            livePhotoModel = model.creativeModel.livePhotoModel

            // nleData is attached only for NLE models and only while the flag is on.
            if (EditModelUtils.usesNleData(model) && FlagJ.isFlagOn()) {
                nleData = model.getNleData()
            }
        }

        // Posted only after every field is filled. The caption cost report above always runs
        // first.
        EventBus4.post(parcelableExtra)
    }


    /**
     * Returns without notifying anyone when the schema carried no POI data. Each registered
     * extension receives the same data object.
     */
    fun jumpToShootWithPoi() {
        val poiData = editModel!!.creativeModel.poiPostDataFromSchema ?: return
        publishExtensions?.forEach {
            it.second.onJumpToShootFromFypWithPoiData(poiData)
        }
    }

    /**
     * Pushes screen edits into the model in a fixed order: prepare, cancel the album's pending
     * task, then title, heading, text structs and finally caption state. editModel,
     * imageAlbumController and captionStateManager must be non-null.
     */
    fun syncEditModel(isAutoPublish: Boolean) {
        (editPageContext).prepareSync()
        // Any pending album task is cancelled before the title and heading are read from the
        // screen.
        imageAlbumController?.pendingTask?.let {
            TaskCanceller.cancel(it);
        }

        val model = editModel!!
        // The title struct is built with the auto-publish flag and replaces the model's title.
        val textStruct = editPageContext.buildTitle(isAutoPublish)
        model.setTitle(textStruct)

        // The heading is written only when enabled, so a disabled heading leaves the model's
        // previous value. The caption's structs are then sorted with StructComparator and stored
        // as an ArrayList, but only when collectStructList returns non-null.
        if (imageAlbumController!!.headingEnabled) {
            model.setHeading(imageAlbumController!!.buildHeading())
        }

        (editPageContext).captionEditor.collectStructList(editPageContext.captionSource, isAutoPublish)
            ?.let { ListUtils7.toArrayList(ListUtils7.sortWith(it, StructComparator())) }
            ?.let { model.setStructList(it as ArrayList<AVTextExtraStruct>) }
        // The caption state is synced last, after the title and structs are already in the model.
        captionStateManager!!.sync(isAutoPublish)
    }
}
