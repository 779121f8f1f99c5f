/*
 * Action subtype carrying only a user UUID, set at construction.
 */
package app.ui;

import java.util.UUID;

public final class UserBattleAction extends BattleItemAction {
    public final UUID userId;

    public UserBattleAction(UUID userId) {
        this.userId = userId;
    }
}
