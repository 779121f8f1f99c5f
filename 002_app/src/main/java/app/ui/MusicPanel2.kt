/*
 * Declares the operations a music panel offers: loading, empty and search state, selection,
 * choosing and applying music, reporting, per-item state, availability checks and playback volume.
 * Among the shown callers, MusicChooseAction drives chooseMusic and reportMusicSelected, while
 * MusicViewCallback uses checkMusicAvailable, updateItemState and reportMusicSelected.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.shortvideo.model.MultiChoose
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.jvm.internal.AwS572S0100000_38_I1

interface MusicPanel2 {
    fun isLoading(): Boolean

    fun isPanelEmpty(): Boolean

    fun isSearching(): Boolean

    fun prepare()

    fun setLoading(isLoading: Boolean)

    fun dismiss()

    fun refresh()

    fun setKeyword(keyword: String?)

    fun clearSelection()

    /**
     * isFavMusic and isFav are separate flags; MusicChooseAction passes its favourite result to
     * isFavMusic and false to isFav.
     */
    fun chooseMusic(
        keyword: String?,
        avMusic: AVMusic?,
        isAiTab: Boolean,
        isRecommendedFav: Boolean,
        isAuto: Boolean,
        isFavMusic: Boolean,
        label: String?,
        rankId: String?,
        revert: Boolean,
        reason: MusicModel?,
        isFav: Boolean,
        callback: (() -> Unit)?
    )

    fun reportMusicSelected(avMusic: MusicModel?, isFav: Boolean, label: String?, duration: Long)

    fun updateMusicState(musicModel: MusicModel?, loading: Boolean)

    fun setRefreshing(refreshing: Boolean)

    fun showLoadError()

    fun isShowing(): Boolean

    fun showMessage(message: String?)

    fun updateItemState(index: Int, selected: Boolean)

    fun updateAweme(index: Int, aweme: Aweme?)

    fun setEnabled(enabled: Boolean)

    /**
     * Suspends and returns a value typed Any?, so callers need a cast to use it.
     */
    suspend fun fetchMusic(keyword: String?, callback: AwS572S0100000_38_I1): Any?

    fun applyMusic(
        avMusic: AVMusic?,
        musicModel: MultiChoose?,
        startTime: Long?,
        isAiTab: Boolean,
        isRecommendedFav: Boolean,
        isAuto: Boolean,
        isFavMusic: Boolean,
        keyword: String?,
        rankId: String?,
        revert: Boolean
    )

    fun onAwemeMusicClick(aweme: Aweme?, index: Int, tabName: String?)

    /**
     * The result arrives through the Boolean callback rather than as a return value;
     * MusicViewCallback passes its download callback objects here.
     */
    fun checkMusicAvailable(
        avMusic: AVMusic?,
        callback: (Boolean) -> Unit
    )

    fun setListener(listener: AudioRecordState?)

    fun setVolume(volume: Float)

    fun setMuted(muted: Boolean)

    fun release()
}
