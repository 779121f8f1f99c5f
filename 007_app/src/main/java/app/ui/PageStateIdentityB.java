/*
 * Returns the PageState passed in as the same reference, null included; INSTANCE is shared because
 * there is no state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PageStateIdentityB implements Function1<PageState, PageState> {
    public static final PageStateIdentityB INSTANCE = new PageStateIdentityB();

    @Override
    public final PageState invoke(PageState pageState) {
        return pageState;
    }
}
