/*
 * Singleton ReactionType whose view id is R.id.bot, used by MessageSlotIds.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class BotViewId implements ReactionType {
    public static final BotViewId INSTANCE = new BotViewId();

    @Override
    public final int getViewId() {
        return R.id.bot;
    }
}
