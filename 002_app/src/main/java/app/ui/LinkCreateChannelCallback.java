/*
 * Wraps a create-channel callback, resetting the ServiceLocator instance on some outcomes before
 * passing the outcome on unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelResult;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;

public final class LinkCreateChannelCallback implements LinkCoreCallback {

    public final boolean cleanupOnFinish;

    public final LinkCoreCallback<CreateChannelResult> callback;

    public LinkCreateChannelCallback(boolean cleanupOnFinish, CreateChannelCallback createChannelCallbackWrapper) {
        this.cleanupOnFinish = cleanupOnFinish;
        callback = createChannelCallbackWrapper;
    }

    @Override
    public final void onError(LinkCoreError error, Throwable th) {
        // Every error resets first, then forwards the same error and cause.
        ServiceLocator.getInstance().reset();
        callback.onError(error, th);
    }

    @Override
    public final void onSuccess(Object obj) {
        CreateChannelResult createChannelResult = (CreateChannelResult) obj;
        // A resumed channel is never reset here; a new one is reset only when cleanupOnFinish is
        // true, so isResume=false with cleanupOnFinish=false forwards without resetting.
        if (!createChannelResult.isResume && cleanupOnFinish) {
            ServiceLocator.getInstance().reset();
        }
        callback.onSuccess(createChannelResult);
    }
}
