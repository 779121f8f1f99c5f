/*
 * Returns the host's current lifecycle owner, throwing IllegalArgumentException when it is null;
 * unlike the AssemHost checks elsewhere, any non-null owner type is accepted.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class NonNullLifecycleOwnerProvider extends _02pH implements Function0 {
    public final CellHost host;

    public NonNullLifecycleOwnerProvider(CellHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        LifecycleOwner lf = host.getCurrentLifeCycleOwner();
        if (lf == null) {
            throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
        }
        return lf;
    }
}
