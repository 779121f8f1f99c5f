/*
 * Static checks that decide whether an edit session may show or enter the story flow. Most rely on
 * isStoryServiceEnabled, which needs the story service enabled and the account not restricted.
 * Each check returns at the first rule that matches, so the order of the rules sets their
 * priority.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import app.ui.VideoPublishUtils
import config.AppContextHolder6
import org.json.JSONObject

object EditPageEligibility {

    @JvmStatic
    fun isStoryServiceEnabled(): Boolean {
        val avProxy =
            ServiceManager.get().getService(IAVServiceProxy::class.java)
        return avProxy.storyService.isStoryEnabled() && !AccountProxyHolder.get().accountService.isRestricted()
    }

    @JvmStatic
    fun canEnterStory(editModel: VideoPublishEditModel): Boolean {
        // A story shoot is rejected before anything else. Canvas video data then grants entry even
        // when the story service is off.
        if (EditModelUtils.isStoryShoot(editModel)) return false
        if (editModel.canvasVideoData != null) return true
        if (!isStoryServiceEnabled()) return false
        if (editModel.isLivePhotoEdit) return true
        // canvasVideoData is already null here, so the result depends only on the AI live photo
        // model's originCanvasVideoData.
        return editModel.canvasVideoData != null || editModel.aiLivePhotoModel.originCanvasVideoData != null
    }

    @JvmStatic
    fun shouldShowStoryEntry(editModel: VideoPublishEditModel): Boolean {
        // A nows shoot model, a story shoot, or entry from DM or bulletin shows the entry without
        // consulting the story service.
        if (editModel.creativeModel.nowsShootModel != null) return true

        return if (EditModelUtils.isStoryShoot(editModel)) {
            true
        } else if (editModel.isEnterFromDM || editModel.isEnterFromBulletin) {
            true
        } else if (!isStoryServiceEnabled()) {
            false
        } else if (editModel.isLivePhotoEdit) {
            true
        } else {
            if ("effect_qr_scan" == editModel.enterFrom) return false
            if (AutoPickHelper2.isAutoPick(editModel)) return false
            true
        }
    }

    @JvmStatic
    fun canEnterStoryFlow(editModel: VideoPublishEditModel): Boolean {
        if (!DeepThinkHandlerFactory.getInstance().isSupported(editModel.creativeModel)) return false
        if (editModel.creativeModel.nowsShootModel != null && !isStoryServiceEnabled()) return false
        if (editModel.containsCommentReplyStickers()) return false
        // When StoryFlagHolder is off, multi-photo photo-mode posts are refused. They pass only if
        // they are photo slides and either CommentFlagHolder is enabled, or carousel support is
        // enabled and the post is a carousel.
        if (!StoryFlagHolder.isEnabled() &&
            VideoPublishUtils.isPhotoMode(editModel) &&
            !VideoPublishUtils.isSinglePhoto(editModel) &&
            ((!CommentFlagHolder.isCarouselEnabled() || !VideoPublishUtils.isPhotoCarousel(editModel)) &&
                !CommentFlagHolder.isEnabled() || !VideoPublishUtils.isPhotoSlides(editModel))
        ) {
            return false
        }
        if (EditModelUtils.isStoryShoot(editModel) && !isStoryServiceEnabled()) return false
        val anchorSources = ListUtils.listOf(2, 3, 5)
        // When AppContextHolder6.getMode() is 2, 3 or 5, photo carousels are refused.
        if (anchorSources.contains(AppContextHolder6.getMode()) && VideoPublishUtils.isPhotoCarousel(editModel)) return false
        if (EditModelUtils.isText2Image(editModel) && !isStoryServiceEnabled()) return false
        // For text-to-image, the model's enableStory flag decides, but only after the story
        // service check above has passed.
        if (EditModelUtils.isText2Image(editModel)) return editModel.creativeModel.text2ImageModel.enableStory
        if (EditModelUtils.isMultiShoot(editModel)) {
            val shootWay = editModel.mShootWay
            if ("group_shot" == shootWay) return false
        }
        // Malformed openPlatFormExtra JSON is swallowed and falls through to allow entry. Only a
        // ttg_post_page_mode equal to 1 blocks.
        try {
            val creativeFlowData = editModel.creativeModel.creativeFlowData
            if (creativeFlowData != null) {
                val anchorInfos = creativeFlowData.autoSelectedAnchorInfos
                if (anchorInfos != null) {
                    val platformExtra = anchorInfos.openPlatFormExtra
                    if (!platformExtra.isNullOrEmpty()) {
                        val json = JSONObject(platformExtra)
                        val pageMode = json.optInt("ttg_post_page_mode", 0)
                        if (pageMode == 1) return false
                    }
                }
            }
        } catch (e: Exception) {
        }
        return true
    }

    @JvmStatic
    fun canShowStoryForShootWay(editModel: VideoPublishEditModel): Boolean {
        val shootWay = editModel.mShootWay
        if (shootWay != null) {
            // prop_page and single_song are refused when ShootWayStoryConfig mode is 4, and
            // direct_shoot when it is 1. Other or null shoot ways go straight to
            // canEnterStoryFlow.
            when (shootWay) {
                "prop_page", "single_song" -> {
                    if (ShootWayStoryConfig.getMode() == 4) return false
                }
                "direct_shoot" -> {
                    if (ShootWayStoryConfig.getMode() == 1) return false
                }
            }
        }
        return canEnterStoryFlow(editModel)
    }
}
