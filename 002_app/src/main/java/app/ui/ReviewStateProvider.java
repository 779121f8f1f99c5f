/*
 * Function0 that returns a new ReviewState each time invoke runs, never a shared one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReviewStateProvider extends BaseLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ReviewState();
    }

    public ReviewStateProvider() {
        super(0);
    }
}
