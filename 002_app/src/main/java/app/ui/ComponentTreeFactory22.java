/*
 * Builds the R.layout.b45 tree: a ButtonNode2 root with Tree22RootHandler holding a single
 * CellLayoutNode child, whose handler is set before it is attached.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory22 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode button2 = new ButtonNode2();

        button2.handler = new Tree22RootHandler();
        ViewNode layout = new CellLayoutNode();
        layout.handler = new Tree22CellHandler();
        layout.attachTo(button2);
        return new LayoutSpec(R.layout.b45, button2, layoutContext);
    }
}
