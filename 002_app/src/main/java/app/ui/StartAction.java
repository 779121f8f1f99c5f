/*
 * Stateless action subtype exposed through a single shared INSTANCE.
 */
package app.ui;

public final class StartAction extends BattleItemAction {
    public static final StartAction INSTANCE = new StartAction();
}
