package com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel

import android.content.Context
import com.bytedance.android.livesdk.livesetting.highlight.LiveHighlightAddSubtitleSetting
import com.bytedance.android.livesdk.replay.proto.Caption
import com.bytedance.android.livesdk.replay.proto.PublishPageParams
import com.bytedance.android.livesdk.replay.proto.TextStickerConfig
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicService
import app.ui.ActivityTracker
import common.ApplyMusicCoroutine
import common.CaptionStatusMapper
import app.ui.ContentType4
import common.CoroutineLauncher
import app.ui.Dispatchers2
import common.FetchCaptionsCoroutine
import common.FetchFragmentLinkCoroutine
import common.FragmentStateUpdate
import common.FragmentStateUpdateExisting
import app.ui.HighlightItem
import app.ui.HighlightItem2
import app.ui.HighlightPageState
import common.IoDispatcher
import app.ui.Logger13
import common.MusicCallback
import common.ObjectRef
import app.ui.PostStatus
import common.PublishFragmentCoroutine
import common.PublishListener
import common.RefreshFragmentCoroutine
import common.ResourceUtils
import common.StateCache
import common.TextStickerMapper
import app.ui.ToastUtils
import common.ViewUtils
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.AFwS180S0000000_17_I1
import kotlin.jvm.internal.AFwS200S0000000_28_I1
import kotlin.jvm.internal.AwS1S0030000_17_I1
import kotlin.jvm.internal.AwS20S0000100_17_I1
import kotlin.jvm.internal.AwS35S0200100_17_I1
import kotlin.jvm.internal.AwS46S0100100_17_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS6S0210100_28_I1
import kotlin.jvm.internal.AwS87S0201000_17_I1
import alrelin.api.anchor.AnchorFragmentListResult
import alrelin.api.anchor.HighlightCollectionElement
import alrelin.api.anchor.LiveFragmentDetail
import webcast.data.MusicSong

class LiveHighlightViewModel : AssemViewModel<HighlightPageState>() {
    var featureEnabled: Boolean = true
    var hasPendingRequest: Boolean = false
    var mode: Int = 0
    var liveFragmentDetail: LiveFragmentDetail? = null
    val dispatcher = StateCache()
    val fragmentTimeCache: MutableMap<Long, Long> = LinkedHashMap()
    val fragmentTitleCache: MutableMap<Long, String> = LinkedHashMap()
    val roomMusicCache: MutableMap<String, List<MusicSong>> = LinkedHashMap()
    val captionCache: MutableMap<Long, List<Caption>> = LinkedHashMap()
    val captionStatusCache: MutableMap<Long, Int> = LinkedHashMap()

    override fun defaultState(): HighlightPageState = HighlightPageState()

    override fun onCleared() {
        super.onCleared()
        captionCache.clear()
        captionStatusCache.clear()
        roomMusicCache.clear()
        fragmentTitleCache.clear()
        fragmentTimeCache.clear()
    }

    fun buildFragmentList(
        fragmentListResult: AnchorFragmentListResult,
        elements: List<HighlightCollectionElement>,
        shouldFire: Boolean,
        isAutocutParams: Boolean?,
        sourceType: Int?,
        userId: String
    ): List<HighlightItem2> {
        val items = mutableListOf<HighlightItem2>()
        elements.forEach { element ->
            items.add(
                HighlightItem2(
                    contentType = ContentType4.AUTOCUT.value,
                    roomId = element.roomIdStr,
                    userId = userId,
                    shouldFire = shouldFire,
                    fragmentId = element.id,
                    coverUrl = element.coverUrl,
                    desc = element.name,
                    videoStatus = element.videoStatus,
                    playbackVideoUrl = element.mp4VideoMetaInfo?.url ?: "",
                    downloadUrl = element.originalVideoMetaInfo?.url ?: "",
                    messageContentB64 = element.messageContentPb,
                    relativeTimeMs = 0L,
                    duration = element.mp4VideoMetaInfo?.duration ?: 0L.toFloat(),
                    fragmentType = element.type,
                    publishPageParams = element.publishPageParams,
                    businessId = "",
                    postStatus = element.isPosted,
                    postStatusNew = element.postStatus,
                    originVideoStatus = element.videoList.size,
                    messageShareScene = element.messageShareScene,
                    pageType = mode,
                    createTime = 0L,
                    isUpload = false,
                    showReversionCaption = false,
                    reversionUrl = "",
                    isAutocutParams = isAutocutParams ?: false,
                    isReversionLoading = false,
                    isReversionSucceed = false,
                    width = element.mp4VideoMetaInfo?.width ?: 0L,
                    height = element.mp4VideoMetaInfo?.height ?: 0L,
                    vid = element.vid,
                    fileId = element.mp4VideoMetaInfo?.fileId ?: "",
                    hasSticker = resolveTextStickerConfig(element.publishPageParams) != null,
                    textStickerConfig = resolveTextStickerConfig(element.publishPageParams),
                    hasDetectedMusic = false,
                )
            )
        }
        val finalList = items.toMutableList()
        if (isAutocutParams == true && sourceType == 16) {
            if (finalList.size >= 3) return finalList
            val needCount = 3 - finalList.size
            val fragmentList = fragmentListResult.fragmentList
            if (fragmentList.isNotEmpty()) {
                val extraItems = fragmentList.take(needCount).map { fragment ->
                    toFragmentItem(fragment, shouldFire, false, isAutocutParams == true, userId, ContentType4.HIGHLIGHT)
                }
                finalList.addAll(extraItems)
            }
        }
        return finalList
    }

    fun toFragmentItem(
        fragment: LiveFragmentDetail,
        shouldFire: Boolean,
        isPosted: Boolean,
        isAutocut: Boolean,
        userId: String,
        contentType: ContentType4
    ): HighlightItem2 = HighlightItem2(
        contentType = contentType.value,
        roomId = fragment.roomId.toString(),
        userId = userId,
        shouldFire = shouldFire,
        fragmentId = fragment.fragmentId,
        coverUrl = fragment.coverUrl,
        desc = fragment.showInfo?.desc ?: "",
        videoStatus = fragment.videoStatus,
        playbackVideoUrl = fragment.mp4VideoMetaInfo?.url ?: "",
        downloadUrl = fragment.downloadUrl,
        messageContentB64 = fragment.messageContentPb,
        relativeTimeMs = fragment.replayRelativeTime,
        duration = fragment.mp4VideoMetaInfo?.duration ?: 0L.toFloat(),
        fragmentType = fragment.fragmentTypeNew,
        publishPageParams = fragment.publishPageParams,
        businessId = fragment.businessExtra,
        postStatus = fragment.isPosted,
        postStatusNew = fragment.postStatus,
        originVideoStatus = 1,
        messageShareScene = fragment.messageShareScene,
        pageType = mode,
        createTime = fragment.createTime,
        isUpload = isPosted,
        revertStatus = fragment.revertStatus,
        showReversionCaption = fragment.showRevertVideo,
        reversionUrl = fragment.revertMp4VideoMetaInfo?.url ?: "",
        isAutocutParams = isAutocut,
        isReversionLoading = fragment.revertStatus != 2,
        isReversionSucceed = fragment.revertStatus != 3,
        width = fragment.mp4VideoMetaInfo?.width ?: 0L,
        height = fragment.mp4VideoMetaInfo?.height ?: 0L,
        vid = fragment.vid,
        fileId = fragment.mp4VideoMetaInfo?.fileId ?: "",
        hasSticker = resolveTextStickerConfig(fragment.publishPageParams) != null,
        textStickerConfig = resolveTextStickerConfig(fragment.publishPageParams),
        hasDetectedMusic = fragment.hasDetectedMusic
    )

    fun fetchFragmentByLink(
        source: String,
        url: String,
        contentType: Boolean,
        flag: Boolean
    ): Boolean {
        val linkType = url.toLongOrNull() ?: return false
        if (linkType == 0L) return false
        CoroutineLauncher.launch(getAssemVMScope(), Dispatchers2.background, null, FetchFragmentLinkCoroutine(this, source, url, contentType, flag, linkType, null), 2)
        return true
    }

    fun fetchCaptions(id: Long) {
        if (id == 0L) return
        captionCache[id]?.let {
            Logger13.i("LiveHighlightViewModel", "caption source fetchCaptions cache fragmentId=$id size=${it.size} status=${captionStatusCache[id]}")
            ToastUtils.show(2131854776)
            setState(AwS35S0200100_17_I1(id, it, this, 0))
            return
        }
        CoroutineLauncher.launch(getAssemVMScope(), IoDispatcher.instance, null, FetchCaptionsCoroutine(id, this, null), 2)
    }

    fun publishFragment(
        fragmentId: String?,
        extra: String?,
        enabled: Boolean,
        publishType: Int,
        index: Int,
        isAutocut: Boolean?,
        listener: PublishListener?,
        sourceType: Int?
    ) {
        setState(AFwS200S0000000_28_I1.`get$arr$`(128))
        val detail = liveFragmentDetail
        CoroutineLauncher.launch(getAssemVMScope(), Dispatchers2.background, null, PublishFragmentCoroutine(detail, this, fragmentId, publishType, listener, sourceType, extra, enabled, isAutocut, index, null), 2)
    }

    fun removeFragment(fragmentId: Long) {
        val groups = getState_2().groupState.list
        groups.forEachIndexed { i, group ->
            if (group.items.any { item -> item.fragmentId == fragmentId }) {
                if (i < 0 || groups.size <= i) return
                val currentGroup = ListProtector.get(groups, i)
                setState(AFwS200S0000000_28_I1.`get$arr$`(201))

                val filteredItems = currentGroup.items
                    .filter { it.fragmentId != fragmentId }
                val updatedItem = HighlightItem.copyWith(
                    currentGroup,
                    ResourceUtils.getString(
                        if (currentGroup.contentType == ContentType4.HIGHLIGHT.value) {
                            if (mode == 5) {
                                2131857844
                            } else {
                                2131852860
                            }
                        } else {
                            2131852858
                        },
                        filteredItems.size.toString()
                    ),
                    filteredItems,
                    10
                )
                setState(AwS87S0201000_17_I1(groups, i, updatedItem, 3))
                var nextItem: HighlightItem2? = updatedItem.items.firstOrNull()
                if (nextItem == null) {
                    nextItem = groups.mapIndexed { index, it -> if (index == i) updatedItem else it }
                        .firstOrNull { it.items.isNotEmpty() }
                        ?.items?.firstOrNull()
                }
                updateTargetVideoItem(nextItem, false)
                runOnUIThread(AFwS200S0000000_28_I1.`get$arr$`(202))
                return
            }
        }
    }

    fun refreshCurrentFragment(startValue: Int, endValue: Int, enabled: Boolean) {
        val selected = getState_2().selectedItem.get()
        val fragmentId = selected?.fragmentId ?: return
        if (fragmentId == 0L) return
        CoroutineLauncher.launch(getAssemVMScope(), Dispatchers2.background, null, RefreshFragmentCoroutine(this, fragmentId, startValue, endValue, enabled, null), 2)
    }

    fun applyMusicToFragment(item: HighlightItem2, music: Long, context: Context?, isAuto: Boolean) {
        CoroutineLauncher.launch(getAssemVMScope(), IoDispatcher.instance, null, ApplyMusicCoroutine(this, item.fragmentId, music, isAuto, context, null), 2)
    }

    fun updatePostStatus(fragmentId: Long, status: PostStatus) {
        val grouped = getState_2().groupState.list.map { group ->
            val updatedItems = group.items.map { item ->
                if (item.fragmentId != fragmentId) return@map item
                val updatedItem = HighlightItem2.copyWith(item, 0, false, null, false, null, -1, 127)
                updatedItem.postStatusCode = status.value
                updatedItem.isPostSuccess = status.value == PostStatus.POST_STATUS_SUCCESS.value

                val selected = getState_2().selectedItem.get()
                if (selected != null && fragmentId == selected.fragmentId) {
                    setState(AwS562S0100000_28_I1(updatedItem, 386))
                    setState(AwS562S0100000_28_I1(updatedItem, 387))
                }
                updatedItem
            }
            HighlightItem.copyWith(group, null, updatedItems, 11)
        }
        setState(AwS562S0100000_28_I1(grouped, 385))
    }

    fun updateFragmentStatus(
        fragmentId: Long,
        status: Int,
        enabled: Boolean,
        message: String = "",
        extra: Boolean? = null
    ) {
        // Receives the item produced by the selected-item update
        val updatedRef = ObjectRef<HighlightItem2>()
        val selected = getState_2().selectedItem.get()
        if (selected != null && selected.fragmentId == fragmentId) {
            setState(FragmentStateUpdateExisting(selected, status, enabled, message, extra, updatedRef))
        }
        val groups = getState_2().groupState.list
        setState(FragmentStateUpdate(groups, fragmentId, updatedRef, status, enabled, message, extra))
    }

    fun updateTextStickerConfig(fragmentId: Long, newConfig: TextStickerConfig?, enable: Boolean) {
        val groups = getState_2().groupState.list
        val target = groups.asSequence()
            .flatMap { it.items.asSequence() }
            .firstOrNull { it.fragmentId == fragmentId }
            ?: return

        val oldConfig = target.textStickerConfig
        val oldVisible = target.hasSticker

        // 如果配置没有变化，直接返回
        if (oldConfig == newConfig && oldVisible == enable) return

        Logger13.d(
            "LiveHighlightViewModel",
            "updateTextStickerConfig fragment=$fragmentId, " +
                    "oldOffset=(${oldConfig?.offsetX},${oldConfig?.offsetY}), " +
                    "newOffset=(${newConfig?.offsetX},${newConfig?.offsetY}), " +
                    "oldFontStyleId=${oldConfig?.fontStyleId}, newFontStyleId=${newConfig?.fontStyleId}, " +
                    "oldVisible=$oldVisible, newVisible=$enable"
        )

        setState(AwS6S0210100_28_I1(groups, fragmentId, enable, newConfig, 0))
    }

    fun updateTargetVideoItem(target: HighlightItem2?, fromClick: Boolean) {
        target?.let {
            this.setState(AFwS200S0000000_28_I1.`get$arr$`(133))
            this.setState(AwS551S0100000_17_I1(it, 654))
            if (LiveHighlightAddSubtitleSetting.enable()) {
                val fragmentId = it.fragmentId
                if (fragmentId != 0L) {
                    val cachedStatus = this.captionStatusCache[fragmentId]
                    val serverStatus = it.publishPageParams?.captionStatus
                    val resolvedStatus = if (fromClick && cachedStatus != null) cachedStatus else serverStatus
                    if (resolvedStatus != null) {
                        this.captionStatusCache[fragmentId] = resolvedStatus
                    }
                    CaptionStatusMapper.fromStatus(resolvedStatus)?.let { captionStatus ->
                        this.setState(AwS46S0100100_17_I1(fragmentId, captionStatus, 1))
                    }
                    val cachedCaptions = this.captionCache[fragmentId]
                    val serverCaptions = it.publishPageParams?.captions
                    Logger13.i("LiveHighlightViewModel", "caption source updateTargetVideoItem fragmentId=$fragmentId fromClick=$fromClick localStatus=$cachedStatus serverStatus=$serverStatus cachedSize=${cachedCaptions?.size ?: 0} defaultSize=${serverCaptions?.size ?: 0}")
                    val captions = when {
                        !cachedCaptions.isNullOrEmpty() -> cachedCaptions
                        !serverCaptions.isNullOrEmpty() -> {
                            this.captionCache[fragmentId] = serverCaptions
                            serverCaptions
                        }
                        else -> null
                    }
                    if (captions.isNullOrEmpty()) {
                        val shouldAutoFetch = resolvedStatus == null ||
                                (resolvedStatus != 3 && resolvedStatus != 5 && resolvedStatus != 4)
                        Logger13.i("LiveHighlightViewModel", "caption source updateTargetVideoItem autoFetch fragmentId=$fragmentId shouldAutoFetch=$shouldAutoFetch status=$resolvedStatus")
                        if (shouldAutoFetch) {
                            fetchCaptions(fragmentId)
                        }
                    } else {
                        Logger13.i("LiveHighlightViewModel", "caption source updateTargetVideoItem use_${if (cachedCaptions.isNullOrEmpty()) "default" else "cache"} fragmentId=$fragmentId size=${captions.size} status=$resolvedStatus")
                        this.setState(AwS35S0200100_17_I1(fragmentId, captions, resolvedStatus, 1))
                    }
                }
            }
            if (fromClick) {
                this.setState(AwS551S0100000_17_I1(it, 655))
            }
        } ?: this.setState(AFwS180S0000000_17_I1.`get$arr$`(66))
    }

    fun autoAttachMusic(
        item: HighlightItem2?,
        context: Context?,
        skipAttach: Boolean
    ) {
        val autocutSuccess = item?.autocutStatus == 2
        val isAutoCut = item?.contentType == ContentType4.HIGHLIGHT.value
        if (skipAttach || !isAutoCut || !autocutSuccess) {
            setState(AwS1S0030000_17_I1(isAutoCut, autocutSuccess, skipAttach, 0))
            return
        }
        val fragmentId = item?.fragmentId ?: return
        if (roomMusicCache.isEmpty()) {
            Logger13.d("LiveHighlightViewModel", "do not have musics.")
            return
        }
        val music = roomMusicCache[fragmentId.toString()]?.firstOrNull()
        if (music != null) {
            applyMusicToFragment(item, item.musicId.takeIf { it != 0L } ?: music.id, context, true)
        } else {
            setState(AwS20S0000100_17_I1(fragmentId, 1))
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        suspend fun fetchRoomMusic(roomId: Long, context: Context?): Any? = suspendCoroutine { cont ->
            pluggableSpi(IMusicService::class.java)?.loadLiveMusic(
                null,
                context?.let { ViewUtils.unwrapContext(it) } ?: ActivityTracker.current()?.topActivity()?.let { ViewUtils.unwrapContext(it) },
                MusicCallback(cont),
                roomId.toString(),
                false,
                false
            )
        }

        @JvmStatic
        fun resolveTextStickerConfig(publishPageParams: PublishPageParams?): TextStickerConfig? {
            if (publishPageParams == null || !publishPageParams.canAddSticker || publishPageParams.textStickerConfig.isEmpty()) return null
            val sticker = ListProtector.get(publishPageParams.textStickerConfig, 0)
            if (sticker.text.isEmpty()) return null
            return TextStickerMapper.toConfig(sticker)
        }
    }
}
