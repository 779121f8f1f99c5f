/*
 * Walks from a view up through its parents and returns the first Scene stored under the R.id.dfj
 * tag, or null if the walk reaches the top without finding one.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;

import com.bytedance.scene.Scene;

import online.lihon.tiktok.R;

/**
 * 在视图树中找到场景
 */
public final class SceneFinder {

    public static Scene findScene(View view) {
        while (view != null) {
            // A tag of another type stored under this key would throw ClassCastException.
            Scene scene = (Scene) view.getTag(R.id.dfj);
            if (scene != null) {
                return scene;
            }
            ViewParent parent = view.getParent();
            view = (View) (parent instanceof View ? parent : null);
        }
        return null;
    }
}
