/*
 * Declares the send_add_yours_invitation event schema of eight parameters. They cover the
 * add-yours id and title, the entry context, follow status, invitee count and uids, and a success
 * flag. The constructor builds the map once and getParamDefs returns it. addParam appends a
 * parameter to the inherited list and returns this for chaining.
 */
package com.ss.android.ugc.tiktok.addyours.mob.invite;

import app.ui.EventParam2;
import app.ui.AbstractEvent;
import app.ui.EventParam3;
import app.ui.MapUtils2;
import app.ui.TypeResolver;

import java.util.Map;

import kotlin.Pair;

public final class SendAddYoursInvitationEvent extends AbstractEvent {
    public final Map<String, EventParam3> paramDefs;

    public SendAddYoursInvitationEvent() {
        super("send_add_yours_invitation");
        // Only follow_status is int-typed. invitee_cnt, invitee_uid and is_success are declared as
        // strings, so the count travels as text such as "3"; SendAddYoursInvitationInviteeProvider
        // produces it with String.valueOf of the list size.
        this.paramDefs = MapUtils2.mapOf(new Pair[]{
                new Pair<>("add_yours_id", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("add_yours_title", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("enter_from", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("enter_method", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("follow_status", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(int.class)), null, false)),
                new Pair<>("invitee_cnt", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("invitee_uid", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false)),
                new Pair<>("is_success", new EventParam3(false, AbstractEvent.paramType(TypeResolver.resolve(String.class)), null, false))});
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
