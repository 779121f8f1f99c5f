/*
 * Adapts a Bundle callback to the fragment node hooks: showing a node passes its Bundle to the
 * stored callback, hiding does nothing, and the node tag is empty.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BundleNodeListener implements FragmentFeature {
    public final Function1<Bundle, Unit> callback;

    public BundleNodeListener(NodeShowCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onNodeShow(Bundle bundle) {
        callback.invoke(bundle);
    }

    @Override
    public final void onNodeHide(Bundle bundle) {
    }

    @Override
    public final String getHoxNodeTag() {
        return "";
    }
}
