/*
 * Zero-argument function that builds a new DraftUpgradeHelper each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultStateHolderFactory extends LambdaBase implements Function0<DraftUpgradeHelper> {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DraftUpgradeHelper();
    }

    public DefaultStateHolderFactory(){
        super(0);
    }
}
