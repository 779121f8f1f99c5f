/*
 * Stateless helpers for the media picker: one finds a media item by id, the other decides whether
 * an item may take part in a numbered selection operation, showing a toast on rejection.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

object MediaSelectionUtils {

    /**
     * 根据mediaId从媒体列表中查找匹配的媒体模型
     * @param targetMediaId 目标媒体ID
     * @param mediaList 媒体模型列表
     * @return 匹配的媒体模型，如果没找到则返回null
     */
    fun findMediaById(targetMediaId: String, mediaList: List<MediaModel>): TikTokMediaModel? {
        // Returns the first id match or null; a match that is not a TikTokMediaModel makes the
        // cast throw ClassCastException.
        return mediaList.find { it.id == targetMediaId } as TikTokMediaModel?
    }

    /**
     * 验证媒体是否可用于特定选择操作
     * @param mediaModel 媒体模型
     * @param selectionOpType 选择操作类型
     * @param rootView 用于显示Toast的根视图
     * @return true-可以操作，false-无法操作
     */
    fun validateMediaForAction(
        mediaModel: TikTokMediaModel,
        selectionOpType: Int?,
        rootView: View
    ): Boolean {
        // Null or -1 means no operation, so any media passes.
        if (selectionOpType != null && selectionOpType != -1) {
            val selectionOpTypeOne = 1
            val selectionOpTypeTwo = 2

            // Type 2 is checked before type 1, and each rejection shows its own message and toast
            // id. Example: type 1 with isBlockedForSelectionOne true returns false, and type 3
            // returns true.
            if (selectionOpType == selectionOpTypeTwo && mediaModel.isBlockedForSelectionTwo()) {
                val builder = CreativeToastBuilder()
                builder.messageRes(2131851749).isTuxToastLegacy(true)
                showViewToast(rootView, 6014, builder)
                return false
            }
            if (selectionOpType == selectionOpTypeOne && mediaModel.isBlockedForSelectionOne()) {
                val builder = CreativeToastBuilder()
                builder.messageRes(2131851748).isTuxToastLegacy(true)
                showViewToast(rootView, 6013, builder)
                return false
            }
            return true
        } else {
            return true
        }
    }
}
