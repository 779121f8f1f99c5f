/*
 * Identity function on PlayableState: the shared INSTANCE returns its argument unchanged, as a
 * no-op state transform.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityPlayableMapper implements Function1<PlayableState, PlayableState> {
    public static final IdentityPlayableMapper INSTANCE = new IdentityPlayableMapper();

    @Override
    public final PlayableState invoke(PlayableState it) {
        return it;
    }
}
