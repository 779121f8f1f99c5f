/*
 * Builds a new node tree on each call and returns its root with the context in a LayoutSpec.
 * Directly under the root container sit a skeleton, a switch and a title. Also under the root are
 * a container that parents one button group, and a header that parents a text node and another
 * button group.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryFoxtrot implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        // MainBinder is also the root binder type in PanelFactoryDelta; a new instance is made for
        // each tree.
        ViewNode rootNode = new ContainerNode();
        rootNode.binder = new MainBinder();

        ViewNode skeletonNode = new SkeletonNode();
        skeletonNode.binder = new FoxSkeletonBinder();
        skeletonNode.setParent(rootNode);

        ViewNode switchNode = new SwitchNode();
        switchNode.binder = new FoxSwitchBinder();
        switchNode.setParent(rootNode);

        ViewNode titleNode = new TitleNode();
        titleNode.binder = new FoxTitleBinder();
        titleNode.setParent(rootNode);

        ViewNode containerNode = new ContainerNode();
        containerNode.binder = new FoxContainerBinder();
        containerNode.setParent(rootNode);

        ViewNode buttonNodeA = new ButtonGroupNode();
        buttonNodeA.binder = new FoxButtonBinder();
        buttonNodeA.setParent(containerNode);

        ViewNode headerNode = new HeaderNode();
        headerNode.binder = new FoxHeaderBinder();
        headerNode.setParent(rootNode);

        ViewNode textNode = new TextNode();
        textNode.binder = new FoxTextBinder();
        textNode.setParent(headerNode);

        ViewNode buttonNodeB = new ButtonGroupNode();
        buttonNodeB.binder = new FoxActionBinder();
        buttonNodeB.setParent(headerNode);

        return new LayoutSpec(R.layout.ftp, rootNode, context);
    }
}
