/*
 * Publishes picked local media items. sendResult hands each item to a coroutine on the lifecycle
 * scope, and consumers collect the items from resultFlow, which is built over the channel created
 * in the constructor. The component serves as its own API object.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

public final class AlbumResultChannelComponent extends BaseComponent<AlbumComplianceKey> implements AlbumComplianceKey {
    public final AlbumComplianceKey apiComponent;
    public final CancellableContinuation<LocalMediaItem> resultChannel;
    public final Flow<LocalMediaItem> resultFlow;

    @Override
    public ApiComponent getApiComponent() {
        return this.apiComponent;
    }

    @Override
    public void sendResult(LocalMediaItem localMediaItem) {
        // sendResult returns at once; the item is passed on inside a coroutine bound to this
        // component's lifecycle scope rather than on the caller's stack.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new DispatchLocalMediaLoadCoroutine(this, localMediaItem, null), 3);
    }

    @Override
    public Flow<LocalMediaItem> getResultFlow() {
        return this.resultFlow;
    }

    public AlbumResultChannelComponent() {
        this.apiComponent = this;
        this.resultChannel = ChannelFactory2.create(0, 0, null, 7);
        // The flow is created once over the channel, so every getResultFlow call returns the same
        // flow instance.
        this.resultFlow = FlowKt2.asFlow(this.resultChannel);
    }

    public AlbumComplianceKey asApiComponent() {
        return this.apiComponent;
    }
}
