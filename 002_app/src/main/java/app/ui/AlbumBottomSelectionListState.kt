/*
 * Immutable state for the album's selected-media list. Presenters change one field at a time with
 * copy, and the SlotValue fields carry scroll and refresh requests.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

data class AlbumBottomSelectionListState(
    val selectedList: List<TikTokMediaModel>,
    val selectedMediaPreviewPaths: Map<String, String>?,
    val preSelectedLivePhotoInfoMap: Map<String, LivePhotoInfo>?,
    val scrollPosition: SlotValue<Int>?,
    val refreshItems: SlotValue<List<TikTokMediaModel>>?,
    val refreshItem: SlotValue<Pair<TikTokMediaModel, ItemRefreshType>>?
)
