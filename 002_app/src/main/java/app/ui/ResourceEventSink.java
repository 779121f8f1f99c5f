/*
 * Adds no members; it exists only as a subtype of ApiComponent.
 */
package app.ui;

public interface ResourceEventSink extends ApiComponent {
}
