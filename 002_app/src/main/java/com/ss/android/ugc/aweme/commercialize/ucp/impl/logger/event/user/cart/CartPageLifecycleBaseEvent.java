/*
 * Base for cart page lifecycle events: it passes the event name to AbstractEvent and offers static
 * factories that subclasses combine into their parameter maps. Each subclass constructor starts
 * from getCommonParams, which holds eight String-typed keys, and then merges in its own keys. The
 * two typed factories each build one descriptor.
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
 * 购物车页面生命周期事件的基类，提供各事件共用的参数定义
 */
public abstract class CartPageLifecycleBaseEvent extends AbstractEvent {
   public CartPageLifecycleBaseEvent(String str) {
      super(str);
   }

   /**
    * Each call creates new descriptors, so two events built from this map do not share EventParam3
    * instances.
    */
   public static Map getCommonParams() {
      Pair[] pairs = new Pair[]{new Pair("page_name", getStringParam()), new Pair("ucp_first_track_id", getStringParam()), new Pair("ucp_track_id", getStringParam()), new Pair("pdp_unique_id", getStringParam()), new Pair("first_source_page_type", getStringParam()), new Pair("source_page_type", getStringParam()), new Pair("previous_page", getStringParam()), new Pair("entrance_form", getStringParam())};
      return MapUtils2.mapOf(pairs);
   }

   public static EventParam3 getLongParam() {
      // Same flags and info as getStringParam; the only difference is the declared type, primitive
      // long instead of String.
      return new EventParam3(false, resolveType(TypeRefs.forClass(Long.TYPE)), createInfo("{}", "ordinary"), false);
   }

   public static EventParam3 getStringParam() {
      return new EventParam3(false, resolveType(TypeRefs.forClass(String.class)), createInfo("{}", "ordinary"), false);
   }

   @Override
   public final AbstractEvent addModifier(ParamProvider modifier) {
      getModifiers().add(modifier);
      return this;
   }
}
