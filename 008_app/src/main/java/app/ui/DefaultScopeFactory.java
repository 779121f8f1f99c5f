/*
 * Creates a new DefaultAvatarView with argument 0 on every invoke, instead of returning a shared
 * instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultScopeFactory extends LambdaBase implements Function0<AvatarView> {
    @Override
    public final AvatarView invoke() {
        return new DefaultAvatarView(0);
    }

    public DefaultScopeFactory() {
        super(0);
    }
}
