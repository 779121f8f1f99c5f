/*
 * Builds a FilterComponent from a DI container, using the fixed name "VideoRecordNewActivity". It
 * then attaches the component through ComponentRegistry2 and finishes it with
 * afterInit$als_release and the start uptime. The ComponentBinder argument is unused.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.shortvideo.filter.FilterComponent;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class FilterComponentFactory extends _02pH implements Function1<DiContainer, FilterComponent> {
    public final ComponentRegistry2 registry;

    public FilterComponentFactory(ComponentBinder componentBinder, ComponentRegistry2 componentRegistry2) {
        super(1);
        this.registry = componentRegistry2;
    }

    @Override // kotlin.jvm.functions.Function1
    public FilterComponent invoke(DiContainer diContainer) {
        DiContainer it = diContainer;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The component is kept as BaseComponent for attach and afterInit, and is cast back to
        // FilterComponent on return.
        BaseComponent component = (BaseComponent) new FilterComponent(it, "VideoRecordNewActivity", null, false, null);
        // getClass fails with NullPointerException if registry is null.
        this.registry.getClass();
        ComponentRegistry2.attach(component);
        component.afterInit$als_release(uptimeMillis);
        return (FilterComponent) component;
    }
}
