/*
 * Receives raven events for one subscription. Each event is wrapped in a RavenEventRunnable with
 * the event name, container id and completion block, then handed to ViewUtils.post together with
 * the subscribe handler's main-looper handler.
 */
package app.ui;

import app.lambda.RavenEventRunnable;

import com.bytedance.sdk.xbridge.protocol.impl.communication.ravenevent.RavenEvent;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

/**
 * RavenEventCallback 实现
 */
public final class RavenEventListener extends RavenEventCallback {
    public final String eventName;
    public final RavenEventSubscribeHandler handler;
    public final String containerId;
    public final CompletionBlock<EventSubscribeResultModel> block;

    public RavenEventListener(String eventName, long threshold, RavenEventSubscribeHandler handler, String containerId, CompletionBlock<EventSubscribeResultModel> block) {
        // The event name and threshold go to the base class; the threshold is -1 when the
        // subscriber gave no timestamp.
        super(eventName, threshold, 2);
        this.eventName = eventName;
        this.handler = handler;
        this.containerId = containerId;
        this.block = block;
    }

    @Override
    public final void onEvent(RavenEvent event) {
        ViewUtils.post(handler.mainHandler, new RavenEventRunnable(containerId, this, eventName, event, block, 1));
    }

}
