package app.ui;

import kotlin.jvm.functions.Function1;

/** Identity selector that returns the given state unchanged. */
public final class IdentityFunction68 extends Lambda implements Function1<ViewState, ViewState> {
    public IdentityFunction68() { super(1); }

    /**
     * Returns the same instance, so null passes through as null.
     */
    @Override
    public ViewState invoke(ViewState it) { return it; }
}
