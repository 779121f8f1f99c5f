/*
 * Lazy initializer that builds a new GuideStateHolder bound to the captured helper on each invoke.
 * The helper is fixed at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Provides the guide state holder for agree-guide card.
 */

public final class AgreeGuideStateProvider extends LambdaBase implements Function0 {
    public final AgreeApplyGuideHelper helper;

    @Override
    public final Object invoke() {
        return new GuideStateHolder(helper);
    }

    public AgreeGuideStateProvider(AgreeApplyGuideHelper helper) {
        super(0);
        this.helper = helper;
    }
}
