/*
 * Keeps one operations state holder, initialised with the empty list, and returns that same
 * instance on every call.
 */
package app.ui;

public final class SharedStateOwner extends StickerFrameImpl {
    public final MutableStateHolder stateHolder = StateFlowFactory.create(EmptyList.INSTANCE);

    @Override
    public final MutableStateHolder getOperationsFlow() {
        return this.stateHolder;
    }
}
