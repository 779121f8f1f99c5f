package app.ui;

/**
 * Callback taking an {@link AbilityHost} in two events.
 */
public interface ToolbarEventListener {

    /**
     * Both callbacks receive the AbilityHost involved in the event.
     */
    void onShown(AbilityHost host);

    void onHidden(AbilityHost host);
}
