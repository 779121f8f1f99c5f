/*
 * Builds the same six-node tree as ListTreeLayoutFactory, with identical node and creator types,
 * and pairs it with layout azu. Any edit to either tree's shape must be repeated in the other to
 * keep them alike.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ListWideTreeLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec createTree(LayoutContext ctx) {
        // Each node gets its creator and is attached to its parent node
        ViewNode root = new ButtonNode2();
        root.node = new ListRootCreator();
        ViewNode v0 = new GroupNode();
        v0.node = new ListGroupCreator();
        v0.addChild(root);
        // The group holds a frame and a text; root holds the group, a progress node and a text.
        ViewNode v1 = new FrameNode();
        v1.node = new ListFrameCreator();
        v1.addChild(v0);
        ViewNode v2 = new TextNode();
        v2.node = new ListGroupTextCreator();
        v2.addChild(v0);
        ViewNode v3 = new ProgressNode();
        v3.node = new ListProgressCreator();
        v3.addChild(root);
        ViewNode v4 = new TextNode();
        v4.node = new ListTextCreator();
        v4.addChild(root);
        return new LayoutSpec(R.layout.azu, root, ctx);
    }
}
