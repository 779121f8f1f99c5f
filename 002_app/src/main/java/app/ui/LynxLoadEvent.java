/*
 * Analytics event type whose name is fixed at construction; callers add fields and send it.
 */
package app.ui;

// Event wrapper for "search_middle_page_lynx_load_event".
public final class LynxLoadEvent extends EventBuilderBase<LynxLoadEvent> {
    public LynxLoadEvent() {
        super("search_middle_page_lynx_load_event");
    }
}
