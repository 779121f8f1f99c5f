/*
 * Assembles the node graph for one layout and returns it wrapped in a LayoutSpec with the given
 * context. containerNode is made first and handed to LayoutSpec; the panel node, a second
 * ContainerNode and the toggle node link to it, and six more nodes link to the second container,
 * so links reach two steps from the first node.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FooterLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext context) {
        ViewNode containerNode = new ContainerNode();
        containerNode.binder = new ContainerStyleBinder();
        ViewNode panelNode = new PanelNode();
        panelNode.binder = new PanelBinder();
        panelNode.addChild(containerNode);
        // A second, separate ContainerNode instance with its own binder; it must be created and
        // linked before the six nodes that pass it to addChild.
        ViewNode containerNode2 = new ContainerNode();
        containerNode2.binder = new ContainerEventBinder();
        containerNode2.addChild(containerNode);
        ViewNode frameNode = new FrameNode();
        frameNode.binder = new ListItemBinder2();
        frameNode.addChild(containerNode2);
        ViewNode inputNode = new InputNode();
        inputNode.binder = new InputValueBinder();
        inputNode.addChild(containerNode2);
        ViewNode switchNode2 = new SwitchNode2();
        switchNode2.binder = new SwitchEventBinder();
        switchNode2.addChild(containerNode2);
        ViewNode badgeNode = new BadgeNode();
        badgeNode.binder = new BadgeCountBinder();
        badgeNode.addChild(containerNode2);
        ViewNode checkNode2 = new CheckNode2();
        checkNode2.binder = new CheckStateBinder();
        checkNode2.addChild(containerNode2);
        ViewNode textNode = new TextNode();
        textNode.binder = new DividerBinder();
        textNode.addChild(containerNode2);
        ViewNode buttonNode = new ButtonNode();
        buttonNode.binder = new ToggleEventBinder();
        buttonNode.addChild(containerNode);
        return new LayoutSpec(R.layout.b02, containerNode, context);
    }
}
