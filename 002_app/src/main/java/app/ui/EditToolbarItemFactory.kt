package app.ui

import anim.AiLiveAnimatorAdapter
import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.commerce.tools.music.ICommerceToolsMusicService
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.property.CreativeToolsEntranceReversalConfig
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS64S0210000_23_I1
import kotlin.jvm.internal.AwS92S0201000_23_I1
import online.lihon.tiktok.R
import runtime.AppContextHolder

class EditToolbarItemFactory(
    private val lifecycleOwner: LifecycleOwner,
    override val diContainer: DiContainer
) : DiContainerOwner {
    private val activity: Activity by DiInjection.inject(diContainer, Activity::class.java, null)
    val model: VideoPublishEditModel by DiInjection.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val editPreviewApi: EditPreviewApi by DiInjection.inject(diContainer, EditPreviewApi::class.java, null)
    private val aiLivePhotoApi: AILivePhotoApi? by DiInjection.injectOptional(diContainer, AILivePhotoApi::class.java, null)

    fun checkMainTrackSlots() {
        val state = editPreviewApi.editorState().value as EditorState?
        if (state != null) {
            NleModelResolver.resolve(state)?.mainTrack?.slots?.size
        }
    }

    fun shouldHideEffect(): Boolean {
        return isFromDm() || isFromBulletin() || hasNowsShootRestriction() ||
                SettingsApi.getInstance().getBooleanSetting(31744, "studio_edit_remove_effect_entrance", true, false)
    }

    fun createCutItem(): ToolItem {
        var labelResId = 2131834031
        var labelText = activity.getString(2131834031)
        if (AlbumFlags.isAlbum() || PublishParamsFactory.isAlbumEdit(model)) {
            labelText = OverrideLabel.getLabel()
            labelResId = OverrideLabel.getLabelId()
        }

        val iconRes = if (LiteToolbarDisabler.useColorfulToolbar()) {
            val fallbackIcon = AFwS144S0000000_23_I1.`get$arr$`(413)
            when (CutIconSetting.iconStyle.value) {
                1 -> R.raw.icon_color_track
                2 -> R.raw.icon_color_create
                else -> (fallbackIcon.invoke() as Number).toInt()
            }
        } else {
            when (SettingsApi.getInstance().getIntSetting(31744, 2, "studio_change_editor_pro_icon", true)) {
                1 -> R.raw.icon_split_half_fill
                2 -> R.raw.icon_adjust
                3 -> R.raw.icon_split_horizontal_bars
                else -> R.raw.icon_video_play_split_fill
            }
        }

        return ToolItem(15, -1, labelResId, labelText, iconRes)
    }

    fun createTemplateItem(): ToolItem {
        val labelResId = if (SettingsApi.getInstance().getBooleanSetting(
                31744,
                "tt_photo_template_enable_show_entrance",
                true,
                false
            )
        ) 2131830370 else 2131830202
        val iconRes =
            if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_template else R.raw.icon_templates_cards_fill

        var selected = false
        if (TemplateFlags.isEnabled() && PublishParamsFactory.supportsAutoCutTemplate(model) &&
            !TemplateBlocker.isBlocked(model)
        ) {
            val autoCutModel = model.creativeModel.autoCutModel
            val themeData = AutoCutThemeResolver.getThemeData(model.creativeModel)
            val templateEnabled = TemplateFlags.isEnabled()
            selected = (autoCutModel.curSource != AutoCutSource.MIX_EDITING.ordinal || templateEnabled) &&
                    themeData != null &&
                    listOf(
                        TemplateType.DESIGNER_FIXED_TEMPLATE.value,
                        TemplateType.ALGORITHM_TEMPLATE.value,
                        TemplateType.CUT_SAME.value,
                        TemplateType.PUGC_TEMPLATE.value
                    ).contains(autoCutModel.curTemplateType)
        }

        return ToolItem(id = 21, labelResId = labelResId, iconResId = iconRes, selected = selected)
    }

    fun createEffectItem(): ToolItem {
        val flags = if (model.mShootWay != "editing_effect_page" && model.mShootWay != "editing_effect_template") {
            if (EffectPageFlag.isEffectPageToolBarOpen()) R.drawable.c13 else R.drawable.c7h
        } else {
            R.drawable.bpb
        }

        val iconRes =
            if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_effect else R.raw.icon_effect_rectangle_alt_fill

        val preview = editPreviewApi
        val selected = preview is InteractiveEditPreview && preview.isReady() &&
                !EffectRestrictionChecker.isEffectRestricted(model)

        return ToolItem(
            id = 2,
            flags = flags,
            labelResId = 2131834291,
            iconResId = iconRes,
            selected = selected
        )
    }

    fun isFromBulletin(): Boolean = model.isEnterFromBulletin

    fun isFromDm(): Boolean {
        if (model.isEnterFromDM) {
            val dmMediaModel = model.creativeModel.dmMediaModel
            if (dmMediaModel != null && dmMediaModel.type == 2) {
                return true
            }
        }
        return false
    }

    fun hasNowsShootRestriction(): Boolean {
        if (EditModelUtils.isImageFlowEdit(model)) {
            val nowsShoot = model.creativeModel.nowsShootModel
            if ((nowsShoot == null || nowsShoot.type != 0) &&
                !SettingsApi.getInstance().getBooleanSetting(
                    31744,
                    "studio_photo_support_effect_and_audio",
                    true,
                    false
                )
            ) {
                return true
            }
        }
        return false
    }

    fun addCaptionItem(items: MutableList<ToolItem>) {
        if (AiCaptionExperiment.isGateOpen() &&
            (AiCaptionExperiment.gateVariant() == 2 || AiCaptionExperiment.gateVariant() == 3) &&
            EditModelUtils.isCaptionEligible(model) &&
            !CaptionBlockChecker.canAddCaptionItem(model, true)
        ) {
            val iconRes =
                if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_caption_ai else R.raw.icon_caption_ai
            val selected = ServiceLocator.getEditService().getFeatureHideService().isEnableAddAICaptionItem(false)
            items.add(
                ToolItem(
                    id = 26,
                    flags = 0,
                    labelResId = 2131820738,
                    iconResId = iconRes,
                    selected = selected
                )
            )
        }
    }

    fun addAiLiveItem(items: MutableList<ToolItem>) {
        if (!AiLiveEditPolicy.hasAiLiveEntry(model)) return

        model.getAILivePhotoModel().setEntryTag(AFwS191S0000000_23_I1.`get$arr$`(469))

        val iconRes =
            if (SettingsApi.getInstance().getBooleanSetting(
                    31744,
                    "studio_story_ai_live_photo_editor_toolbar_optimize",
                    true,
                    false
                ) && !SettingsApi.getInstance().getBooleanSetting(
                    31744,
                    "studio_ai_alive_icon_default_white",
                    true,
                    false
                )
            ) R.raw.icon_color_live_photo_gradient
            else R.raw.icon_color_live_photo_ai

        val isCheck = model.getAILivePhotoModel().isChecked()
        val stateMode = if (model.getAILivePhotoModel().isChecked()) ApplyMode.APPLIED
        else if (model.getAILivePhotoModel().isProgressing()) ApplyMode.PROGRESS
        else ApplyMode.DEFAULT

        val progressModel = model.getAILivePhotoModel().getProgressModel()
        val progress = LivePhotoProgress(
            progressModel.progress,
            progressModel.stateMsg,
            progressModel.remainTime,
            progressModel.remainTimeStage
        )

        val isProgressing = model.getAILivePhotoModel().isProgressing()

        items.add(
            ToolItem(
                id = 1800,
                flags = -1,
                labelResId = 2131820718,
                iconResId = iconRes,
                clickAction = AwS557S0100000_23_I1(this, 1037),
                selected = isCheck,
                applyMode = stateMode,
                livePhotoProgress = progress,
                isLivePhotoProgress = isProgressing
            )
        )
    }

    fun addCutItem(items: MutableList<ToolItem>) {
        if (EditModelUtils.isImageFlowEdit(model) && (!EditRestrictionChecker.editNotRestricted(model) ||
                    AppContextHolder.isMainProcess() &&
                    (!AppContextHolder.isMainProcess() || !RestrictionFlag.enableRestriction()))
        ) {
            return
        }
        val canCut = PublishParamsFactory.supportCutFeature(model)
        ToolsLogger.info("EditToolbarItemModelFactory -> model.supportCutFeature() = $canCut")

        if (canCut || CutFeatureChecker.canCutClip(model)) {
            items.add(createCutItem())
        }
    }

    fun addAudioItem(items: MutableList<ToolItem>) {
        if (!CanvasVideoChecker.isPhotoCanvas(model.canvasVideoData) &&
            !CanvasVideoChecker.isCanvasTemplate(model.canvasVideoData) &&
            !CanvasVideoChecker.isCanvasFrame(model.canvasVideoData)
        ) {
            if (isFromDm() || isFromBulletin() || hasNowsShootRestriction()) return

            if (PublishParamsFactory.showAudioAdjust(model)) {
                items.add(createAudioItem())
            }
        }
    }

    fun addNoiseReduceItem(items: MutableList<ToolItem>) {
        if (!(EntranceReversalSettings.config.value as CreativeToolsEntranceReversalConfig).hideNoiseReduceOnEditPage &&
            !CanvasVideoChecker.isCanvasSticker(model.canvasVideoData) &&
            NoiseReduceFlag.isEnabled() &&
            !ServiceManager.get().getService(ICommerceToolsMusicService::class.java).isCommerceMusicMode()
        ) {
            // Outside origin 1 the last stored choice wins over the default
            val selected = if (model.origin == 1) {
                NoiseReduceDefaults.isOnByDefault()
            } else {
                val defaultOn = NoiseReduceDefaults.isOnByDefault()
                AudioPrefs.keva.getBoolean("audio_music_sound", defaultOn)
            }
            items.add(
                ToolItem(
                    id = 14,
                    flags = -1,
                    labelResId = 2131839317,
                    iconResId = R.raw.icon_camera_denoise,
                    selected = selected,
                    labelColorResId = R.attr.er
                )
            )
        }
    }

    fun addTemplateItem(items: MutableList<ToolItem>) {
        if (EntranceVisibility.checkVisible(null, model)) {
            items.add(createTemplateItem())
        }
    }

    fun addClosedCaptionItem(items: MutableList<ToolItem>) {
        if (EditEntranceHelper.canCutCaption(model) &&
            (EditEntranceHelper.hasCaptionSource(model) || PublishParamsFactory.showAudioAdjust(model)) &&
            !CanvasVideoChecker.isCanvasTemplate(model.canvasVideoData) &&
            !isFromDm() && !isFromBulletin() &&
            !model.isCutSameVideoType && !PublishParamsFactory.isCaptionDisabled(model)
        ) {
            val iconRes =
                if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_closed_caption else R.raw.icon_closed_caption_fill

            items.add(
                ToolItem(
                    id = 11,
                    flags = -1,
                    labelResId = 2131827231,
                    iconResId = iconRes
                )
            )
        }
    }

    fun addAlbumItem(items: MutableList<ToolItem>) {
        if (EditModelUtils.isImageFlowEdit(model) && (!EditRestrictionChecker.editNotRestricted(model) ||
                    AppContextHolder.isMainProcess() &&
                    (!AppContextHolder.isMainProcess() || !RestrictionFlag.enableRestriction()))
        ) {
            return
        }
        if (PublishParamsFactory.supportCutFeature(model) || ImageAlbumFlag.isEnablePick() && AlbumFlags.isAlbum()) {
            if (AlbumLimitFlag.isEnabled()) {
                val data = model.imageAlbumData
                if (data != null && ImageAlbumUtils.countImages(data) > 0) {
                    return
                }
            }
            appendItem(items, AlbumItemSupplier(this))
        }
    }

    fun addEffectItem(items: MutableList<ToolItem>) {
        if (!shouldHideEffect()) {
            appendItem(items, EffectItemSupplier(this))
        }
    }

    fun addAiLiveTemplateItem(items: MutableList<ToolItem>) {
        if (!AiLiveEntryChecker.showAiLiveTool(model)) return

        val iconRes =
            if (SettingsApi.getInstance().getBooleanSetting(
                    31744,
                    "studio_story_ai_live_photo_editor_toolbar_optimize",
                    true,
                    false
                ) && !SettingsApi.getInstance().getBooleanSetting(
                    31744,
                    "studio_ai_alive_icon_default_white",
                    true,
                    false
                )
            ) R.raw.icon_color_live_photo_gradient
            else R.raw.icon_color_live_photo_ai

        items.add(
            ToolItem(
                id = 1800,
                flags = -1,
                labelResId = 2131820718,
                iconResId = iconRes,
                clickAction = AwS557S0100000_23_I1(this, 1038),
                applyMode = ApplyMode.DEFAULT
            )
        )
    }

    fun addLivePhotoPreviewItem(items: MutableList<ToolItem>) {
        if (!model.isLivePhotoEdit && !AiLiveEditPolicy.isLiveMixMode(model) && !model.isImageLivePhotoEdit ||
            model.creativeModel.imageEditModel.enterFromImageMode ||
            CaptionModelUtil.isTemplateMode(model) && !EditModelUtils.isLivePhotoMode(model) ||
            SbItemGate.isClipOrPhotoMode(model.creativeModel.autoPickModel)
        ) {
            return
        }

        val previewMode = when {
            EditModelUtils.isLivePhotoMode(model) -> LivePhotoPreviewMode.LIVE_PHOTO
            model.getAILivePhotoModel().restoreData.livePhotoModel != null -> {
                model.getAILivePhotoModel().restoreData.livePhotoModel?.previewMode
            }

            else -> model.livePhotoPreviewMode
        } ?: throw IllegalArgumentException("Required value was null.")

        val (iconRes, labelRes) = PreviewModeIconMapper.resolve(previewMode)

        items.add(
            ToolItem(
                id = 1105,
                labelResId = labelRes,
                iconResId = iconRes
            )
        )
    }

    fun addAiVoiceItem(items: MutableList<ToolItem>) {
        if (!AiVoiceChecker.showAiVoiceItem(model)) {
            return
        }
        val aiVoiceItem = ToolItem(
            id = 2000,
            labelResId = 2131830495,
            iconResId = R.raw.icon_color_ai_voice,
            applyMode = ApplyMode.DEFAULT
        )
        items.add(aiVoiceItem)
    }

    fun addImageStackItem(items: MutableList<ToolItem>) {
        if (EditModelUtils.isNotEditable(model) &&
            (!ImageAlbumFlag.isEnablePick() || ImageAlbumFlag.pickMode.value != 2)
        ) {
            return
        }
        if (!ImageStackChecker.canShowJpegIcon(model, true)) return
        items.add(
            ToolItem(
                id = 1104,
                labelResId = 2131830365,
                iconResId = R.raw.icon_color_image_stack_rectangle_sparkle
            )
        )
    }

    fun addSharePublishItem(items: MutableList<ToolItem>) {
        if (PublishParamsFactory.isImageFlow(model) && ShareConfigProvider.hasShareFeature()) return
        if (ShareStatusChecker.checkShareStatus(model) && ShareStatusChecker.isImMsgShare(model)) return
        if (!StoryTypeChecker.isStoryType(model)) return
        if (ShareStatusChecker.checkRegionShareStatus(model)) return

        val deepThinkService = DeepThinkHandlerFactory.createDeepThinkService()
        if (deepThinkService != null && !deepThinkService.isUseDeepThinkCreation(model.creativeModel)) return

        val imService = IMSharePanelHolder.getService()
        val shareChannels = if (imService != null) {
            imService.getShareSettings()
            ShareChannelConfig.isDirectShareChannel()
        } else false

        val storyService = IMSharePanelHolder.getService()
        val sendToStory = if (storyService != null) {
            storyService.getShareSettings()
            ShareChannelConfig.isStoryShareChannel()
        } else false

        val isEnterFromDM = model.isEnterFromDM

        if (CaptionModelUtil.allowShare(model, PublishSettings.ALLOW_SHARE)) return

        if (isEnterFromDM) return

        val shareStyle = ShareEntranceConfig.style
        val labelResId = if (shareStyle.value > 0) 2131848291 else 2131838033

        val clickAction = if (ShareStatusChecker.isImMsgShare(model)) {
            val event = ToolbarEventFactory.createItemEvent(model, 1200)
            AwS92S0201000_23_I1(this, labelResId, event, 11)
        } else {
            null
        }

        if (shareChannels || sendToStory && EditModelUtils.isImageFlowEdit(model)) {
            val iconRes = if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_arrow_turn_up_right
            else if (shareStyle.value == 2) R.raw.icon_arrow_turn_up_right_fill
            else R.raw.icon_paperplane_fill
            items.add(
                ToolItem(
                    id = 1200,
                    flags = -1,
                    labelResId = labelResId,
                    iconResId = iconRes,
                    clickAction = clickAction
                )
            )
        }
    }

    fun addStickerItem(items: MutableList<ToolItem>) {
        if (BulletinStickerFlag.isDisabled() && isFromBulletin()) return

        val labelResId = if (StickerLabelFlag.useNewLabel()) 2131850506 else 2131850433
        val iconRes =
            if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_sticker_square else R.raw.icon_camera_sticker_round_fill
        items.add(
            ToolItem(
                id = 4,
                flags = -1,
                labelResId = labelResId,
                iconResId = iconRes
            )
        )
    }

    fun addMusicItem(items: MutableList<ToolItem>) {
        val iconRes =
            if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_music else R.raw.icon_music_note_s_alt
        val selected = EditModelChecker.canEditMusic(model)

        val musicItem = ToolItem(
            id = 1101,
            labelResId = 2131838904,
            iconResId = iconRes,
            selected = selected
        )
        items.add(musicItem)
    }

    fun addPhotoItem(items: MutableList<ToolItem>) {
        if (EntranceVisibility.checkVisible(null, model)) {
            appendItem(items, PhotoItemSupplier(this))
        }
    }

    fun addCutAndSpeakerItems(items: MutableList<ToolItem>) {
        if (!CanvasVideoChecker.isPhotoCanvas(model.canvasVideoData) &&
            !CanvasVideoChecker.isCanvasTemplate(model.canvasVideoData) &&
            !CanvasVideoChecker.isCanvasFrame(model.canvasVideoData) &&
            !CanvasVideoChecker.isCanvasSticker(model.canvasVideoData) &&
            !isFromDm() && !isFromBulletin()
        ) {
            if (!CutAllowanceChecker.canCut() && !model.isDuet && !EditEntranceHelper.disableCutMusic(model)) {
                val labelRes = if (AudioEnhanceVisibleConfig.showAudioEnhanceOnEdit()) 2131828605 else 2131830924
                val iconRes = if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_scissors else -1
                items.add(
                    ToolItem(
                        id = 8,
                        flags = R.drawable.c7e,
                        labelResId = labelRes,
                        iconResId = iconRes
                    )
                )
            }

            if (!CutAllowanceChecker.canCut() || model.isDuet || EditEntranceHelper.disableCutMusic(model)) {
                val iconRes =
                    if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_speaker else R.raw.icon_speaker_2_fill_ltr
                items.add(
                    ToolItem(
                        id = 7,
                        flags = -1,
                        labelResId = 2131850225,
                        iconResId = iconRes
                    )
                )
            }
        }
    }

    fun addVoiceItem(items: MutableList<ToolItem>) {
        if (!CanvasVideoChecker.isPhotoCanvas(model.canvasVideoData) &&
            !CanvasVideoChecker.isCanvasTemplate(model.canvasVideoData) &&
            !CanvasVideoChecker.isCanvasFrame(model.canvasVideoData)
        ) {
            if (isFromDm() || isFromBulletin() || hasNowsShootRestriction()) return

            if (PublishParamsFactory.showAudioAdjust(model)) {
                appendItem(items, VoiceItemSupplier(this))
            }
        }
    }

    fun addAdjustItem(iconOverride: Int?, items: MutableList<ToolItem>) {
        if (!SettingsApi.getInstance().getBooleanSetting(31744, "photo_mode_enable_adjust", true, false) &&
            !AdjustEntryChecker.isAdjustEnabled(model)
        ) {
            return
        }
        val iconRes = iconOverride ?: R.raw.icon_control_fill
        items.add(
            ToolItem(
                id = 1102,
                labelResId = 2131840940,
                iconResId = iconRes,
                labelColorResId = R.attr.er
            )
        )
    }

    fun addGearItem(items: MutableList<ToolItem>, showCheck: () -> Boolean) {
        if (showCheck() && !model.isEnterFromDM && !model.isEnterFromBulletin) {
            val labelResId = GearResources.labelRes.value
            val iconRes =
                if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_gear else GearResources.iconRes.value
            items.add(
                ToolItem(
                    id = 17,
                    labelResId = labelResId,
                    iconResId = iconRes
                )
            )
        }
    }

    fun addPublishItems(items: MutableList<ToolItem>, previousState: Boolean) {
        if (DeepThinkHandlerFactory.createDeepThinkService()!!.hidesPublishEntrance(model.creativeModel)) return

        if (ShareStatusChecker.checkShareStatus(model)) return
        if (ShareStatusChecker.isImMsgShare(model) && !previousState &&
            !CaptionModelUtil.allowShare(model, PublishSettings.ALLOW_SHARE)
        ) return

        if (DmEntryChecker.isDmFlow(model.isEnterFromDM)) {
            if (ShareStatusChecker.canDownload(model)) {
                val iconRes =
                    if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_arrow_down_to_line else R.raw.icon_arrow_down_to_line_fill

                val event = ToolbarEventFactory.createItemEvent(model, 25)
                val clickListener = AwS92S0201000_23_I1(this, 2131848327, event, 11)

                items.add(
                    ToolItem(
                        id = 25,
                        labelResId = 2131848327,
                        iconResId = iconRes,
                        clickAction = clickListener
                    )
                )
                items.add(ToolItem(24, 0, 0))
            }
            return
        }

        val resultHolder = ValueHolder<Any?>()
        val downloadEnabled = ServiceLocator.getEditService().getPublishService().isDownloadEnabled()
        if (ShareStatusChecker.canDownload(model)) {
            val iconRes =
                if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_arrow_down_to_line else R.raw.icon_arrow_down_to_line_fill
            val clickListener = AwS64S0210000_23_I1(downloadEnabled, this, resultHolder, 12)

            items.add(
                ToolItem(
                    id = 25,
                    labelResId = 2131848327,
                    iconResId = iconRes,
                    clickAction = clickListener
                )
            )
            items.add(ToolItem(24, 0, 0))
        }
    }

    fun addCameraPlusItem(iconOverride: Int?, items: MutableList<ToolItem>, tintToolbar: Boolean) {
        if (CanvasVideoChecker.isCanvasFrame(model.canvasVideoData)) return

        if (!isFromDm() && !isFromBulletin() && PublishParamsFactory.supportAddClip(model)) {
            val iconRes = iconOverride
                ?: if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_camera_plus else AddClipResources.iconRes.value
            val labelResId = AddClipResources.labelRes.value
            val tint = if (tintToolbar) R.attr.er else 0
            items.add(
                ToolItem(
                    id = 1100,
                    labelResId = labelResId,
                    iconResId = iconRes,
                    labelColorResId = tint
                )
            )
        }
    }

    fun addCropItem(
        editIconRes: Int?,
        items: MutableList<ToolItem>,
        tintToolbar: Boolean
    ) {
        val isLive = model.isLivePhotoEdit
        if ((isLive && !model.isCurrentAutoCutMode && !CaptionModelUtil.isTemplateMode(model) ||
                    EditModelUtils.isLivePhotoMode(model) || CropModeChecker.canCrop(model)) &&
            (!isFromDm() || DmCropFlag.isEnabled()) && !isFromBulletin()
        ) {
            val iconRes =
                editIconRes ?: if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_crop else R.raw.icon_crop_fill

            val tint = if (tintToolbar) R.attr.er else 0
            items.add(
                ToolItem(
                    id = 16,
                    flags = -1,
                    labelResId = 2131846783,
                    iconResId = iconRes,
                    labelColorResId = tint
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun createAudioItem(): ToolItem {
            val labelResId = if (AudioEditFlags.isAudioEditEntryOpen()) 2131860847 else 2131860846
            val iconRes =
                if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_mic_star else R.raw.icon_audio_editing_microphone
            return ToolItem(20, 0, labelResId, null, iconRes)
        }

        @JvmStatic
        fun addFilterItem(items: MutableList<ToolItem>) {
            if (CanvasRestriction.isClosed) return

            val iconRes =
                if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_filter else R.raw.icon_camera_filter_fill
            items.add(
                ToolItem(
                    id = 5,
                    flags = -1,
                    labelResId = R.string.k7h,
                    iconResId = iconRes
                )
            )
        }

        @JvmStatic
        fun addRetouchItem(factory: EditToolbarItemFactory, items: MutableList<ToolItem>) {
            if (!factory.model.isLivePhotoEdit &&
                !factory.model.isDuet &&
                !factory.model.isStitchMode &&
                !EditModelUtils.isLiveStickerRetouch(factory.model) &&
                !PublishParamsFactory.isImageFlow(factory.model)
            ) {
                val labelResId = RetouchResources.getLabelResId()
                if (labelResId != -1 && !EditModelUtils.isRetouchDisabled(factory.model)) {
                    if (SettingsApi.getInstance().getIntSetting(
                            31744,
                            0,
                            "studio_editor_pro_retouch_in_edit",
                            true
                        ) == 2
                    ) {
                        items.add(
                            ToolItem(
                                id = 8000,
                                labelResId = labelResId,
                                iconResId = RetouchResources.getIconResId(),
                                labelColorResId = 0
                            )
                        )
                    } else if (SettingsApi.getInstance().getIntSetting(
                            31744,
                            0,
                            "studio_editor_pro_retouch_in_edit",
                            true
                        ) == 1
                    ) {
                        items.add(
                            ToolItem(
                                id = 8001,
                                labelResId = labelResId,
                                iconResId = RetouchResources.getIconResId(),
                                labelColorResId = 0
                            )
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun appendItem(items: MutableList<ToolItem>, supplier: () -> ToolItem) {
            val item = supplier()
            // Items added through a supplier get the 0x2000 bit in their id
            items.add(item.copy(id = item.id or 0x2000))
        }

        @JvmStatic
        fun addTextLatinItem(iconOverride: Int?, items: MutableList<ToolItem>, tintToolbar: Boolean) {
            val iconRes = iconOverride
                ?: if (LiteToolbarDisabler.useColorfulToolbar()) R.raw.icon_color_text_latin else R.raw.icon_text_latin
            val tint = if (tintToolbar) R.attr.er else 0
            items.add(
                ToolItem(
                    id = 3,
                    flags = -1,
                    labelResId = 2131861139,
                    iconResId = iconRes,
                    labelColorResId = tint
                )
            )
        }

        @JvmStatic
        fun bindTuxIcon(view: SmartImageView, iconRes: Int, tintColor: Int) {
            val params = TuxIconParams()
            params.iconRes = iconRes
            if (tintColor > 0) {
                params.tintColor = tintColor
            }
            params.width = PixelRounding.round(UnitConverter.dp(28))
            params.height = PixelRounding.round(UnitConverter.dp(28))
            view.setImageDrawable(params.build(view.context))
        }

        @JvmStatic
        fun playAiLiveAnimation(
            view: SmartImageView,
            animationView: AnimationIconView?,
            model: VideoPublishEditModel
        ) {
            if (AiLiveEntryChecker.shouldPlayAiLiveAnimation(model) && animationView != null) {
                animationView.setAnimation(R.raw.tux_lottie_common_creation_ailive_icon)
                animationView.setRepeatCount(2)
                animationView.setRepeatMode(1)
                animationView.addAnimatorListener(AiLiveAnimatorAdapter(animationView, view, 8))
                animationView.playAnimation()
            }
        }
    }
}
