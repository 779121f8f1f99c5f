/*
 * Builds a tree rooted at a button group that holds a header, a frame and a toggle. The header
 * parents a container with a divider and an image. The header and container binders are the same
 * types PanelFactoryKilo uses, while the other nodes get their own, and the root is returned with
 * the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryLima implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new ButtonGroupNode();
        rootNode.binder = new SharedRootBinder();

        ViewNode headerNode = new HeaderNode();
        headerNode.binder = new KiloHeaderBinder();
        headerNode.setParent(rootNode);

        ViewNode containerNode = new ContainerNode();
        containerNode.binder = new KiloContainerBinder();
        containerNode.setParent(headerNode);

        ViewNode dividerNode = new DividerNode();
        dividerNode.binder = new LimaDividerBinder();
        dividerNode.setParent(containerNode);

        ViewNode imageNode = new ImageNode();
        imageNode.binder = new LimaImageBinder();
        imageNode.setParent(containerNode);

        ViewNode frameNode = new FrameNode();
        frameNode.binder = new LimaFrameBinder();
        frameNode.setParent(rootNode);

        ViewNode toggleNode = new ToggleNode();
        toggleNode.binder = new LimaToggleBinder();
        toggleNode.setParent(rootNode);

        return new LayoutSpec(R.layout.fs0, rootNode, context);
    }
}
