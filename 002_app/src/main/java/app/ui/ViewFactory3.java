/*
 * Shared view creator that delegates to PdpViewInflater. It passes the requested view type, the
 * container's context and the container itself, along with fixed false and true flags, and returns
 * the inflated view.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class ViewFactory3 implements ViewCreator {

    public static final ViewFactory3 INSTANCE = new ViewFactory3();

    @Override
    public final View createView(int viewType, ViewGroup container) {
        PdpViewInflater inflater = PdpViewInflater.INSTANCE;
        Context context = container.getContext();
        inflater.getClass();
        return PdpViewInflater.inflate(viewType, context, container, false, true);
    }
}
