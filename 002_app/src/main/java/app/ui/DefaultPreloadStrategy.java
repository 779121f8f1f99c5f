/*
 * Holds one shared preload strategy config, built once when the class loads, whose task list
 * contains a single default PreloadTask.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.model.PreloadStrategyConfig;
import com.ss.android.ugc.aweme.video.preload.model.PreloadTask;

import java.util.Collections;

public final class DefaultPreloadStrategy {
    public static final PreloadStrategyConfig defaultConfig;

    static {
        PreloadStrategyConfig config = new PreloadStrategyConfig();
        PreloadTask task = new PreloadTask();
        // Collections.singletonList is immutable, so adding to this task list throws.
        config.tasks = Collections.singletonList(task);
        defaultConfig = config;
    }
}
