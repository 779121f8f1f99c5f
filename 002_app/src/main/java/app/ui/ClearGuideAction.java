/*
 * Callback that clears the helper's current guest info whenever it is invoked. Its argument is
 * ignored, so any event wired to it clears the selection.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Clears the current guest info.
 */

public final class ClearGuideAction extends LambdaBase implements Function1 {
    public final AgreeApplyGuideHelper helper;

    @Override
    public final Object invoke(Object obj) {
        helper.currentGuestInfo = null;
        return Unit.INSTANCE;
    }

    public ClearGuideAction(AgreeApplyGuideHelper helper) {
        super(1);
        this.helper = helper;
    }
}
