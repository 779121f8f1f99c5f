/*
 * Decides whether AI Live editing and its studio mix may be offered for an edit model, and
 * classifies how the editor was entered. isAiLiveEditAllowed handles non-live sources and
 * isAiLiveEditAllowedForLiveEdit handles live sources; isAiLiveEditEnabled accepts either, while
 * the studio mix and restore checks build only on the non-live one. Both checks first reject
 * excluded sources, then require the camera business plugin, then let an existing entrance through
 * before consulting a feature gate and single-clip rules. The anchor and search checks only
 * compare shoot way and enter method strings.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory

/**
 * AI Live 编辑策略：是否允许进入、动图混剪开关等。
 */
object AiLiveEditPolicy {

    // AI Live 编辑中是否开启动图混剪功能。
    fun isAiLiveStudioMixEnabled(model: VideoPublishEditModel): Boolean {
        // isAiLiveEditAllowed rejects live sources, so studio mix is always false for a
        // live-source model even when isAiLiveEditAllowedForLiveEdit would pass.
        if (!isAiLiveEditAllowed(model)) return false
        // Any positive setting value enables studio mix; zero or a negative value disables it.
        return SettingsManager2.get().getIntValue(
            31744,
            1,
            "studio_mix_editing_request_ai_alive_template",
            true
        ) > 0
    }

    /** 实况编辑或常规编辑任一满足 AI Live 入口条件。 */
    fun isAiLiveEditEnabled(model: VideoPublishEditModel): Boolean {
        // The live check runs first and the regular check runs only when it fails. The two checks
        // need opposite isLiveSource results, so at most one of them can pass.
        val livePhoto = isAiLiveEditAllowedForLiveEdit(model)
        return livePhoto || isAiLiveEditAllowed(model)
    }

    fun isAiLiveEditAllowed(model: VideoPublishEditModel): Boolean {
        // These sources are rejected before the plugin lookup and before any entrance check, so an
        // already shown entrance cannot override them.
        if (
            PublishParamsFactory.isLiveSource(model) ||
            EditModelUtils.isStorySource(model) ||
            AwemeUtils.isCanvasVideo(model.canvasVideoData) ||
            model.mShootWay == "share_live_to_story"
        ) {
            return false
        }

        // A single live photo edit is rejected outright, while the fallback below accepts a
        // non-single live photo edit that imported exactly one photo.
        if (model.isLivePhotoEdit && LivePhotoEditUtils.isSingleLivePhoto(model)) {
            return false
        }

        if (model.creativeModel.photoModeEnterEditingStage.photoModeEnterAutoCut) {
            return false
        }

        // Collage sources, instant clone with a speaker, and enabled auto pick are each excluded.
        if (EditModelUtils.isCollageSource(model) ||
            model.creativeModel.instantCloneConsumption.speakerInfo != null ||
            AutoPickPolicy.isEnabled(model.creativeModel.autoPickModel)
        ) {
            return false
        }

        // A missing service or an uninstalled plugin returns false even when the model already has
        // an entrance.
        val aiLive = pluggableSpi(IExternalService::class.java)?.aiLiveService
        if (aiLive == null || !aiLive.isCameraBizPluginInstalled) {
            return false
        }

        // Either a cached shown entrance or a live entrance on the model is enough, and in that
        // case the feature gate is skipped.
        val hasEntrance = model.aiLivePhotoModel.pageDataCache.hasShowEntrance ||
                model.aiLivePhotoModel.hasEntrance()
        return if (hasEntrance) {
            true
        } else if (!AiLiveFeatureGate2.isEnabled()) {
            false
        } else {
            // Example: isLivePhotoEdit true, isSingleLivePhoto false, importedLivePhotoList of
            // size 1 gives true. A null list or a size of 0 or 2 falls through to the canvas
            // check.
            val isLivePhotoSingle = if (model.isLivePhotoEdit && !LivePhotoEditUtils.isSingleLivePhoto(model)) {
                val lpList = model.creativeModel.livePhotoModel?.importedLivePhotoList
                lpList != null && lpList.size == 1
            } else {
                false
            }
            if (isLivePhotoSingle) {
                true
            } else {
                // Passes only for a single canvas with exactly one clip; null canvas data gives
                // false.
                val hasSingleCanvas = CanvasUtils.isCanvasSingle(model.canvasVideoData)
                if (hasSingleCanvas) {
                    val canvasVideoData = model.canvasVideoData
                    canvasVideoData != null && CanvasUtils.getCanvasClipCount(canvasVideoData) == 1
                } else {
                    false
                }
            }
        }
    }

    /**
     * Live-source counterpart of isAiLiveEditAllowed. It checks only hasEntrance, not the cached
     * shown entrance. It consults AiLiveFeatureGate rather than AiLiveFeatureGate2 and has no
     * imported live photo path.
     */
    fun isAiLiveEditAllowedForLiveEdit(model: VideoPublishEditModel): Boolean {
        if (!PublishParamsFactory.isLiveSource(model) ||
            AwemeUtils.isCanvasVideo(model.canvasVideoData) ||
            model.mShootWay == "share_live_to_story") {
            return false
        }
        if (AwemeUtils.isCanvasVideo(model.canvasVideoData) ||
            model.mShootWay == "share_live_to_story") {
            return false
        }
        val aiLiveService = pluggableSpi(IExternalService::class.java)?.aiLiveService
        // Without the plugin the result is false, whatever the entrance state.
        if (aiLiveService != null && aiLiveService.isCameraBizPluginInstalled) {
            if (model.aiLivePhotoModel.hasEntrance()) {
                return true
            }
            if (!AiLiveFeatureGate.isEnabled()) {
                return false
            }
            // After the gate, the only accepted shape is a single canvas holding exactly one clip.
            if (CanvasUtils.isCanvasSingle(model.canvasVideoData)) {
                val canvasVideoData = model.canvasVideoData
                return canvasVideoData != null && CanvasUtils.getCanvasClipCount(canvasVideoData) == 1
            }
            return false
        } else {
            return false
        }
    }

    /** 是否为从 AI 动态图锚点进入且直接进入发布的场景。 */
    fun isAiLivePhotoAnchorToPost(model: VideoPublishEditModel): Boolean =
        model.mShootWay == "ai_livephoto_anchor" &&
            (model.creativeModel.aiLivePhotoModel.consumptionModel?.enterToPost == true)

    /** 是否为从 AI 动态图锚点进入且不直接进入发布的场景。 */
    fun isAiLivePhotoAnchorNotPost(model: VideoPublishEditModel): Boolean =
        model.mShootWay == "ai_livephoto_anchor" &&
            (model.creativeModel.aiLivePhotoModel.consumptionModel?.enterToPost == false)

    /** 是否从 AI 动态图锚点（不直接发布）、搜索卡片或收件箱横幅进入。 */
    fun isAiLiveSearchEntry(model: VideoPublishEditModel): Boolean =
        isAiLivePhotoAnchorNotPost(model) ||
            (model.mShootWay == "general_search" && model.shootEnterMethod == "ai_livephoto_search_card") ||
            (model.mShootWay == "notification_page" && model.shootEnterMethod == "ai_livephoto_inbox_banner")

    /** 恢复数据中有已开启实况模式的非空导入实况图列表，且满足 AI Live 入口条件。 */
    fun isLiveMixRestorable(model: VideoPublishEditModel): Boolean {
        val livePhotoModel = model.aiLivePhotoModel.restoreData.livePhotoModel
        // The && chain short-circuits, so isAiLiveEditAllowed runs only when live photo support is
        // on. A null restore model, live mode off, or an empty imported list gives false.
        return LivePhotoSupport.isLivePhotoEnabled() &&
            isAiLiveEditAllowed(model) &&
            livePhotoModel != null && livePhotoModel.enableLiveMode &&
            livePhotoModel.importedLivePhotoList.isNotEmpty()
    }
}
