/*
 * Empty abstract base for panel item wrappers such as GiftPanelItem.
 */
package app.ui;

public abstract class GiftItemBase {
}
