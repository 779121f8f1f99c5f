/*
 * Builds a tree rooted at a button group with a header and a toggle under it. The header parents a
 * container, which holds a text node and an image node. Each node gets a new binder, and the root
 * goes, with the context, into a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryKilo implements LayoutFactory {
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

        ViewNode textNode = new TextNode();
        textNode.binder = new KiloTextBinder();
        textNode.setParent(containerNode);

        ViewNode imageNode = new ImageNode();
        imageNode.binder = new KiloImageBinder();
        imageNode.setParent(containerNode);

        ViewNode toggleNode = new ToggleNode();
        toggleNode.binder = new KiloToggleBinder();
        toggleNode.setParent(rootNode);

        return new LayoutSpec(R.layout.frz, rootNode, context);
    }
}
