/*
 * Exposes an observable enabled flag and a refresh method.
 */
package app.ui;

public interface ScenePropertyHolder extends ApiComponent {
    CaptionUtterancesLiveData<Boolean> observeEnabled();

    void refresh();
}
