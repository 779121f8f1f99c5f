/*
 * Creates the StateLoaderImpl component from the dependency container. It notes the uptime,
 * constructs the component and registers it with ComponentRegistry2. It then passes the start time
 * to afterInit before returning the component.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.jvm.functions.Function1;

public final class SimpleComponentFactory extends Lambda implements Function1<DiContainer, StateLoaderImpl> {
    public final ComponentRegistry2 session;

    public SimpleComponentFactory(CallbackHolder callbackholder, ComponentRegistry2 componentregistry2) {
        super(1);
        this.session = componentregistry2;
    }

    @Override
    public StateLoaderImpl invoke(DiContainer dicontainer) {
        long l = SystemClock.uptimeMillis();
        StateLoaderImpl component = new StateLoaderImpl(dicontainer);
        ComponentRegistry2.register(component);
        component.afterInit$als_release(l);
        return component;
    }
}
