/*
 * Creates a two-level tree rooted at a group node, whose single child group parents a switch, an
 * image and a text node. Each node gets its own binder, and the root and context are returned as a
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryEcho implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new GroupNode();
        rootNode.binder = new DetailRootBinder();

        ViewNode groupNode = new GroupNode();
        groupNode.binder = new DetailGroupBinder();
        groupNode.setParent(rootNode);

        ViewNode switchNode = new SwitchNode();
        switchNode.binder = new DetailSwitchBinder();
        switchNode.setParent(groupNode);

        ViewNode imageNode = new ImageNode();
        imageNode.binder = new DetailImageBinder();
        imageNode.setParent(groupNode);

        ViewNode textNode = new TextNode();
        textNode.binder = new DetailTextBinder();
        textNode.setParent(groupNode);

        return new LayoutSpec(R.layout.il4, rootNode, context);
    }
}
