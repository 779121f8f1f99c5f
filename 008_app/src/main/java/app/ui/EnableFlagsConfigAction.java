/*
 * Configuration lambda that switches on both primaryFlag and secondaryFlag of the FlagState it is
 * given, changing that object in place.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnableFlagsConfigAction extends _02pH implements Function1<FlagState, Unit> {
    public EnableFlagsConfigAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(FlagState flagState) {
        // A null FlagState makes the first assignment throw NullPointerException.
        FlagState configureFlags = flagState;
        configureFlags.secondaryFlag = true;
        configureFlags.primaryFlag = true;
        return Unit.INSTANCE;
    }
}
