/*
 * Registers chat message handling in three parts. It adds the stream-goal-achieve type id, maps
 * TextCapableMessage to a TextMessageFactory, and maps SimpleMessageItem, the item type that
 * factory produces, to a TipProvider delegate. The lifecycle callbacks are all empty, so the
 * module keeps no state between them.
 */
package app.ui;

public final class MessageRegistrar implements MessageModule {

    @Override
    public final void registerMessageTypes(MessageTypeRegistry registry) {
        registry.addType(MessageType.STREAM_GOAL_ACHIEVE_MESSAGE.getIntType());
    }

    @Override
    public final void registerMessageFactories(FactoryRegistry registry) {
        registry.register(TextCapableMessage.class, new TextMessageFactory());
    }

    @Override
    public final void registerExtendedDelegates(ExtendedDelegateRegistry registry) {
        registry.register(SimpleMessageItem.class, new TipProvider());
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onBind(MessageBus bound) {
    }

    @Override
    public final void onResume(LifecycleState context) {
    }

    @Override
    public final void onPause(VisibilityScope context) {
    }

    @Override
    public final void onDestroy(StateKeyRegistry context) {
    }
}
