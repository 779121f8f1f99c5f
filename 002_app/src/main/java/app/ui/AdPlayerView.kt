/*
 * Hosts ad playback inside a TextureView on a guest layout element. While the view is attached, it
 * listens on the data channel for four multi-guest ad start and stop events. playAd creates the
 * texture view and the AdPlayer on first use and hands them to the player. releaseAd releases the
 * player and removes the texture view. Detaching releases the player and then posts a
 * MultiGuestAdStopEvent.
 */
package app.ui

import android.content.Context
import android.view.TextureView
import android.widget.FrameLayout
import com.bytedance.android.live.liveinteract.api.MultiGuestAdStopEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAudienceStartPlayAdEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAudienceStopPlayAdEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestStartPlayAdEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestStopPlayAdEvent
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import kotlin.jvm.internal.AwS552S0100000_18_I1

class AdPlayerView(
    context: Context,
    private val dataChannel: DataChannel,
    config: ElementConfig
) : BaseLayoutElement(context, dataChannel, config, null) {

    /**
     * Created once by playAd and reused on later calls; only releaseAd removes it from the layout
     * and clears it.
     */
    @JvmField
    var adTextureView: TextureView? = null
    /**
     * Released and set to null both on detach and in releaseAd, so the next playAd builds a new
     * player.
     */
    @JvmField
    var adPlayer: AdPlayer? = null

    override fun getElementType(): ElementType = ElementType.AD

    override fun getDataChannel(): DataChannel = dataChannel

    /**
     * No layout resource; the only child comes from playAd adding the texture view in code.
     */
    override fun getLayoutId(): Int? = null

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val channel = getDataChannel()
        // Each handler is the same helper type bound to this, told apart only by its integer
        // argument (31 to 34), and observed with this as owner.
        channel.observe(
            this,
            MultiGuestStartPlayAdEvent::class.java,
            AwS552S0100000_18_I1(this, 31)
        )
        channel.observe(
            this,
            MultiGuestStopPlayAdEvent::class.java,
            AwS552S0100000_18_I1(this, 32)
        )
        channel.observe(
            this,
            MultiGuestAudienceStartPlayAdEvent::class.java,
            AwS552S0100000_18_I1(this, 33)
        )
        channel.observe(
            this,
            MultiGuestAudienceStopPlayAdEvent::class.java,
            AwS552S0100000_18_I1(this, 34)
        )
    }

    final override fun onDetachedFromWindow() {
        // The player is released before the stop event is posted; the texture view stays in the
        // layout here, unlike releaseAd.
        adPlayer?.release()
        adPlayer = null
        getDataChannel().post(MultiGuestAdStopEvent::class.java)
        super.onDetachedFromWindow()
    }

    fun releaseAd() {
        adPlayer?.release()
        adPlayer = null

        adTextureView?.let { tv ->
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, tv)
            removeView(tv)
            adTextureView = null
        }
    }

    fun playAd(adDir: String, width: Int, height: Int, fps: Float, apiKey: String) {
        // Rejects the call before creating anything, e.g. width 0 or an empty apiKey returns with
        // no view or player.
        if (apiKey.isEmpty() || width <= 0 || height <= 0) return

        if (adTextureView == null) {
            adTextureView = context?.let { TextureView(it) }
            adTextureView?.let {
                // -1 is MATCH_PARENT, so the texture view fills this element in both directions.
                val lp = FrameLayout.LayoutParams(-1, -1)
                ViewUtils.setLayoutParams(it, lp)
            }
        }

        adTextureView?.let { tv ->
            addView(tv)
            if (adPlayer == null) {
                adPlayer = AdPlayer()
            }
            // A missing anchor flag in the channel counts as false.
            val anchor = getDataChannel().get(UserIsAnchorChannel::class.java) as Boolean? ?: false
            adPlayer?.let {
                // The callback wraps this element; dimensions and fps pass through unchanged from
                // the caller.
                it.play(
                    tv,
                    adDir,
                    anchor,
                    apiKey,
                    width,
                    height,
                    fps,
                    AdPlaybackCallback(this)
                )
            }
        }
    }
}
