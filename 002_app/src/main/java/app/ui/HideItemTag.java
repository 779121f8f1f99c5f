/*
 * Stateless tag subtype with one shared INSTANCE and no fields.
 */
package app.ui;

public final class HideItemTag extends BattleItemTag {
    public static final HideItemTag INSTANCE = new HideItemTag();
}
