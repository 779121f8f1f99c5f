/*
 * Opens the VERSION_LIST target on the navigator, after a getClass call that throws
 * NullPointerException when the navigator is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowVersionListAction extends LambdaBase implements Function0<Unit> {
    public final ComposeNavigator navigator;

    public ShowVersionListAction(ComposeNavigator navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        ComposeNavigator nav = navigator;
        nav.getClass();
        nav.openVersion(VersionTarget.VERSION_LIST);
        return Unit.INSTANCE;
    }
}
