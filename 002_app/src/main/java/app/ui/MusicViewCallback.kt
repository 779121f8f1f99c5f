/*
 * Adapts a VerticalMusicViewV2 to MusicBridge. Both download methods convert the music to AVMusic
 * and call the panel's checkMusicAvailable with a callback object that holds the music, the view,
 * and either the keyword or the extra map. Progress, select and cancel events are ignored.
 * onMusicError undoes the selection state before reporting.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2

class MusicViewCallback(
    private val musicView: VerticalMusicViewV2
) : MusicBridge {

    /**
     * Reports no current music, whatever the view's state.
     */
    override fun getCurrentMusic(): MusicModel? = null

    override fun getActivity(): Activity? {
        // musicContext must be set before any bridge call, or the !! throws.
        return musicView.musicContext!!.activity
    }

    override fun hasPendingTask(): Boolean {
        return musicView.pendingTask != null
    }

    override fun downloadMusic(music: MusicModel, keyword: String?, source: String?) {
        musicView.musicContext!!.musicPanel.checkMusicAvailable(
            AVMusicConverter().apply(music),
            DownloadMusicCallback(music, musicView, keyword)
        )
    }

    override fun downloadMusicWithParams(
        extra: MutableMap<String, String>,
        music: MusicModel,
        source: String?
    ) {
        musicView.musicContext!!.musicPanel.checkMusicAvailable(
            AVMusicConverter().apply(music),
            DownloadMusicWithParamsCallback(music, musicView, extra)
        )
    }

    override fun onMusicProgress(music: MusicModel, progress: Long) {
        // no-op
    }

    override fun onMusicSelected(music: MusicModel) {
        // no-op
    }

    override fun onMusicCancel() {
        // no-op
    }

    override fun onMusicError(music: MusicModel, e: Exception) {
        var isFail = false
        // On the AI tab, an error for the pending music marks the chosen item and is reported as a
        // failure.
        if (musicView.tab == MusicTab.TAB_AI &&
            musicView.pendingMusicId == music.musicId
        ) {
            musicView.musicContext!!.musicPanel.updateItemState(musicView.chooseIndex, true)
            isFail = true
        }
        // If the player holds this music the view is disabled; otherwise the adapter selection is
        // reset to -1.
        val isSameMusic = musicView.playerComponent?.isCurrentMusic(music) == true
        if (isSameMusic) {
            LiveDataUtils2.setLiveDataValue(musicView.enabledFlag, false)
        } else {
            musicView.musicAdapter()?.setSelectedIndex(-1)
        }
        musicView.editPanelHelper()?.reset()
        musicView.musicContext!!.musicPanel.reportMusicSelected(
            music, isFail, musicView.tab.stringValue, musicView.musicStartTime
        )
    }
}
