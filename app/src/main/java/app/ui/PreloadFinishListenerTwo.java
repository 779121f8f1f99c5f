/*
 * Relays each preload-finish event to a five-argument callback, after letting the superclass
 * handle it first.
 */
package app.ui;

import com.bytedance.ttwebview_aab.component.predictor.TTWebPredictor;

import kotlin.Unit;

public final class PreloadFinishListenerTwo extends TTWebPredictor.IPreloadEventListener {
    public final FiveArgFunction<Boolean, String, Integer, Integer, Long, Unit> callback;

    public PreloadFinishListenerTwo(FiveArgFunction<? super Boolean, ? super String, ? super Integer, ? super Integer, ? super Long, Unit> callback) {
        this.callback = (FiveArgFunction<Boolean, String, Integer, Integer, Long, Unit>) callback;
    }

    @Override
    public final void onPreloadFinish(boolean isSuccess, String path, int from, int code, long size) {
        // The superclass runs before the callback, so its handling precedes the caller's.
        super.onPreloadFinish(isSuccess, path, from, code, size);
        FiveArgFunction<Boolean, String, Integer, Integer, Long, Unit> currentCallback = this.callback;
        // The callback may be null, in which case only the superclass sees the event. Otherwise
        // all five values are forwarded in order.
        if (currentCallback != null) {
            currentCallback.invoke(isSuccess, path, from, code, size);
        }
    }
}
