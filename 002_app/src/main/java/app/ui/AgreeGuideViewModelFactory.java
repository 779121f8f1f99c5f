/*
 * Function0 that builds a new AgreeGuideViewModel for the captured helper on each invoke. It keeps
 * no cache, so reuse is up to the caller.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Creates the view model for the agree-guide card.
 */

public final class AgreeGuideViewModelFactory extends LambdaBase implements Function0 {
    public final AgreeApplyGuideHelper helper;

    @Override
    public final Object invoke() {
        return new AgreeGuideViewModel(helper);
    }

    public AgreeGuideViewModelFactory(AgreeApplyGuideHelper helper) {
        super(0);
        this.helper = helper;
    }
}
