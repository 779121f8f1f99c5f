/*
 * Function0 that publishes the given Aweme as the current one in CurrentAwemeStore and then
 * signals that it changed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AwemeSetterAction extends LambdaBase implements Function0 {
    public final Aweme aweme;

    @Override
    public final Object invoke() {
        CurrentAwemeStore target = CurrentAwemeStore.INSTANCE;
        CurrentAwemeStore.currentAweme = aweme;

        // Runs after the assignment, so anything notifyChanged triggers already reads the new
        // Aweme.
        CurrentAwemeStore.notifyChanged();
        return Unit.INSTANCE;
    }

    public AwemeSetterAction(Aweme aweme) {
        super(0);
        this.aweme = aweme;
    }
}
