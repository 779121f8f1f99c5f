/*
 * Kotlin zero-argument factory that builds a billboard pick-time handler bound to the given
 * PlayTogetherController and the main thread's Looper.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.android.livesdk.comp.impl.gamecommon.playtogether.GameLivePlayTogetherController$billboardPickTimeHandler$2$1;

import kotlin.jvm.functions.Function0;

public final class BillboardPickTimeHandlerProvider extends LambdaBase implements Function0 {
    public final PlayTogetherController controller;

    public BillboardPickTimeHandlerProvider(PlayTogetherController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        Looper mainLooper = Looper.getMainLooper();
        // Each invoke creates a fresh handler object, because the provider caches no instance.
        return new GameLivePlayTogetherController$billboardPickTimeHandler$2$1(this.controller, mainLooper);
    }
}
