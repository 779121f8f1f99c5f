/*
 * Supplies adjust panel state on demand. Each invocation calls the holder's createState again, so
 * nothing is cached between calls.
 */
package app.ui;

import X._03Fz;

import kotlin.jvm.functions.Function0;

public final class AdjustHolderFlowSupplier extends LambdaBase implements Function0<_03Fz<AdjustUiState>> {
    public final AdjustPanelHolder holder;

    @Override
    public final _03Fz<AdjustUiState> invoke() {
        return holder.createState();
    }

    public AdjustHolderFlowSupplier(AdjustPanelHolder holder) {
        super(0);
        this.holder = holder;
    }
}
