/*
 * Zero-argument factory that returns a new ApplyGuideInfo on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SharedBgDefaultProvider extends BaseLambda implements Function0 {
    public SharedBgDefaultProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ApplyGuideInfo();
    }
}
