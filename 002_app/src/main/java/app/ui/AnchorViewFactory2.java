/*
 * Creates an anchor view for a parent, dialog, params and int argument, and binds params to it.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

public interface AnchorViewFactory2 {
    void bindView(ParamBuilder paramBuilder);

    View createView(ViewGroup viewGroup, Dialog dialog, ParamBuilder paramBuilder, int i);
}
