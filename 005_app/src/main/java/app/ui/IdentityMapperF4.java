/*
 * Shared singleton that returns its LandingPageViewModel argument unchanged, so callers get back
 * the very same instance passed in.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperF4 implements Function1<LandingPageViewModel, LandingPageViewModel> {
    public static final IdentityMapperF4 INSTANCE = new IdentityMapperF4();

    @Override
    public final LandingPageViewModel invoke(LandingPageViewModel it) {
        return it;
    }
}
