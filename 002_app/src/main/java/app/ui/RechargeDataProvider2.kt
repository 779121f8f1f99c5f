/*
 * Backs a recharge panel: setSourceParams stores the custom URL source and entry context,
 * postRechargeState builds the item list and posts a RechargeUiState to stateLiveData, and the
 * getters read either that state or the source. Switch, diamond, extra, custom URL and tag values
 * come only from a DiamondListResult source and are null for any other source type.
 * buildTrackingEvent combines all of these with wallet service data into one tracking record, so
 * setSourceParams must run before it.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.tracking.TrackingEventV3Data
import java.util.LinkedList
import webcast.api.profit.ListV3Result

class RechargeDataProvider : RechargeDataSource {
    @JvmField
    var source: CustomUrlSource? = null

    @JvmField
    var entryScene: String? = null

    @JvmField
    var entryPage: String? = null

    @JvmField
    var walletType: Int = 0

    /**
     * Written only by postRechargeState; postValue delivers on the main thread later, so a read
     * straight after posting can still see the old value or null, and getPaymentChannel then falls
     * back to google_play.
     */
    @JvmField
    val stateLiveData = MutableLiveData<RechargeUiState>()

    override fun isRechargeEnabled(): Boolean {
        val customUrlSource = source
        val rechargeSwitch = if (customUrlSource is DiamondListResult) customUrlSource.rechargeSwitch else null
        return rechargeSwitch.orFalse()
    }

    override fun getDiamond(): Diamond? {
        val customUrlSource = source
        return if (customUrlSource is DiamondListResult) customUrlSource.diamond else null
    }

    override fun getStateLiveData(): LiveData<RechargeUiState> {
        return stateLiveData
    }

    override fun getExtra(): ListV3Result.Extra? {
        val customUrlSource = source
        return if (customUrlSource is DiamondListResult) customUrlSource.extra else null
    }

    override fun getCusRechargeUrl(): String? {
        val customUrlSource = source
        return if (customUrlSource is DiamondListResult) customUrlSource.extra?.cusRechargeUrl else null
    }

    override fun getPaymentChannel(): String {
        return stateLiveData.value?.paymentChannel ?: "google_play"
    }

    override fun buildTrackingEvent(z: Boolean): TrackingEventV3Data? {
        val entryScene = this.entryScene
        // Both entry scene and entry page must be non-empty or no event is built; they stay null
        // until setSourceParams sets them.
        if (entryScene.isNullOrEmpty()) {
            return null
        }
        val entryPage = this.entryPage
        if (entryPage.isNullOrEmpty()) {
            return null
        }
        val iWalletService = ServiceManager.getService(IWalletService::class.java)
        // Without a wallet service resolve stays null, which later turns triggerPoint and hash
        // into empty strings.
        val resolve: ChargeFromType? = if (iWalletService != null) {
            val currentWalletType = walletType
            val canRedirectRechargeV3 = iWalletService.canRedirectRechargeV3()
            val v3Phase2 = iWalletService.isV3Phase2(walletType)
            ChargeFromType.resolve(canRedirectRechargeV3, v3Phase2, currentWalletType)
        } else {
            null
        }
        val customUrlSource = source
        val rechargeSwitch = if (customUrlSource is DiamondListResult) customUrlSource.rechargeSwitch else null
        val i = if (rechargeSwitch.orFalse().orFalse()) 1 else 0
        // Example: a source with a switch option whose defaultChannel is google_play, read before
        // any state is posted, gives default; a posted channel of tiktok gives non_default.
        val str = if (source?.hasSwitchOption().orFalse()) {
            if (source?.defaultChannel == getPaymentChannel()) "default" else "non_default"
        } else {
            "no_switch_option"
        }
        val state = stateLiveData.value
        val i2 = if ((state?.firstRecharge).orFalse().orFalse()) 1 else 0
        val paymentChannel = getPaymentChannel()
        val windowVersion = if (z) "customized" else "normal"
        val scene = this.entryScene
        val page = this.entryPage
        // The first-recharge and history flags come from the wallet service's wallet center when
        // it is enabled, otherwise from FirstRechargeState and the revenue strategy's wallet
        // center.
        val firstRecharge = if (ServiceManager.getService(IWalletService::class.java)!!.walletCenter().isEnabled()) {
            ServiceManager.getService(IWalletService::class.java)!!.walletCenter().isFirstRecharge()
        } else {
            RevenueStrategyHolder.walletCenter()
            FirstRechargeState.isFirstRecharge()
        }
        val i3 = if (firstRecharge.orFalse()) 1 else 0
        val rechargeHistory = if (ServiceManager.getService(IWalletService::class.java)!!.walletCenter().isEnabled()) {
            ServiceManager.getService(IWalletService::class.java)!!.walletCenter().hasRechargeHistory()
        } else {
            RevenueStrategyHolder.walletCenter().hasRechargeHistory()
        }
        val i4 = if (rechargeHistory.orFalse()) 1 else 0
        val triggerPoint = resolve?.triggerPoint ?: ""
        val hash = resolve?.hash ?: ""
        val tagSource = source
        val tagId = if (tagSource is DiamondListResult) tagSource.tagId else null
        // Arguments are positional and must follow TrackingEventV3Data's constructor order; the
        // twelfth is always null.
        return TrackingEventV3Data(i, str, i2, paymentChannel, windowVersion, scene, triggerPoint, hash, page, i3, i4, null, tagId)
    }

    /**
     * Replaces all four fields together; a null or empty scene or page makes buildTrackingEvent
     * return null until this is called again.
     */
    override fun setSourceParams(str: String?, str2: String?, i: Int, customUrlSource: CustomUrlSource?) {
        this.source = customUrlSource
        this.entryScene = str
        this.entryPage = str2
        this.walletType = i
    }

    override fun postRechargeState(
        str: String,
        z: Boolean,
        diamond: Diamond?,
        z2: Boolean,
        function1: (CustomUrlSource?) -> LinkedList<RechargeItem>
    ) {
        if (str == "tiktok") {
            RechargeCounters.tiktokChannelUsed.setValue(true)
        }
        // The tab is saved as the last one for every channel, not only tiktok.
        RechargeTabStorage.saveLastTab(str)
        val currentSource = source
        if (!(currentSource?.hasSwitchOption()).orTrue()) {
            // The outcome of this comparison is not used.
            str == "tiktok"
        }
        // The caller's function builds the items from the current source, which may be null.
        val invoke = function1(source)
        // Example: str tiktok with no source, or with a source whose switch is not enabled, posts
        // google_play as the channel; only an enabled switch keeps str.
        val channel = if (!(source?.isSwitchEnabled()).orFalse()) "google_play" else str
        stateLiveData.postValue(RechargeUiState(invoke, z, channel, diamond, z2))
    }
}
