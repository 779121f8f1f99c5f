/*
 * Identity function on TagState: the single shared INSTANCE returns the state it is given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityTagMapper implements Function1<TagState, TagState> {
    public static final IdentityTagMapper INSTANCE = new IdentityTagMapper();

    @Override
    public final TagState invoke(TagState it) {
        return it;
    }
}
