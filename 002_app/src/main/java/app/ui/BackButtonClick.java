/*
 * Adapts a BackButtonHost into a no-argument callable whose invoke calls onClickBackButton on it
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackButtonClick extends FunctionReferenceBase implements Function0<Unit> {

    public BackButtonClick(BackButtonHost backButtonHost) {
        super(0, backButtonHost, BackButtonHost.class, "onClickBackButton", "onClickBackButton()V", 0);
    }

    public Unit invoke() {
        ((BackButtonHost) this.receiver).onClickBackButton();
        return Unit.INSTANCE;
    }
}
