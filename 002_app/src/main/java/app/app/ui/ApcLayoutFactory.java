/*
 * Builds the node tree for R.layout.apc under a NodeTree root and returns it in a LayoutSpec with
 * the given context; each call makes new nodes and behaviors. Five nodes sit directly on the root,
 * and only orContainer has children of its own.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Layout blueprint for R.layout.apc: a node tree with its child nodes.
 */
public final class ApcLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec build(LayoutContext context) {
        // As in the other NodeTree-rooted factory, the root receives no behavior object.
        NodeTree container = new NodeTree();

        BackgroundNode background = new BackgroundNode();
        background.behavior = new ApcBackgroundData();
        background.attachTo(container);

        ImageNode iconView = new ImageNode();
        iconView.behavior = new ApcIconViewData();
        iconView.attachTo(container);

        TextNode unionPayPay = new TextNode();
        unionPayPay.behavior = new ApcUnionPayPayData();
        unionPayPay.attachTo(container);

        GroupNode durationLayout = new GroupNode();
        durationLayout.behavior = new ApcDurationLayoutData();
        // durationLayout is a GroupNode that gets no children in this method.
        durationLayout.attachTo(container);

        GroupNode orContainer = new GroupNode();
        orContainer.behavior = new ApcOrContainerData();
        orContainer.attachTo(container);

        TextNode unionPay = new TextNode();
        unionPay.behavior = new ApcUnionPayData();
        unionPay.attachTo(orContainer);

        ImageNode unionPayIcon = new ImageNode();
        unionPayIcon.behavior = new ApcUnionPayIconData();
        unionPayIcon.attachTo(orContainer);


        return new LayoutSpec(R.layout.apc, container, context);
    }
}
