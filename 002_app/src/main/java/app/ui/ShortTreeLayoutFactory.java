/*
 * Builds a fixed thirteen-node tree under a button root and returns it with layout f4_ and the
 * context as a LayoutSpec. Root holds a plain ButtonNode and a group. That group holds an inner
 * group with two nested groups, plus a frame and an image attached after the nested branch is
 * complete.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ShortTreeLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec createTree(LayoutContext ctx) {
        // Each node gets its creator and is attached to its parent node
        ViewNode root = new ButtonNode2();
        root.node = new ShortTreeRootCreator();
        ViewNode v0 = new ButtonNode();
        v0.node = new ShortTreeButtonCreator();
        v0.addChild(root);
        ViewNode v1 = new GroupNode();
        v1.node = new ShortTreeGroupCreator();
        v1.addChild(root);
        ViewNode v2 = new GroupNode();
        v2.node = new ShortTreeInnerGroupCreator();
        v2.addChild(v1);
        ViewNode v3 = new GroupNode();
        v3.node = new ShortTreeFirstNestedGroupCreator();
        v3.addChild(v2);
        ViewNode v4 = new ButtonNode();
        v4.node = new ShortTreeNestedButtonCreator();
        v4.addChild(v3);
        // The first nested group, three levels below root, holds a button, a placeholder and a
        // text.
        ViewNode v5 = new PlaceholderNode();
        v5.node = new ShortTreePlaceholderCreator();
        v5.addChild(v3);
        ViewNode v6 = new TextNode();
        v6.node = new ShortTreeFirstNestedTextCreator();
        v6.addChild(v3);
        ViewNode v7 = new GroupNode();
        v7.node = new ShortTreeSecondNestedGroupCreator();
        v7.addChild(v2);
        ViewNode v8 = new ImageNode();
        v8.node = new ShortTreeNestedImageCreator();
        v8.addChild(v7);
        ViewNode v9 = new TextNode();
        v9.node = new ShortTreeSecondNestedTextCreator();
        v9.addChild(v7);
        // v10 and v11 go back up to the outer group v1, after the inner group's whole subtree has
        // been built.
        ViewNode v10 = new FrameNode();
        v10.node = new ShortTreeFrameCreator();
        v10.addChild(v1);
        ViewNode v11 = new ImageNode();
        v11.node = new ShortTreeImageCreator();
        v11.addChild(v1);
        return new LayoutSpec(R.layout.f4_, root, ctx);
    }
}
