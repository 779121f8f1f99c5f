/*
 * Fans each start, render and close event out to every dispatcher reachable from a selector
 * context, in one fixed order: protocol, header, list, selection, then each section's header
 * followed by that section's item dispatchers, then the footer and finally the panel. The three
 * methods walk the same path and differ only in which callback they call. The context getters are
 * called anew on each dispatch, so whatever the context returns at that moment receives the event.
 */
package app.ui;

import java.util.Iterator;

public final class ForwardingEventDispatcher implements MixStudioEventDispatcher {
    /**
     * Source of every target; nothing from it is cached between dispatches.
     */
    public final SelectorContext context;

    public ForwardingEventDispatcher(SelectorContext context) {
        this.context = context;
    }

    @Override
    public final void dispatchStart(StartEvent event) {
        // If any target throws, the targets after it in this order do not receive the event.
        this.context.getProtocol().dispatchStart(event);
        this.context.getHeaderComponent().dispatchStart(event);
        this.context.getListComponent().dispatchStart(event);
        this.context.getSelectionComponent().dispatchStart(event);
        // With an empty section list the loop is skipped, and the footer and panel still receive
        // the event.
        Iterator<ContactSection> iterator = this.context.getSectionProvider().getSections().iterator();
        while (iterator.hasNext()) {
            ContactSection section = iterator.next();
            // Within a section the header hears the event before its items; sections are visited
            // in their collection's iteration order.
            section.getHeader().dispatchStart(event);
            Iterator<MixStudioEventDispatcher> eventIterator = section.getItemDispatchers().iterator();
            while (eventIterator.hasNext()) {
                MixStudioEventDispatcher dispatcher = eventIterator.next();
                dispatcher.dispatchStart(event);
            }
        }
        this.context.getFooterComponent().dispatchStart(event);
        this.context.getPanelProvider().getPanel().dispatchStart(event);
    }

    @Override
    public final void dispatchRender(RenderEvent event) {
        // Same order as dispatchStart, applied to render events.
        this.context.getProtocol().dispatchRender(event);
        this.context.getHeaderComponent().dispatchRender(event);
        this.context.getListComponent().dispatchRender(event);
        this.context.getSelectionComponent().dispatchRender(event);
        Iterator<ContactSection> iterator = this.context.getSectionProvider().getSections().iterator();
        while (iterator.hasNext()) {
            ContactSection section = iterator.next();
            section.getHeader().dispatchRender(event);
            Iterator<MixStudioEventDispatcher> eventIterator = section.getItemDispatchers().iterator();
            while (eventIterator.hasNext()) {
                MixStudioEventDispatcher dispatcher = eventIterator.next();
                dispatcher.dispatchRender(event);
            }
        }
        this.context.getFooterComponent().dispatchRender(event);
        this.context.getPanelProvider().getPanel().dispatchRender(event);
    }

    @Override
    public final void dispatchClose(CountUpdate event) {
        // Same order again; here the close callback takes a CountUpdate.
        this.context.getProtocol().dispatchClose(event);
        this.context.getHeaderComponent().dispatchClose(event);
        this.context.getListComponent().dispatchClose(event);
        this.context.getSelectionComponent().dispatchClose(event);
        Iterator<ContactSection> iterator = this.context.getSectionProvider().getSections().iterator();
        while (iterator.hasNext()) {
            ContactSection section = iterator.next();
            section.getHeader().dispatchClose(event);
            Iterator<MixStudioEventDispatcher> eventIterator = section.getItemDispatchers().iterator();
            while (eventIterator.hasNext()) {
                MixStudioEventDispatcher dispatcher = eventIterator.next();
                dispatcher.dispatchClose(event);
            }
        }
        this.context.getFooterComponent().dispatchClose(event);
        this.context.getPanelProvider().getPanel().dispatchClose(event);
    }
}
