/*
 * Pairs a host activity with a Scene. The view field can be changed and stays null until something
 * assigns it.
 */
package app.ui;

import android.view.View;

import com.bytedance.scene.Scene;

public final class SceneHolder3 {
    public View view;
    public final HostActivity navigator;
    public final Scene scene;

    public SceneHolder3(HostActivity navigator, Scene scene) {
        this.navigator = navigator;
        this.scene = scene;
    }
}
