/*
 * Singleton ReactionType whose view id is R.id.toj, used by MessageSlotIds.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class TojViewId implements ReactionType {
    public static final TojViewId INSTANCE = new TojViewId();

    @Override
    public final int getViewId() {
        return R.id.toj;
    }
}
