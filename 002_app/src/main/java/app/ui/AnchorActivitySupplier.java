/*
 * Zero-argument function that, on every invoke, returns the activity currently held by the shared
 * anchor holder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AnchorActivitySupplier extends LambdaBase implements Function0 {
    public final AnchorHolder state;

    public AnchorActivitySupplier(AnchorHolder anchorHolder) {
        super(0);
        this.state = anchorHolder;
    }

    @Override
    public final Object invoke() {
        return this.state.getActivity();
    }
}
