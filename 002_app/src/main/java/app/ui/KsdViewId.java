/*
 * Singleton ReactionType whose view id is R.id.ksd, used by MessageSlotIds.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class KsdViewId implements ReactionType {
    public static final KsdViewId INSTANCE = new KsdViewId();

    @Override
    public final int getViewId() {
        return R.id.ksd;
    }
}
