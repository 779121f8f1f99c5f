/*
 * Declares the "search_poi_show_al" analytics event as a fixed table of parameter names and their
 * value types. The table is built once per instance and is handed out by getParamSpecs. addParam
 * appends parameter objects to the list exposed by getAddedParams and returns the event, so calls
 * can be chained.
 */
package com.ss.android.ugc.aweme.poi.search.eventtrack.event;

import app.ui.AbstractEvent;
import app.ui.EventParamSpec;
import app.ui.EventParams;
import app.ui.MapBuilder;
import app.ui.TypeResolver;

import java.util.Map;

import kotlin.Pair;

public final class SearchPoiShowAlEvent extends AbstractEvent {

    /**
     * Maps each parameter key to its spec; it is filled in the constructor and not changed
     * afterwards.
     */
    public final Map<String, EventParamSpec> params;

    public SearchPoiShowAlEvent() {
        // The event name passed here is the key that this table describes.
        super("search_poi_show_al");

        // Every spec passes the same false, null, false arguments and differs only in its type,
        // int or String. A new key is added by copying a line and choosing the class. The types
        // are as listed: for example, enable_location and is_cache_search are int while is_success
        // is String, so values supplied under these keys should match.
        params = MapBuilder.mapOf(
                new Pair<>("enable_location", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(int.class)), null, false)),
                new Pair<>("enter_from", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("enter_method", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("is_display_distance", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(int.class)), null, false)),
                new Pair<>("fake_mining_grade", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("inapp_is_precise", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(int.class)), null, false)),
                new Pair<>("index", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(int.class)), null, false)),
                new Pair<>("is_cache_search", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(int.class)), null, false)),
                new Pair<>("is_location_app_permission", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(int.class)), null, false)),
                new Pair<>("is_location_system_permission", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(int.class)), null, false)),
                new Pair<>("is_success", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("is_tt_key_category", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(int.class)), null, false)),
                new Pair<>("key_word", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("log_id", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("page_order", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("poi_category_has_show", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(int.class)), null, false)),
                new Pair<>("poi_detail_type", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("poi_id", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("poi_type_code", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("recall_source", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("search_id", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("search_session_id", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("system_is_precise", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(int.class)), null, false)),
                new Pair<>("tt_poi_type_name_level0", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)),
                new Pair<>("tt_type_code", new EventParamSpec(false, AbstractEvent.wrapType(TypeResolver.typeOf(String.class)), null, false)));
    }

    /**
     * Returns the same map instance on every call rather than a copy.
     */
    @Override
    public final Map<String, EventParamSpec> getParamSpecs() {
        return params;
    }

    /**
     * Appends with no check, so adding the same params twice keeps both entries. Returning this
     * lets several addParam calls be chained on one event.
     */
    @Override
    public final AbstractEvent addParam(EventParams param) {
        getAddedParams().add(param);
        return this;
    }
}
