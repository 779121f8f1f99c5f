/*
 * Lifecycle for a scrolling template list. A ScrollAutoPlayTrigger and an EventBus15 on the same
 * list view are grouped in a LifecycleGroup. attach and detach delegate to the group, and
 * getEvents returns the group's merged events, captured once at construction.
 */
package app.ui;

import java.util.List;

public final class ScrollTemplateLifecycle implements ComponentLifecycle2 {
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

    public ScrollTemplateLifecycle(PowerListView listView) {
        List components = ListUtils.listOf(new TemplateComponent[]{new ScrollAutoPlayTrigger(listView), new EventBus15(listView)});
        LifecycleGroup lifecycleGroup = new LifecycleGroup(components);
        this.group = lifecycleGroup;
        this.events = lifecycleGroup.getEvents();
    }
}
