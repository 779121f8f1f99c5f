/*
 * Shared singleton that returns its LandingPageViewModel argument unchanged, so callers get back
 * the very same instance passed in.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperE4 implements Function1<LandingPageViewModel, LandingPageViewModel> {
    public static final IdentityMapperE4 INSTANCE = new IdentityMapperE4();

    @Override
    public final LandingPageViewModel invoke(LandingPageViewModel it) {
        return it;
    }
}
