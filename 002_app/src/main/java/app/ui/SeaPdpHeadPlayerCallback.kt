/*
 * Player callback for a product header video. It keeps the holder's playbackState in step with
 * player events and reports each transition. The state moves IDLE to START on play start, START to
 * PAUSE on pause, PAUSE to START on resume, and START to IDLE on completion. Each move sends one
 * report through the view model's viewPager and notifies playerController. The banner container is
 * shown while the video plays and hidden on pause, on completion and when the cover hides. The
 * reports cast hostLifecycleOwner to HeaderBannerVO, so it must be one.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.header.SeaPdpHeadViewHolder
import online.lihon.tiktok.R

class SeaPdpHeadPlayerCallback(private val holder: SeaPdpHeadViewHolder) : PlayerCallback5 {
    override fun setMuteIcon(isOpen: Boolean) {
        // After the first lookup, the speaker icon is cached on the holder. The !! below throws if
        // neither the cache nor the view lookup yields an icon.
        val findViewById = holder.speakerIconView ?: holder.getView4()?.findViewById<IconView>(R.id.po9).also {
            holder.speakerIconView = it
        }
        // Callers pass the player's mute state, so a muted player gets the crossed-out speaker
        // icon.
        findViewById!!.setIconRes(if (isOpen) R.raw.icon_speaker_x_mark_fill_ltr else R.raw.icon_speaker_2_fill_ltr)
    }

    override fun onPlayStart() {
        setMuteIcon(holder.getPlayer().isMute())
        ViewUtils.setViewVisibility(View.VISIBLE, holder.getBannerContainer())
        holder.itemView.reportEvent(VideoPlayAction(), {}, { holder.fillTrackParams(it) })
        // A start is reported only from IDLE, so a repeated onPlayStart while playing sends
        // nothing. isCurrentPlayPage treats a null selectedIndex as 0. mediaId is null when the
        // video index falls outside mediaItems.
        if (holder.playbackState == PlayerState8.PLAYER_IDLE) {
            holder.getViewModel().viewPager?.reportPlayStart(
                viewPagerPageScene = holder.findVideoIndex(),
                viewMode = if (holder.getPagerAdapter().isViewer) "viewer" else "main",
                isCurrentPlayPage = holder.findVideoIndex() == (holder.hostLifecycleOwner as HeaderBannerVO).selectedIndex ?: 0,
                mediaId = ListUtils3.getOrNull(holder.findVideoIndex(), (holder.hostLifecycleOwner as HeaderBannerVO).mediaItems)?.video?.id,
                startAt = holder.getPlayer().savedPositionMs.toInt(),
                totalDuration = holder.getPlayer().getDuration()
            )
            holder.playbackState = PlayerState8.PLAYER_START
            holder.playerController?.onVideoStart(true)
        }
    }

    override fun onPlayCoverHidden(url: String?) {
        ViewUtils.setViewVisibility(View.GONE, holder.getBannerContainer())
    }

    override fun onPlayPrepared(url: String?) {

    }

    override fun onBufferedPercent(url: String?, percentInPos: Long, percentInTime: Int) {

    }

    override fun onBuffering(isBuffering: Boolean) {

    }


    override fun onPausePlay(url: String?) {
        // The tab state is reset to 0 on every pause, even when no report is sent.
        holder.updateTabState(0)
        ViewUtils.setViewVisibility(View.GONE, holder.getBannerContainer())
        if (holder.playbackState == PlayerState8.PLAYER_START) {
            holder.getViewModel().viewPager?.reportPlayPause(
                viewPagerPageScene = holder.findVideoIndex(),
                viewMode = if (holder.getPagerAdapter().isViewer) "viewer" else "main",
                isCurrentPlayPage = holder.findVideoIndex() == (holder.hostLifecycleOwner as HeaderBannerVO).selectedIndex ?: 0,
                mediaId = ListUtils3.getOrNull(holder.findVideoIndex(), (holder.hostLifecycleOwner as HeaderBannerVO).mediaItems)?.video?.id,
                startAt = holder.getPlayer().savedPositionMs.toInt(),
                totalDuration = holder.getPlayer().getDuration()
            )
            holder.playbackState = PlayerState8.PLAYER_PAUSE
            // onVideoStop is sent only when selling points are attached, the holder is visible and
            // resumed, and the player has no pending scene tag. Otherwise the state still becomes
            // PAUSE but the controller is not told.
            if (holder.sellingPointsAttached &&
                holder.visibleFlag &&
                holder.lifecycle.currentState == Lifecycle.State.RESUMED &&
                !holder.getPlayer().pendingSceneTag
            ) {
                holder.playerController?.onVideoStop()
            }
        }
    }

    override fun onPlayProgressChange(currentPosition: Float) {

    }

    /**
     * Completion also uses reportPlayPause but returns the state to IDLE. The next play then comes
     * through onPlayStart as a fresh start, and onResumePlay skips its report.
     */
    override fun onPlayCompleted(url: String?) {
        holder.updateTabState(0)
        ViewUtils.setViewVisibility(View.GONE, holder.getBannerContainer())
        if (holder.playbackState == PlayerState8.PLAYER_START) {
            holder.getViewModel().viewPager?.reportPlayPause(
                viewPagerPageScene = holder.findVideoIndex(),
                viewMode = if (holder.getPagerAdapter().isViewer) "viewer" else "main",
                isCurrentPlayPage = holder.findVideoIndex() == (holder.hostLifecycleOwner as HeaderBannerVO).selectedIndex ?: 0,
                mediaId = ListUtils3.getOrNull(holder.findVideoIndex(), (holder.hostLifecycleOwner as HeaderBannerVO).mediaItems)?.video?.id,
                startAt = holder.getPlayer().savedPositionMs.toInt(),
                totalDuration = holder.getPlayer().getDuration()
            )
            holder.playbackState = PlayerState8.PLAYER_IDLE
            // Unlike onPausePlay, stopping here does not check the lifecycle state or a pending
            // scene tag.
            if (holder.sellingPointsAttached &&
                holder.visibleFlag
            ) {
                holder.playerController?.onVideoStop()
            }
        }
    }

    override fun onPreparePlay(url: String?) {
        // Mutes the player before playback unless needsRefresh is set.
        if (!holder.needsRefresh) {
            holder.getPlayer().mute()
        }
    }

    override fun onResumePlay(url: String?) {
        ViewUtils.setViewVisibility(View.VISIBLE, holder.getBannerContainer())
        setMuteIcon(holder.getPlayer().isMute())
        // A resume is reported only from PAUSE, so resuming after completion (IDLE) sends nothing.
        if (holder.playbackState == PlayerState8.PLAYER_PAUSE) {
            holder.getViewModel().viewPager?.reportPlayStart(
                viewPagerPageScene = holder.findVideoIndex(),
                viewMode = if (holder.getPagerAdapter().isViewer) "viewer" else "main",
                isCurrentPlayPage = holder.findVideoIndex() == (holder.hostLifecycleOwner as HeaderBannerVO).selectedIndex ?: 0,
                mediaId = ListUtils3.getOrNull(holder.findVideoIndex(), (holder.hostLifecycleOwner as HeaderBannerVO).mediaItems)?.video?.id,
                startAt = holder.getPlayer().savedPositionMs.toInt(),
                totalDuration = holder.getPlayer().getDuration()
            )
            holder.playbackState = PlayerState8.PLAYER_START
            holder.playerController?.onVideoStart(true)
        }
    }

    override fun onFullScreenExit() {
        // Mute state is synced only once the holder has left full screen and the player is still
        // muted.
        if (!holder.isFullScreen() && holder.getPlayer().isMute()) {
            holder.getPlayer().syncMuteState()
        }
    }
}
