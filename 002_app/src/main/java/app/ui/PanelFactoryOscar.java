/*
 * Builds the largest tree among these factories, sixteen nodes, and returns its root with the
 * context in a LayoutSpec. The root button group holds a group, a holder and a closing button
 * group. The group holds an inner group, an overlay and a submit button group. The inner group
 * holds two images, a button, a tab and a scroll node.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PanelFactoryOscar implements LayoutFactory {
    @Override
    public final LayoutSpec createView(LayoutContext context) {
        ViewNode rootNode = new ButtonGroupNode();
        rootNode.binder = new OscarRootBinder();

        ViewNode groupNode = new GroupNode();
        groupNode.binder = new OscarGroupBinder();
        groupNode.setParent(rootNode);

        ViewNode innerGroupNode = new GroupNode();
        innerGroupNode.binder = new OscarInnerGroupBinder();
        innerGroupNode.setParent(groupNode);

        ViewNode imageNode = new ImageNode();
        imageNode.binder = new OscarImageBinder();
        imageNode.setParent(innerGroupNode);

        ViewNode buttonNode = new ButtonNode();
        buttonNode.binder = new OscarButtonBinder();
        buttonNode.setParent(innerGroupNode);

        ViewNode tabNode = new TabNode();
        tabNode.binder = new OscarTabBinder();
        tabNode.setParent(innerGroupNode);

        ViewNode textNode = new TextNode();
        textNode.binder = new OscarTextBinder();
        textNode.setParent(tabNode);

        // Unlike the other nodes, this one is built from its own layout resource, a name string
        // and the context, so it carries a layout of its own besides the one passed to LayoutSpec.
        NamedBlockNode namedNode = new NamedBlockNode(R.layout.ef9, "poi_third_review_summary_block", context);
        namedNode.anchorId = R.id.s9i;
        // Both the anchor id and the limit of 2 are fixed constants, so every tree this factory
        // builds carries the same values.
        namedNode.maxCount = 2;
        namedNode.binder = new OscarNamedBinder();
        namedNode.setParent(tabNode);

        // The scroll node sits under the inner group and parents a thumbnail image and a frame.
        ViewNode scrollNode = new ScrollNode();
        scrollNode.binder = new OscarScrollBinder();
        scrollNode.setParent(innerGroupNode);

        ViewNode imageNodeB = new ImageNode();
        imageNodeB.binder = new OscarThumbBinder();
        imageNodeB.setParent(scrollNode);

        ViewNode frameNode = new FrameNode();
        frameNode.binder = new OscarFrameBinder();
        frameNode.setParent(scrollNode);

        ViewNode imageNodeC = new ImageNode();
        imageNodeC.binder = new OscarIconBinder();
        imageNodeC.setParent(innerGroupNode);

        ViewNode overlayNode = new OverlayNode();
        overlayNode.binder = new OscarOverlayBinder();
        overlayNode.setParent(groupNode);

        ViewNode buttonNodeB = new ButtonGroupNode();
        buttonNodeB.binder = new OscarSubmitBinder();
        buttonNodeB.setParent(groupNode);

        ViewNode holderNode = new HolderNode();
        holderNode.binder = new OscarHolderBinder();
        holderNode.setParent(rootNode);

        ViewNode buttonNodeC = new ButtonGroupNode();
        buttonNodeC.binder = new OscarCloseBinder();
        buttonNodeC.setParent(rootNode);

        return new LayoutSpec(R.layout.e7j, rootNode, context);
    }
}
