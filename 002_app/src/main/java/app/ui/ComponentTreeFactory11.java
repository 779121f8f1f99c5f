/*
 * Builds the R.layout.auz tree under a ContainerNode root handled by a RootFrameNode instance. A
 * RowLayoutNode and then a TabNode4 are attached directly to that root as siblings.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory11 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode container = new ContainerNode();
        container.handler = new RootFrameNode();
        ViewNode layout = new RowLayoutNode();

        layout.handler = new Tree11RowHandler();
        layout.attachTo(container);
        ViewNode tab4 = new TabNode4();

        tab4.handler = new Tree11TabHandler();
        tab4.attachTo(container);
        return new LayoutSpec(R.layout.auz, container, layoutContext);
    }
}
