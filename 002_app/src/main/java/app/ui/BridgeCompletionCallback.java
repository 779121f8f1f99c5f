/*
 * Callback that receives bridge event data and posts it as a dispatch runnable carrying the tag,
 * this callback, the event name, the data and the completion block.
 */
package app.ui;

import app.lambda.RavenDataDispatchRunnable;

import com.bytedance.sdk.xbridge.protocol.impl.communication.ravendata.RavenData;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.UUID;

public final class BridgeCompletionCallback extends RavenDataCallback {

    public final RavenDataSubscribeHandler handler;

    public final String eventName;

    public final CompletionBlock<SubscribeResultModel> completionBlock;

    public final String tag;

    @Override
    public final void onData(RavenData<Object> ravenData) {
        // Delivery goes through ViewUtils.runOnMain against the handler's view rather than running
        // inline on the thread that called onData.
        ViewUtils.runOnMain(this.handler.view, new RavenDataDispatchRunnable(this.tag, this, this.eventName, ravenData, this.completionBlock, 0));
    }

    public BridgeCompletionCallback(String str, RavenDataSubscribeHandler ravenDataSubscribeHandler, String str2, CompletionBlock completionBlock) {
        // The superclass receives the event name plus a fresh random UUID string, so two callbacks
        // for the same event still get distinct ids.
        super(str, UUID.randomUUID().toString());
        this.eventName = str;
        this.handler = ravenDataSubscribeHandler;
        this.tag = str2;
        this.completionBlock = completionBlock;
    }
}
