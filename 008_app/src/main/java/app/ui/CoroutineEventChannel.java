package app.ui;

/**
 * EffectMessenger backed by its own coroutine scope and a message channel. postMessage
 * launches a coroutine that hands the message to the channel.
 */
public final class CoroutineEventChannel implements EffectMessenger {
    public final BoundLaunchScope scope;
    public final MessageChannel events;

    public CoroutineEventChannel() {
        DefaultDispatcherType defaultDispatcher = AppDispatchers.DEFAULT;
        DispatcherContext dispatcher = (DispatcherContext) IoDispatcher.INSTANCE.getDispatcher();
        // The scope runs on the IO dispatcher, separate from any UI lifecycle.
        this.scope = CoroutineScopeFactory.create(dispatcher.plus(SupervisorFactory.createSupervisor()));
        this.events = MessageChannels.createChannel(0, 0, null, 7);
    }

    @Override
    public final EventFlow getEvents() {
        return FlowConverters.toFlow((FlowSource) this.events);
    }

    /**
     * Each message gets its own coroutine, so the caller never waits for the channel. This code
     * does not order separate posts.
     */
    @Override
    public final void postMessage(DelayedMessage message) {
        CoroutineBuilders.launch(this.scope, null, null, new PostMessageBlock(this, message, null), 3);
    }
}
