/*
 * Shared static holders for paywall state. There are two mutable state flows, each created with 0
 * and each paired with a read-only view. There is also an event channel exposed as a read-only
 * event flow. postEvent offers one event to that channel.
 */
package app.ui;

public final class PaywallEventChannel {
    public static final MutableStateFlow2 stateFlow;
    public static final StateFlow3 stateFlowReadOnly;
    public static final MutableStateFlow2 callFlow;
    public static final StateFlow3 callFlowReadOnly;
    public static final EventChannel eventChannel;
    public static final EventFlow eventFlow;

    static {
        Object previous = PaywallEventChannel.stateFlow;
        stateFlow = StateFlowFactory.create(0);
        stateFlowReadOnly = FlowKt2.readOnly(stateFlow);
        callFlow = StateFlowFactory.create(0);
        callFlowReadOnly = FlowKt2.readOnly(callFlow);
        eventChannel = ChannelFactory2.create(0, 64, null, 5);
        eventFlow = FlowKt2.readOnlyEvents(eventChannel);
    }

    public static void postEvent(PaywallEvent paywallEvent) {
        eventChannel.offer(paywallEvent);
    }
}
