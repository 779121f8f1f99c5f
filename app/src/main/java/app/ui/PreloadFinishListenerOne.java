/*
 * Adapts the SDK's preload-finish event to a five-argument callback supplied at construction. The
 * superclass handler runs first.
 */
package app.ui;

import com.bytedance.ttwebview_aab.component.predictor.TTWebPredictor;

import kotlin.Unit;

public final class PreloadFinishListenerOne extends TTWebPredictor.IPreloadEventListener {
    public final FiveArgFunction<Boolean, String, Integer, Integer, Long, Unit> callback;

    public PreloadFinishListenerOne(FiveArgFunction<? super Boolean, ? super String, ? super Integer, ? super Integer, ? super Long, Unit> callback) {
        this.callback = (FiveArgFunction<Boolean, String, Integer, Integer, Long, Unit>) callback;
    }

    @Override
    public final void onPreloadFinish(boolean isSuccess, String path, int from, int code, long size) {
        // The superclass handling runs before the callback, so anything it does is finished when
        // the callback sees the event.
        super.onPreloadFinish(isSuccess, path, from, code, size);
        FiveArgFunction<Boolean, String, Integer, Integer, Long, Unit> currentCallback = this.callback;
        // A null callback is allowed; the event then reaches only the superclass. The int and long
        // arguments are boxed for the call.
        if (currentCallback != null) {
            currentCallback.invoke(isSuccess, path, from, code, size);
        }
    }
}
