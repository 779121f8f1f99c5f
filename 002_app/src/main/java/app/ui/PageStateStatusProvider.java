/*
 * Reports which page state type applies: the current page state value when the loading style flag
 * is enabled, otherwise PageStateType.NONE.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist.FYPPageStateImp;

import kotlin.jvm.functions.Function0;

public final class PageStateStatusProvider extends LambdaBase implements Function0 {
    public final FYPPageStateImp pageState;

    public PageStateStatusProvider(final FYPPageStateImp pageState) {
        super(0);
        this.pageState = pageState;
    }

    @Override
    public final Object invoke() {
        return (FYPPageStateImp.isLoadingStyleEnabled() ? PageStateValue.current() : PageStateType.NONE);
    }
}
