/*
 * Identity mapping of ListState: it returns the very instance it receives, unchanged, including
 * null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityStateMapper extends Lambda<ListState> implements Function1<ListState, ListState> {
    public IdentityStateMapper() {
        super(1);
    }

    @Override
    public ListState invoke(ListState listState) {
        return listState;
    }
}
