/*
 * Defers a scene launch on a navigation stack, and taskId chooses whether the host is a
 * CreativeToolContainerScene or an SAAActivity. Both paths first call a method on the
 * NavigationScene and read the host's SceneState. If a state is present, they pop any scene with
 * the given tag and then launch by that tag with the Bundle args and the config builder. The
 * container path also needs the scene's Activity. Ignorable throwables are dropped; others
 * propagate past the trace end.
 */
package Y;

import android.app.Activity;
import android.os.Bundle;

import X.CreativeSceneLauncher;
import X.ExceptionFilter;
import X.SafSceneConfigBuilder;
import X.SceneState;
import X.TraceLogger;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.adaptation.saa.CreativeToolContainerScene;
import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity;

public class LaunchPageRunnable implements Runnable {
    public final int taskId;
    /**
     * navigation is always a NavigationScene; host is a CreativeToolContainerScene for task 0 and
     * an SAAActivity for task 1; args is a Bundle and callback a SafSceneConfigBuilder.
     */
    public Object navigation;
    public Object host;
    public String tag;
    public Object args;
    public Object callback;

    public LaunchPageRunnable(Object navigation, Object host, String tag, Object args, Object callback, int taskId) {
        this.taskId = taskId;
        this.navigation = navigation;
        this.host = host;
        this.tag = tag;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                launchFromContainer(this);
                return;
            case 1:
                launchFromSaaActivity(this);
                return;
        }
    }

    public static final void launchFromContainer(LaunchPageRunnable runnable) {
        TraceLogger.begin("SAALauncher@a6aa.launchPageInSAAActivity$1");
        try {
            ((NavigationScene) runnable.navigation).LLLLIIL();
            SceneState sceneState = ((CreativeToolContainerScene) runnable.host).getSceneState();
            // With no scene state, nothing is popped or launched, although the navigation call
            // above has already run.
            if (sceneState != null) {
                CreativeToolContainerScene creativeToolContainerScene = (CreativeToolContainerScene) runnable.host;
                Activity activity = creativeToolContainerScene.mActivity;
                // A container scene without an activity skips both pop and launch, because
                // launchSceneByMode takes the activity as its first argument.
                if (activity != null) {
                    // The pop by tag is done before the launch under the same tag, so any scene
                    // already named tag is handled first.
                    CreativeSceneLauncher.popSceneByName(creativeToolContainerScene, runnable.tag);
                    CreativeSceneLauncher.launchSceneByMode(activity, (NavigationScene) runnable.navigation, sceneState, runnable.tag, (Bundle) runnable.args, (SafSceneConfigBuilder) runnable.callback);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SAALauncher@a6aa.launchPageInSAAActivity$1");
    }

    public static final void launchFromSaaActivity(LaunchPageRunnable runnable) {
        TraceLogger.begin("SAALauncher@a6aa.launchPageInSAAActivity$2");
        try {
            ((NavigationScene) runnable.navigation).LLLLIIL();
            SceneState sceneState = ((SAAActivity) runnable.host).getSceneState();
            if (sceneState != null) {
                // The activity acts as both the pop target and the launch context, so this path
                // needs no separate activity null check.
                CreativeSceneLauncher.popSceneByName((SAAActivity) runnable.host, runnable.tag);
                CreativeSceneLauncher.launchSceneByMode((SAAActivity) runnable.host, (NavigationScene) runnable.navigation, sceneState, runnable.tag, (Bundle) runnable.args, (SafSceneConfigBuilder) runnable.callback);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SAALauncher@a6aa.launchPageInSAAActivity$2");
    }

    @Override
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
