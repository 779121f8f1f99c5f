/*
 * Handles the back click of the portrait tab fragment. In scene mode it asks the navigation scene
 * found from the parent scene to go back. Otherwise a registered back callback takes precedence;
 * failing that, the first EditorLauncher on the host's scene stack is finished, and only when
 * there is none is the whole activity finished.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.portrait.tab.AIPortraitTabFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PortraitTabBackClickListener extends DebouncedClickListener {
    public final AIPortraitTabFragment fragment;

    public PortraitTabBackClickListener(AIPortraitTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (fragment.inSceneMode) {
            SceneContainer parentScene = fragment.parentScene;
            // With no parent scene or no navigation scene, the click does nothing.
            if (parentScene != null) {
                NavigationScene navigationScene = IScene2.findNavigationScene(parentScene);
                if (navigationScene != null) {
                    navigationScene.onBackPressed();
                }
            }
        } else {
            Function0<Unit> backCallback = fragment.backCallback;
            // The callback replaces all activity handling, and the return keeps the activity from
            // finishing as well.
            if (backCallback != null) {
                backCallback.invoke();
                return;
            }
            Activity activity = fragment.getActivity();
            // A fragment with no activity, such as one already detached, ignores the click.
            if (activity != null) {
                if (activity instanceof ComponentHost) {
                    NavigationSceneHost componentHost = (NavigationSceneHost) activity;
                    NavigationScene navigationScene2 = componentHost.getNavigationScene();
                    EditorLauncher launcher = null;
                    List sceneList;
                    if (navigationScene2 != null && (sceneList = navigationScene2.getSceneList()) != null) {
                        // Finish the first editor scene on the stack instead of the whole activity
                        Iterator it = sceneList.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (next instanceof EditorLauncher) {
                                launcher = (EditorLauncher) next;
                                break;
                            }
                        }
                    }
                    // A missing navigation scene, a missing scene list or no editor scene on the
                    // stack all fall through to finishing the activity below.
                    if (launcher != null) {
                        launcher.finish();
                        return;
                    }
                }
                activity.finish();
            }
        }
    }
}
