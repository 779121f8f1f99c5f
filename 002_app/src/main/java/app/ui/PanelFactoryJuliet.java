/*
 * Creates a new node tree on each call and hands the root, with the context, to LayoutSpec. The
 * root button group holds a header and a button. The header holds a container and another button,
 * and the container holds text, divider and image nodes.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryJuliet implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new ButtonGroupNode();
        // SharedRootBinder is also the root binder type in PanelFactoryKilo and PanelFactoryLima;
        // each call makes its own instance.
        rootNode.binder = new SharedRootBinder();

        ViewNode headerNode = new HeaderNode();
        headerNode.binder = new JulietHeaderBinder();
        headerNode.setParent(rootNode);

        ViewNode containerNode = new ContainerNode();
        containerNode.binder = new JulietContainerBinder();
        containerNode.setParent(headerNode);

        ViewNode textNode = new TextNode();
        textNode.binder = new JulietTextBinder();
        textNode.setParent(containerNode);

        ViewNode dividerNode = new DividerNode();
        dividerNode.binder = new JulietDividerBinder();
        dividerNode.setParent(containerNode);

        ViewNode imageNode = new ImageNode();
        imageNode.binder = new JulietImageBinder();
        imageNode.setParent(containerNode);

        ViewNode buttonNodeA = new ButtonNode();
        buttonNodeA.binder = new JulietButtonBinder();
        buttonNodeA.setParent(headerNode);

        ViewNode buttonNodeB = new ButtonNode();
        buttonNodeB.binder = new JulietCancelBinder();
        buttonNodeB.setParent(rootNode);

        return new LayoutSpec(R.layout.fst, rootNode, context);
    }
}
