/*
 * Singleton ReactionType whose view id is R.id.p02, the same id as P02ViewId.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class P02AltViewId implements ReactionType {
    public static final P02AltViewId INSTANCE = new P02AltViewId();

    @Override
    public final int getViewId() {
        return R.id.p02;
    }
}
