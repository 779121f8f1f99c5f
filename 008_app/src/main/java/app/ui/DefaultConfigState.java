/*
 * Creates a new ActionFlags, built from the arguments true and 1, on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultConfigState extends Lambda implements Function0<AvatarView> {
    @Override
    public final Object invoke() {
        return new ActionFlags(true, 1);
    }

    public DefaultConfigState() {
        super(0);
    }
}
