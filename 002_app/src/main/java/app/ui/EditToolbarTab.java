/*
 * Singleton tool key whose string, and toString result, is "edit_toolbar".
 */
package app.ui;

public final class EditToolbarTab extends ToolKey {
    public static final EditToolbarTab INSTANCE = new EditToolbarTab();

    public EditToolbarTab() {
        super("edit_toolbar");
    }
}
