/*
 * Shared singleton that returns its RenderStateViewModel argument unchanged, so callers get back
 * the very same instance passed in.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityMapperD6 implements Function1<RenderStateViewModel, RenderStateViewModel> {
    public static final IdentityMapperD6 INSTANCE = new IdentityMapperD6();

    @Override
    public final RenderStateViewModel invoke(RenderStateViewModel it) {
        return it;
    }
}
