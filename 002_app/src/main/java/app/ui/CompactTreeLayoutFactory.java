/*
 * Builds a fixed seven-node view tree under a button root and returns it, with layout b0c and the
 * caller's context, as a LayoutSpec. Every node and creator is made with new on each createTree
 * call, so no objects are shared between calls.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class CompactTreeLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec createTree(LayoutContext ctx) {
        // Each node gets its creator and is attached to its parent node
        ViewNode root = new ButtonNode2();
        root.node = new CommonRootCreator();
        ViewNode v0 = new GroupNode();
        v0.node = new CompactTreeGroupCreator();
        v0.addChild(root);
        ViewNode v1 = new ButtonNode2();
        v1.node = new CompactTreeButtonCreator();
        v1.addChild(v0);
        // The frame and the progress node are both attached to the inner button v1, not to the
        // group, which puts them three levels below root.
        ViewNode v2 = new FrameNode();
        v2.node = new CompactTreeFrameCreator();
        v2.addChild(v1);
        ViewNode v3 = new ProgressNode();
        v3.node = new CompactTreeProgressCreator();
        v3.addChild(v1);
        ViewNode v4 = new TextNode();
        v4.node = new CompactTreeGroupTextCreator();
        v4.addChild(v0);
        ViewNode v5 = new TextNode();
        v5.node = new CompactTreeTextCreator();
        v5.addChild(root);
        return new LayoutSpec(R.layout.b0c, root, ctx);
    }
}
