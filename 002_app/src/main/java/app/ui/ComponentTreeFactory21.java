/*
 * Builds the R.layout.aqm tree: a GroupNode root with Tree21GroupHandler and a single
 * BoxLayoutNode child, handled by Tree21BoxHandler, that is attached to it before the return.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory21 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode group = new GroupNode();

        group.handler = new Tree21GroupHandler();
        ViewNode layout = new BoxLayoutNode();

        layout.handler = new Tree21BoxHandler();
        layout.attachTo(group);
        return new LayoutSpec(R.layout.aqm, group, layoutContext);
    }
}
