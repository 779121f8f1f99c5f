/*
 * Decides, for the edit page, whether the AI Live entry, banner, icon and auto-opened sheet
 * appear, and which prompt is shown or reported. The visibility checks build on one another:
 * isAiLiveCameraEligible and isAiLiveUnavailable feed the banner check, and the banner and sheet
 * checks feed the icon check. isAutoApplyPromptEnabled suppresses both the banner and the sheet.
 * Settings read through SettingsManager2 and show counters in AiLiveDeviceCheck_Dead.prefs are the
 * shared state, and nothing here writes those counters. The prompt methods take a prompt from the
 * photo model itself, then the page cache, then the consumed aiAliveInfo, in that order.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * AI Live Photo review-edit helper.
 *
 * Provides entry gates, banner/sheet visibility, prompt display,
 * and quota-exhaustion logic for the editing page.
 */
object AiLiveEditHelper2 {

    /**
     * Whether the AI Live entry should be shown at all.
     */
    fun shouldShowAiLiveEntry(): Boolean {
        val feature = SettingsManager2.getSettings()
        // The entry appears when the toolbar flag is on or either banner config is positive. A
        // banner config of 0 or a negative value does not enable it on its own.
        return feature.getBooleanValue(
            31744, "studio_story_ai_live_photo_editor_toolbar_optimize", true, false
        ) || feature.getIntValue(
            31744, 0, "studio_ai_alive_main_camera_banner_config", true
        ) > 0 || feature.getIntValue(
            31744, 0, "studio_ai_alive_story_banner_config", true
        ) > 0
    }

    /**
     * Whether the AI Live editing banner should show.
     */
    fun shouldShowAiLiveBanner(model: VideoPublishEditModel): Boolean {
        val cameraEligible = isAiLiveCameraEligible(model)
        // An eligible camera session that AiLiveExclusionChecker excludes never shows the banner,
        // whatever the story or main config says.
        if (cameraEligible && AiLiveExclusionChecker.isExcluded(model)) return false
        if (AiLiveEditPolicy.isAiLiveStoryEdit(model)) {
            val configHitTimes = SettingsManager2.getSettings().getIntValue(
                31744, 0, "studio_ai_alive_story_banner_config", true
            )
            val isNewAlive = StudioAiAliveAlgoConfig.isNewAliveAlgoEnabled()
            // A different show counter is read depending on whether the new alive algorithm is
            // enabled, so switching that flag starts from a separate count.
            val hasShowTimes = if (isNewAlive) {
                AiLiveDeviceCheck_Dead.prefs.getInt(
                    "STORY_EDIT_BANNER_SHOW_TIMES_NEW_MODEL", 0
                )
            } else {
                AiLiveDeviceCheck_Dead.prefs.getInt(
                    "STORY_EDIT_BANNER_SHOW_TIMES", 0
                )
            }
            // The config works as a show cap: 0 hides the banner, a positive value hides it once
            // the counter reaches it, and a negative value applies no cap. For example, config 3
            // with 3 recorded shows returns false, while 2 recorded shows falls through to the
            // checks below.
            if (configHitTimes == 0) return false
            else if (configHitTimes > 0 && hasShowTimes >= configHitTimes) return false
        } else if (AiLiveEditPolicy.isAiLiveMainEdit(model) ||
            (isAiLiveCameraEligible(model) && !AiLiveExclusionChecker.isExcluded(model))
        ) {
            // The main-edit cap also covers camera-eligible sessions that are not excluded, even
            // when the model is not a main edit. It uses the same rules for 0, positive and
            // negative values as the story branch.
            val configHitTimes = SettingsManager2.getSettings().getIntValue(
                31744, 0, "studio_ai_alive_main_camera_banner_config", true
            )
            val isNewAlive = StudioAiAliveAlgoConfig.isNewAliveAlgoEnabled()
            val hasShowTimes = if (isNewAlive) {
                AiLiveDeviceCheck_Dead.prefs.getInt(
                    "MAIN_EDIT_BANNER_SHOW_TIMES_NEW_MODEL", 0
                )
            } else {
                AiLiveDeviceCheck_Dead.prefs.getInt(
                    "MAIN_EDIT_BANNER_SHOW_TIMES", 0
                )
            }
            if (configHitTimes == 0) return false
            else if (configHitTimes > 0 && hasShowTimes >= configHitTimes) return false
        }
        // Story and main sessions reach this point only while under their caps, and sessions in
        // neither branch skip the caps entirely. Because && short-circuits, the sheet check, which
        // has a side effect in the story branch, runs only when the banner was not yet shown and
        // auto-apply is off.
        return !model.aILivePhotoModel.pageDataCache.hasShowBanner &&
            !isAutoApplyPromptEnabled(model) &&
            !shouldAutoShowAiLiveSheet(model) &&
            !isAiLiveUnavailable(model) &&
            !model.aILivePhotoModel.isAnchored() &&
            !EditModelUtils.isTemplateEdit(model) &&
            !EditModelUtils.isLiveTemplateEdit(model) &&
            !model.creativeModel.aiSelfModel.isUltraFastStyleGeneration
    }

    /**
     * Whether AI Live can be used from the camera path: feature on,
     * camera biz plugin installed and the album allowed.
     */
    fun isAiLiveCameraEligible(model: VideoPublishEditModel): Boolean {
        if (!AiLiveFeatureGate.isEnabled()) return false
        if (!EditModelUtils.isAlbumEligible(model)) return false
        if (EditModelUtils.isBlockedByAlbum(model)) return false
        // If the external service or its AI Live service cannot be resolved, the camera path
        // counts as ineligible instead of failing.
        val service = pluggableSpi(IExternalService::class.java) ?: return false
        val aiLiveService = service.getAILiveService()
        if (aiLiveService == null || !aiLiveService.isCameraBizPluginInstalled()) return false
        // Albums with several images are only allowed when the multi-image switch is on.
        if (!AiLiveMultiImageGate.isEnabled()) {
            // The album size is read from model.imageAlbumData here, while isAiLiveUnavailable
            // reads creativeModel.imageAlbumModel for its own multi-image rule.
            val imageList = model.imageAlbumData?.imageList
            if (imageList != null && imageList.size > 1) return false
        }
        return true
    }

    /**
     * Whether the top-left AI Live icon should be visible.
     */
    fun shouldShowAiLiveIcon(model: VideoPublishEditModel): Boolean {
        val cameraEligible = isAiLiveCameraEligible(model)
        if (cameraEligible && AiLiveExclusionChecker.isExcluded(model)) return false
        val feature = SettingsManager2.getSettings()
        // The icon needs the always-show flag or an unsupported device. It is also hidden whenever
        // shouldShowAiLiveBanner is true, so the icon and banner are never both visible for the
        // same model state.
        return (feature.getBooleanValue(
            31744,
            "studio_story_ai_live_photo_icon_anim_always_show",
            true,
            false
        ) || !AiLiveDeviceCheck_Dead.isDeviceSupported) &&
            !isAutoApplyPromptEnabled(model) &&
            !shouldAutoShowAiLiveSheet(model) &&
            !shouldShowAiLiveBanner(model) &&
            !model.aILivePhotoModel.pageDataCache.hasShowBanner &&
            !isAiLiveUnavailable(model) &&
            !model.aILivePhotoModel.isAnchored() &&
            !EditModelUtils.isTemplateEdit(model) &&
            !EditModelUtils.isLiveTemplateEdit(model) &&
            !model.creativeModel.aiSelfModel.isUltraFastStyleGeneration
    }

    /**
     * Whether AI Live is unavailable for this editing session.
     * Covers multi-image albums, auto-cut, pro editing, templates
     * and exhausted quota.
     */
    fun isAiLiveUnavailable(model: VideoPublishEditModel): Boolean {
        // A session that already has a custom prompt or an auto-applied result stays available and
        // bypasses every later blocker, including the quota.
        if (model.aILivePhotoModel.hasCustomPrompt() || model.aILivePhotoModel.isAutoApplied()) {
            return false
        }
        // Unlike isAiLiveCameraEligible, this rejects multi-image albums regardless of the
        // multi-image gate, but only for camera-eligible sessions.
        if (isAiLiveCameraEligible(model)) {
            val imageList = model.creativeModel.imageAlbumModel?.imageList
            if (imageList != null && imageList.size > 1) return true
        }
        if (!AiLiveMixCheck_Dead.isMixBlocked(model) && model.isCurrentAutoCutMode()) return true
        if (ProFeatureGate.isProEnabled() && FeatureSwitch15.isEnabled() &&
            AdvancedEditChecker.isProBlockedForEdit(model)
        ) return true
        if ((model.creativeModel.photoTemplateInfo?.photoTemplateAsset != null) ||
            model.editorProModel.isAdvancedEdit()
        ) return true
        // The quota comes from CacheQuotaProvider for the edit source. A remaining count of 0 or
        // less blocks AI Live unless the photo is locked.
        if (AiLiveQuotaGate.isEnabled()) {
            val quota = CacheQuotaProvider.getCacheQuota(Source.EDIT_AI_LIVE_PHOTO.source, true)
            if (quota.quotaRemain <= 0 && !model.aILivePhotoModel.isLocked() && !model.aILivePhotoModel.isAutoApplied()) return true
        }
        return false
    }

    /**
     * Returns the pair of (promptForAlgorithm, promptForDisplay)
     * from the supplied [AILivePhotoModel].
     */
    fun getPromptAndType(model: AILivePhotoModel): Pair<String, String> {
        // The second element is the display text when the model has its own prompt, but the raw
        // promptType from aiAliveInfo in the fallback. Null fields become empty strings, and with
        // no aiAliveInfo both elements are empty.
        val curPrompt = model.getPromptModel()
        if (!curPrompt.isEmpty()) {
            return Pair(curPrompt.promptForAlgorithm, curPrompt.displayPrompt())
        }
        return model.consumptionModel.aiAliveInfo?.let { aiAliveInfo ->
            Pair(aiAliveInfo.modelPrompt ?: "", aiAliveInfo.promptType ?: "")
        } ?: Pair("", "")
    }

    /**
     * Mob tag for prompt menu analytics.
     */
    fun getPromptMobTag(promptModel: PromptModel, photoModel: AILivePhotoModel): String? {
        val consumptionModel = photoModel.consumptionModel
        val originAIAliveInfo = consumptionModel.originAIAliveInfo
        val aiAliveInfo = consumptionModel.aiAliveInfo
        // Returns null when the consumed info has no model prompt, and the display text when there
        // is no original prompt to compare against. Otherwise an empty prompt reports
        // followPromptTypeSafelyBeforeEdit, a changed prompt reports its display text, and an
        // unchanged one reports the DEFAULT tag.
        return if (aiAliveInfo == null || aiAliveInfo.getModelPrompt() == null) {
            null
        } else if (originAIAliveInfo == null || originAIAliveInfo.getModelPrompt() == null) {
            promptModel.displayPrompt()
        } else {
            if (promptModel.isEmpty()) {
                photoModel.consumptionModel.followPromptTypeSafelyBeforeEdit
            } else if (promptModel.promptForAlgorithm != originAIAliveInfo?.getModelPrompt()) {
                promptModel.displayPrompt()
            } else {
                PromptType.DEFAULT.mobTag
            }
        }
    }

    /** getCurrentPromptModel: fallback chain for prompt selection. */
    fun getCurrentPromptModel(model: VideoPublishEditModel): PromptModel {
        // The photo model's own prompt wins, then the page cache's curPrompt, then a prompt built
        // from aiAliveInfo, and finally a NONE default when there is no info.
        if (!model.aILivePhotoModel.getPromptModel().isEmpty()) {
            return model.aILivePhotoModel.getPromptModel()
        } else if (!model.aILivePhotoModel.pageDataCache.curPrompt.isEmpty()) {
            return model.aILivePhotoModel.pageDataCache.curPrompt
        } else {
            val aiAliveInfo = model.aILivePhotoModel.consumptionModel.aiAliveInfo
            return if (aiAliveInfo != null) {
                val text = aiAliveInfo.text ?: ""
                // A blank modelPrompt falls back to the info's text, so text "sunset" with a null
                // modelPrompt yields "sunset" for both the display and the algorithm fields.
                val modelPrompt = (if (StringUtils4.isNotBlankText(aiAliveInfo.modelPrompt)) aiAliveInfo.modelPrompt else aiAliveInfo.text)
                    ?: ""
                // "gpt_recommend" maps directly. Any other value is matched against each
                // PromptType's mobTag, and an unmatched or null type also becomes
                // RECOMMEND_FROM_GPT.
                val promptType = if (aiAliveInfo.promptType == "gpt_recommend") {
                    PromptType.RECOMMEND_FROM_GPT
                } else {
                    PromptType.entries.find { it.mobTag == aiAliveInfo.promptType }
                        ?: PromptType.RECOMMEND_FROM_GPT
                }
                val modelKey = aiAliveInfo.modelKey
                // The raw promptType string is kept alongside the enum value. A blank or null
                // modelKey is replaced by the configured algorithm request value.
                PromptModel(
                    text,
                    modelPrompt,
                    promptType,
                    aiAliveInfo.promptType ?: "",
                    if (StringUtils4.isNotBlankText(modelKey) && modelKey != null) modelKey else AiLivePhotoAlgoConfig.getAlgoRequestValue(),
                    "",
                    true
                )
            } else {
                PromptModelFactory.createDefault(
                    promptType = PromptType.NONE
                )
            }
        }
    }

    /** Whether AI Live is unavailable only because the quota is exhausted. */
    fun isQuotaExhaustedForEdit(model: VideoPublishEditModel): Boolean {
        // Sessions with a custom prompt or an auto-applied result are filtered out first, because
        // isAiLiveUnavailable returns false for them.
        val result = isAiLiveUnavailable(model)
        if (!result) return false
        if (AiLiveQuotaGate.isEnabled() &&
            CacheQuotaProvider.getCacheQuota(Source.EDIT_AI_LIVE_PHOTO.source, true).quotaRemain <= 0 &&
            !model.aILivePhotoModel.isLocked() && !model.aILivePhotoModel.isAutoApplied()
        ) {
            // Re-evaluates every non-quota blocker from isAiLiveUnavailable, so the result is true
            // only when the quota alone explains unavailability. For example, a camera-eligible
            // two-image album with zero quota gives isBlocked true and returns false.
            val isBlocked = (isAiLiveCameraEligible(model) &&
                (model.creativeModel.imageAlbumModel?.imageList?.size ?: 0) > 1) ||
                (!AiLiveMixCheck_Dead.isMixBlocked(model) && model.isCurrentAutoCutMode()) ||
                (ProFeatureGate.isProEnabled() && FeatureSwitch15.isEnabled() &&
                    AdvancedEditChecker.isProBlockedForEdit(model)) ||
                model.creativeModel.photoTemplateInfo?.photoTemplateAsset != null ||
                model.editorProModel.isAdvancedEdit()
            return !isBlocked
        }
        return false
    }

    /** AutoApplyPromptEnabled */
    fun isAutoApplyPromptEnabled(model: VideoPublishEditModel): Boolean {
        // An auto-apply flag on the new prompt page wins. Otherwise an auto-apply that already
        // happened turns it off, and only then does the follow-creation setting decide.
        if (model.aILivePhotoModel.newPromptPageModel.getAutoApplyAiAlive()) return true
        if (model.aILivePhotoModel.consumptionModel.getHasAutoApply()) return false
        val followCreationValue = SettingsManager2.getSettings().getIntValue(
            31744, 0, "studio_ai_alive_follow_creation_sheet", true
        )
        // Setting value 1 selects auto-apply, which also needs consumed aiAliveInfo. Value 2 is
        // handled by shouldAutoShowAiLiveSheet instead.
        return followCreationValue == 1 &&
            model.aILivePhotoModel.consumptionModel.aiAliveInfo != null
    }

    /** ShouldAutoShowAiLiveSheet */
    fun shouldAutoShowAiLiveSheet(model: VideoPublishEditModel): Boolean {
        val isAiLiveEntry = AiLiveEditPolicy.isAiLiveEditEntry(model)
        // The sheet opens only from an AI Live edit entry and only if it has not auto-shown yet.
        // Auto-apply takes precedence over it.
        if (!isAiLiveEntry || model.aILivePhotoModel.hasAutoShow) return false
        if (isAutoApplyPromptEnabled(model)) return false
        if (AiLiveEditPolicy.isAiLiveStoryEdit(model)) {
            // In story edit with the gate on and needAutoShow set, the result is decided here.
            // markEducationShown runs on every such call, including calls made through the banner
            // and icon checks. Otherwise the general rules below apply.
            if (AiLiveSheetGate.isEnabled() && model.aILivePhotoModel.needAutoShow) {
                AiLiveEducationHelper_Dead.markEducationShown()
                // True unless suppression is enabled in the config and the helper reports that
                // education should be suppressed.
                return !StoryEducationConfig_Dead.getConfig().enableAILiveEducationSuppression ||
                    !AiLiveEducationHelper_Dead.shouldSuppressEducation()
            }
        }
        val configValue = SettingsManager2.getSettings().getIntValue(
            31744, 0, "studio_ai_alive_follow_creation_sheet", true
        )
        // Setting value 2 opens the sheet for either anchor entry.
        if (configValue == 2 && (
                AiLiveEditPolicy.isAiLivePhotoAnchorToPost(model) ||
                    AiLiveEditPolicy.isAiLivePhotoAnchorNotPost(model)
                )
        ) return true
        if (model.mShootWay == "single_song" &&
            model.shootEnterMethod == "ai_livephoto_single_song"
        ) return true
        // Any consumed aiAliveInfo opens the sheet, so the checks below matter only when it is
        // null.
        if (model.aILivePhotoModel.consumptionModel.aiAliveInfo != null) return true
        if (AiLiveEditPolicy.isAiLiveSearchEntry(model) ||
            AiLiveEditPolicy.isAiLivePhotoAnchorToPost(model) ||
            (model.mShootWay == "notification_page" &&
                model.creativeModel.aiLivePhotoModel.consumptionModel?.enterToPost == true)
        ) return true
        // Kotlin's && binds tighter than ||, so this is true for the single-song pair or for a
        // generateSidebarType of 2.
        return model.mShootWay == "single_song" &&
            model.shootEnterMethod == "ai_livephoto_single_song" ||
            model.creativeModel.aiLivePhotoModel.mobParam.generateSidebarType == 2
    }
}
