/*
 * Builds a CameraComponent from a DI container, using the ShortVideoContext's camera model and
 * creative info and the four-argument callback given at construction. The component is then
 * attached via ComponentRegistry2 and finished with afterInit$als_release. The ComponentBinder
 * argument is not stored.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import X._02pH;
import X._02qf;

import kotlin.jvm.functions.Function1;

public final class CameraComponentFactory extends _02pH implements Function1<DiContainer, CameraComponent> {
    public final _02qf callback;
    public final ShortVideoContext context;
    public final ComponentRegistry2 registry;

    public CameraComponentFactory(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2, ShortVideoContext shortVideoContext, _02qf callback) {
        super(1);
        this.registry = componentRegistry2;
        this.context = shortVideoContext;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public CameraComponent invoke(DiContainer diContainer) {
        DiContainer it = diContainer;
        long uptimeMillis = SystemClock.uptimeMillis();
        // Both values are read from the context at build time, so changes made to the context
        // before the factory runs are seen.
        CameraComponent component = new CameraComponent(it, this.context.cameraComponentModel, this.context.creativeInfo, this.callback);
        this.registry.getClass();
        ComponentRegistry2.attach(component);
        // The uptime captured before construction is passed, not the current time.
        component.afterInit$als_release(uptimeMillis);
        return component;
    }
}
