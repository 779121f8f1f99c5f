/*
 * Builds a fresh tree on each call: a root container with skeleton, switch, title and id nodes
 * directly beneath it, each bound to its own binder. The root is wrapped with the context in a
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryDelta implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new ContainerNode();
        rootNode.binder = new MainBinder();

        ViewNode skeletonNode = new SkeletonNode();
        skeletonNode.binder = new SkeletonBinder();
        skeletonNode.setParent(rootNode);

        ViewNode switchNode = new SwitchNode();
        switchNode.binder = new SwitchBinder();
        switchNode.setParent(rootNode);

        ViewNode textNode = new TitleNode();
        textNode.binder = new SubtitleBinder();
        textNode.setParent(rootNode);

        ViewNode idNode = new IdNode();
        idNode.binder = new IdBinder();
        idNode.setParent(rootNode);
        // The id node is the only node here given an IdList, built from two view id resources in
        // this order.
        idNode.ids = new IdList(new int[]{R.id.vqp, R.id.blf});

        return new LayoutSpec(R.layout.ftk, rootNode, context);
    }
}
