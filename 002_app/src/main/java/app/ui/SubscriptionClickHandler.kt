/*
 * Turns a client-parameter resolution result into a purchase call on the subscription service, or
 * records the failure. On success it builds a JSON tracking payload from the pay event's base and
 * create-order params and wraps it in trade tracking info. It then picks startSubscription,
 * startPurchase or startMarketPurchase by the event's order type. A failure is stored in the
 * shared resultRef and an empty result is returned, while any other result type throws.
 */
package app.ui

import android.app.Activity

import com.ss.android.ugc.aweme.model.VipSubscriptionPrice
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.MarketInfo
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.TradeBizLine
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.TradeETInfo
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.TradeProductInfo
import com.ss.android.ugc.aweme.series.vip.service.SeriesSubscriptionService

import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

class SubscriptionClickHandler<T, R>(
  @JvmField val params: Map<String, Any?>,
  @JvmField val event: ShortDramaPayEvent,
  @JvmField val service: SeriesSubscriptionService,
  @JvmField val activity: Activity,
  @JvmField val fallbackId: String,
  @JvmField val price: VipSubscriptionPrice?,
  @JvmField val resultRef: ValueRef<ClientParamFailure>
) : Mapper<Any?, Any?> {

  override fun apply(t: Any?): Any? {
    // The cast throws ClassCastException if t is not a ResolutionResult, so callers must only feed
    // resolution results.
    val resolutionResult = t as ResolutionResult
    if (resolutionResult is ClientParamSuccess) {
      val enterFrom = params["enter_from"] as? String
      val baseParams = event.baseEventParams

      // "subscription_type" may be a list or a single string
      val rawSubscriptionType = baseParams["subscription_type"]
      // Example: ["a", null] becomes ["a"], while an empty list or an empty string yields null,
      // which leaves subscription_type out of the payload.
      val subscriptionTypes: List<String>? = if (rawSubscriptionType is List<*>) {
        rawSubscriptionType.mapNotNull { it?.toString() }.takeIf { it.isNotEmpty() }
      } else if (rawSubscriptionType is String && rawSubscriptionType.length > 0) {
        listOf(rawSubscriptionType)
      } else {
        null
      }

      // Tracking params attached to the trade request
      val jSONObject = JSONObject()
      // collection_id is always written, as an empty string when missing, whereas the optional
      // keys below are added only when non-empty.
      jSONObject.put("collection_id", baseParams["collection_id"]?.toString() ?: "")
      val eventEnterFrom = baseParams["enter_from"] as? String
      if (!eventEnterFrom.isNullOrEmpty()) {
        jSONObject.put("enter_from", eventEnterFrom)
      }
      jSONObject.put("enter_method", "click")
      val seriesEnterEntrance = baseParams["series_enter_entrance"] as? String
      if (!seriesEnterEntrance.isNullOrEmpty()) {
        jSONObject.put("series_enter_entrance", seriesEnterEntrance)
      }
      val groupId = baseParams["group_id"]?.toString()
      if (!groupId.isNullOrEmpty()) {
        jSONObject.put("group_id", groupId)
      }
      val sourceWay = event.createOrderParams["source_way"]?.toString()
      if (!sourceWay.isNullOrEmpty()) {
        jSONObject.put("source_way", sourceWay)
      }
      if (subscriptionTypes != null) {
        jSONObject.put("subscription_type", JSONArray(subscriptionTypes))
      }
      val bundleTitle = baseParams["bundle_title"] as? String
      if (!bundleTitle.isNullOrEmpty()) {
        jSONObject.put("bundle_title", bundleTitle)
      }
      val bundlePrice = baseParams["bundle_price"] as? String
      if (!bundlePrice.isNullOrEmpty()) {
        jSONObject.put("bundle_price", bundlePrice)
      }
      // Example: a missing or empty panel_type becomes "full".
      val panelType = baseParams["panel_type"]?.toString()?.takeIf { it.length > 0 } ?: "full"
      jSONObject.put("panel_type", panelType)
      // This is true only when the value's string form is exactly "1", so an Int 1 counts but
      // "true" does not.
      jSONObject.put("if_use_popup", event.createOrderParams["if_use_popup"]?.toString() == "1")
      val str1 = JsonUtils.stringify(jSONObject)

      // enterFrom comes from the handler's params, not from the event's base params used for the
      // JSON enter_from.
      val tradeETInfo = TradeETInfo(enterFrom, "click", str1)
      val j = event.orderType
      // An orderType of 1 starts a subscription with fallbackId, 2 starts a purchase, and any
      // other value starts a market purchase with the price's voucher and the default time zone
      // id.
      if (j != 1) {
        if (j != 2) {
          val tradeProductInfo = TradeProductInfo(price?.spuId, price?.skuId)
          val tradeBizLine = TradeBizLine.TRADE_BIZ_LINE_SHORT_DRAMA_SUBSCRIPTION
          return service.startMarketPurchase(activity, tradeProductInfo, tradeBizLine, MarketInfo(price?.voucherId),
            tradeETInfo, TimeZone.getDefault().id, resolutionResult.value, null, event.extraInfo)
        }
        // An empty fallbackId is passed to startPurchase as null.
        val tradeProductInfo1 = TradeProductInfo(price?.spuId, price?.skuId)
        val tradeBizLine1 = TradeBizLine.TRADE_BIZ_LINE_SHORT_DRAMA_SUBSCRIPTION
        return service.startPurchase(activity, tradeProductInfo1, tradeBizLine1, tradeETInfo, resolutionResult.value,
          if (fallbackId.length <= 0) null else fallbackId, null, true, event.extraInfo)
      }
      return service.startSubscription(activity, fallbackId, tradeETInfo, resolutionResult.value, null, true,
        event.extraInfo)
    }
    if (resolutionResult !is ClientParamFailure) {
      throw UnknownStateException()
    }
    // The failure is kept in resultRef for the caller to read after mapping, and EmptyResult
    // signals that no purchase was started.
    resultRef.element = resolutionResult
    return EmptyResult.INSTANCE
  }
}
