/*
 * Maps a task source to the creation-info transform that handles it.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.Source;

public interface SourceCreationResolver {
    SourceCreationTransform resolve(Source source);
}
