/*
 * Builds an item view for a list. It prefers the activity's own inflater and otherwise falls back
 * to the shared inflation helper.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class MediaItemViewFactory {
    public static final int DEFAULT_VIEW_TYPE = 0;

    public static View createItemView(HostActivity activity, int itemViewType, LayoutInflater inflater, ViewGroup parent) {
        View result = null;

        // Only activities that are a ViewInflaterProvider get the custom path. A null inflater, or
        // a null view from it, falls through to the default.
        if (activity instanceof ViewInflaterProvider) {
            Inflater customInflater = ((ViewInflaterProvider) activity).getInflater();
            if (customInflater != null) {
                result = customInflater.inflate(itemViewType);
            }
            if (result != null) {
                return result;
            }
        }

        // The itemViewType value is passed directly as the resource to inflate, with false as the
        // final flag.
        return ViewUtils.inflate(inflater, itemViewType, parent, false);
    }
}
