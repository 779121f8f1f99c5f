/*
 * Creates a new CreateState2 on every invocation. The holder's viewModel is read at call time, not
 * when this function is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateStateProvider extends Lambda implements Function0<CreateState2> {
    public final ViewModelHolder9 holder;

    public CreateStateProvider(ViewModelHolder9 holder) {
        super(0);
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CreateState2(this.holder.viewModel);
    }
}
