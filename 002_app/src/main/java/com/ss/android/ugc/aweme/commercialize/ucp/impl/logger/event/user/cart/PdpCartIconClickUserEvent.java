/*
 * Cart icon click on the product detail page, a fixed-name event extending AbstractEvent directly
 * with thirteen inline descriptors. It shares the five tracking keys and attribution_info with the
 * page show and remove confirm events, and shares acshop_product_id, shop_id, shopify_variant_id
 * and spu_id with the remove confirm event. It also adds ac_ad_type, line_item_count and
 * shopify_upid. The map is fixed at construction, and getParams returns it each time.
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
 * 商品详情页购物车 icon 点击事件
 */
public final class PdpCartIconClickUserEvent extends AbstractEvent {
   /**
    * Assigned once in the constructor and exposed both directly and through getParams.
    */
   public final Map<String, EventParam3> params;

   public PdpCartIconClickUserEvent() {
      super("pdp_cart_icon_click");
      // ac_ad_type is the only long key; line_item_count is declared with String.class, so its
      // value is described here as a String.
      Pair[] pairs = new Pair[]{new Pair("ac_ad_type", new EventParam3(false, resolveType(TypeRefs.forClass(Long.TYPE)), createInfo("{}", "ordinary"), false)), new Pair("acshop_product_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("attribution_info", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("line_item_count", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("shop_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("shopify_upid", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("shopify_variant_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("spu_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("ucp_first_track_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("ucp_track_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("pdp_unique_id", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("first_source_page_type", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false)), new Pair("source_page_type", new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false))};
      this.params = MapUtils2.mapOf(pairs);
   }

   @Override
   public final Map<String, EventParam3> getParams() {
      return this.params;
   }

   /**
    * Records the modifier on the inherited list and returns this so calls can be chained.
    */
   @Override
   public final AbstractEvent addModifier(ParamProvider modifier) {
      getModifiers().add(modifier);
      return this;
   }
}
