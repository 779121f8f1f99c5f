/*
 * Marker interface that adds no members to the lifecycle component contract.
 */
package app.ui;

public interface MultimodalComponentContract extends LifecycleComponent {
}
