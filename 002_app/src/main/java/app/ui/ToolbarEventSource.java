package app.ui;

/**
 * Data key carrying an {@link AbilityHost}.
 */
public final class ToolbarEventSource extends LongDataKey<AbilityHost> {
}
