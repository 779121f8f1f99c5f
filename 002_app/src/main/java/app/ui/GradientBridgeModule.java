/*
 * Handles the gradient background bridge call without blocking the caller. It casts the params to
 * GradientBackgroundParams and launches GradientBackgroundSuspendLambda in a coroutine on an
 * IO-dispatcher scope, passing it the callback and this module, then returns at once.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class GradientBridgeModule extends GradientBridgeBase {
    @Override
    public void handle(XBaseParamModel params, CompletionBlock callback, XBridgeContext context) {
        CoroutineBuildersKt.launch(
                CoroutineScopeFactory.create(Dispatchers2.IO),
                null, null,
                new GradientBackgroundSuspendLambda(
                        (GradientBackgroundParams) params,
                        callback,
                        this,
                        null
                ),
                3
        );
    }
}
