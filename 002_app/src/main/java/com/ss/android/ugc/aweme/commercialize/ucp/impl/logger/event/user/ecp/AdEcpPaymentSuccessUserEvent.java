/*
 * Declares the parameter schema for the "ad_ecp_payment_success" event: nine String parameters,
 * each described by an identical EventParam, held in a map fixed at construction. getEventParams
 * hands out that map, and addEvent appends a ParamProvider to params() and returns the same event
 * so calls can chain.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.logger.event.user.ecp;

import app.ui.AbstractEvent;
import common.EventParam;
import common.MapFactory;
import common.ParamProvider;
import common.Reflection;

import java.util.Map;

import kotlin.Pair;

public final class AdEcpPaymentSuccessUserEvent extends AbstractEvent {
    /**
     * Keys are parameter names; every value uses the String type with the same default and false
     * flags, so only the key set tells the parameters apart.
     */
    public final Map<String, EventParam> eventParams;

    public AdEcpPaymentSuccessUserEvent() {
        super("ad_ecp_payment_success");
        // Adding a parameter means adding one more Pair with the same EventParam arguments; only
        // the name and, if needed, the type change.
        this.eventParams = MapFactory.mapOf(
            new Pair("checkout_id", new EventParam(false, AbstractEvent.typeOf(Reflection.kClass(String.class)), AbstractEvent.defaultValue("{}", "ordinary"), false)),
            new Pair("order_id", new EventParam(false, AbstractEvent.typeOf(Reflection.kClass(String.class)), AbstractEvent.defaultValue("{}", "ordinary"), false)),
            new Pair("place_order_session_id", new EventParam(false, AbstractEvent.typeOf(Reflection.kClass(String.class)), AbstractEvent.defaultValue("{}", "ordinary"), false)),
            new Pair("enter_from", new EventParam(false, AbstractEvent.typeOf(Reflection.kClass(String.class)), AbstractEvent.defaultValue("{}", "ordinary"), false)),
            new Pair("ucp_first_track_id", new EventParam(false, AbstractEvent.typeOf(Reflection.kClass(String.class)), AbstractEvent.defaultValue("{}", "ordinary"), false)),
            new Pair("ucp_track_id", new EventParam(false, AbstractEvent.typeOf(Reflection.kClass(String.class)), AbstractEvent.defaultValue("{}", "ordinary"), false)),
            new Pair("pdp_unique_id", new EventParam(false, AbstractEvent.typeOf(Reflection.kClass(String.class)), AbstractEvent.defaultValue("{}", "ordinary"), false)),
            new Pair("first_source_page_type", new EventParam(false, AbstractEvent.typeOf(Reflection.kClass(String.class)), AbstractEvent.defaultValue("{}", "ordinary"), false)),
            new Pair("source_page_type", new EventParam(false, AbstractEvent.typeOf(Reflection.kClass(String.class)), AbstractEvent.defaultValue("{}", "ordinary"), false))
        );
    }

    @Override
    public final Map<String, EventParam> getEventParams() {
        // Returns the field itself, so callers see the same map instance on every call.
        return this.eventParams;
    }

    @Override
    public final AbstractEvent addEvent(ParamProvider provider) {
        // Each call appends one provider, and returning this lets several providers be added in
        // one chained expression.
        this.params().add(provider);
        return this;
    }
}
