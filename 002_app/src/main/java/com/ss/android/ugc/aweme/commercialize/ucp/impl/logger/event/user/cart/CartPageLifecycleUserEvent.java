/*
 * Lifecycle event whose name comes from the caller. It carries the common page keys plus a String
 * page instance id and a long enter time.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.logger.event.user.cart;

import app.ui.EventParam3;
import app.MapUtils2;

import java.util.Map;

import kotlin.Pair;

/**
 * 购物车页面生命周期用户事件，在公共参数之外附加页面实例 id 与进入时间
 */
public final class CartPageLifecycleUserEvent extends CartPageLifecycleBaseEvent {
   public final Map<String, EventParam3> params;

   public CartPageLifecycleUserEvent(String trackType) {
      super(trackType);
      Map map = getCommonParams();
      Pair[] pairs = new Pair[]{new Pair("cart_page_instance_id", getStringParam()), new Pair("enter_time", getLongParam())};
      // The common map is merged with the two extra keys, and none of the key names collide.
      map = MapUtils2.merge(map, MapUtils2.mapOf(pairs));
      this.params = map;
   }

   @Override
   public final Map<String, EventParam3> getParams() {
      return this.params;
   }
}
