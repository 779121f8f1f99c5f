/*
 * Component API with a single finish call.
 */
package app.ui;

public interface PortraitFinishView extends ApiComponent {
    void finish();
}
