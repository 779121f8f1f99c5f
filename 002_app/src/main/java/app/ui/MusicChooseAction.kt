/*
 * Runs when a music item is chosen in a VerticalMusicViewV2, and acts only if the item is the one
 * MusicStatus marks as current. If the player component already holds that music, it keeps a
 * pending (music, source) pair and raises enabledFlag. Otherwise it tracks the previous choice,
 * records the new one on the view, and passes the converted AVMusic to the panel's chooseMusic
 * with a ChooseMusicCallback.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.tools.music.music.vertical.VerticalMusicViewV2

class MusicChooseAction(
    val music: MusicModel?,
    val view: VerticalMusicViewV2,
    val source: String?
) : () -> Unit {

    override fun invoke() {
        val m = music
        // A null or stale item only makes sure the view is shown.
        if (m == null || MusicStatus.currentMusicId != m.musicId) {
            view.ensureShown()
            return
        }

        // A null playerComponent counts as not current, so the choose path runs.
        val isSelectedMusic = view.playerComponent?.isCurrentMusic(music) == true
        if (isSelectedMusic) {
            view.playerComponent?.let { component ->
                // Only keep the pending music when its source is known
                component.pendingMusic = if (music != null && !source.isNullOrEmpty()) Pair(music, source) else null
            }
            view.enabledFlag.setValue(true)
        } else {
            val isRecommendedFav = music?.musicItemType == MusicModel.MusicItemType.RECOMMENDED_FAV_MUSIC
            val isFav = if (view.tab == MusicTab.TAB_AI) view.isFavMusic(music) else false
            val adapter = view.musicAdapter()

            // The tracker must see the previous selection fields before they are overwritten
            // below.
            view.musicContext!!.tracker.trackMusic(
                view.selectedMusic,
                view.chooseTime,
                view.chooseFav,
                view.chooseIndex
            )
            view.chooseTime = System.currentTimeMillis()
            view.selectedMusic = music
            view.chooseFav = isFav
            // The index is one-based: currentIndex 0 gives chooseIndex 1.
            view.chooseIndex = MusicStatus.currentIndex + 1

            val panel = view.musicContext!!.musicPanel
            val src = source
            val avMusic = AVMusicConverter().apply(music)

            val tab = view.tab
            val isAiTab = tab == MusicTab.TAB_AI
            val channelName = tab.stringValue
            val recentId = music?.musicId
            val recentName = if (music != null && recentId != null) {
                view.recentMusicState()?.findRecent(recentId)
            } else null

            view.refreshTabs()
            // Arguments are positional: isAuto is false, isFav goes in the isFavMusic slot,
            // recentName is passed as rankId, and the last isFav is false.
            panel.chooseMusic(
                src,
                avMusic,
                isAiTab,
                isRecommendedFav,
                false,
                isFav,
                channelName,
                recentName,
                view.experiment.isEnabled() && !view.experiment.isRollback(),
                null,
                false,
                ChooseMusicCallback(view, music)
            )

            ExperimentLogger.log(LogChannel.DEFAULT, "VerticalMusicView", "onMusicDownloadSuccess: onMusicChoose real success")
            adapter?.setSelectedIndex(-1)

            view.musicContext!!.musicPanel.reportMusicSelected(music, isFav, view.tab.stringValue, view.musicStartTime)
        }
    }
}
