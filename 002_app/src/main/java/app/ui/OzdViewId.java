/*
 * Singleton ReactionType whose view id is R.id.ozd, used by MessageSlotIds.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class OzdViewId implements ReactionType {
    public static final OzdViewId INSTANCE = new OzdViewId();

    @Override
    public final int getViewId() {
        return R.id.ozd;
    }
}
