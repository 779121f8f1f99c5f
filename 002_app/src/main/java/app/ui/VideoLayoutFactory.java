/*
 * Builds a twenty-node view tree for R.layout.iie and returns its root with the context as a
 * LayoutSpec. Under the root container are two branches. The upper group holds a section above a
 * footer, and nested inside that section is a row of an image container, a text and a trailing
 * node. The lower section holds a row of an image container, a button and an indicator, plus a
 * separate actions group. Each node is created, given a binder and linked to a parent built before
 * it.
 */
package app.ui;

import online.lihon.tiktok.R;

/**
 * Creates layout components for iie.
 *
 * @see LayoutFactory
 */
public final class VideoLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec createLayout(LayoutContext context) {
        ViewNode node1 = new RootContainerNode();
        node1.binder = new VideoRootBinder();
        ViewNode node2 = new GroupNode();
        node2.binder = new VideoUpperGroupBinder();
        node2.setParent(node1);
        ViewNode node3 = new SectionNode();
        node3.binder = new VideoUpperSectionBinder();
        node3.setParent(node2);
        ViewNode node4 = new GroupNode();
        node4.binder = new VideoUpperContentBinder();
        node4.setParent(node3);
        ViewNode node5 = new GroupNode();
        node5.binder = new VideoUpperRowBinder();
        node5.setParent(node4);
        ViewNode node6 = new ContainerNode();
        node6.binder = new VideoUpperContainerBinder();
        node6.setParent(node5);
        ViewNode node7 = new ImageNode();
        node7.binder = new VideoUpperImageBinder();
        node7.setParent(node6);
        // node8 and node9 attach to the row node5, not to the container node6, so node6 holds only
        // the image.
        ViewNode node8 = new TextNode();
        node8.binder = new VideoUpperTextBinder();
        node8.setParent(node5);
        ViewNode node9 = new LayoutNodeKindT();
        node9.binder = new VideoUpperTrailingBinder();
        node9.setParent(node5);
        // node10 attaches to node2, so the footer is a sibling of the upper section rather than
        // part of the row.
        ViewNode node10 = new FooterNode();
        node10.binder = new VideoUpperFooterBinder();
        node10.setParent(node2);
        ViewNode node11 = new SectionNode();
        node11.binder = new VideoLowerSectionBinder();
        node11.setParent(node1);
        ViewNode node12 = new GroupNode();
        node12.binder = new VideoLowerContentBinder();
        node12.setParent(node11);
        ViewNode node13 = new GroupNode();
        node13.binder = new VideoLowerRowBinder();
        node13.setParent(node12);
        ViewNode node14 = new ContainerNode();
        node14.binder = new VideoLowerContainerBinder();
        node14.setParent(node13);
        ViewNode node15 = new ImageNode();
        node15.binder = new VideoLowerImageBinder();
        node15.setParent(node14);
        ViewNode node16 = new ButtonViewNode();
        node16.binder = new VideoLowerButtonBinder();
        node16.setParent(node13);
        ViewNode node17 = new IndicatorNode();
        node17.binder = new VideoLowerIndicatorBinder();
        node17.setParent(node13);
        // The actions group sits under node11 beside the lower content group, not inside the row,
        // and it holds a button and an image.
        ViewNode node18 = new GroupNode();
        node18.binder = new VideoLowerActionsBinder();
        node18.setParent(node11);
        ViewNode node19 = new ButtonNode();
        node19.binder = new VideoLowerActionButtonBinder();
        node19.setParent(node18);
        ViewNode node20 = new ImageNode();
        node20.binder = new VideoLowerActionImageBinder();
        node20.setParent(node18);
        return new LayoutSpec(R.layout.iie, node1, context);
    }
}
