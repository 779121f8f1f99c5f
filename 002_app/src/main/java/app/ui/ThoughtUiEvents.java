/*
 * Shared observable state created with null, returned where no selection events exist.
 */
package app.ui;

public final class ThoughtUiEvents {
    public static final MutableObservableState EMPTY_UI_EVENTS = StateFlowFactory.create(null);
}
