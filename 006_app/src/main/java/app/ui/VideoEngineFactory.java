/*
 * Creates a new looping video engine on the application context, tagged with the scene name and
 * with integer option 199 set to 1. Each invoke returns a separate engine.
 */
package app.ui;

import android.content.Context;

import com.ss.ttvideoengine.TTVideoEngine;

import kotlin.jvm.functions.Function0;

public final class VideoEngineFactory extends LambdaBase implements Function0<TTVideoEngine> {
    public VideoEngineFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context ctx = AppContextHolder3.getContext();
        TTVideoEngine engine = new TTVideoEngine(ctx, 0);
        engine.setTag("CameoPlayerScene");
        engine.setIntOption(199, 1);
        engine.setLooping(true);
        return engine;
    }
}
