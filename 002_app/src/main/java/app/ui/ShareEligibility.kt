package app.ui

import com.ss.android.ugc.aweme.creative.model.DMMediaModel
import com.ss.android.ugc.aweme.creative.model.StoryUploadPageEntranceType
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * SharePanel eligibility and share-related feature checks.
 */
object ShareEligibility {

    /** Whether the edited model qualifies for share. */
    fun isShareable(model: VideoPublishEditModel): Boolean {
        // A draft-locked model is never shareable, whatever the other checks say.
        if (AdvancedEditChecker.isDraftLocked(model)) return false
        // Story-only models must also match the publish setting before the general eligibility
        // check runs.
        if (AdvancedEditChecker.isStoryOnly(model)) {
            val publishLazy = PublishSettings.publishLazy
            if (!AutoPickHelper2.matchesSetting(model, PublishSettings.publishSetting)) return false
        }
        return AdvancedEditChecker.isEligibleForShare(model)
    }

    /** Whether the entry is from DM with media of type 2. */
    fun isDmStoryMedia(model: VideoPublishEditModel): Boolean {
        if (!model.isEnterFromDM) return false
        val dmModel: DMMediaModel? = model.creativeModel.dmMediaModel
        return dmModel != null && dmModel.type == 2
    }

    /** Whether the entry is NOT from DM or bulletin. */
    fun isNotDmOrBulletin(model: VideoPublishEditModel): Boolean {
        return !model.isEnterFromDM && !model.isEnterFromBulletin
    }

    /** Whether Share Panel should be shown. */
    fun isSharePanelVisible(model: VideoPublishEditModel): Boolean {
        // Image-only mode requires IM panel API availability
        if (EditModelUtils.isImageMode(model) && !EditModelUtils.isVideoMode(model)) {
            // In image-only mode, a missing IM share panel instance or a closed feature gate hides
            // the panel. `prepare()` runs before the gate is read.
            val api = IMSharePanelApi.instance
            api ?: return false
            api.prepare()
            if (!ShareFeatureGate.isEnabled()) return false
        }
        // Live flow with local share config
        if (PublishParamsFactory.isLiveFlow(model) && ShareConfigProvider.isEnabled()) return false
        // Draft-locked and story-only
        if (AdvancedEditChecker.isDraftLocked(model) && AdvancedEditChecker.isStoryOnly(model)) return false
        // Edit eligibility
        if (!EditPageEligibility.isEditEligible(model)) return false
        // Photo-only
        if (AdvancedEditChecker.isPhotoOnly(model)) return false
        // Check delivery capabilities
        val iMSharePanelApi = IMSharePanelApi.instance
        // Each capability counts as false when there is no IM share panel instance.
        val directEnabled = iMSharePanelApi?.let { it.prepare(); ShareFeatureGate.isDirectEnabled() } ?: false
        val nowsEnabled = IMSharePanelApi.instance?.let { it.prepare(); ShareFeatureGate.isNowsEnabled() } ?: false
        val isFromDm = model.isEnterFromDM
        // Publish setting check
        if (AutoPickHelper2.matchesSetting(model, PublishSettings.publishSetting)) return false
        if (isFromDm) return false
        // Show if direct enabled, OR if nows enabled AND a nows shoot model exists
        if (directEnabled) return true
        // Nows sharing needs a nows shoot model as well as the gate.
        if (nowsEnabled && model.creativeModel.nowsShootModel != null) return true
        return false
    }

    /** Whether story auto music is allowed. */
    fun isStoryAutoMusicAllowed(model: VideoPublishEditModel): Boolean {
        // When the setting is unset it reads as 0. Only the value 2 disables auto music outright.
        val setting = SettingsManager2.instance().getInt(31744, 0, "story_auto_music_show_capsule", true)
        if (setting == 2) return false
        return model.mShootWay != "share_live_to_story"
            && CanvasUtils.isCanvasVideo(model.canvasVideoData) == false
            && PublishParamsFactory.isShareLive(model.creativeModel) == false
    }

    /** Whether the story entry setting is on and the upload page was not entered from the camera. */
    fun isNonCameraStoryEntry(model: VideoPublishEditModel): Boolean {
        if (!StoryEntrySettings.storyEntrySetting.value) return false
        return model.creativeModel.storyModel.uploadPageEntranceType != StoryUploadPageEntranceType.CAMERA
    }
}
