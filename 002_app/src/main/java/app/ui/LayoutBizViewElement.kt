/*
 * Plays an ad video inside a layout element. Start events from the data channel create or reuse a
 * TextureView, attach it once, and hand it to an AdPlayer created on first use. Stop events and
 * onRelease tear the player and view down again. The fields adView, adViewAttached and adPlayer
 * are shared by these paths and change together, so detachView runs only for a view that is still
 * attached.
 */
package app.ui

import android.content.Context
import android.view.TextureView
import com.bytedance.android.live.liveinteract.api.MultiGuestAdStopEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAudienceStartPlayAdEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAudienceStopPlayAdEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestStartPlayAdEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestStopPlayAdEvent
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.ies.sdk.datachannel.DataChannel

class LayoutBizViewElement(
    context: Context,
    dataChannel: DataChannel,
    elementConfig: ElementConfig
) : BaseElement(context, dataChannel, elementConfig, null) {

    var adPlayer: AdPlayer? = null
    var adView: TextureView? = null
    /**
     * True only between attachView and detachView for adView; every path that detaches the view
     * also resets this flag.
     */
    var adViewAttached = false

    override val elementType: ElementType
        get() = ElementType.AD

    override fun registerListeners() {
        // Host and audience start events carry the same fields and both go to startAdPlayback,
        // with the stream id passed as the ad id.
        dataChannel.u53(this, MultiGuestStartPlayAdEvent::class.java) { event ->
            startAdPlayback(
                event.srcUri,
                event.mWidth,
                event.mHeight,
                event.ratio,
                event.mStreamId
            )
            Unit
        }
        dataChannel.u53(this, MultiGuestStopPlayAdEvent::class.java) { event ->
            releaseAdPlayer()
            Unit
        }
        dataChannel.u53(this, MultiGuestAudienceStartPlayAdEvent::class.java) { event ->
            startAdPlayback(
                event.srcUri,
                event.mWidth,
                event.mHeight,
                event.ratio,
                event.mStreamId
            )
            Unit
        }
        dataChannel.u53(this, MultiGuestAudienceStopPlayAdEvent::class.java) { event ->
            releaseAdPlayer()
            Unit
        }
    }

    override fun onRelease() {
        adPlayer?.release()
        adPlayer = null
        // Unlike releaseAdPlayer, onRelease also hands MultiGuestAdStopEvent to y53.
        dataChannel.y53(MultiGuestAdStopEvent::class.java)

        adView?.let {
            if (adViewAttached) {
                detachView(it)
                adViewAttached = false
            }
            adView = null
        }
    }

    /**
     * Builds the class prefix, then the AD element type and the posIdentity value, joined by
     * underscores.
     */
    fun buildViewTag(): String {
        val builder = StringBuilderUtils.obtain()
            .append("LayoutBizViewElement_")
            .append(ElementType.AD)
            .append('_')
        return StringBuilderUtils.toStringAndRelease(
            builder.append(elementConfig.posIdentity?.value)
        )
    }

    fun releaseAdPlayer() {
        adPlayer?.release()
        adPlayer = null
        adView?.let {
            if (adViewAttached) {
                detachView(it)
                adViewAttached = false
            }
        }
        // Cleared even if the view was never attached, so the next start creates a fresh
        // TextureView.
        adView = null
    }

    fun startAdPlayback(
        srcUri: String,
        width: Int,
        height: Int,
        ratio: Float,
        adId: String
    ) {
        // Bad input is ignored without touching state: width 0 leaves any current player and view
        // as they are.
        if (adId.isEmpty() || width <= 0 || height <= 0) {
            return
        }
        val view = adView ?: run {
            TextureView(mContext).also { adView = it }
        }
        // Attaching only once lets repeated start events reuse the same view without adding it
        // twice.
        if (adViewAttached.not()) {
            RoomIdProvider.prepareView(view)
            attachView(view)
            adViewAttached = true
        }
        // The player is kept across start events, so a second start calls play again on the same
        // instance.
        if (adPlayer == null) {
            adPlayer = AdPlayer()
        }
        // If Rk0 yields null, the anchor flag falls back to false.
        adPlayer?.play(
            view,
            srcUri,
            dataChannel.Rk0(UserIsAnchorChannel::class.java) ?: false,
            adId,
            width,
            height,
            ratio,
            AdPlayCallback(this)
        )
    }
}
