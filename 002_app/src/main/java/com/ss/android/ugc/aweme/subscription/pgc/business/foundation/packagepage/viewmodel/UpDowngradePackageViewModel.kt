/*
 * Loads the state for switching subscription packages. A ResubscribeContext is switch-mapped to a
 * downgrade state fetch, and mergedState republishes that state with its package list filtered to
 * ids present in packageInfoMap, recomputing when either source changes. A PackagePair is
 * switch-mapped to a fetch of the product for moving between the current and target SKUs.
 * updateStatus merges partial changes into downgradeStatus.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.ui.DowngradeState
import app.ui.DowngradeStatus
import app.ui.ItemRenderer
import app.ui.ItemTransform
import app.ui.ListUtils
import app.ui.PackageInfo
import app.ui.PackagePair
import app.ui.ResubscribeContext
import app.ui.SubscribeManager
import com.bytedance.android.livesdk.subscribe.model.RefundInfo
import com.ss.android.ugc.aweme.subscription.pgc.api.PGCSubscriptionProductDetailWithTemplateInfo

class UpDowngradePackageViewModel : ViewModel() {
    val subscribeManager = SubscribeManager()
    val resubscribeContext = MutableLiveData<ResubscribeContext?>()
    val downgradeState: LiveData<DowngradeState> = resubscribeContext.switchMap { context ->
            if (context != null) {
                subscribeManager.repository().fetchDowngradeState(context)
            } else {
                MutableLiveData<DowngradeState>()
            }

        }



    val packageInfoMap  = MutableLiveData<Map<String, PackageInfo>>()
    var onClose: (() -> Unit) = {}
    /**
     * Both sources feed this only while mergedState is observed.
     */
    val mergedState = MediatorLiveData<DowngradeState?>().apply {
        addSource(downgradeState) { downgradeStateValue ->
            if (downgradeStateValue != null) {
                    this.value = downgradeStateValue.copy(
                        packages = filterPackages(downgradeStateValue.packages)
                    )
            } else {
                this.value = null
            }
        }
        // A map change refilters the list already held, so packages dropped earlier stay out until
        // downgradeState emits again; with no held state, nothing happens.
        addSource(packageInfoMap) { _ ->
            this.value?.let { downgradeStateValue ->
                this.value = downgradeStateValue.copy(
                    packages = filterPackages(downgradeStateValue.packages)
                )
            }
        }
    }

    val packagePair = MutableLiveData<PackagePair?>()

    /**
     * A null pair still triggers a fetch, with both SKUs null.
     */
    val productDetail: LiveData<PGCSubscriptionProductDetailWithTemplateInfo> = packagePair.switchMap { pair ->
        subscribeManager.repository().fetchSwitchProduct(
            pair?.currentPackage?.productSku,
            pair?.targetPackage?.productSku
        )
    }

    val itemTransform = MutableLiveData<ItemTransform?>()
    val itemRenderer = MutableLiveData<ItemRenderer?>()
    val downgradeStatus = MutableLiveData<DowngradeStatus?>()

    // Keeps only the products whose package id is a key of packageInfoMap
    fun filterPackages(packages: List<PGCSubscriptionProductDetailWithTemplateInfo>?): List<PGCSubscriptionProductDetailWithTemplateInfo> {
        if (packages == null) return arrayListOf()
        // For example, ids A, B and C with map keys {A, C} give [A, C]; while packageInfoMap has
        // no value, every item fails and the result is empty.
        val filtered = packages.filter { item ->
            packageInfoMap.value?.keys?.let {
                ListUtils.contains(item.templateInfo?.packageId, it)
            } == true
        }
        // Both paths return a new list, never the input.
        return arrayListOf(*filtered.toTypedArray())
    }

    /**
     * Null arguments and an empty packageId leave their fields unchanged; the rest overwrite the
     * held DowngradeStatus in place before it is reassigned to notify observers.
     */
    fun updateStatus(
        isUpgrade: Boolean?,
        isDowngrade: Boolean?,
        packageId: String?,
        isRefundable: Boolean?,
        refundInfo: RefundInfo?,
        count: Int?
    ) {

        val oldValue = downgradeStatus.value ?: DowngradeStatus()
        isUpgrade?.let {
            oldValue.isUpgrade = it
        }

        isDowngrade?.let {
            oldValue.isDowngrade = it
        }

        packageId?.takeIf { it.isNotEmpty() }?.let {
            oldValue.packageId = it
        }
        isRefundable?.let {
            oldValue.isRefundable = it
        }

        refundInfo?.let {
            oldValue.refundInfo = it
        }

        count?.let {
            oldValue.count = it
        }

        downgradeStatus.value = oldValue
    }


}
