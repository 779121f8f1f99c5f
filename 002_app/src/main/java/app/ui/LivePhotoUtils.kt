package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

object LivePhotoUtils {

    /**
     * 将 source 的 LivePhoto 开关状态同步到列表中同 id 的 LivePhoto 模型。
     * @param source 刚被切换过 mode 的模型
     * @param mediaList 当前列表（用于找到同 id 的模型）
     * @return 列表中找到同 id 的 LivePhoto 模型时返回 true
     */
    fun syncWithList(
        source: TikTokMediaModel?,
        mediaList: List<TikTokMediaModel>?
    ): Boolean {
        // 1. 基本校验
        if (source == null || mediaList.isNullOrEmpty()) return false

        // 2. 只处理 "source 自身就是 LivePhoto" 的场景
        if (!source.isLivePhoto) return false
        // A LivePhoto without info has nothing to copy, so it counts as no match.
        val sourceInfo = source.livePhotoInfo ?: return false

        // 3. 查找列表内同 id 的 LivePhoto 模型
        val target = mediaList.firstOrNull { item ->
            item.isLivePhoto &&                     // 必须也是 LivePhoto
                 item.id == source.id         // 同一张照片
        }
        
        // If the match is source itself, nothing is copied, but true is still returned.
        if (target != null && target !== source) {
            // 同步开关状态（浅度拷贝）
            copyLivePhotoInfo(target, sourceInfo)
        }
        return target != null
    }

    /**
     * 拷贝 livePhotoInfo 的核心逻辑
     */
    fun copyLivePhotoInfo(
        target: TikTokMediaModel?,
        sourceInfo: LivePhotoInfo?
    ) {
        if (target == null || sourceInfo == null) return
        val targetInfo = target.livePhotoInfo
        // A target without info gets a full copy. A target that already has info keeps its paths
        // and duration and only takes the mode and click state.
        if (targetInfo == null) {
            // target 还没有 LivePhotoInfo，拷贝一份（浅度拷贝）
            target.livePhotoInfo = sourceInfo.copy(
                videoPath = sourceInfo.videoPath,
                videoDuration = sourceInfo.videoDuration,
                livePhotoPreviewModeStr = sourceInfo.livePhotoPreviewModeStr,
                hasUserClickedIcon = sourceInfo.hasUserClickedIcon
            )
        } else {
            // target 已有 info，只同步状态字段
            targetInfo.livePhotoPreviewMode = sourceInfo.livePhotoPreviewMode
            targetInfo.hasUserClickedIcon = sourceInfo.hasUserClickedIcon
        }
    }
}
