package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.CollaborateGiftingStateChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1

class CollaborativeGiftBanner(
    view: View,
    private val lifecycleOwner: LifecycleOwner,
    private val channel: DataChannel?
) : BannerItem4 {

    private val bannerView = LazyFactory2.create(AwS525S0100000_22_I1(view, 464))
    private val targetGiftId = LazyFactory2.create(AFwS143S0000000_22_I1.`get$arr$`(164))

    override val bannerType: BannerType5 = BannerType5.COLLABORATIVE_GIFT

    override fun getView(): BannerView {
        return bannerView.value as GiftBannerView
    }

    override fun release() {
        (bannerView.value as GiftBannerView).runPendingAction()
    }

    override fun shouldShow(request: BannerRequest): Boolean {
        if (request.roomId == (targetGiftId.value as Number).toLong()) {
            return true
        }
        val roomId = request.roomId
        val state = channel?.get(CollaborateGiftingStateChannel::class.java)
        if (state == null || state is CollaborativeGift || state is OtherGiftState) {
            return false
        }
        if (state is CollaborativeGiftBox) {
            return roomId == state.giftInfo.fuelGiftId
        }
        throw UnknownStateException()
    }

    override fun createView(
        request: BannerRequest,
        bindInfo: BannerBindInfo,
        options: BannerBindOptions
    ): View {
        val leaf = request.leaf
        val isVisible = leaf is GiftPanelLeaf && leaf.showFlag
        val view = bannerView.value as GiftBannerView
        view.setPalette(request.palette)
        if (isVisible) {
            val isExpanded = request.previousItem == request.giftItem
            view.bindCollaborativeGift(
                request.giftItem,
                channel,
                lifecycleOwner,
                isExpanded
            )
        }
        return view
    }

    override fun isExclusive(): Boolean = false

    override fun isSticky(): Boolean = false

    override fun onStart() {}

    override fun onStop() {}

    override fun bindView(bannerItem: BannerItem4, view: View, request: BannerRequest) {}
}
