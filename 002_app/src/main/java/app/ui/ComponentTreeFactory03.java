/*
 * Builds a two-node tree for R.layout.dat: a ButtonNode2 root whose handler is a RootFrameNode
 * instance, with one PanelLayoutNode child carrying Tree03PanelHandler.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory03 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        ViewNode button2 = new ButtonNode2();
        button2.handler = new RootFrameNode();
        ViewNode layout = new PanelLayoutNode();

        layout.handler = new Tree03PanelHandler();
        layout.attachTo(button2);
        return new LayoutSpec(R.layout.dat, button2, layoutContext);
    }
}
