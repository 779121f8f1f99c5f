/*
 * One-argument callback that, whatever value it receives, sets the fetching flag on the captured
 * WeakNetworkFeatureCenterProvider back to false and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClearFlagAction extends LambdaBase implements Function1 {
    public final WeakNetworkFeatureCenterProvider provider;

    public ClearFlagAction(WeakNetworkFeatureCenterProvider provider) {
        super(1);
        this.provider = provider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.provider.fetching.set(false);
        return Unit.INSTANCE;
    }
}
