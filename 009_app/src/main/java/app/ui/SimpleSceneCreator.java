/*
 * Builds a SimpleScene from the DiContainer alone, with no scene or views. It reports the
 * component to ComponentRegistry, then finishes init with the start uptime.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function1;

public final class SimpleSceneCreator extends LambdaBase implements Function1<DiContainer, SimpleScene> {
    public final ComponentRegistry factory;

    public SimpleSceneCreator(CallbackHolder callbackHolder, ComponentRegistry componentRegistry) {
        super(1);
        this.factory = componentRegistry;
    }

    public Object invoke(Object obj) {
        DiContainer globalDiContainer = (DiContainer) obj;
        long startTime = SystemClock.uptimeMillis();
        SimpleScene comp = new SimpleScene(globalDiContainer);
        // Registration comes before afterInit$als_release, in the same order as in
        // FrameSceneCreator.
        ComponentRegistry.onComponentCreated(comp);
        comp.afterInit$als_release(startTime);
        return comp;
    }
}
