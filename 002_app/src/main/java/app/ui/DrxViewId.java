/*
 * Singleton ReactionType whose view id is R.id.drx, used by MessageSlotIds.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class DrxViewId implements ReactionType {
    public static final DrxViewId INSTANCE = new DrxViewId();

    @Override
    public final int getViewId() {
        return R.id.drx;
    }
}
