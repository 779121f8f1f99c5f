/*
 * Component API with callbacks for a card's playback starting and stopping.
 */
package app.ui;

public interface CardCallback7 extends ApiComponent {
    void onPlayStart();

    void onPlayStop();
}
