/*
 * Action pairing an index with an active flag, both fixed at construction.
 */
package app.ui;

public final class IndexedAction extends BattleItemAction {
    public final int index;
    public final boolean active;

    public IndexedAction(int index, boolean active) {
        this.index = index;
        this.active=active;
    }
}
