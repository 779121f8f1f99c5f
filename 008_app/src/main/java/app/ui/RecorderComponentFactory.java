/*
 * Builds a RecordAdapterComponent, attaches it through ComponentRegistry2, and completes it with
 * afterInit$als_release and the uptime taken before construction. Neither the DI container nor the
 * ComponentBinder argument is used.
 */
package app.ui;

import android.os.SystemClock;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class RecorderComponentFactory extends _02pH implements Function1<DiContainer, RecordAdapterComponent> {
    public final ComponentRegistry2 registry;

    public RecorderComponentFactory(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2) {
        super(1);
        this.registry = componentRegistry2;
    }

    @Override // kotlin.jvm.functions.Function1
    public RecordAdapterComponent invoke(DiContainer diContainer) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // It is built with no arguments, so the container passed to invoke has no effect.
        RecordAdapterComponent component = new RecordAdapterComponent();
        // getClass throws NullPointerException if registry is null.
        this.registry.getClass();
        ComponentRegistry2.attach(component);
        component.afterInit$als_release(uptimeMillis);
        return component;
    }
}
