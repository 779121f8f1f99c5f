/*
 * Returns the AvatarView held statically by ColorResourceHolder; it creates nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultCalendarStateProvider extends LambdaBase implements Function0<AvatarView> {
    @Override
    public final AvatarView invoke() {
        return ColorResourceHolder.avatarView;
    }

    public DefaultCalendarStateProvider() {
        super(0);
    }
}
