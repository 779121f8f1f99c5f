/*
 * Keeps the video cell's playback views in step with the player once its cover image load ends.
 * Both outcomes log the uri and the player's current source id under the FriendsV3VideoAssem tag.
 * A failed load refreshes the views of a playing player and otherwise shows the play control. A
 * completed load refreshes views only while playing. All other callbacks are no-ops.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.video.FriendsV3VideoAssem

class VideoCoverListener(
    private val assem: FriendsV3VideoAssem,
) : ImageLoadListener {
    override fun onRequestStart(uri: Uri?) {}

    override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) {
        FriendsLogger.e(
            "FriendsV3VideoAssem",
            "onFailed for cover, uri=$uri, curSourceId=${assem.getPlayerAbility()?.getPlayerInfo()?.getSourceId()}, throwableMsg=${throwable?.message}",
        )
        // A null player ability makes this comparison false, so a failure with no player falls
        // through to showing the play control.
        if (assem.getPlayerAbility()?.isPlaying() == true) {
            assem.updatePlaybackViews(assem.getPlayerAbility()?.getPlayerInfo()?.getSourceId())
        } else {
            assem.showPlayControl { View(it) }
        }
    }

    override fun onComplete(uri: Uri?, view: View?, imageInfo: ImageInfo3?, animatable: Animatable?) {
        FriendsLogger.d("FriendsV3VideoAssem", "onComplete for cover, uri=$uri, curSourceId=${assem.getPlayerAbility()?.getPlayerInfo()?.getSourceId()}")
        if (assem.getPlayerAbility()?.isPlaying() == true) {
            assem.updatePlaybackViews(assem.getPlayerAbility()?.getPlayerInfo()?.getSourceId())
        }
    }

    override fun onCancel(uri: Uri?, view: View?) {}

    override fun onImageInfoFetched(uri: Uri?, imageInfo: ImageInfo3?) {}

    override fun onIntermediateImageFailed(uri: Uri?, throwable: Throwable?) {}
}
