/*
 * Remove confirm dialog show event with a fixed name, extending AbstractEvent directly. Its eleven
 * keys are all String: four id keys, attribution_info, the page instance id, and five tracking
 * keys shared with the base's common set, without page_name, previous_page or entrance_form.
 * Parameters are fixed at construction, and addModifier adds to the inherited list and returns
 * this.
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
 * 购物车页面删除确认弹窗展示事件
 */
public final class CartUcpRemoveConfirmShowUserEvent extends AbstractEvent {
   public final Map<String, EventParam3> params;

   public CartUcpRemoveConfirmShowUserEvent() {
      super("cart_ucp_remove_confirm_show");
      // Unlike the other events in this package, no key here is long, so adding a numeric key
      // means switching its TypeRefs class to Long.TYPE.
      Pair[] pairs = new Pair[]{new Pair("acshop_product_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("attribution_info", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("cart_page_instance_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("shop_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("shopify_variant_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("spu_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("ucp_first_track_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("ucp_track_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("pdp_unique_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("first_source_page_type", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("source_page_type", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false))};
      this.params = MapUtils2.mapOf(pairs);
   }

   @Override
   public final Map<String, EventParam3> getParams() {
      return this.params;
   }

   /**
    * Returns the same instance after recording the modifier, so several modifiers can be added in
    * one chained expression.
    */
   @Override
   public final AbstractEvent addModifier(ParamProvider modifier) {
      getModifiers().add(modifier);
      return this;
   }
}
