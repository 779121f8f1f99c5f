/*
 * Singleton consumer that, given an activity holder, finds its navigation scene and registers a
 * PageMemoryChildCallback tagged with the activity's simple class name. The shared
 * registeredScenes set keeps one registration per scene across calls.
 */
package app.ui;

import android.os.Build;

import com.bytedance.scene.navigation.NavigationScene;

public final class PageMemoryMonitorInit<T> implements Consumer2 {
    public static final PageMemoryMonitorInit INSTANCE;

    static {
        INSTANCE = new PageMemoryMonitorInit();
    }

    @Override
    public final void accept(final Object o) {
        TraceLogger.beginSection("PageMemoryMonitor@c879.init$1");
        final ActivityHolder activityHolder = (ActivityHolder)o;
        // Runs only on API 24 and above; errors from lookup or registration are caught so the
        // trace section is still closed.
        if (Build.VERSION.SDK_INT > 23) {
            try {
                PageMemoryConfig.INSTANCE.getClass();
                final NavigationScene navigationScene = PageMemoryConfig.findNavigationScene(activityHolder);
                if (navigationScene != null) {
                    final String simpleName = activityHolder.activity.getClass().getSimpleName();
                    // Each navigation scene gets the child callback only once.
                    if (PageMemoryConfig.registeredScenes.add(navigationScene)) {
                        navigationScene.registerChildSceneLifecycleCallbacks(new PageMemoryChildCallback(simpleName), false);
                    }
                }
            } catch (Throwable t) {
            }
        }
        TraceLogger.endSection("PageMemoryMonitor@c879.init$1");
    }
}
