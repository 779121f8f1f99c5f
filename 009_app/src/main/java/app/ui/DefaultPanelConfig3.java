/*
 * Produces an AvatarView by passing ColorResolver the shared ColorResourceHolder.INSTANCE, the
 * same color resource id twice, false and 28.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultPanelConfig3 extends Lambda implements Function0<AvatarView> {
    public DefaultPanelConfig3() {
        super(0);
    }

    @Override
    public final AvatarView invoke() {
        return ColorResolver.resolve(ColorResourceHolder.INSTANCE, 2131099676, 2131099676, false, 28);
    }
}
