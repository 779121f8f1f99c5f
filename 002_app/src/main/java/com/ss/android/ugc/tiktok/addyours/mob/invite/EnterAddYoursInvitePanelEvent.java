/*
 * Declares the enter_add_yours_invite_panel event and its five String parameters: the add-yours id
 * and title, enter_from, enter_method and previous_page. The constructor builds the definition map
 * once and getParamDefs returns that same map. addParam appends a parameter to the inherited list
 * and returns this so calls chain.
 */
package com.ss.android.ugc.tiktok.addyours.mob.invite;

import app.ui.EventParam2;
import app.ui.AbstractEvent;
import app.ui.EventParam3;
import app.ui.MapUtils2;
import app.ui.TypeResolver;

import java.util.Map;

import kotlin.Pair;

public final class EnterAddYoursInvitePanelEvent extends AbstractEvent {
    public final Map<String, EventParam3> paramDefs;

    public EnterAddYoursInvitePanelEvent() {
        super("enter_add_yours_invite_panel");
        // All five entries share identical EventParam3 arguments; only the key differs.
        this.paramDefs = MapUtils2.mapOf(new Pair[]{
                new Pair<>("add_yours_id", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("add_yours_title", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("enter_from", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("enter_method", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("previous_page", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false))});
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
