/*
 * Wraps a bottom-bar object as a no-argument callable that calls quickPost() on it, casting the
 * receiver to EditBottomBarComponent on each invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickPostAction extends FunctionReferenceBase implements Function0<Unit> {

    public QuickPostAction(Object bottomBarComponent) {
        super(0, bottomBarComponent, EditBottomBarComponent.class, "quickPost", "quickPost()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((EditBottomBarComponent) this.receiver).quickPost();
        return Unit.INSTANCE;
    }
}
