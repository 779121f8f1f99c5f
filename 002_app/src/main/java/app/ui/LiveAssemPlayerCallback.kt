/*
 * Implements the player callbacks for one ECTrendingLiveAssem and acts on only a few of them.
 * Player messages, the first frame, the sync-first-frame call and each texture draw frame all log
 * a description of the assem and record a track entry. A displayed-play message or the first frame
 * deals with the cover. An error or completion message may reset the play state, then rebinds the
 * cover from the bound item. Each branch checks TrendingPlayerSettings.isLiveOptForced() again on
 * every call.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.live.view.ECTrendingLiveAssem
import kotlin.jvm.internal.AwS561S0100000_27_I1

class LiveAssemPlayerCallback(val liveAssem: ECTrendingLiveAssem) : LiveAssemCallbacks {

    /**
     * Always returns true, without looking at the assem's state.
     */
    override fun isReadyToPlay(): Boolean {
        return true
    }

    /**
     * The pending code, player tag and player extra are always null.
     */
    override fun getPendingCode(): Int? {
        return null
    }

    override fun getPlayerTag(): Any? {
        return null
    }

    override fun getPlayerExtra(): Any? {
        return null
    }

    override fun onPlayerMessage(messageType: PlayerMessageType, payload: Any?) {
        StringBuilderUtils.log(
            StringBuilderUtils.builder().append("onPlayerMessage: ").append(messageType).append(' ')
                .append(payload).append(' ').append(ItemParamsHolder2.describe(liveAssem))
        )
        TrackLogger.log("ECTrendingLiveAssem")

        // Only these three message types act; any other type is just logged and tracked above.
        when (messageType) {
            PlayerMessageType.DISPLAYED_PLAY -> {
                // With the forced setting the assem handles its own cover through
                // hideCoverIfSameItem. Otherwise, when coverView is present, 8 is passed to
                // ViewUtils.setVisibility for it. A null coverView is skipped.
                if (TrendingPlayerSettings.isLiveOptForced()) {
                    liveAssem.hideCoverIfSameItem()
                } else {
                    liveAssem.coverView?.let { ViewUtils.setVisibility(8, it) }
                }
            }
            PlayerMessageType.MEDIA_ERROR -> {
                // The play state is reset only under the forced setting; the cover is rebound in
                // both cases.
                if (TrendingPlayerSettings.isLiveOptForced()) {
                    liveAssem.resetPlayState()
                }
                // A null boundItem leaves the cover untouched.
                liveAssem.boundItem?.let { card ->
                    liveAssem.bindCover(card)
                }
            }
            PlayerMessageType.COMPLETE_PLAY -> {
                if (TrendingPlayerSettings.isLiveOptForced()) {
                    liveAssem.resetPlayState()
                }
                // Completion binds a TrendingTaskFactory on the host view before the cover is
                // rebound, so that order holds on every completion.
                ViewBinder3.bind(liveAssem.getHostView(), TrendingTaskFactory(), AwS561S0100000_27_I1(liveAssem, 95))
                liveAssem.boundItem?.let { card ->
                    liveAssem.bindCover(card)
                }
            }
            else -> {}
        }
    }

    override fun onFirstFrame() {
        TrendingTracer.trace()
        // This is the same branch as DISPLAYED_PLAY, so either event can be the one that deals
        // with the cover first.
        if (TrendingPlayerSettings.isLiveOptForced()) {
            liveAssem.hideCoverIfSameItem()
        } else {
            liveAssem.coverView?.let { ViewUtils.setVisibility(8, it) }
        }
        StringBuilderUtils.log(
            StringBuilderUtils.builder().append("onFirst Frame ").append(ItemParamsHolder2.describe(liveAssem))
        )
        TrackLogger.log("ECTrendingLiveAssem")
    }

    /**
     * Frames are never dropped and the player is never auto-released by this callback.
     */
    override fun shouldDropFrame(): Boolean {
        return false
    }

    override fun syncOnFirstFrame() {
        StringBuilderUtils.log(
            StringBuilderUtils.builder().append("syncOnFirstFrame ").append(ItemParamsHolder2.describe(liveAssem))
        )
        TrackLogger.log("ECTrendingLiveAssem")
    }

    override fun onTextureRenderDrawFrame() {
        StringBuilderUtils.log(
            StringBuilderUtils.builder().append("onTextureRenderDrawFrame ").append(ItemParamsHolder2.describe(liveAssem))
        )
        TrackLogger.log("ECTrendingLiveAssem")
    }

    override fun isAutoRelease(): Boolean {
        return false
    }

    /**
     * The stub callbacks, onViewBound and onPlayerStateStub all ignore their arguments.
     */
    override fun onPlayerStub1(v: String) {}

    override fun onPlayerStub2(v: String) {}

    override fun onPlayerStub3(v: String) {}

    override fun onPlayerStub4(v: String) {}

    override fun onPlayerStub5() {}

    override fun onPlayerStub6() {}

    override fun onViewBound(position: Int, total: Int, view: View) {}

    override fun onPlayerStateStub(v: BattleData) {}
}
