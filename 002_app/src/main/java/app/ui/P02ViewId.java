/*
 * Singleton ReactionType whose view id is R.id.p02, used by MessageSlotIds.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class P02ViewId implements ReactionType {
    public static final P02ViewId INSTANCE = new P02ViewId();

    @Override
    public final int getViewId() {
        return R.id.p02;
    }
}
