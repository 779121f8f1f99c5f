/*
 * Combines several TemplateComponents into one lifecycle unit. attach and detach are forwarded to
 * every component in list order. The events of all components are merged once, in the constructor,
 * into a single flow. The list is kept without a copy, so a later change to it affects attach and
 * detach but not the merged events.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LifecycleGroup implements ComponentLifecycle2 {
    public final List<TemplateComponent> components;
    public final Flow<EventMessage2> events;

    @Override
    public final void attach() {
        for (TemplateComponent component : this.components) {
            component.attach();
        }
    }

    @Override
    public final void detach() {
        for (TemplateComponent component : this.components) {
            component.detach();
        }
    }

    @Override
    public final Flow<EventMessage2> getEvents() {
        return this.events;
    }

    public LifecycleGroup(List<? extends TemplateComponent> components) {
        Flow flow;
        this.components = (List<TemplateComponent>) components;
        // An empty list gets EmptyFlow.ArchiveNoticeFlags instead of a merge over zero flows.
        if (components.isEmpty()) {
            flow = EmptyFlow.ArchiveNoticeFlags;
        } else {
            List<? extends TemplateComponent> list = components;
            // The size is used only as the initial capacity, with 10 as the fallback that
            // CollectionUtils.sizeOrDefault is given.
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            for (TemplateComponent component : list) {
                arrayList.add(component.getEvents());
            }
            Flow[] flowArray = (Flow[]) arrayList.toArray(new Flow[0]);
            flow = FlowKt2.merge(Arrays.copyOf(flowArray, flowArray.length));
        }
        this.events = flow;
    }
}
