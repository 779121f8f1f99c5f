/*
 * Process-wide holders: a Boolean state flow that starts at false, with a read-only view of it,
 * plus an event channel and the flow read from that channel.
 */
package app.ui;

public final class SharedFlowHolder {
    public static final MutableStateFlow2 stateFlow = StateFlowFactory.create(Boolean.FALSE);
    public static final StateFlow3 readOnlyStateFlow = FlowKt2.asStateFlow(stateFlow);
    public static final EventChannel eventChannel = ChannelFactory2.create(0, 1, null, 5);
    public static final EventFlow eventFlow = FlowKt2.asEventFlow(eventChannel);
}
