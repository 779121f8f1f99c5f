/*
 * Declares the enter_add_yours_topic_list event with five parameters: two counts typed int and
 * three strings for category and entry context. getParamDefs exposes the map built in the
 * constructor. addParam appends to the inherited list and returns this for chaining.
 */
package com.ss.android.ugc.tiktok.addyours.mob.hub;

import app.ui.EventParam2;
import app.ui.AbstractEvent;
import app.ui.EventParam3;
import app.ui.MapUtils2;
import app.ui.TypeResolver;

import java.util.Map;

import kotlin.Pair;

public final class EnterAddYoursTopicListEvent extends AbstractEvent {
    public final Map<String, EventParam3> paramDefs;

    public EnterAddYoursTopicListEvent() {
        super("enter_add_yours_topic_list");
        // added_topic_cnt and to_add_topic_cnt are the only int-typed entries; the other three
        // resolve String.class.
        this.paramDefs = MapUtils2.mapOf(new Pair[]{
                new Pair<>("added_topic_cnt", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(int.class)), null, false)),
                new Pair<>("category_name", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("enter_from", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("enter_method", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("to_add_topic_cnt", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(int.class)), null, false))});
    }

    @Override
    public final Map<String, EventParam3> getParamDefs() {
        return this.paramDefs;
    }

    @Override
    public final AbstractEvent addParam(EventParam2 param) {
        this.getParams().add(param);
        return this;
    }
}
