/*
 * Declares the select_add_yours_invitee event schema of seven parameters describing a choice made
 * in the invite panel. They cover the action, the entry point, both user ids, a search flag, and
 * the two int-typed fields follow_status and has_invited. The constructor builds the map once.
 * getParamDefs returns it, and addParam appends to the inherited list and returns this for
 * chaining.
 */
package com.ss.android.ugc.tiktok.addyours.mob.invite;

import app.ui.EventParam2;
import app.ui.AbstractEvent;
import app.ui.EventParam3;
import app.ui.MapUtils2;
import app.ui.TypeResolver;

import java.util.Map;

import kotlin.Pair;

public final class SelectAddYoursInviteeEvent extends AbstractEvent {
    public final Map<String, EventParam3> paramDefs;

    public SelectAddYoursInviteeEvent() {
        super("select_add_yours_invitee");
        // follow_status and has_invited resolve int.class, while the other five resolve
        // String.class. Changing a type here changes the declared schema for every sender of this
        // event.
        this.paramDefs = MapUtils2.mapOf(new Pair[]{
                new Pair<>("action_type", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("enter_from", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("follow_status", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(int.class)), null, false)),
                new Pair<>("from_user_id", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("has_invited", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(int.class)), null, false)),
                new Pair<>("is_search_result", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("to_user_id", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false))});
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
