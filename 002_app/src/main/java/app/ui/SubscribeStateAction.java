/*
 * One-argument function that takes a SubscriptionSource and hands it to onSubscriptionStatus.
 * Along with it goes a SubscribeStateTrackAction bound to the same view model.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeStateAction extends LambdaBase implements Function1 {
    public final SubscriptionViewModel viewModel;

    public SubscribeStateAction(SubscriptionViewModel viewModel) {
        this.viewModel = viewModel;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // A new tracking action is created on each invocation.
        SubscriptionEventKt.onSubscriptionStatus((SubscriptionSource) value, new SubscribeStateTrackAction(this.viewModel));
        return Unit.INSTANCE;
    }
}
