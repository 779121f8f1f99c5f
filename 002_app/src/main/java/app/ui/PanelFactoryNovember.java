/*
 * Builds a two-level tree: a wrapper root holds one container, and that container parents three
 * text nodes and a switch, each with its own binder. A new tree is made on every call and
 * returned, rooted at the wrapper, in a LayoutSpec with the caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryNovember implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new WrapperNode();
        rootNode.binder = new NovemberKindBinder();

        ViewNode containerNode = new ContainerNode();
        containerNode.binder = new NovemberContainerBinder();
        containerNode.setParent(rootNode);

        ViewNode textNodeA = new TextNode();
        textNodeA.binder = new NovemberTextBinder();
        textNodeA.setParent(containerNode);

        ViewNode textNodeB = new TextNode();
        textNodeB.binder = new NovemberSubTextBinder();
        textNodeB.setParent(containerNode);

        ViewNode textNodeC = new TextNode();
        textNodeC.binder = new NovemberCaptionBinder();
        textNodeC.setParent(containerNode);

        ViewNode switchNode = new SwitchNode();
        switchNode.binder = new NovemberSwitchBinder();
        switchNode.setParent(containerNode);

        return new LayoutSpec(R.layout.b49, rootNode, context);
    }
}
