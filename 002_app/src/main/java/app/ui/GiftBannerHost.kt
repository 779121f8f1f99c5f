/*
 * Ties the banner presenter to gift-list loading, gift updates and channel observation for one
 * lifecycle owner, with the current gift read from the presenter.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.ies.sdk.datachannel.DataChannel

class GiftBannerHost(
    val getBannerData: BannerPresenter2,
    channel: DataChannel,
    val owner: LifecycleOwner,
    giftManager: GiftManager
) {
    val giftManager: GiftRepository = giftManager
    val listLoadListener = GiftListLoadListener(this)
    /**
     * The update listener exists only while FeatureFlags48 is disabled; otherwise this field is
     * null.
     */
    val optionalBanner = if (FeatureFlags48.isEnabled()) null else GiftUpdateListener(this)
    val bannerQueue = DisposableBag()
    /**
     * The binding receives a lambda, so it sees the gift current at each call.
     */
    val channelHub = ChannelBinding(owner, channel) { currentGift() }

    fun currentGift(): GiftItem2<*>? {
        return getBannerData.getCurrentGift()
    }
}
