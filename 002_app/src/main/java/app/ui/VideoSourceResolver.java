/*
 * Walks from a context to its activity, then to the host activity, then to the SourceDataType
 * holder registered under the default source key, and calls getSource on that holder.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

public final class VideoSourceResolver {
    public static void resolve(Context context) {
        Activity activity;
        HostActivity hostActivity;
        SourceHolder sourceHolder;
        // Any null along this chain, starting with a null context, ends the call quietly with
        // nothing done.
        if (context == null || (activity = ContextUtils.findActivity(context)) == null || (hostActivity = ContextUtils.toHostActivity(activity)) == null || (sourceHolder = SourceRegistry.lookup(FragmentUtils2.forActivity(hostActivity, null), "source_default_key", SourceDataType.class, null)) == null) {
            return;
        }
        sourceHolder.getSource();
    }
}
