/*
 * Lifecycle that pairs a HostLifecycleComponent on the list view with its own LifecycleSignal in
 * one LifecycleGroup. The signal's field initializer runs before the constructor body, so it is
 * already non-null when placed in the component list. attach, detach and events all go through the
 * group.
 */
package app.ui;

import java.util.List;

public final class TemplateLifecycleHub implements ComponentLifecycle2 {
    public final LifecycleSignal lifecycleSignal = new LifecycleSignal();
    public final Flow<EventMessage2> events;
    public final LifecycleGroup group;

    @Override
    public final void attach() {
        group.attach();
    }

    @Override
    public final void detach() {
        group.detach();
    }

    @Override
    public final Flow<EventMessage2> getEvents() {
        return events;
    }

    public TemplateLifecycleHub(PowerListView recyclerView) {
        List components = ListUtils.listOf(new TemplateComponent[]{new HostLifecycleComponent(recyclerView), lifecycleSignal});
        LifecycleGroup lifecycleGroup = new LifecycleGroup(components);
        this.group = lifecycleGroup;
        this.events = lifecycleGroup.getEvents();
    }
}
