/*
 * Builds the default layout UI state: a layout model with an empty id, paired with an empty list.
 */
package app.ui;

import alrelin.linkmic.common.LayoutState;

public final class LayoutStateHelper {
    public static LayoutUIState createDefaultState() {
        LayoutState layoutModel = new LayoutState();
        layoutModel.layoutId = "";
        EmptyList emptyList = EmptyList.INSTANCE;
        return new LayoutUIState(layoutModel, emptyList);
    }
}
