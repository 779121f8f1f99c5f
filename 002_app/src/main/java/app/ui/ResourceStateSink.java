package app.ui;

/**
 * Adds no members beyond ApiComponent.
 */
public interface ResourceStateSink extends ApiComponent {
}
