/*
 * Reducer that replaces the spec field of a ViewState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetSpecReducer extends LambdaBase implements Function1<ViewState, ViewState> {
    public final Spec spec;

    public SetSpecReducer(Spec spec) {
        super(1);
        this.spec = spec;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mask 2039 leaves only bit 3 clear, which matches the fourth argument, where spec is
        // passed.
        return ViewState.copy$default((ViewState) obj, null, null, null, this.spec, null, null, null, null, null, false, 2039);
    }
}
