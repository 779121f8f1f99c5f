/*
 * Builds the R.layout.auf tree: a ContainerNode root handled by a RootFrameNode instance, with a
 * ScrollNode carrying Tree18ScrollHandler as its only child.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory18 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode container = new ContainerNode();
        container.handler = new RootFrameNode();
        ViewNode scroll = new ScrollNode();

        scroll.handler = new Tree18ScrollHandler();
        scroll.attachTo(container);
        return new LayoutSpec(R.layout.auf, container, layoutContext);
    }
}
