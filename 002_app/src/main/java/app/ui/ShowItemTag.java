/*
 * Stateless tag subtype exposed through a single shared INSTANCE.
 */
package app.ui;

public final class ShowItemTag extends BattleItemTag {
    public static final ShowItemTag INSTANCE = new ShowItemTag();
}
