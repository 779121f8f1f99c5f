/*
 * One-argument callback with the same steps as BlackButtonAction: it logs "black_button", reports
 * link stats with null, forwards to onBlackButtonClick and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BlackButtonListener extends LambdaBase implements Function1 {
    public final ApplyViewManager manager;

    public BlackButtonListener(ApplyViewManager applyViewManager) {
        super(1);
        this.manager = applyViewManager;
    }

    @Override
    public final Object invoke(Object obj) {
        BattleEventReporter.reportEvent("black_button");
        LinkStatsReporter.report(null);
        this.manager.onBlackButtonClick();
        return Unit.INSTANCE;
    }
}
