/*
 * Holds the KYC incentive notice for the recharge footer as LiveData, created on demand through
 * either a lazy holder or a plain field, chosen by a flag read once at construction.
 */
package com.bytedance.android.live.wallet.viewmodel.recharge.component.incentive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.FeatureFlags52
import app.ui.KycIncentiveNotice
import app.ui.ViewUtils4

class KycIncentiveFooterViewModel : ViewModel() {
    @JvmField
    var liveData: MutableLiveData<KycIncentiveNotice>? = null
    @JvmField
    var kycToken: String? = null
    @JvmField
    var kycPending: Boolean = false
    @JvmField
    var kycChecked: Boolean = false
    @JvmField
    val lazyInitMode: Int = FeatureFlags52.lazyInitMode

    // 负值时改用 lazy 持有 LiveData
    @JvmField
    val liveDataHolder: Lazy<MutableLiveData<KycIncentiveNotice>>? =
        if (lazyInitMode < 0) lazy { MutableLiveData<KycIncentiveNotice>(null) } else null

    fun getIncentiveLiveData(): MutableLiveData<KycIncentiveNotice> {
        // The holder exists exactly when lazyInitMode is negative, so the assertion holds;
        // otherwise the field is created on first call and reused.
        if (lazyInitMode < 0) {
            return liveDataHolder!!.value
        }
        var data = liveData
        if (data == null) {
            data = MutableLiveData<KycIncentiveNotice>(null)
            liveData = data
        }
        return data
    }

    fun hasIncentiveData(): Boolean {
        // True only once a non-null notice has been set on the shared LiveData.
        return getIncentiveLiveData().getValue() != null
    }

    fun canShowIncentive(): Boolean {
        return ViewUtils4.checkText(kycToken) && ViewUtils4.checkFlag(kycPending) && ViewUtils4.checkText(kycToken)
    }
}
