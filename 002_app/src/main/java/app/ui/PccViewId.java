/*
 * Singleton ReactionType whose view id is R.id.pcc, used by MessageSlotIds.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PccViewId implements ReactionType {
    public static final PccViewId INSTANCE = new PccViewId();

    @Override
    public final int getViewId() {
        return R.id.pcc;
    }
}
