/*
 * Stateless action subtype with one shared INSTANCE and no data.
 */
package app.ui;

public final class StopAction extends BattleItemAction {
    public static final StopAction INSTANCE = new StopAction();
}
