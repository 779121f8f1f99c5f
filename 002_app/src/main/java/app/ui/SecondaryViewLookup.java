/*
 * Finds the xj4 view under the renderer's root view on each call; returns null when there is no
 * root view or no view with that id.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import online.lihon.tiktok.R;

/**
 * Looks up R.id.xj4 in the host's root view.
 */
public final class SecondaryViewLookup extends LambdaBase implements Function0<View> {
    public final DslRenderer host;

    public SecondaryViewLookup(final DslRenderer client) {
        super(0);
        host = client;
    }

    @Override
    public final View invoke() {
        View view = host.rootView;
        return view != null ? view.findViewById(R.id.xj4) : null;
    }
}
