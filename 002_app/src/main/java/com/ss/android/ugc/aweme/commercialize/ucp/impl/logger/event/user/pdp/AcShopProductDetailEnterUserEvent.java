/*
 * Declares the schema for the "ac_shop_product_detail_enter" event from a list of 25 (name, type)
 * pairs: 20 String, 4 primitive long and 1 Map. The constructor turns each pair into an EventParam
 * with the same default and false flags, then stores them by name in a LinkedHashMap.
 * getEventParams returns that map, and addEvent appends a ParamProvider to params() and returns
 * this.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.logger.event.user.pdp;

import app.ui.AbstractEvent;
import app.ui.AssemClass;
import common.CollectionUtils;
import common.EventParam;
import app.ui.ListUtils;
import common.MapUtils;
import common.ParamProvider;
import common.Reflection;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class AcShopProductDetailEnterUserEvent extends AbstractEvent {
    public final Map<String, EventParam> eventParams;

    public AcShopProductDetailEnterUserEvent() {
        super("ac_shop_product_detail_enter");
        // Order here is the order the map keeps; to add a parameter, add a pair naming it and its
        // Kotlin class, and the loop below builds its EventParam.
        List list = ListUtils.listOf(
            new Pair("ac_ad_type", Reflection.kClass(Long.TYPE)),
            new Pair("acshop_product_id", Reflection.kClass(String.class)),
            new Pair("ad_extra_data", Reflection.kClass(Map.class)),
            new Pair("attribution_info", Reflection.kClass(String.class)),
            new Pair("content_type", Reflection.kClass(String.class)),
            new Pair("enter_from", Reflection.kClass(String.class)),
            new Pair("enter_from_info", Reflection.kClass(String.class)),
            new Pair("enter_method", Reflection.kClass(String.class)),
            new Pair("has_promotion", Reflection.kClass(Long.TYPE)),
            new Pair("has_variants", Reflection.kClass(Long.TYPE)),
            new Pair("open_loop_ucp_params", Reflection.kClass(String.class)),
            new Pair("page_name", Reflection.kClass(String.class)),
            new Pair("product_type", Reflection.kClass(String.class)),
            new Pair("root_enter_from", Reflection.kClass(String.class)),
            new Pair("shop_id", Reflection.kClass(String.class)),
            new Pair("shopify_upid", Reflection.kClass(String.class)),
            new Pair("shopify_variant_id", Reflection.kClass(String.class)),
            new Pair("source_content_id", Reflection.kClass(String.class)),
            new Pair("source_page_type", Reflection.kClass(String.class)),
            new Pair("spu_id", Reflection.kClass(String.class)),
            new Pair("track_now_time", Reflection.kClass(Long.TYPE)),
            new Pair("first_source_page_type", Reflection.kClass(String.class)),
            new Pair("pdp_unique_id", Reflection.kClass(String.class)),
            new Pair("ucp_first_track_id", Reflection.kClass(String.class)),
            new Pair("ucp_track_id", Reflection.kClass(String.class))
        );
        // The capacity comes from the list size, and the next line never lets it drop below 16, so
        // a short list still gets a table of at least 16.
        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(list, 10));
        // A LinkedHashMap keeps insertion order, so iterating eventParams follows the list above;
        // a repeated name would replace the earlier value but keep the earlier position.
        HashMap map = new LinkedHashMap(capacity >= 16 ? capacity : 16);
        // Turn each (name, type) pair into a parameter description keyed by name
        for (Pair entry : (List<Pair>) list) {
            Object key = entry.getFirst();
            AssemClass type = (AssemClass) entry.getSecond();
            // Only the type varies per entry; the default and both flags are the same for every
            // parameter.
            EventParam param = new EventParam(false, AbstractEvent.typeOf(type), AbstractEvent.defaultValue("{}", "ordinary"), false);
            // The extra Pair only repackages the key and param before they go into the map.
            Pair mapped = new Pair(key, param);
            map.put(mapped.getFirst(), mapped.getSecond());
        }
        this.eventParams = map;
    }

    @Override
    public final Map<String, EventParam> getEventParams() {
        // Returns the field itself rather than a copy, so changes through the returned map affect
        // this event's schema.
        return this.eventParams;
    }

    @Override
    public final AbstractEvent addEvent(ParamProvider provider) {
        // Appends the provider and returns this so calls can be chained.
        this.params().add(provider);
        return this;
    }
}
