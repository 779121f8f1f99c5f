/*
 * Builds a six-node tree for the avc layout on an AvcRootNode and returns it as a LayoutSpec. Five
 * nodes, namely two images, two buttons and a picker, each get a fresh source and link directly to
 * that root.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AvcTreeFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode root = new AvcRootNode();
        root.source = new AvcSource1();
        ViewNode node2 = new ImageNode();
        node2.source = new AvcSource2();
        node2.addChild(root);
        ViewNode node3 = new ButtonNode();
        node3.source = new AvcSource3();
        node3.addChild(root);
        ViewNode node4 = new PickerNode();
        node4.source = new AvcSource4();
        node4.addChild(root);
        ViewNode node5 = new ButtonNode();
        node5.source = new AvcSource5();
        node5.addChild(root);
        ViewNode node6 = new ImageNode();
        node6.source = new AvcSource6();
        node6.addChild(root);
        // ctx passes through to LayoutSpec untouched.
        return new LayoutSpec(R.layout.avc, root, ctx);
    }
}
