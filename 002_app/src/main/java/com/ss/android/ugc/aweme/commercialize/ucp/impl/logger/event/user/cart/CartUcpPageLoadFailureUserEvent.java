/*
 * Load failure event with a fixed name: the common page keys plus seven keys about the failed
 * load, assembled once in the constructor and returned unchanged by getParams.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.logger.event.user.cart;

import app.ui.EventParam3;
import app.MapUtils2;

import java.util.Map;

import kotlin.Pair;

/**
 * 购物车页面加载失败事件
 */
public final class CartUcpPageLoadFailureUserEvent extends CartPageLifecycleBaseEvent {
   public final Map<String, EventParam3> params;

   public CartUcpPageLoadFailureUserEvent() {
      super("cart_ucp_page_load_failure");
      Map map = getCommonParams();
      // error_code is typed as String, not long; duration_ms and request_seq are the only long
      // keys here, with the same types as in the page show event.
      Pair[] pairs = new Pair[]{new Pair("enter_from", getStringParam()), new Pair("data_source", getStringParam()), new Pair("duration_ms", getLongParam()), new Pair("error_code", getStringParam()), new Pair("error_message", getStringParam()), new Pair("request_seq", getLongParam()), new Pair("cart_page_instance_id", getStringParam())};
      map = MapUtils2.merge(map, MapUtils2.mapOf(pairs));
      this.params = map;
   }

   @Override
   public final Map<String, EventParam3> getParams() {
      return this.params;
   }
}
