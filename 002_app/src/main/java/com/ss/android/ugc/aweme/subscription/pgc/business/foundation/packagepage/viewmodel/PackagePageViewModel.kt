/*
 * Exposes subscription package page data as LiveData. Each input (a resubscribe context, a
 * package/playlet key or a user id) is switch-mapped to a fetch from the subscribe manager's
 * repository, so a new input replaces the previous fetch and only the latest result reaches
 * observers. Package status is held separately in packageStatus, and updatePackageStatus merges
 * into it field by field. subscribeProduct hands a purchase to the same subscribe manager, with a
 * listener bound to this view model. The switch-mapped fetches run only while their output
 * LiveData is observed.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.ui.ItemRenderer
import app.ui.ItemTransform
import app.ui.MapMerger
import app.ui.MapUtils
import app.ui.PackageDetailState
import app.ui.PackageMatchKey
import app.ui.PackageStateListener
import app.ui.PackageStatus
import app.ui.ResubscribeContext
import app.ui.SubscribeCallback
import app.ui.SubscribeManager
import app.ui.TemplateConverter
import app.ui.TimeProvider
import com.bytedance.android.livesdk.chatroom.api.SubInfo
import com.bytedance.android.livesdk.subscribe.model.RefundInfo
import com.bytedance.android.pgcsdk.subscribe.model.PGCSubsTransitionPeriodInfo
import com.bytedance.android.pgcsdk.subscribe.model.PGCTipsInfo
import com.ss.android.ugc.aweme.subscription.pgc.api.PGCSubscriptionProductDetailWithTemplateInfo
import com.ss.android.ugc.aweme.subscription.pgc.api.model.PgcSubscribeUserInfoResponse

class PackagePageViewModel : ViewModel() {
    var isVisible = false
    var isResumed = false
    val subscribeManager = SubscribeManager()

    val resubscribeContext = MutableLiveData<ResubscribeContext?>()
    /**
     * A null context maps to a LiveData that never emits, so observers get nothing new until a
     * non-null context is set.
     */
    val packageDetailState: LiveData<PackageDetailState> = resubscribeContext.switchMap { context ->
        isVisible = false
        if (context != null) {
            subscribeManager.repository().fetchPackageDetail(context)
        } else {
            MutableLiveData<PackageDetailState>()
        }
    }

    val packageMatchKey = MutableLiveData<PackageMatchKey>()
    val productDetail: LiveData<PGCSubscriptionProductDetailWithTemplateInfo> = packageMatchKey.switchMap { key ->
        subscribeManager.repository().fetchProductDetail(key.packageId, key.playletId)
    }

    val userIdInput = MutableLiveData<String?>()
    /**
     * Unlike the context mapping above, a null user id is not filtered out and is passed straight
     * to fetchUserInfo.
     */
    val userInfo: LiveData<PgcSubscribeUserInfoResponse> = userIdInput.switchMap {
        subscribeManager.repository().fetchUserInfo(it)
    }


    val itemTransform = MutableLiveData<ItemTransform?>()
    val itemRenderer = MutableLiveData<ItemRenderer?>()
    val packageStatus = MutableLiveData<PackageStatus>()

    fun setPackageId(packageId: String?, playletId: String?) {
        // Null ids become empty strings. For example, setPackageId(null, "p1") posts
        // PackageMatchKey("", "p1") and starts a product fetch.
        packageMatchKey.value = PackageMatchKey(packageId ?: "", playletId ?: "")
    }



    fun subscribeProduct(
        activity: Context,
        product: PGCSubscriptionProductDetailWithTemplateInfo,
        enterFrom: String?,
        enterMethod: String?,
        logParams: MutableMap<String, Any>?,
        pageName: String?,
        callback: SubscribeCallback?,
        flag: Boolean,
        bus: MutableList<Any?>?
    ) {
        val SubscribeListener = PackageStateListener(this)
        if (logParams != null) {
            // The product's template info is converted and merged into the caller's map before
            // subscribe reads it; when there is no template info, null is passed to the merge.
            MapMerger.merge(logParams, product.templateInfo?.let { TemplateConverter.convert(it) })
        }
        subscribeManager.subscribe(
            activity,
            product,
            enterFrom,
            enterMethod,
            SubscribeListener,
            logParams,
            pageName,
            false,
            callback,
            flag,
            bus,
            null,
            MapUtils.defaultExtras()
        )
    }

    companion object {
        /**
         * Partial update: a null argument, an empty packageId or an empty statusText leaves that
         * field as it was, so none of them can be cleared here. For example, passing only
         * isSubscribed = true sets isSubscribed and stamps statusTime, keeping all other fields.
         */
        @JvmStatic
        fun updatePackageStatus(
            viewModel: PackagePageViewModel,
            subInfo: SubInfo?,
            isSubscribed: Boolean?,
            isUpgradable: Boolean?,
            packageId: String?,
            isEnabled: Boolean?,
            statusText: String = "",
            refundInfo: RefundInfo? = null,
            count: Int? = null,
            extraFlag: Boolean? = null,
            tipsText: String? = null,
            tipsInfo: PGCTipsInfo? = null,
            transitionInfo: PGCSubsTransitionPeriodInfo? = null
        ) {
            // With no status yet, this starts from a default PackageStatus; otherwise the held
            // object is changed in place.
            val current = viewModel.packageStatus.value ?: PackageStatus()
            subInfo?.let {
                current.subInfo = it
            }
            isSubscribed?.let {
                current.isSubscribed = it
                current.statusTime = TimeProvider.currentTime()
            }
            isUpgradable?.let {
                current.isUpgradable = it
            }
            packageId?.let {
                if (it.isNotEmpty()) current.packageId = it
            }
            isEnabled?.let {
                current.isEnabled = it
            }
            if (statusText.isNotEmpty()) current.statusText = statusText
            refundInfo?.let {
                current.refundInfo = it
            }
            count?.let {
                current.count = it
            }
            extraFlag?.let {
                current.extraFlag = it
            }
            tipsText?.let {
                current.tipsText = it
            }
            tipsInfo?.let {
                current.tipsInfo = it
            }
            transitionInfo?.let {
                current.transitionInfo = it
            }
            // Reassigning the same instance still notifies observers, and like every setValue this
            // must run on the main thread.
            viewModel.packageStatus.value = current
        }
    }
}
