/*
 * Declares the marketing service: flags for whether marketing is enabled, active or available, a
 * map of widget configs keyed by MarketingKey with a put method, and a request for a MarketingItem
 * that takes a delay.
 */
package com.bytedance.android.live.marketing.service;

import app.ui.IBaseService;
import app.MarketingItem;
import app.MarketingKey;
import app.MarketingRequest;
import app.MarketingWidgetConfig;

import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget;

import java.util.Map;

public interface ILiveMarketingService extends IBaseService {
   boolean isMarketingEnabled();

   Map<MarketingKey, MarketingWidgetConfig> getWidgetConfigs();

   MarketingKey getMarketingKey();

   void putWidgetConfig(MarketingKey key, MarketingWidgetConfig config);

   boolean isMarketingActive();

   boolean isAvailable();

   Class<? extends LiveRecyclableWidget> getWidgetClass();

   MarketingItem requestMarketingItem(MarketingKey key, MarketingRequest request, long requestDelay);
}
