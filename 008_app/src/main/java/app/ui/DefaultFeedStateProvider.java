/*
 * Hands back the static ColorResourceHolder.avatarView on every call, like the calendar provider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultFeedStateProvider extends LambdaBase implements Function0<AvatarView> {
    @Override
    public final AvatarView invoke() {
        return ColorResourceHolder.avatarView;
    }

    public DefaultFeedStateProvider() {
        super(0);
    }
}
