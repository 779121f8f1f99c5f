/*
 * Zero-argument factory that, on every invocation, builds and returns a new ActionFlags(true, 1)
 * typed as an AvatarView.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultConfigFactory2 extends Lambda implements Function0<AvatarView> {
    @Override // kotlin.jvm.functions.Function0
    public final AvatarView invoke() {
        return new ActionFlags(true, 1);
    }

    public DefaultConfigFactory2() {
        super(0);
    }
}
