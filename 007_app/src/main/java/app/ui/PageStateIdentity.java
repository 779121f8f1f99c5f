/*
 * Returns its PageState argument untouched, null included; the stateless INSTANCE can be shared
 * freely.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PageStateIdentity implements Function1<PageState, PageState> {
    public static final PageStateIdentity INSTANCE = new PageStateIdentity();

    @Override
    public final PageState invoke(PageState pageState) {
        return pageState;
    }
}
