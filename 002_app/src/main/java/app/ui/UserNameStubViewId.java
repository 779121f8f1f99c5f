/*
 * Singleton ReactionType whose view id is R.id.user_name_stub, present in all three MessageSlotIds
 * groups.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class UserNameStubViewId implements ReactionType {
    public static final UserNameStubViewId INSTANCE = new UserNameStubViewId();

    @Override
    public final int getViewId() {
        return R.id.user_name_stub;
    }
}
