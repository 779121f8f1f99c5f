/*
 * Passes events whose names appear in the filter's eventNames to a new FilteredEventTask launched
 * on AppCoroutineScope.DEFAULT and ignores all other events.
 */
package app.ui;

import org.json.JSONObject;

public final class FilteredEventListener implements JsonEventListener {

    public final EventFilter2 filter;

    @Override
    public final void onEvent(String eventName, JSONObject eventParams) {
        if (filter.eventNames.contains(eventName)) {
            // The name check runs first, so events that do not match start no task.
            CoroutineLauncher.launch(
                    AppCoroutineScope.DEFAULT,
                    null,
                    null,
                    new FilteredEventTask(filter, eventName, eventParams, null),
                    3);
        }
    }

    public FilteredEventListener(EventFilter2 filter) {
        this.filter = filter;
    }
}
