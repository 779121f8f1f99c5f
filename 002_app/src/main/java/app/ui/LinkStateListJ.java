/*
 * Returns all users from the owner's current linkState, or SharedEmptyList.INSTANCE when the state
 * or that list is null. The getter runs once.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LinkStateListJ extends LambdaBase implements Function0 {

    public final LinkUserManager owner;

    public LinkStateListJ(LinkUserManager manager) {
        super(0);
        this.owner = manager;
    }

    @Override
    public final Object invoke() {
        LinkStateSnapshot state = this.owner.linkState;
        List result;
        return (state != null && (result = state.getAllUsers()) != null)
                ? result
                : SharedEmptyList.INSTANCE;
    }
}
