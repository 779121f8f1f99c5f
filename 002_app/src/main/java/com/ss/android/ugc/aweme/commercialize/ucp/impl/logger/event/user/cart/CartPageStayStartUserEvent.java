/*
 * Stay start event with a fixed name. Its three extra keys are track_now_time, page_name_stay and
 * stay_session_id, with the same types as in the stay duration event, added on top of the common
 * page keys.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.logger.event.user.cart;

import app.ui.EventParam3;
import app.MapUtils2;

import java.util.Map;

import kotlin.Pair;

/**
 * 购物车页面停留开始事件
 */
public final class CartPageStayStartUserEvent extends CartPageLifecycleBaseEvent {
   public final Map<String, EventParam3> params;

   public CartPageStayStartUserEvent() {
      super("ucp_page_stay_start");
      Map map = getCommonParams();
      Pair[] pairs = new Pair[]{new Pair("track_now_time", getLongParam()), new Pair("page_name_stay", getLongParam()), new Pair("stay_session_id", getStringParam())};
      map = MapUtils2.merge(map, MapUtils2.mapOf(pairs));
      this.params = map;
   }

   @Override
   public final Map<String, EventParam3> getParams() {
      return this.params;
   }
}
