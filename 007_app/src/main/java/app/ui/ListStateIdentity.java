/*
 * Returns its ListState argument as the same reference, null included; the stateless INSTANCE is
 * shared.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ListStateIdentity implements Function1<ListState, ListState> {
    public static final ListStateIdentity INSTANCE = new ListStateIdentity();

    @Override
    public final ListState invoke(ListState listState) {
        return listState;
    }
}
