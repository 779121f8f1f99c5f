/*
 * Declares the payment entry points for paid series: building payment requests, tracking purchase
 * state through registered callbacks and per-series subscriptions, and showing payment, collection
 * and refund UI. The request factories return a PaymentRequestHandle. State changes go in through
 * updatePurchaseState, and callers observe them through registerCallback or subscribeState. The UI
 * methods return nullable sheets or fragments, so callers must handle a null result.
 */
package com.ss.android.ugc.aweme.service

import X.CollectionSheetParams
import X.PaidSeriesData
import X.PaymentExtraConfig
import X.PaymentKeyCallback
import X.PaymentPageResult
import X.PaymentParamsBuilder
import X.PaymentRequestCallback
import X.PaymentRequestHandle
import X.PaymentResultCallback
import X.PaymentSheetParams
import X.PaymentSource
import X.PaymentStateCallback
import X.PlayableChangeListener
import X.PurchaseState
import X.PurchaseStateSubscription
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.series.payment.fragment.SeriesRefundFragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS118S1100000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1

interface MiniDramaPaymentService {
    val isPaymentAvailable: Boolean

    /**
     * Unlike createPaymentRequest, this variant takes a raw extras map and a
     * PlayableChangeListener instead of a collection id and a separate PaymentRequestCallback.
     */
    fun createRequestWithCallback(
        context: Context,
        seriesId: Long,
        extras: Map<*, *>?,
        from: String,
        callback: PaymentResultCallback?,
        seriesCategory: SeriesCategory?,
        authorUid: String?,
        authorSecUid: String?,
        keyCallback: PaymentKeyCallback?,
        enterFrom: String?,
        builder: PaymentParamsBuilder?,
        source: PaymentSource?,
        mutableIndirectHead: PaymentExtraConfig?,
        onPlayableChanged: PlayableChangeListener?,
    ): PaymentRequestHandle

    fun createPaymentRequest(
        context: Context,
        seriesId: Long,
        collectionId: Long?,
        from: String,
        callback: PaymentRequestCallback?,
        resultCallback: PaymentResultCallback?,
        seriesCategory: SeriesCategory?,
        authorUid: String?,
        authorSecUid: String?,
        keyCallback: PaymentKeyCallback?,
        enterFrom: String?,
        builder: PaymentParamsBuilder?,
        source: PaymentSource?,
        mutableIndirectHead: PaymentExtraConfig?,
    ): PaymentRequestHandle

    fun reset()

    fun bindAweme(aweme: Aweme?)

    /**
     * A callback added here is removed by passing the same instance to unregisterCallback.
     */
    fun registerCallback(callback: PaymentStateCallback)

    fun unregisterCallback(callback: PaymentStateCallback)

    fun subscribeState(
        seriesId: Long,
        flag: Int,
        enterFrom: String?,
        source: AwS525S0100000_22_I1?,
        isPortrait: AwS118S1100000_22_I1?,
        isEpisodePurchased: AwS118S1100000_22_I1?,
    ): PurchaseStateSubscription

    /**
     * Both arguments are nullable, so a caller may pass only a state, only a watch point, or
     * neither.
     */
    fun updatePurchaseState(purchaseState: PurchaseState?, watch_point: Long?)

    /**
     * The first argument is a FragmentManager and the second a PaymentSheetParams, whatever their
     * names say; the two optional lambdas are the settlement and list-update callbacks.
     */
    fun showPaymentSheet(
        context: FragmentManager,
        enterFrom: PaymentSheetParams?,
        paidData: PaidSeriesData?,
        onSuccessSettle: Function0<Unit>?,
        onAwemeListUpdate: Function0<Unit>?,
    ): TuxSheet?

    fun showCollectionSheet(
        context: FragmentManager,
        data: CollectionSheetParams?,
        extra: CollectionDetailModel?,
        callback: Function0<Unit>,
    ): TuxSheet?

    fun launchPaymentPage(
        context: Context,
        enterFrom: String?,
        args: Map<String, Any?>?,
        callback: (PaymentPageResult) -> Unit,
    )

    /**
     * The result is nullable, so the caller must check it before use, and a Bundle is required
     * even when the model is null.
     */
    fun newRefundFragment(data: CollectionDetailModel?, bundle: Bundle): SeriesRefundFragment?
}
