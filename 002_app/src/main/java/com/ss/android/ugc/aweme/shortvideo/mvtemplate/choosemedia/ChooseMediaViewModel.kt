/*
 * Holds the media chooser's lists and selection and publishes them as ChooseMediaState. Each
 * setter keeps a mutable backing list on the view model and sends a snapshot or copy through
 * postStateUpdate, which applies the change at once or queues it on the main-looper handler.
 * mediaFilterType decides which backing list is also pushed as the filtered mediaListState.
 * copyMediaList makes separate media models so that editing a copy's fields leaves the source
 * items alone.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

import android.content.Context
import android.os.Looper
import app.ui.ActivityKeyHelper
import app.ui.JediState
import app.ui.LivePhotoLogHolder
import app.ui.LivePhotoUtils
import app.ui.LogFlag
import app.ui.Logger
import app.ui.MediaMode
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.jedi.arch.BaseJediViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

class ChooseMediaViewModel : BaseJediViewModel<com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState>() {

    // 当前媒体
    var currentMedia: TikTokMediaModel? = null
    // 当前选中部分的媒体集合
    val selectedMediaList = ArrayList<TikTokMediaModel>()
    // 当前视图维护的所有照片的媒体集合
    val photoMediaList = ArrayList<TikTokMediaModel>()
    // 当前视图维护的所有动图的媒体集合
    val livePhotoMediaList = ArrayList<TikTokMediaModel>()
    // 当前视图维护的所有算法选中的媒体集合
    val aiContentMediaList = ArrayList<TikTokMediaModel>()
    // 当前视图中的LiveRecordings列表(直播录屏精彩瞬间)
    val liveRecordingsMediaList = ArrayList<TikTokMediaModel>()
    // 当前视图维护的所有的媒体
    val allMediaList: ArrayList<TikTokMediaModel> = ArrayList()
    // 当前视图维护的缓存的媒体
    val cachedMediaList: ArrayList<TikTokMediaModel> = ArrayList()

    /**
     * Only ALL, PHOTOS and LIVE_PHOTOS cause a filtered-list push, from setAllMediaList,
     * setPhotoMediaList and setLivePhotoMediaList; the default MIXED causes none.
     */
    var mediaFilterType = MediaMode.MIXED

    // 是否完成初始化
    var isInitialized = false
    val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    // 底部指示tab
    var selectedTabName: String = "tab"
    // 当前tab
    var currentTab: String = "tab"

    var activityKey : String = EMPTY_STR

    override fun onCleared() {
        super.onCleared()
        // 移除所有未执行的回调
        handler.removeCallbacksAndMessages(null)
    }

    override fun s53(): JediState = ChooseMediaState()

    var isEditing: Boolean = false

    /**
     * Clears only the published selection and current media; the backing selectedMediaList and the
     * currentMedia field keep their values.
     */
    fun resetSelectedMedia() {
        postStateUpdate {
            copy(selectedMediaList = null, currentMedia = null)
        }
    }

    fun clearPendingState() {
        postStateUpdate {
            copy(updateCurrentMediaPending = null)
        }
    }

    fun copySelectedMediaList(): ArrayList<TikTokMediaModel> {
        return copyMediaList(selectedMediaList)
    }

    fun copyPhotoMediaList(): ArrayList<TikTokMediaModel> {
        // Shallow copy: a new list holding the same media objects, so edits to an item also show
        // in photoMediaList.
        val list = ArrayList<TikTokMediaModel>()
        list.addAll(photoMediaList)
        return list
    }

    fun isSameActivity(context: Context): Boolean {
        return activityKey == ActivityKeyHelper.getActivityKey(context)
    }

    /**
     * When enabled, pendingInsertMedia is inserted into the caller's own list before publishing.
     * The list is treated as newest first, and the item goes before the first entry whose date is
     * not later than its own: dates 30, 20, 10 with 25 give 30, 25, 20, 10, and with 5 no entry
     * matches, so it is appended. pendingInsertMedia stays set, so every later call inserts it
     * again.
     */
    fun setAllMediaList(medias: MutableList<TikTokMediaModel>, isLoadFinished: Boolean) {
        // 按日期把pendingInsertMedia插入到列表中
        if (isInsertEnabled) {
            val insertMedia = pendingInsertMedia
            if (insertMedia != null) {
                if (medias.isNotEmpty()) {
                    val index = medias.indexOfFirst { insertMedia.date >= it.date }
                    if (index >= 0) {
                        if (index <= medias.size - 1) {
                            medias.add(index, insertMedia)
                        }
                    } else if (insertMedia.date > medias[0].date) {
                        medias.add(0, insertMedia)
                    } else {
                        medias.add(insertMedia)
                    }
                } else {
                    medias.add(insertMedia)
                }
            }
        }

        postStateUpdate {
            // ArrayList(medias) gives the state its own list container, so the clear and refill of
            // allMediaList below does not change it.
            copy(allMediaListState = MediaListState(ArrayList(medias), System.currentTimeMillis(), null), isLoadFinished = isLoadFinished)
        }
        // MediaMode.ALL
        allMediaList.clear()
        allMediaList.addAll(medias)
        if (mediaFilterType == MediaMode.ALL) {
            updateFilteredMediaList(allMediaList)
        }
    }

    // 是否需要按日期插入pendingInsertMedia
    var isInsertEnabled = false

    // 需要按日期插入到全部媒体列表中的媒体
    var pendingInsertMedia: TikTokMediaModel? = null

    // UI是否已就绪，就绪后直接同步更新状态
    var isUiReady: Boolean = false

    /**
     * Publishes the given list as it is, without copying, and keeps the current photo search type.
     */
    fun updateMediaList(mediaList: ArrayList<TikTokMediaModel>) {
        postStateUpdate {
            copy(mediaListState = MediaListState(mediaList, System.currentTimeMillis(), mediaListState.photoSearchType))
        }
    }

    /**
     * When isUiReady is set, setStateImmediate is used; before that, the change goes through
     * postStateUpdate. updateCurrentMedia and updateMediaSelection make the same choice.
     */
    fun updateMediaItem(media: TikTokMediaModel) {
        if(isUiReady) {
            setStateImmediate { copy(updateMediaState = MediaState(media, System.currentTimeMillis())) }
        } else {
            postStateUpdate { copy(updateMediaState = MediaState(media, System.currentTimeMillis())) }
        }
    }

    fun updateCurrentMedia(media: TikTokMediaModel) {
        if(isUiReady) {
            setStateImmediate { copy(currentMedia = MediaState(media, System.currentTimeMillis())) }
        } else {
            postStateUpdate { copy(currentMedia = MediaState(media, System.currentTimeMillis())) }
        }
    }

    fun updateMediaSelection(media: TikTokMediaModel) {
        if(isUiReady) {
            setStateImmediate { copy(selectMediaState = MediaState(media, System.currentTimeMillis())) }
        } else {
            postStateUpdate { copy(selectMediaState = MediaState(media, System.currentTimeMillis())) }
        }
    }

    /**
     * The selection is stored as copies numbered in order, with selectIndex counting from 1 and
     * mediaIndex from 0, so three items get 1, 2, 3 and 0, 1, 2; the caller's items keep their
     * numbers. An empty list publishes null, not an empty list.
     */
    fun setSelectedMediaList(list: List<TikTokMediaModel>) {
        if (!list.isEmpty()) {
            val cloneMediaList = copyMediaList(list)
            cloneMediaList.forEachIndexed { index, media ->
                media.selectIndex = index + 1
                media.mediaIndex = index
            }
            selectedMediaList.clear()
            selectedMediaList.addAll(cloneMediaList)
            // copySelectedMediaList runs inside the setter, so when the update is queued the state
            // gets the selection as it stands when the setter runs, not as it was at this call.
            postStateUpdate { copy(selectedMediaList = copySelectedMediaList()) }
        } else {
            selectedMediaList.clear()
            postStateUpdate { copy(selectedMediaList = null) }
        }
    }

    /**
     * Each filtered push gets copies made by copyMediaList, so mediaListState does not share items
     * with the list passed in.
     */
    fun updateFilteredMediaList(newMediaList: List<TikTokMediaModel>) {
        postStateUpdate {
            copy(mediaListState = MediaListState(copyMediaList(newMediaList), System.currentTimeMillis(), mediaListState.photoSearchType))
        }
    }

    /**
     * Republishes the selection only for a live photo that has livePhotoInfo and for which
     * LivePhotoUtils.LIZIZ, given the current selection, returns true.
     */
    fun checkLivePhotoSelection(mediaModel: TikTokMediaModel) {
        if (!mediaModel.isLivePhoto() || mediaModel.livePhotoInfo == null) {
            return
        }
        if (!LivePhotoUtils.LIZIZ(mediaModel, selectedMediaList)) {
            return
        }
        postStateUpdate { copy(selectedMediaList = copySelectedMediaList()) }
    }

    /**
     * Every state change here passes through this method. With LogFlag.useMainPost on, the setter
     * runs later on the main looper and reads the state current at that time; onCleared drops it
     * if it has not run yet.
     */
    fun postStateUpdate(propertySetter: ChooseMediaState.() -> ChooseMediaState) {
        // 开关打开时，通过主线程Handler延后更新状态
        if (LogFlag.useMainPost) {
            handler.post { setState(propertySetter) }
        } else {
            setState(propertySetter)
        }
    }

    /**
     * The tab flag is forced to false when the search type already matches the published one, so
     * setting the same type twice publishes false the second time, whatever the argument.
     */
    fun updatePhotoSearchType(newSearchType: String, showPhotoTabInSingleChoose: Boolean) {
        var showPhotoTab = showPhotoTabInSingleChoose
        postStateUpdate {
            if (mediaListState.photoSearchType == newSearchType) {
                showPhotoTab = false
            }
            copy(mediaListState = mediaListState.copy(photoSearchType = newSearchType), showPhotoTabInSingleChoose = showPhotoTab)
        }
    }

    /**
     * Single-choose mode replaces the live-recordings list; otherwise the new items are appended.
     * The state gets a copy of the whole accumulated list, not just the new items.
     */
    fun appendLiveRecordingsMedia(
        newMediaList: List<TikTokMediaModel>,
        singleChooseMode: Boolean
    ) {
        if(singleChooseMode) {
            liveRecordingsMediaList.clear()
        }
        liveRecordingsMediaList.addAll(newMediaList)
        Logger.i(
            LivePhotoLogHolder.TAG,
            "ChooseMediaVideModel",
            "incrementalUpdateLiveRecordingsMediaList: ${newMediaList.size}, ${liveRecordingsMediaList.size}"
        )
        postStateUpdate {
            copy(liveRecordingsMediaListState = MediaListState(ArrayList(liveRecordingsMediaList), System.currentTimeMillis(), null), singleChooseMode = singleChooseMode)
        }
    }

    fun appendAiContentMedia(
        newMediaList: List<TikTokMediaModel>,
        singleChooseMode: Boolean) {
        // Always appends, with no single-choose reset, and then re-sorts the whole list.
        aiContentMediaList.addAll(newMediaList)
        if (aiContentMediaList.size > 1) {
            // Sorts in descending order of score divided by rank: score 0.9 at rank 3 gives 0.3
            // and sorts after score 0.5 at rank 1, which gives 0.5.
            aiContentMediaList.sortWith { lhs, rhs -> (rhs.selectionScore / rhs.rank.toFloat()).compareTo(lhs.selectionScore / lhs.rank.toFloat()) }
        }
        Logger.i(
            LivePhotoLogHolder.TAG,
            "ChooseMediaVideModel",
            "incrementalUpdateAiContentMediaList: ${newMediaList.size}, ${aiContentMediaList.size}"
        )

        postStateUpdate {
            copy(aiContentMediaListState = MediaListState(ArrayList(aiContentMediaList), System.currentTimeMillis(), null), singleChooseMode = singleChooseMode)
        }
    }

    /**
     * The snapshot is posted before photoMediaList is refilled, and its separate ArrayList keeps
     * it unaffected by that refill. setLivePhotoMediaList follows the same steps for live photos.
     */
    fun setPhotoMediaList(newMediaList: List<TikTokMediaModel>,
        singleChooseMode: Boolean) {
        postStateUpdate {
            copy(photoMediaListState = MediaListState(ArrayList(newMediaList), System.currentTimeMillis(), null), singleChooseMode = singleChooseMode)
        }
        photoMediaList.clear()
        photoMediaList.addAll(newMediaList)
        if (mediaFilterType == MediaMode.PHOTOS) {
            updateFilteredMediaList(photoMediaList)
        }
    }

    fun setLivePhotoMediaList(newMediaList: List<TikTokMediaModel>,
        singleChooseMode: Boolean) {
        postStateUpdate {
            copy(livePhotoMediaListState = MediaListState(ArrayList(newMediaList), System.currentTimeMillis(), null), singleChooseMode = singleChooseMode)
        }
        livePhotoMediaList.clear()
        livePhotoMediaList.addAll(newMediaList)
        if (mediaFilterType == MediaMode.LIVE_PHOTOS) {
            updateFilteredMediaList(livePhotoMediaList)
        }
    }

    /**
     * Marks every item in both lists as clippable with the given duration, editing the items in
     * place. A zero or negative duration changes nothing. The defaults are allMediaList and
     * cachedMediaList.
     */
    fun applyClipDurationToMedia(
        clipDuration: Long,
        photoList: Iterable<TikTokMediaModel> = allMediaList,
        videoList: Iterable<TikTokMediaModel> = cachedMediaList
    ) {
        if (clipDuration > 0) {
            photoList.forEach {
                it.canClip = true
                it.clipDuration = clipDuration
            }
            videoList.forEach {
                it.canClip = true
                it.clipDuration = clipDuration
            }
        }
    }

    companion object{
        private const val EMPTY_STR = ""

        /**
         * 进行media的数据拷贝，避免数据之间关联影响异常
         */
        @JvmStatic
        fun copyMediaList(mediaList: List<TikTokMediaModel>): ArrayList<TikTokMediaModel> {
            val resultList = ArrayList<TikTokMediaModel>(mediaList.size)
            mediaList.forEach { media ->
                val cloneOne = try {
                    (media.clone() as? TikTokMediaModel) ?: media.createCopy()
                } catch (e: Exception) {
                    media.createCopy()
                }.apply {
                    // copy变更过的数据
                    originLocalUriPath = media.originLocalUriPath
                    mediaPickerAbsolutePath = media.mediaPickerAbsolutePath
                    startTime = media.startTime
                    endTime = media.endTime
                    speed = media.speed
                    selectIndex = media.selectIndex
                    abRollIndex = media.abRollIndex
                    mediaIndex = media.mediaIndex
                    mediaRatio = media.mediaRatio
                    clipDuration = media.clipDuration
                    isFromRecord = media.isFromRecord
                    canClip = media.canClip
                    newFlag = media.newFlag
                    selectionScenario = media.selectionScenario
                    isLiveRecordingsGuide = media.isLiveRecordingsGuide

                    // copy动图模型
                    livePhotoInfo = media.livePhotoInfo?.copy()
                }
                resultList.add(cloneOne)
            }
            return resultList
        }
    }

}
