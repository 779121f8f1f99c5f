/*
 * Builds a BeautyComponent from a DI container. It attaches the component through
 * ComponentRegistry2 and then completes its initialization with the uptime taken at the start. The
 * ComponentBinder constructor argument is not kept.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.creativex.recorder.beauty.BeautyComponent;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class BeautyComponentFactory extends _02pH implements Function1<DiContainer, BeautyComponent> {
    public final ComponentRegistry2 registry;

    public BeautyComponentFactory(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2) {
        super(1);
        this.registry = componentRegistry2;
    }

    @Override // kotlin.jvm.functions.Function1
    public BeautyComponent invoke(DiContainer diContainer) {
        DiContainer it = diContainer;
        // This is taken before creation, so afterInit$als_release is given the uptime at which
        // building began.
        long uptimeMillis = SystemClock.uptimeMillis();
        BaseComponent component = (BaseComponent) BeautyComponents.create(it, null, false, null, 958);
        // Calling getClass throws NullPointerException if registry is null, before the static
        // attach runs.
        this.registry.getClass();
        ComponentRegistry2.attach(component);
        component.afterInit$als_release(uptimeMillis);
        return (BeautyComponent) component;
    }
}
