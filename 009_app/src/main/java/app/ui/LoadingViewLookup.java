/*
 * Lazily finds the loading animation view inside the host. The host must be a View or the cast
 * throws, and a missing id gives null.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class LoadingViewLookup extends LambdaBase implements Function0<LoadingAnimationView> {
    public final ViewHost host;

    public LoadingViewLookup(ViewHost viewHost) {
        super(0);
        this.host = viewHost;
    }

    @Override
    public final LoadingAnimationView invoke() {
        return ((View) host).findViewById(R.id.loading_view);
    }
}
