/*
 * Builds a layout for R.layout.bpz with no single root node: a fresh NodeTree takes a FrameNode, a
 * SpacerNode and a second FrameNode directly, and that tree, not a Node, is passed to LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory15 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        NodeTree tree = new NodeTree();

        Node c0 = new FrameNode();
        c0.renderer = new FrameRenderer4();
        c0.attachTo(tree);

        Node c1 = new SpacerNode();
        c1.renderer = new SpacerRenderer();
        c1.attachTo(tree);

        Node c2 = new FrameNode();
        c2.renderer = new FrameRenderer5();
        c2.attachTo(tree);

        return new LayoutSpec(R.layout.bpz, tree, c);
    }
}
