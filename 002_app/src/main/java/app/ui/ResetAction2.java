/*
 * Stateless action subtype with one shared INSTANCE and no fields.
 */
package app.ui;

public final class ResetAction2 extends BattleItemAction {
    public static final ResetAction2 INSTANCE = new ResetAction2();
}
