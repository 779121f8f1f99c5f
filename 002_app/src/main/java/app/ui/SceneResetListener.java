/*
 * Component interface with one no-argument callback, onSceneReset.
 */
package app.ui;

public interface SceneResetListener extends ApiComponent {
    void onSceneReset();
}
