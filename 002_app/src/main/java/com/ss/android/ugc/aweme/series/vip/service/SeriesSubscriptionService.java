/*
 * Defines the operations of the series subscription service. Callers can query products by id and
 * start purchases in three ways, each returning a PurchasePipeline. They can also query an order,
 * pass payment results back, and read the configuration. Subscription state changes are published
 * through updateState, observers can be added or removed, and release is the service's teardown
 * call.
 */
package com.ss.android.ugc.aweme.series.vip.service;

import app.ui.ObserverList;
import app.ui.PaymentResult;
import app.ui.ProductQuery;
import app.ui.PurchaseCallback;
import app.ui.PurchasePipeline;
import app.ui.PurchaseTrackingParams;
import app.ui.SubscriptionConfig;
import app.ui.SubscriptionObserver;
import app.ui.SubscriptionState;

import android.content.Context;

import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$MarketInfo;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$TradeBizLine;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$TradeETInfo;
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels$TradeProductInfo;

import java.util.List;

public interface SeriesSubscriptionService {
   ObserverList<SubscriptionObserver> getObservers();

   void handlePaymentResult(Context context, PaymentResult result);

   SubscriptionConfig getConfig();

   void release();

   ProductQuery queryProducts(List<String> productIds);

   /**
    * Purchase from full product info; skipConfirm is the only purchase flag here, and the callback
    * receives the outcome.
    */
   PurchasePipeline purchaseProduct(Context context, SeriesSubscriptionModels$TradeProductInfo productInfo, SeriesSubscriptionModels$TradeBizLine bizLine,
         SeriesSubscriptionModels$TradeETInfo etInfo, String scene, String extra, PurchaseTrackingParams trackingParams, boolean skipConfirm, PurchaseCallback callback);

   void addObserver(SubscriptionObserver observer);

   void updateState(SubscriptionState state);

   /**
    * Same inputs as purchaseProduct plus MarketInfo, but without the skipConfirm flag.
    */
   PurchasePipeline purchaseWithMarketInfo(Context context, SeriesSubscriptionModels$TradeProductInfo productInfo, SeriesSubscriptionModels$TradeBizLine bizLine,
         SeriesSubscriptionModels$MarketInfo marketInfo, SeriesSubscriptionModels$TradeETInfo etInfo, String scene, String extra,
         PurchaseTrackingParams trackingParams, PurchaseCallback callback);

   void removeObserver(SubscriptionObserver observer);

   /**
    * Purchase identified only by a product id string, with no product or biz-line objects.
    */
   PurchasePipeline purchaseByProductId(Context context, String productId, SeriesSubscriptionModels$TradeETInfo etInfo, String scene, PurchaseTrackingParams trackingParams, boolean skipConfirm,
         PurchaseCallback callback);

   PurchasePipeline queryOrder(String orderId);
}
