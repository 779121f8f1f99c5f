/*
 * Stay duration event with a fixed name. Its map is built once from the common page keys merged
 * with seven extra keys, and getParams returns that same map each time.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.logger.event.user.cart;

import app.ui.EventParam3;
import app.MapUtils2;

import java.util.Map;

import kotlin.Pair;

/**
 * 购物车页面停留时长事件
 */
public final class CartPageStayDurationUserEvent extends CartPageLifecycleBaseEvent {
   public final Map<String, EventParam3> params;

   public CartPageStayDurationUserEvent() {
      super("ucp_page_stay_duration");
      Map map = getCommonParams();
      // track_now_time, stay_duration, page_name_stay, exit_method and is_one_step_checkout are
      // typed as long; stay_session_id and entry_source are typed as String.
      Pair[] pairs = new Pair[]{new Pair("track_now_time", getLongParam()), new Pair("stay_duration", getLongParam()), new Pair("stay_session_id", getStringParam()), new Pair("page_name_stay", getLongParam()), new Pair("exit_method", getLongParam()), new Pair("entry_source", getStringParam()), new Pair("is_one_step_checkout", getLongParam())};
      map = MapUtils2.merge(map, MapUtils2.mapOf(pairs));
      this.params = map;
   }

   @Override
   public final Map<String, EventParam3> getParams() {
      return this.params;
   }
}
