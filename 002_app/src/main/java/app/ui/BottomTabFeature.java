/*
 * Contract for a pluggable bottom tab: enable check, setup, its tab item and its scene.
 */
package app.ui;

import appcontext.AppContextHolder6;

public interface BottomTabFeature {
    TabTipConfig createBottomTabItem(AppContextHolder6 appContextHolder6);

    boolean enable();

    void initialize(AppContextHolder6 appContextHolder6);

    EditorScene provideScene();
}
