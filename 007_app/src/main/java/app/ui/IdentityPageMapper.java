/*
 * Identity function on PageState: the single shared INSTANCE returns the state it is given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityPageMapper implements Function1<PageState, PageState> {
    public static final IdentityPageMapper INSTANCE = new IdentityPageMapper();

    @Override
    public final PageState invoke(PageState it) {
        return it;
    }
}
