/*
 * Runs one membership purchase request when subscribed. It emits a CREATE_ORDER STARTED event,
 * then reads the mode, order parameters, product, market, IAP and tracking data out of the loosely
 * typed params map. From these it builds a reactivate, change-plan or create-contract request. The
 * request runs on the SchedulerProvider scheduler, and success and error are forwarded to the same
 * emitter by OrderResultConsumer and ActionConsumer10. Cancelling the emitter disposes the
 * request.
 */
package app.ui;

import Y.ActionConsumer10;

import com.ss.android.ugc.aweme.series.vip.api.SeriesSubscriptionAPI;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$ChangePlanRequest;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$CreateContractRequest;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$MarketInfo;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$MpIapInfo;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$ReactivateContractRequest;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$TradeBizLine;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$TradeETInfo;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$TradeProductInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;

import org.json.JSONObject;

public final class CreateMembershipOrderAction<T> implements AiContentObservableSource {
   public final OrderInfo orderArgs;
   public final OrderRepository repository;
   public final Map<String, Object> params;

   public CreateMembershipOrderAction(OrderInfo orderArgs, OrderRepository repository, Map<String, ? extends Object> params) {
      this.orderArgs = orderArgs;
      this.repository = repository;
      this.params = (Map<String, Object>)params;
   }

   @Override
   public final void subscribe(Emitter3 emitter) {
      TraceLogger.begin("CreateMembershipOrderAction@e0b2.execute$1");
      OrderInfo orderInfo = this.orderArgs;
      String orderId = orderInfo.orderId;
      String orderType = orderInfo.orderType;
      this.repository.getClass();
      // Emitted before any parsing or request, so subscribers see the start even when the request
      // later fails.
      emitter.onNext(new PurchaseEvent(orderId, orderType, "create_order", PurchaseStep.CREATE_ORDER, StepStatus.STARTED, this.params));

      Object modeValue = this.params.get("mode");
      // Only a boxed Integer is accepted; a Long 1L or the string "1" falls to 0 and therefore
      // takes the create-contract path.
      int mode = modeValue instanceof Integer ? (Integer)modeValue : 0;

      Object orderParamsValue = this.params.get("create_order_params");
      Map createOrderParams;
      if (orderParamsValue instanceof Map) {
         createOrderParams = (Map)orderParamsValue;
      } else {
         // A missing or non-map value becomes an empty map, so the lookups below return null
         // instead of throwing.
         createOrderParams = MapHelpers.emptyMap();
      }

      Object productInfoValue = createOrderParams.get("product_info");
      // Missing or non-map product and market info stay null and are handled where they are read.
      Map productInfo = productInfoValue instanceof Map ? (Map)productInfoValue : null;
      Object marketInfoValue = createOrderParams.get("market_info");
      Map marketInfo = marketInfoValue instanceof Map ? (Map)marketInfoValue : null;

      Object contractIdValue = createOrderParams.get("contract_id");
      String contractId;
      if (contractIdValue != null) {
         contractId = contractIdValue.toString();
      } else {
         contractId = null;
      }

      // voucherId keeps "" unless the create path finds a voucher_id; contract_id is read with
      // toString, so a number such as 42 becomes "42".
      String voucherId = "";
      if (contractId == null) {
         // Normalised to "" so the reactivate request gets a non-null id and the change-plan check
         // can test its length.
         contractId = "";
      }

      Object countryCodeValue = this.params.get("iap_country_code");
      String countryCode = countryCodeValue != null ? countryCodeValue.toString() : null;

      // The client parameter may come from the top level or from the order parameters.
      Object clientParamValue = this.params.get("client_param");
      String clientParam;
      // A present top-level value wins, even if it is empty; the order parameters are consulted
      // only when the top-level key is absent or null.
      if (clientParamValue == null || (clientParam = clientParamValue.toString()) == null) {
         Object fallbackValue = createOrderParams.get("client_param");
         if (fallbackValue != null) {
            clientParam = fallbackValue.toString();
         } else {
            clientParam = null;
         }
      }

      // The second argument is always null here.
      SeriesSubscriptionModels$MpIapInfo iapInfo = new SeriesSubscriptionModels$MpIapInfo(countryCode, null, clientParam);

      Object trackingValue = this.params.get("iap_tracking_data");
      Object enterFromValue;
      if (trackingValue instanceof Map) {
         enterFromValue = ((Map)trackingValue).get("enter_from");
      } else {
         enterFromValue = null;
      }

      // enter_from is kept only when it is a String; any other type becomes null.
      String enterFrom = enterFromValue instanceof String ? (String)enterFromValue : null;

      this.repository.getClass();
      Object trackingDataValue = this.params.get("iap_tracking_data");
      Map trackingData;
      if (trackingDataValue instanceof Map) {
         trackingData = (Map)trackingDataValue;
      } else {
         trackingData = MapHelpers.emptyMap();
      }

      Iterable entries = trackingData.entrySet();
      // Pre-sizes the copy from the entry count and never allocates below 16.
      int capacity = MapSizing.mapCapacity(IterableHelpers.collectionSizeOrDefault(entries, 10));
      if (capacity < 16) {
         capacity = 16;
      }

      HashMap<String, Object> trackingMap = new LinkedHashMap<>(capacity);
      // Keys are converted with String.valueOf, so an Integer key 5 becomes "5" and a null key
      // becomes "null"; LinkedHashMap keeps the source order.
      for (Map.Entry entry : (Iterable<Map.Entry>)entries) {
         Pair<String, Object> pair = new Pair<>(String.valueOf(entry.getKey()), entry.getValue());
         trackingMap.put(pair.getFirst(), pair.getSecond());
      }

      // The tracking data travels as JSON text inside the ET info, with the fixed action "click".
      String trackingJson = JsonHooks.stringify(new JSONObject(trackingMap));
      SeriesSubscriptionModels$TradeETInfo etInfo = new SeriesSubscriptionModels$TradeETInfo(enterFrom, "click", trackingJson);

      Object spuIdValue;
      String spuId;
      // An absent product info, an absent key or a null value all give "", so the product info
      // never carries null ids.
      if (productInfo == null || (spuIdValue = productInfo.get("spu_id")) == null || (spuId = spuIdValue.toString()) == null) {
         spuId = "";
      }

      Object skuIdValue;
      String skuId;
      if (productInfo == null || (skuIdValue = productInfo.get("sku_id")) == null || (skuId = skuIdValue.toString()) == null) {
         skuId = "";
      }

      SeriesSubscriptionModels$TradeProductInfo tradeProductInfo = new SeriesSubscriptionModels$TradeProductInfo(spuId, skuId);
      SeriesApiClient client = SeriesSubscriptionAPI.CLIENT;
      SeriesSubscriptionModels$TradeBizLine bizLine;
      RxStream stream;
      // Mode 1 reactivates a contract, mode 2 changes the plan, anything else creates a new contract.
      switch(mode) {
      case 1:
         SeriesSubscriptionModels$ReactivateContractRequest reactivateRequest = new SeriesSubscriptionModels$ReactivateContractRequest(contractId, iapInfo, etInfo);
         client.getClass();
         stream = SeriesApiClient.reactivateContract(reactivateRequest).map(ReactivateContractMapper.INSTANCE);
         break;
      case 2:
         bizLine = SeriesSubscriptionModels$TradeBizLine.TRADE_BIZ_LINE_SHORT_DRAMA_SUBSCRIPTION;
         // An empty contract id is sent as null for a plan change, whereas reactivation sends ""
         // unchanged.
         String changeContractId = contractId.length() > 0 ? contractId : null;
         SeriesSubscriptionModels$ChangePlanRequest changePlanRequest = new SeriesSubscriptionModels$ChangePlanRequest(tradeProductInfo, iapInfo, etInfo, bizLine, changeContractId);
         client.getClass();
         stream = SeriesApiClient.changePlan(changePlanRequest).map(ChangePlanMapper.INSTANCE);
         break;
      default:
         bizLine = SeriesSubscriptionModels$TradeBizLine.TRADE_BIZ_LINE_SHORT_DRAMA_SUBSCRIPTION;
         // The voucher is read only on this path; a missing market info or voucher_id leaves "".
         if (marketInfo != null) {
            Object voucherIdValue = marketInfo.get("voucher_id");
            if (voucherIdValue != null) {
               String voucherText = voucherIdValue.toString();
               if (voucherText != null) {
                  voucherId = voucherText;
               }
            }
         }

         SeriesSubscriptionModels$MarketInfo tradeMarketInfo = new SeriesSubscriptionModels$MarketInfo(voucherId);
         // The request carries the device's default time zone ID as read at this moment.
         String timeZoneId = TimeZone.getDefault().getID();
         SeriesSubscriptionModels$CreateContractRequest createRequest = new SeriesSubscriptionModels$CreateContractRequest(tradeProductInfo, iapInfo, etInfo, bizLine, tradeMarketInfo, timeZoneId);
         client.getClass();
         stream = SeriesApiClient.createContract(createRequest).map(CreateContractMapper.INSTANCE);
      }

      // Only this scheduled stream is subscribed; the unscheduled one above is just an
      // intermediate step.
      RxStream scheduledStream = stream.subscribeOn(SchedulerProvider.get());
      OrderRepository orderRepository = this.repository;
      Map<String, Object> orderParams = this.params;
      OrderInfo orderInfo2 = this.orderArgs;
      CreateEmitter createEmitter = (CreateEmitter)emitter;
      // Both consumers get the emitter, order info, repository and params; the success consumer
      // also needs the mode and contract id to interpret the response.
      Disposable8 disposable = (Disposable8)scheduledStream.subscribe(
            new OrderResultConsumer<>(createEmitter, orderRepository, mode, contractId, orderParams, orderInfo2),
            new ActionConsumer10(createEmitter, orderInfo2, orderRepository, orderParams, 6));
      // Registered after subscribing so that disposing the emitter cancels the network call.
      emitter.setCancellable(new CancellableSubscription(disposable));
      TraceLogger.end("CreateMembershipOrderAction@e0b2.execute$1");
   }
}
