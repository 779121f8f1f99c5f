/*
 * Declares the schema of the favourite_add_yours_title event as four String parameters, each built
 * with the same EventParam3 flags. getParamDefs exposes that schema. addParam appends a parameter
 * to the inherited list and returns the event itself, so calls can be chained.
 */
package com.ss.android.ugc.tiktok.addyours.mob.detail;

import app.ui.EventParam2;
import app.ui.AbstractEvent;
import app.ui.EventParam3;
import app.ui.MapUtils2;
import app.ui.TypeResolver;

import java.util.Map;

import kotlin.Pair;

public final class FavouriteAddYoursTitleEvent extends AbstractEvent {
    public final Map<String, EventParam3> paramDefs;

    public FavouriteAddYoursTitleEvent() {
        super("favourite_add_yours_title");
        // The map is built once per instance here and getParamDefs returns this same map. Every
        // key resolves String.class and uses identical false, null, false arguments.
        this.paramDefs = MapUtils2.mapOf(new Pair[]{
                new Pair<>("action_type", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("add_yours_id", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("add_yours_title", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("enter_from", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false))});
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
