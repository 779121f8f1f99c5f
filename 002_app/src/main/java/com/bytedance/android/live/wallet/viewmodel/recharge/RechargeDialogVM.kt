/*
 * Backs the recharge dialog with three LiveData values: whether the failure guide is enabled,
 * whether the custom guide is shown, and a diamond count derived from the product list. At
 * construction it subscribes to the order store channel and to RechargeEvent on the bus, both tied
 * to the host's lifecycle owner, and computes all three values at once when shouldRefresh is true.
 * onCleared unregisters refreshListener from the "DiamondsRefreshed" event.
 */
package com.bytedance.android.live.wallet.viewmodel.recharge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.DiamondsRefreshListener
import common.EventBus5
import common.EventBus7
import app.ui.EventSubscription
import app.ui.FeatureFlags46
import app.ui.FeatureFlags52
import common.LazyFactory
import app.ui.LazyFactory2
import common.LazyValue
import app.ui.LifecycleBinder5
import app.ui.OrderStore
import app.ui.RechargeEvent
import app.ui.RechargeHost
import app.ui.RechargeParams
import app.ui.RechargeUtils
import app.ui.ServiceLocator7
import app.ui.WalletPopupRules
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.ies.sdk.datachannel.DataChannel
import Y.ActionConsumer5
import kotlin.math.ceil

class RechargeDialogVM(
    val callback: RechargeParams,
    val params: RechargeHost?,
    dataChannel: DataChannel,
    shouldRefresh: Boolean
) : ViewModel() {

    val modeConstant: Int = FeatureFlags52.defaultValue
    val dataChannel: DataChannel = dataChannel
    val balanceLazy: LazyValue = LazyFactory2.create { callback.iHostMultiProcess() }
    val extraLazy: LazyValue = LazyFactory2.create { callback.walletActivityCenter() }

    var cachedBalance: FeatureFlags46? = null
    var hasPendingOrder: Boolean = false

    val enableFailureGuide = MutableLiveData<Boolean>()
    val showGuide = MutableLiveData<Boolean>()
    val diamondCount = MutableLiveData<Int>()
    /**
     * Non-null only when modeConstant is negative, matching the !! dereference in
     * updateActivityInfo; otherwise the balance is fetched once and kept in cachedBalance.
     */
    val stageLazy: LazyValue? = if (modeConstant < 0) LazyFactory.create() {
        ServiceLocator7.getService(IWalletService::class.java).walletCenter().findBalance(0)
    } else null

    init {
        (OrderStore.sharedInstance().channel().bind(LifecycleBinder5.forOwner(this.params?.getLifecycleOwner()))
                as EventSubscription<Any>).subscribe(ActionConsumer5(this, 138))
        EventBus7.instance().observe(this.params?.getLifecycleOwner(), RechargeEvent::class.java)
            .subscribe(ActionConsumer5(this, 139))
        if (shouldRefresh) {
            updateActivityInfo()
            updateDiamondCount()
            updateGuideFlag()
        }
    }

    val refreshListener = DiamondsRefreshListener(this)

    fun updateActivityInfo() {
        val iapListResult = OrderStore.productStore().lookup(
            RechargeUtils.resolveTab(0), null, null
        )
        // True only when WalletPopupRules accepts the balance and the product list's activity
        // info, and no order is pending; a missing product list passes null activity info to the
        // rule.
        this.enableFailureGuide.value = (if (this.modeConstant < 0) {
            this.stageLazy!!.value as FeatureFlags46?
        } else {
            this.cachedBalance ?: ServiceLocator7.getService(IWalletService::class.java).walletCenter()
                .findBalance(0).also { this.cachedBalance = it }
        }
        .let { myBalance ->
            val activityInfo = iapListResult?.extra?.activityInfo
            WalletPopupRules.isEligible(myBalance, activityInfo)
        }) && !hasPendingOrder
    }

    fun updateDiamondCount() {
        val iapListResult = OrderStore.productStore().lookup(
            RechargeUtils.resolveTab(0),
            null,
            null
        )
        // The product count is divided by three and rounded up; for example, 7 products give
        // ceil(2.33) = 3, and a missing list or count gives 0.
        this.diamondCount.value = ceil((iapListResult?.count?.toFloat() ?: 0.0f) / 3.0f).toInt()
    }

    fun updateGuideFlag() {
        val walletActivityCenter = ServiceLocator7.getService(IWalletService::class.java).walletCenter().getIapListExtra()
        val iapCustomData = walletActivityCenter?.iapCustomData
        // A missing custom data block yields false instead of leaving the value unset.
        this.showGuide.value = if (iapCustomData != null) iapCustomData.enableFailureCustomEntranceGuide else false
    }

    override fun onCleared() {
        super.onCleared()
        EventBus5.unregister("DiamondsRefreshed", this.refreshListener)
    }
}
