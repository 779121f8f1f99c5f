/*
 * Supplies a new GestureDetector on each call, built from the host's context and a listener that
 * wraps the same host.
 */
package app.ui;

import android.view.GestureDetector;

import kotlin.jvm.functions.Function0;

public final class GestureDetectorFactory extends Lambda implements Function0 {
    public final GestureHost host;

    public GestureDetectorFactory(GestureHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        return new GestureDetector(host.context, new HostGestureListener(host));
    }
}
