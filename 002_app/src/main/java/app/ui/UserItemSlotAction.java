/*
 * Action naming a user UUID and a slot index; ItemStateUpdater builds one from its captured
 * values.
 */
package app.ui;

import java.util.UUID;

public final class UserItemSlotAction extends BattleItemAction {
    public final UUID userId;
    public final int slotIndex;

    public UserItemSlotAction(UUID userId, int slotIndex) {
        this.userId = userId;
        this.slotIndex = slotIndex;
    }
}
