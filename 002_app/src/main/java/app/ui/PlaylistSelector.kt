package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.servicimpl.SplitVideoServiceImpl
import com.ss.android.ugc.aweme.shortvideo.component.playlist.AddToPlaylistComponent
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS60S1000000_36_I1

/**
 * Playlist selection callback: writes the selected playlist into the edit model of
 * [playlist] and notifies it.
 */
class PlaylistSelector(val playlist: AddToPlaylistComponent) :
    PlaylistCallback {
    override fun selectPlaylist(id: String?, title: String?, markSelected: Boolean) {
        selectPlaylistInternal(0, id, title, markSelected)
    }

    override fun selectPlaylistInternal(visibilityMode: Int, id: String?, title: String?, markSelected: Boolean) {
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(title)) {
            // No id or no name: keep the name alone when playlists are shown, otherwise clear.
            if (SplitVideoServiceImpl.getInstance().showPlayList()) {
                if (!TextUtils.isEmpty(title)) {
                    playlist.runAction(AwS60S1000000_36_I1(title, 6))
                    if (title == playlist.fragmentActivity.getString(2131841829)) {
                        playlist.model.creativeModel.transientPostPageModel.playlistName =
                            "playlist_default_name"
                    } else {
                        playlist.model.creativeModel.transientPostPageModel.playlistName = title
                    }
                    playlist.model.creativeModel.transientPostPageModel.playlistId = ""

                    val visibility = if (playlist.model.creativeModel.privacySettingModel.isSubscribeOnly) 1 else visibilityMode
                    playlist.model.creativeModel.transientPostPageModel.visibilityMode = visibility

                    val storyModel = playlist.model
                    val playlistId = playlist.model.creativeModel.transientPostPageModel.playlistId
                    storyModel.playlist_id = playlistId

                    val story = playlist.model
                    val name = playlist.model.creativeModel.transientPostPageModel.playlistName
                    story.playlist_name = name
                    if (markSelected && id != null) {
                        playlist.model.creativeModel.transientPostPageModel.selectedPlaylists.add(id)
                    }

                    val displayName = title ?: ""
                    playlist.showSubscribeOnlyToast(displayName, visibilityMode, markSelected)
                    return
                }
            }

            // Clear the playlist selection.
            playlist.runAction(AFwS177S0000000_15_I1.`get$arr$`(428))
            playlist.model.creativeModel.transientPostPageModel.playlistId = ""
            playlist.model.creativeModel.transientPostPageModel.playlistName = ""
            playlist.model.playlist_id = ""
            playlist.model.playlist_name = ""
        } else {
            // Populated branch — store the picked playlist.
            playlist.runAction(AwS60S1000000_36_I1(title, 5))
            playlist.model.creativeModel.transientPostPageModel.playlistId = id
            playlist.model.creativeModel.transientPostPageModel.playlistName = title

            // Visibility becomes 1 when the feature is enabled, the post is subscribe-only and no mode was given.
            val visibility =
                if (PlaylistFeatures.isEnabled() && playlist.model.creativeModel.privacySettingModel.isSubscribeOnly && visibilityMode == 0) {
                    1
                } else {
                    visibilityMode
                }
            playlist.model.creativeModel.transientPostPageModel.visibilityMode = visibility

            val storyModel = playlist.model
            val playlistId = playlist.model.creativeModel.transientPostPageModel.playlistId
            storyModel.playlist_id = playlistId

            val story = playlist.model
            val name = playlist.model.creativeModel.transientPostPageModel.playlistName
            story.playlist_name = name
            if (markSelected && id != null) {
                playlist.model.creativeModel.transientPostPageModel.selectedPlaylists.add(id)
            }

            val displayName = title ?: ""
            playlist.showSubscribeOnlyToast(displayName, visibilityMode, markSelected)
        }
    }
}
