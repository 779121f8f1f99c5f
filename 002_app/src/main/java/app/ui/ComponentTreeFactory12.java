/*
 * Builds the R.layout.av0 tree: a GroupNode root handled by SearchBinder, the same handler class
 * used on the roots in ComponentTreeFactory13 and ComponentTreeFactory14, with a RowLayoutNode and
 * then a ButtonNode2 as its children.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory12 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode group = new GroupNode();

        group.handler = new SearchBinder();
        ViewNode layout = new RowLayoutNode();

        layout.handler = new Tree12RowHandler();
        layout.attachTo(group);
        ViewNode button2 = new ButtonNode2();

        button2.handler = new Tree12ButtonHandler();
        button2.attachTo(group);
        return new LayoutSpec(R.layout.av0, group, layoutContext);
    }
}
