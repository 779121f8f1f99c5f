/*
 * Action carrying a single enabled flag, which BattleItemsUpdater builds from isSingleMatch.
 */
package app.ui;

public final class EnabledAction extends BattleItemAction {
    public final boolean isEnabled;

    public EnabledAction(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
