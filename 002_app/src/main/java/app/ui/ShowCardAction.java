/*
 * No-argument callback that opens the guide via AgreeApplyGuideHelper.showGuide$default with
 * "show", three nulls and 14, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowCardAction extends LambdaBase implements Function0 {
    public final AgreeApplyGuideHelper host;

    public ShowCardAction(AgreeApplyGuideHelper agreeApplyGuideHelper) {
        super(0);
        this.host = agreeApplyGuideHelper;
    }

    @Override
    public final Object invoke() {
        AgreeApplyGuideHelper.showGuide$default(this.host, "show",
            null, null, null, 14);
        return Unit.INSTANCE;
    }
}
