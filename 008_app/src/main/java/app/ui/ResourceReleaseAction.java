/*
 * Callback with no state of its own that calls release on the shared RetryController instance each
 * time it runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceReleaseAction extends LambdaBase implements Function0 {

    public ResourceReleaseAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RetryController instance = RetryController.instance;
        instance.release();
        return Unit.INSTANCE;
    }
}
