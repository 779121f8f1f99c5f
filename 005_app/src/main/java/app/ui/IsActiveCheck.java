/*
 * Reports whether the captured search state is active: true only when it is showing and not
 * dismissed, read fresh on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IsActiveCheck extends LambdaBase implements Function0<Boolean> {
    public final SearchState state;

    public IsActiveCheck(SearchState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        SearchState current = this.state;
        return current.isShowing && !current.isDismissed;
    }
}
