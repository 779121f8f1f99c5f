/*
 * Function invoked with a value it ignores; it records is_subscribed as 1 among the view model's
 * tracking parameters.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeStateTrackAction extends LambdaBase implements Function1 {
    public final SubscriptionViewModel viewModel;

    public SubscribeStateTrackAction(SubscriptionViewModel viewModel) {
        this.viewModel = viewModel;
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // getClass() only null-checks the view model, since putTrackParam is static.
        this.viewModel.getClass();
        // The value comes before the key.
        SubscriptionViewModel.putTrackParam(1, "is_subscribed");
        return Unit.INSTANCE;
    }
}
