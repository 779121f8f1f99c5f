/*
 * Builds the R.layout.axg tree: a NodeTree root with one GroupNode child, and that group in turn
 * holds a FrameNode and a TextNode.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ComponentTreeFactory10 implements LayoutFactory{
    @Override
    public final LayoutSpec create(LayoutContext layoutContext) {
        NodeTree NodeTree = new NodeTree();
        ViewNode group = new GroupNode();
        group.handler = new Tree10GroupHandler();
        group.attachTo(NodeTree);
        // The frame and the text attach to the group, not to the root, so the root has only one
        // direct child.
        ViewNode frame = new FrameNode();

        frame.handler = new Tree10FrameHandler();
        frame.attachTo(group);
        ViewNode text = new TextNode();
        text.handler = new Tree10TextHandler();
        text.attachTo(group);
        return new LayoutSpec(R.layout.axg, NodeTree, layoutContext);
    }
}
