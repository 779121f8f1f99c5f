/*
 * Page show event with a fixed name that extends AbstractEvent directly rather than the lifecycle
 * base, so all fourteen descriptors are built inline. Five of its tracking keys match the base's
 * common keys, but page_name, previous_page and entrance_form are absent. The map is built once
 * and getParams returns the same reference; addModifier appends to the inherited modifier list and
 * returns this for chaining.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.logger.event.user.cart;

import app.ui.AbstractEvent;
import app.ui.EventParam3;
import app.MapUtils2;
import app.ParamProvider;
import app.TypeRefs;

import java.util.Map;

import kotlin.Pair;

/**
 * 购物车页面展示事件
 */
public final class CartUcpPageShowUserEvent extends AbstractEvent {
   /**
    * Holds the map built in the constructor; the field is final, so the reference does not change
    * after construction.
    */
   public final Map<String, EventParam3> params;

   public CartUcpPageShowUserEvent() {
      super("cart_ucp_page_show");
      // Every descriptor uses the same flags and info and differs only in type: shop_count,
      // total_item_line_count, duration_ms and request_seq are long, and the other ten are String.
      Pair[] pairs = new Pair[]{new Pair("attribution_info", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("enter_from", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("shop_count", new EventParam3(false, resolveType(TypeRefs.forClass(Long.TYPE)), createInfo("{}", "ordinary"), false)), new Pair("total_item_line_count", new EventParam3(false, resolveType(TypeRefs.forClass(Long.TYPE)), createInfo("{}", "ordinary"), false)), new Pair("load_result", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("data_source", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("duration_ms", new EventParam3(false, resolveType(TypeRefs.forClass(Long.TYPE)), createInfo("{}", "ordinary"), false)), new Pair("request_seq", new EventParam3(false, resolveType(TypeRefs.forClass(Long.TYPE)), createInfo("{}", "ordinary"), false)), new Pair("cart_page_instance_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("ucp_first_track_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("ucp_track_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("pdp_unique_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("first_source_page_type", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("source_page_type", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false))};
      this.params = MapUtils2.mapOf(pairs);
   }

   @Override
   public final Map<String, EventParam3> getParams() {
      return this.params;
   }

   /**
    * Same body as in the lifecycle base, repeated here because this class does not inherit from
    * it.
    */
   @Override
   public final AbstractEvent addModifier(ParamProvider modifier) {
      getModifiers().add(modifier);
      return this;
   }
}
