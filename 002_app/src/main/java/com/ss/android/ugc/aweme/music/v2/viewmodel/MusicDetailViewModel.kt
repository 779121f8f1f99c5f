/*
 * Holds the page context for a music detail screen and starts its loading work as coroutines.
 * prepareMusicDetail resets the refresh flag and may push preloaded music into state before
 * launching FetchDetailCoroutine. requestMusicAwemeList launches FetchAwemeListCoroutine, and
 * updateMusicTitle records search history on an IO scope. Each coroutine is given this view model,
 * so it can read the mutable fields set by callers. The companion's applyMultiBitRate rewrites a
 * Music's play URL for one selected bit rate, and onCleared saves the search keyword.
 */
package com.ss.android.ugc.aweme.music.v2.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.BitRateModeSetting
import app.BitRateSelector
import app.CoroutineLauncher
import app.CoroutineScopeFactory
import app.ui.DspEntrySource
import app.DspLogCategory
import app.ui.DspManager
import app.ui.Dispatchers2
import app.FetchAwemeListCoroutine
import app.FetchDetailCoroutine
import app.MusicCoverHelper
import app.MusicDetailState
import app.ui.RecordGate
import app.ui.RecordSearchMusicHistoryCoroutine
import app.ui.SearchServiceProxy
import app.SettingsManager2
import app.ui.StringUtils4
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.LogData
import com.ss.android.ugc.aweme.music.model.MatchedPGCSoundInfo
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicAwemeListRequestModel
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.model.MusicETBusinessModule
import com.ss.android.ugc.aweme.music.model.ReuseMusicStruct
import com.ss.android.ugc.aweme.music.model.TTToDspLogExtra
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.services.external.OpenPostAlbumParams
import com.ss.android.ugc.aweme.simkit.model.bitrateselect.RateSettingsResponse
import com.ss.android.ugc.aweme.video.VideoBitRateABManager
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate
import java.util.TreeMap

class MusicDetailViewModel : AssemViewModel() {
    companion object {
        @JvmField
        val bitRateLevels: Map<Int, Int> = mapOf(
            15 to 42,
            14 to 52,
            13 to 62,
            12 to 72,
            11 to 82,
        )

        /**
         * Mutates music in place. It returns without changes when multiBitRatePlayInfo is null or
         * empty, or when selection throws or yields null.
         */
        @JvmStatic
        fun applyMultiBitRate(music: Music) {
            val bitRatePlayInfo: List<SimBitRate> = music.multiBitRatePlayInfo ?: return
            if (bitRatePlayInfo.isEmpty()) {
                return
            }

            // Any exception from reading settings or from selection is treated the same as no
            // selection.
            val simBitRate: SimBitRate? = runCatching {
                // Local rate settings go to the selector only when the music_bitrate_select int
                // setting equals 1; otherwise it receives null.
                val localRatesSettings: RateSettingsResponse? = if (
                    SettingsManager2.get().getIntValue(
                        31744,
                        0,
                        "music_bitrate_select",
                        true,
                    ) == 1
                ) {
                    VideoBitRateABManager.instance.let {
                        it.refresh()
                        it.response
                    }
                } else {
                    null
                }
                BitRateSelector.select(bitRatePlayInfo, localRatesSettings)
            }.getOrNull() ?: return

            val ttPlayerSimBitRate = simBitRate

            // An existing playUrl is reused, so any fields not assigned below keep their old
            // values; a new UrlModel is made only when playUrl is null.
            music.playUrl = (music.playUrl ?: UrlModel()).apply {
                urlKey = simBitRate.urlKey

                // With selected URLs [a, b] and original [x, y], mode 1 gives [a, b, x, y] and
                // mode 2 gives [a, x, y, b].
                val newUrlList = ttPlayerSimBitRate.urlList()
                val oriUrlList = urlList

                // Mode 1 appends the original URLs, mode 2 puts them right after the first selected one.
                when (
                    (BitRateModeSetting.lazyMode.value as Number).toInt()
                ) {
                    1 -> {
                        newUrlList.addAll(oriUrlList)
                    }
                    2 -> {
                        // Inserting at index 1 into an empty list would throw
                        // IndexOutOfBoundsException, so an empty list gets a plain append.
                        if (newUrlList.size >= 1) {
                            newUrlList.addAll(1, oriUrlList)
                        } else {
                            newUrlList.addAll(oriUrlList)
                        }
                    }
                    else -> Unit
                }

                // For any mode other than 1 or 2, only the selected URLs remain and the original
                // list is dropped.
                urlList = newUrlList
                size = simBitRate.size
                fileHash = ttPlayerSimBitRate.playAddr.fileHash
            }
        }
    }

    override fun defaultState(): ViewState = MusicDetailState()

    /**
     * These are plain mutable fields that callers set before loading starts; the launched
     * coroutines receive this instance.
     */
    var music: Music? = null
    var coverModel: UrlModel? = null
    var sourceId: String? = null
    var previousPage: String? = null
    var sceneId: String? = null
    var sourceTag: String? = null
    var creationId: String? = null
    var shootWay: String? = null
    var isFromDeepLink: Boolean = false
    var musicCategory: String? = null
    var challengeId: String? = null
    var statusCode: Int? = null
    var awemeId: String? = null
    var reuseMusic: ReuseMusicStruct? = null
    var lastLoadTime: Long = 0L

    @Volatile
    var cachedTimestamp: Long? = null

    var dspLogExtra: TTToDspLogExtra? = null
    var hasShownToast: Boolean = false
    var isLoading: Boolean = false
    var pageSize: Int = 0
    var needRefresh: Boolean = false
    var albumParams: OpenPostAlbumParams? = null
    var searchKeyword: String? = null
    var logPbInfo: String? = null
    var logIndex: Int = 0
    var useLogId: Boolean = false
    var isInitialized: Boolean = false
    var logId: String? = null
    var awemeListRequest: MusicAwemeListRequestModel? = null
    var feedKey: String? = null
    var enterMethod: String = ""
    var enterFromPage: String = ""

    /**
     * A non-null searchKeyword is saved through the search service, paired with this instance's
     * hashCode as a string.
     */
    override fun onCleared() {
        super.onCleared()

        val keyWord = searchKeyword
        if (keyWord != null) {
            val searchService = ServiceManager.get().getService(ISearchService::class.java)
            searchService.saveSearchKeyValue(keyWord, hashCode().toString())
        }
    }

    /**
     * Sends one log for the MUSIC_DETAIL entry with the single_song page type. A null previousPage
     * is sent as an empty string, and logId is included only when useLogId is true.
     */
    fun reportMusicDetailLog(musicDetail: MusicDetail) {
        DspManager.instance.send(
            false,
            LogData(
                DspManager.instance.resolveMusicType(musicDetail.music),
                DspEntrySource.MUSIC_DETAIL,
                DspLogCategory.UNKNOWN,
                PAGE_TYPE_SINGLE_SONG,
                enterMethod,
                MusicETBusinessModule.MDP,
                null,
                musicDetail.music,
                null,
                null,
                previousPage.orEmpty(),
                enterFromPage,
                "0",
                null,
                null,
                dspLogExtra,
                musicDetail.extra?.logid,
                logPbInfo,
                null,
                false,
                logIndex,
                if (useLogId) logId else null,
            ),
        )
    }

    fun prepareMusicDetail(
        context: Context,
        isRefresh: Boolean,
        isPreload: Boolean,
    ) {
        // The refresh flag in state is cleared first, whatever isRefresh is passed in.
        setState { copy(isRefresh = false) }

        // Preloaded music is shown only when the record gate or the header setting is on and the
        // music service is not playing.
        if ((
            RecordGate.isEnabled() ||
                SettingsManager2.get().getBooleanValue(
                    31744,
                    "creative_tools_music_detail_header_start",
                    true,
                    false,
                )
            ) &&
            !ServiceManager.get().getService(IMusicService::class.java).isPlaying
        ) {
            // The music field is used once: it is pushed to state and then cleared, so a later
            // call skips this block unless music is set again.
            music?.let { music ->
                if (!isRefresh && isPreload) {
                    updateMusicTitle(
                        music,
                        context,
                        true,
                    )
                }
                setState { copy(music = music) }
                this@MusicDetailViewModel.music = null
            }
        }

        // The detail fetch is launched on every call, whether or not the block above ran.
        CoroutineLauncher.launch(
            viewModelScope,
            null,
            null,
            FetchDetailCoroutine(this, isRefresh, isPreload, context, null),
            3,
        )
    }

    /**
     * Returns early unless search mode is on and both a context and a music with a non-empty id
     * are given. It then builds a display name, picks a cover and records search history.
     */
    fun updateMusicTitle(
        music: Music?,
        context: Context?,
        isLocal: Boolean,
    ) {
        if (!SearchServiceProxy.instance.isSearchMode()) {
            return
        }

        if (music == null || music.idStr.isNullOrEmpty() || context == null) {
            return
        }

        val musicName: String
        if (music.isPgc) {
            if (StringUtils4.isEmpty(music.musicName)) {
                musicName = if (!StringUtils4.isEmpty(music.authorName)) {
                    music.musicName
                } else {
                    context.resources?.getString(
                        2131838912,
                        music.musicName,
                        music.authorName,
                    ).orEmpty()
                }
            } else {
                musicName =
                    context.resources?.getString(2131840199)
                        .orEmpty()
            }
        } else {
            // Non-PGC music uses its matched PGC sound info only when that info and its title are
            // both non-null; otherwise it takes the same name-or-resource path as above.
            val matchedPGCSoundInfo: MatchedPGCSoundInfo? = music.matchedPGCSoundInfo
            if (music.isPgc || matchedPGCSoundInfo == null || matchedPGCSoundInfo.title == null) {
                if (StringUtils4.isEmpty(music.musicName)) {
                    musicName = music.musicName
                } else {
                    musicName =
                        context.resources?.getString(2131840199)
                            .orEmpty()
                }
            } else if (StringUtils4.isEmpty(matchedPGCSoundInfo.author)) {
                musicName = context.resources?.getString(
                    2131838912,
                    matchedPGCSoundInfo.title,
                    matchedPGCSoundInfo.author,
                ).orEmpty()
            } else {
                musicName = matchedPGCSoundInfo.title.orEmpty()
            }
        }

        // A custom cover, when present, takes precedence over coverMedium.
        val coverModel =
            if (MusicCoverHelper.hasCustomCover(music)) {
                MusicCoverHelper.getCustomCover(music)
            } else {
                music.coverMedium
            }
        // History is recorded in a new scope on Dispatchers2.io from CoroutineScopeFactory, not in
        // viewModelScope.
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(Dispatchers2.io),
            null,
            null,
            RecordSearchMusicHistoryCoroutine(
                this,
                music,
                musicName,
                isLocal,
                coverModel,
                null,
            ),
            3,
        )
    }

    /**
     * Because this runs in viewModelScope, the fetch is cancelled when the view model is cleared.
     */
    fun requestMusicAwemeList(
        mcId: String,
        isAsync: Boolean,
        loadMode: Int,
        extra: TreeMap<String, String>?,
        isRefresh: Boolean,
        context: Context,
    ) {
        CoroutineLauncher.launch(
            viewModelScope,
            null,
            null,
            FetchAwemeListCoroutine(
                mcId,
                isAsync,
                loadMode,
                extra,
                this,
                isRefresh,
                context,
                null,
            ),
            3,
        )
    }
}

/**
 * Page type sent by reportMusicDetailLog.
 */
private const val PAGE_TYPE_SINGLE_SONG: String = "single_song"
