/*
 * Same action as ShowPreviewVersion: opens VERSION_PREVIEW on the captured navigator, with the
 * getClass call failing fast on a null navigator.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowPreviewVersionAlt extends LambdaBase implements Function0<Unit> {
    public final ComposeNavigator navigator;

    public ShowPreviewVersionAlt(ComposeNavigator navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        ComposeNavigator nav = navigator;
        nav.getClass();
        nav.openVersion(VersionTarget.VERSION_PREVIEW);
        return Unit.INSTANCE;
    }
}
