/*
 * Lifecycle grouping a ScrollAutoPlayTrigger, an EventBus15 and its own LifecycleSignal for one
 * list view. attach, detach and events all pass through a single LifecycleGroup.
 */
package app.ui;

import java.util.List;

public final class TemplateLifecycleWithScroll implements ComponentLifecycle2 {
    public final LifecycleSignal lifecycleSignal = new LifecycleSignal();
    public final Flow<EventMessage2> events;
    public final LifecycleGroup group;

    @Override
    public final void attach() {
        this.group.attach();
    }

    @Override
    public final void detach() {
        this.group.detach();
    }

    @Override
    public final Flow<EventMessage2> getEvents() {
        return this.events;
    }

    public TemplateLifecycleWithScroll(PowerListView listView) {
        // List order sets the order of attach and detach: trigger, then bus, then signal. The
        // signal field is initialised before this body runs.
        List components = ListUtils.listOf(new TemplateComponent[]{new ScrollAutoPlayTrigger(listView), new EventBus15(listView), this.lifecycleSignal});
        LifecycleGroup lifecycleGroup = new LifecycleGroup(components);
        this.group = lifecycleGroup;
        this.events = lifecycleGroup.getEvents();
    }
}
