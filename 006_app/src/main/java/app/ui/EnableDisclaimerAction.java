/*
 * Records on AigcTranscoder that the disclaimer was accepted, returning Unit as Function0<Unit>
 * requires.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnableDisclaimerAction extends Lambda implements Function0<Unit> {
    public EnableDisclaimerAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        AigcTranscoder.INSTANCE.setDisclaimerAccepted(true);
        return Unit.INSTANCE;
    }
}
