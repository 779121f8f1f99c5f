/*
 * Adapts the request-style callback to a permit callback: onComplete becomes onSuccess and onError
 * passes through, and both are skipped when no permit callback is held.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitResult;

public final class LinkPermitCallbackAdapter implements LinkRequestCallback {

    public final LinkCoreCallback<PermitResult> permitCallback;

    /**
     * The PermitRequest is kept as a LinkCoreCallback of PermitResult, so it must be one.
     */
    public LinkPermitCallbackAdapter(PermitRequest permitRequest) {
        permitCallback = permitRequest;
    }

    @Override
    public final void onComplete(Object obj) {
        LinkCoreCallback<PermitResult> linkCoreCallback = permitCallback;
        // The result is forwarded through a raw cast, without checking that it is a PermitResult.
        if (linkCoreCallback != null) {
            ((LinkCoreCallback) linkCoreCallback).onSuccess(obj);
        }
    }

    @Override
    public final void onError(LinkCoreError error, Throwable th) {
        LinkCoreCallback<PermitResult> linkCoreCallback = permitCallback;
        if (linkCoreCallback != null) {
            linkCoreCallback.onError(error, th);
        }
    }
}
