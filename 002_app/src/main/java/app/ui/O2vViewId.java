/*
 * Singleton ReactionType whose view id is R.id.o2v, used by MessageSlotIds.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class O2vViewId implements ReactionType {
    public static final O2vViewId INSTANCE = new O2vViewId();

    @Override
    public final int getViewId() {
        return R.id.o2v;
    }
}
