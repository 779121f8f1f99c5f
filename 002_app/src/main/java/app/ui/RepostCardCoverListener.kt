/*
 * Keeps the repost card's playback views in step with the player once its cover image finishes
 * loading. Both outcomes log the uri and the player's current source id. On failure, a playing
 * player gets its views refreshed for that source id; otherwise the play control is shown. On
 * success, only a playing player triggers a refresh, and nothing else changes. The other load
 * callbacks do nothing.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.repost.card.FriendsV3RepostCardVideoContentAssem

/**
 * 转发卡片封面加载监听器
 */
class RepostCardCoverListener(
    private val assem: FriendsV3RepostCardVideoContentAssem,
) : ImageLoadListener {
    
    override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) {
        FriendsLogger.e(
            "FriendsV3RepostVideoContentAssem",
            "onFailed for cover, uri=$uri, curSourceId=${assem.getPlayerAbility()?.getPlayerInfo()?.getSourceId()}, throwableMsg=${throwable?.message}",
        )
        
        // The comparison with true treats a missing player ability as not playing, so a failed
        // cover with no player takes the play-control branch.
        if (assem.getPlayerAbility()?.isPlaying() == true) {
            assem.updatePlaybackViews(assem.getPlayerAbility()?.getPlayerInfo()?.getSourceId())
        } else {
            assem.showPlayControl { View(it) }
        }
    }

    override fun onComplete(uri: Uri?, view: View?, imageInfo: ImageInfo3?, animatable: Animatable?) {
        FriendsLogger.d("FriendsV3RepostVideoContentAssem", "onComplete for cover, uri=$uri, curSourceId=${assem.getPlayerAbility()?.getPlayerInfo()?.getSourceId()}")
        
        if (assem.getPlayerAbility()?.isPlaying() == true) {
            assem.updatePlaybackViews(assem.getPlayerAbility()?.getPlayerInfo()?.getSourceId())
        }
    }

    override fun onImageInfoFetched(url: Uri?, imageInfo: ImageInfo3?) {
    }

    override fun onRequestStart(uri: Uri?) {
    }

    override fun onCancel(uri: Uri?, view: View?) {
    }

    override fun onIntermediateImageFailed(uri: Uri?, throwable: Throwable?) {
    }
}
