/*
 * Shows a fan-club sticker by embedding a hybrid container page whose size comes from the
 * sticker's extra JSON. The extra is parsed once at construction. onEnter publishes it to the
 * shared FansStickerViewModel, opens the container and adds it with the dp sizes converted to
 * pixels. onExit removes and detaches that view, and remove clears the view model's extra again.
 * All three steps return early when the channel is not ready and the customize-benefit setting is
 * off.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.level.FansClubCustomizeBenefitSetting
import com.bytedance.android.livesdk.model.RoomSticker
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.sticker.FansLynxStickerExtra
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.sticker.FansStickerViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import kotlin.jvm.internal.AwS572S0100000_38_I1
import online.lihon.tiktok.R

/**
 * Fan-club sticker view: hosts the hybrid container page sized by the
 * `RoomSticker.extra` (FansLynxStickerExtra).
 */
class FansClubStickerView(sticker: RoomSticker, context: Context, dataChannel: DataChannel) :
    BaseStickerView(context, sticker, dataChannel, R.layout.i0z) {


    /**
     * Read from the holder reference on every access, so a missing view model makes publishing and
     * clearing no-ops.
     */
    private val fansStickerViewModel: FansStickerViewModel?
        get() = FansStickerViewModelHolder.reference.get()

    // Malformed extra leaves the sticker without size data
    val detailData: FansLynxStickerExtra? = try {
        GsonHolder3.gson.fromJson(sticker.extra, FansLynxStickerExtra::class.java)
    } catch (e: Exception) {
        // A null result gives a 0×0 size and nothing published to the view model.
        null
    }

    var stickerView: EventLogger5? = null

    override fun onEnter() {
        super.onEnter()
        // Returns only when both checks fail; a ready channel or an enabled setting is enough to
        // continue.
        if (!ViewUtils4.isChannelReady(dataChannel) && !FansClubCustomizeBenefitSetting.getValue()) {
            return
        }
        detailData?.let { fansStickerViewModel?.lynxExtra = detailData }

        val hybridService = ServiceLocator7.get(IHybridContainerService::class.java)
        // When openContainer returns null, stickerView stays null and no view is added.
        stickerView = hybridService.openContainer(
            context,
            "aweme://roma_redirect/?spark_page=fan-club-custom-sticker",
            ViewTreeLifecycleOwner.get(this),
            true,
            AwS572S0100000_38_I1(this, 310)
        )?.apply {
            ViewUtils.setLayoutParams(
                this,
                FrameLayout.LayoutParams(
                    detailData?.maxWidth?.let { DimenUtils.dpToPx(it) } ?: 0,
                    detailData?.maxHeight?.let { DimenUtils.dpToPx(it) } ?: 0
                )
            )
        }

        stickerView?.let {
            addView(it)
        }
    }

    override fun onExit() {
        super.onExit()
        if (!ViewUtils4.isChannelReady(dataChannel) && !FansClubCustomizeBenefitSetting.getValue()) {
            return
        }
        stickerView?.let {
            // The removal point is recorded before removeView; clearing stickerView afterwards
            // makes a second onExit a no-op.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, it)
            removeView(it)
            stickerView?.detach(true)
            stickerView = null
        }
    }

    /**
     * Uses the same conversion as the layout params in onEnter, so maxWidth 120 becomes
     * dpToPx(120) pixels, and missing data gives 0.
     */
    override fun getSize(): Pair<Int, Int> {
        return Pair(
            detailData?.maxWidth?.let { DimenUtils.dpToPx(it) } ?: 0,
            detailData?.maxHeight?.let { DimenUtils.dpToPx(it) } ?: 0
        )
    }

    override fun remove() {
        super.remove()
        if (!ViewUtils4.isChannelReady(dataChannel) && !FansClubCustomizeBenefitSetting.getValue()) {
            return
        }
        // Clears the shared extra only when this sticker parsed one, the same condition under
        // which onEnter set it.
        detailData?.let { fansStickerViewModel?.lynxExtra = null }
    }
}
