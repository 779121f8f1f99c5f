/*
 * Scene result listener bound to an owner scene; it passes each result object unchanged to the
 * callback given at construction.
 */
package app.ui;

import com.bytedance.scene.Scene;

public final class ForwardingResultListener extends SceneResultListener {

    public final SafResultCallback callback;

    public ForwardingResultListener(Scene ownerScene, SceneResultHandler callback) {
        super(ownerScene);
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        callback.onResult(result);
    }
}
