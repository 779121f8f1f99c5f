/*
 * Builds a fixed seven-node tree under a button root and returns it with layout aqh and the
 * context as a LayoutSpec. FormWideTreeLayoutFactory builds the same tree with the same creator
 * types and differs only in the layout resource.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FormTreeLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec createTree(LayoutContext ctx) {
        // Each node gets its creator and is attached to its parent node
        ViewNode root = new ButtonNode2();
        root.node = new CommonRootCreator();
        ViewNode v0 = new GroupNode();
        v0.node = new FormGroupCreator();
        v0.addChild(root);
        ViewNode v1 = new ButtonNode2();
        v1.node = new FormButtonCreator();
        v1.addChild(v0);
        // The frame is attached to the inner button v1, while the two texts go to the group.
        ViewNode v2 = new FrameNode();
        v2.node = new FormFrameCreator();
        v2.addChild(v1);
        ViewNode v3 = new TextNode();
        v3.node = new FormFirstTextCreator();
        v3.addChild(v0);
        ViewNode v4 = new TextNode();
        v4.node = new FormSecondTextCreator();
        v4.addChild(v0);
        ViewNode v5 = new TextNode();
        v5.node = new FormRootTextCreator();
        v5.addChild(root);
        return new LayoutSpec(R.layout.aqh, root, ctx);
    }
}
