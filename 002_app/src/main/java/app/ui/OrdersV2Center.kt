/*
 * Moves a checkout session through local order recording and server-side order creation for three
 * outcomes: completion, payment failure and a sync before completion. Each entry point copies the
 * session with a new checkout state and builds encoded origin data from the session and intent. It
 * then runs the optional attribution check and either stops for the ACP scene or creates the
 * order. storeOrderRecord writes the local record and may return replaced session and intent
 * values, which the later steps use. completeOrder hands order creation to a job on the shared
 * background scope, while the other two entry points call orderCreator and wait for its Result.
 */
package app.ui

import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.checkout.model.CheckoutSession
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.LocalOrderWrapper
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderPendingState
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.OrderState
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.ordersv2.ShopOrderDisplayModelV2
import kotlin.jvm.internal.Ref.ObjectRef

// The constructor argument is not used.
class OrdersV2Center(i: Int) {
    val store = LocalOrderStore()
    val orderCreator = OrderCreator()
    /**
     * completeOrder launches its CompleteOrderJob on this scope, so the caller returns without
     * waiting for order creation.
     */
    val scope = CoroutineScopeFactory.create(CoroutineContextFactory.combine(ContextElementFactory.create(), Dispatchers2.background))

    /**
     * A null session returns silently. The record is stored as pending SYNCING before encoding, so
     * it exists even if encoding yields null and the method exits early.
     */
    suspend fun completeOrder(intent: CheckoutIntent?, session: CheckoutSession?) {
        if (session == null) {
            return
        }
        val completedSession = session.copy(_checkoutState = CheckoutState2.COMPLETED.rawValue)
        var sessionRef = completedSession
        var intentRef = intent
        val syncingState = OrderState.Pending(OrderPendingState.SYNCING)
        val pair = storeOrderRecord(sessionRef, intentRef, syncingState, null)
        // Later steps use the session and intent produced by the store update, not the copies
        // passed in.
        sessionRef = pair.first
        intentRef = pair.second
        val checkoutCreateOriginData = ShopOrderDisplayModelV2.buildCheckoutCreateOriginData(sessionRef, intentRef) ?: return
        triggerAttributionValidation(checkoutCreateOriginData, intent, sessionRef)
        // In the ACP scene no order is created. The record is closed with whatever order id the
        // session already carries, which may be null.
        if (OrderIdExtractor.isAcpScene(intentRef)) {
            val orderId = OrderIdExtractor.tiktokOrderId(sessionRef)
            storeOrderRecord(sessionRef, intentRef, Closed, orderId)
            OrdersLogger.info("OrdersV2Center", "completeOrder skip createOrder for ACP scene: ${sessionRef.id ?: ""}, tiktokOrderId=${orderId ?: 0L}")
            return
        }
        // Once the job is launched the method returns; any result of the job is not seen here.
        val completeOrderJob = CompleteOrderJob(this, checkoutCreateOriginData, intentRef, sessionRef, null)
        CoroutineLauncher.launch(scope, null, null, completeOrderJob, 3)
        return
    }

    suspend fun reportPaymentFailure(intent: CheckoutIntent?, session: CheckoutSession?) {
        if (session == null) {
            return
        }
        val failedSession = session.copy(_checkoutState = CheckoutState2.FAILED.rawValue)
        val sessionRef = failedSession
        // Create time precedence: the intent's pass-through value, then the session's
        // lastCreatAtTime, then the current clock. For example, a pass-through value of " 1700 "
        // trims and parses to 1700. This path never writes to the local store.
        val createTimeMs = parseCheckoutCreateTime(intent)
            ?: sessionRef.lastCreatAtTime
            ?: System.currentTimeMillis()
        // Writing the chosen time back into the intent means the encoded data and
        // resolveSessionCreateTime both see the same value.
        val intentWithTime = withCheckoutCreateTime(intent, createTimeMs)
        // With no wrapper, resolution picks the intent time just written, so the session's
        // lastCreatAtTime becomes createTimeMs.
        val resolvedSession = resolveSessionCreateTime(sessionRef, intentWithTime, null)
        val checkoutCreateOriginData = ShopOrderDisplayModelV2.buildCheckoutCreateOriginData(resolvedSession, intentWithTime)
        if (checkoutCreateOriginData == null) {
            OrdersLogger.error("OrdersV2Center", "reportPaymentFailure encoding failed", null)
            return
        }
        triggerAttributionValidation(checkoutCreateOriginData, intent, resolvedSession)
        if (OrderIdExtractor.isAcpScene(intentWithTime)) {
            OrdersLogger.info("OrdersV2Center", "reportPaymentFailure skip createOrder for ACP scene: ${resolvedSession.id ?: ""}, tiktokOrderId=${OrderIdExtractor.tiktokOrderId(resolvedSession) ?: 0L}")
            return
        }
        val id = UserSession.currentUserId()
        // A missing or non-numeric id becomes 0L; for example "abc" gives 0. The device id below
        // follows the same rule.
        val userId = id?.toLongOrNull() ?: 0L
        val str = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId()
        val devId = str?.toLongOrNull() ?: 0L
        val result = orderCreator.createOrder("shopify", userId, devId, checkoutCreateOriginData, intentWithTime, resolvedSession)
        // On success the order id is only logged; nothing is stored.
        if (result.isSuccess) {
            OrdersLogger.info("OrdersV2Center", "reportPaymentFailure sync success: ${resolvedSession.id ?: ""}, tiktokOrderId=${result.getOrThrow()}")
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            OrdersLogger.error("OrdersV2Center", "reportPaymentFailure sync failed", exception)
        }
        return
    }

    /**
     * Failures come back as Result.failure rather than thrown: a null session gives
     * IllegalArgumentException, and a failed encoding gives IllegalStateException.
     */
    suspend fun prepareToCompleteOrderSync(intent: CheckoutIntent?, session: CheckoutSession?): Result<Long> {
        if (session == null) {
            return Result.failure(IllegalArgumentException("checkoutSession is null"))
        }
        val pendingSession = session.copy(_checkoutState = CheckoutState2.PENDING.rawValue)
        var sessionRef = pendingSession
        var intentRef = intent
        // Only outside the ACP scene is an Idle record stored before encoding.
        if (!OrderIdExtractor.isAcpScene(intent)) {
            val pair = storeOrderRecord(sessionRef, intentRef, Idle, null)
            sessionRef = pair.first
            intentRef = pair.second
        }
        val checkoutCreateOriginData = ShopOrderDisplayModelV2.buildCheckoutCreateOriginData(sessionRef, intentRef)
        if (checkoutCreateOriginData == null) {
            return Result.failure(IllegalStateException("checkoutCreateOriginData is null"))
        }
        triggerAttributionValidation(checkoutCreateOriginData, intent, sessionRef)
        if (OrderIdExtractor.isAcpScene(intentRef)) {
            // In the ACP scene the existing order id is returned as a success, or 0L when the
            // session has none.
            val existingOrderId = OrderIdExtractor.tiktokOrderId(sessionRef) ?: 0L
            OrdersLogger.info("OrdersV2Center", "prepareToCompleteOrderSync skip createOrder for ACP scene: ${sessionRef.id ?: ""}, tiktokOrderId=$existingOrderId")
            return Result.success(existingOrderId)
        }
        val id = UserSession.currentUserId()
        val userId = id?.toLongOrNull() ?: 0L
        val str = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId()
        val devId = str?.toLongOrNull() ?: 0L
        val result = this.orderCreator.createOrder("shopify", userId, devId, checkoutCreateOriginData, intentRef, sessionRef)
        if (result.isSuccess) {
            // The record is stored a second time with the new order id. On failure the earlier
            // Idle record keeps a null id, and the caller receives the failure.
            storeOrderRecord(sessionRef, intentRef, Idle, result.getOrThrow())
        }
        val exception = result.exceptionOrNull()
        if (exception != null) {
            OrdersLogger.error("OrdersV2Center", "prepareToCompleteOrderSync createOrder failed", exception)
        }
        return result
    }

    suspend fun storeOrderRecord(
        session: CheckoutSession,
        intent: CheckoutIntent?,
        orderState: OrderState,
        orderId: Long?
    ): Pair<CheckoutSession, CheckoutIntent?> {
        // The block may replace both values while the record is updated.
        val sessionRef = ObjectRef<CheckoutSession>()
        sessionRef.element = session
        val intentRef = ObjectRef<CheckoutIntent?>()
        intentRef.element = intent
        val id = UserSession.currentUserId()
        // A null or blank user id becomes the empty string as the store key.
        val userId = if (id.isNullOrBlank()) "" else id
        val block = OrderRecordBlock(orderId, sessionRef, this, session, intent, intentRef, orderState, 0)
        this.store.updateOrders(userId, block)
        // After updateOrders returns, the refs hold the values the block left there; if the block
        // made no change these are the inputs.
        return Pair(sessionRef.element, intentRef.element)
    }

    companion object {
        @JvmStatic
        fun parseCheckoutCreateTime(intent: CheckoutIntent?): Long? {
            if (intent == null) {
                return null
            }
            val map = intent.passThrough
            val str = if (map != null) map["checkout_create_time"] else null
            if (str != null) {
                val trimmed = str.trim()
                if (trimmed.length > 0) {
                    return trimmed.toLongOrNull()
                }
            }
            return null
        }

        @JvmStatic
        fun withCheckoutCreateTime(intent: CheckoutIntent?, createTimeMs: Long): CheckoutIntent? {
            if (intent == null) {
                return null
            }
            var map = intent.passThrough
            if (map == null) {
                map = emptyMap()
            }
            val mutableMap = map.toMutableMap()
            mutableMap["checkout_create_time"] = createTimeMs.toString()
            return intent.copy(intent.items, intent.source, intent.sellerProfileId, mutableMap, intent.protocolType)
        }

        @JvmStatic
        fun resolveSessionCreateTime(
            session: CheckoutSession,
            intent: CheckoutIntent?,
            orderWrapper: LocalOrderWrapper?
        ): CheckoutSession {
            val lastCreatAtTime: Long
            val orderWrapper2 = orderWrapper
            val existingLastCreatAtTime = session.lastCreatAtTime
            val passThrough = orderWrapper2?.checkoutSession?.lastCreatAtTime
            // Precedence: the wrapper session's time, then the wrapper intent's pass-through, then
            // the given intent's pass-through, then the session's own time, then now. For example,
            // with no wrapper, an intent value of "500" and a session time of 900, the result is
            // 500.
            lastCreatAtTime = passThrough
                ?: parseCheckoutCreateTime(orderWrapper2?.checkoutIntent)
                ?: parseCheckoutCreateTime(intent)
                ?: existingLastCreatAtTime
                ?: System.currentTimeMillis()
            return session.copy(lastCreatAtTime = lastCreatAtTime)
        }

        @JvmStatic
        fun triggerAttributionValidation(orderJson: String, intent: CheckoutIntent?, session: CheckoutSession?) {
            val holder = AttributionDebugHolder.config
            val cfg = holder.value
            // This runs only when a debug config is present and enabled. The session is serialized
            // to JSON first, or passed as null when there is no session.
            if (cfg != null && cfg.isEnabled()) {
                try {
                    val sessionJson = if (session != null) JsonParser3.toJson(false, false, false, session) else null
                    AttributionDebugValidator(orderJson, intent, sessionJson)
                } catch (e: Exception) {
                    // If serialization or the validator throws, the error is logged and
                    // markValidated is skipped.
                    OrdersLogger.error("OrdersV2Center", "triggerAttributionDebugValidation failed", e)
                    return
                }
                try {
                    // holder.value is read again here, so a config cleared meanwhile is skipped.
                    // Exceptions from markValidated are ignored.
                    holder.value?.markValidated()
                } catch (_: Exception) {
                }
            }
        }
    }
}
