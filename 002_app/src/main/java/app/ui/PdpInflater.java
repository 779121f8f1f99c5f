/*
 * Contract for an inflater that preloads XML layouts for an activity, releases them, and inflates
 * a layout into an optional parent.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface PdpInflater {
    public abstract void preloadXml(Activity activity, List<XmlPreloadConfig> list, Integer num);

    public abstract void release(Integer num, List list);

    public abstract View inflate(Context context, int layoutResId, ViewGroup viewGroup, boolean attachToRoot);
}
