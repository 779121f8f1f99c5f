/*
 * Builds a fixed sixteen-node tree and returns it with layout v9 and the context as a LayoutSpec.
 * A button root holds three groups, and the last group holds two nested groups. Only root is
 * passed on, so each other node is reached only through the addChild links made here. Each
 * addChild argument is a node created earlier in the method, so a node must be built before
 * anything is attached to it.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class DetailTreeLayoutFactory implements LayoutFactory {

    @Override
    public LayoutSpec createTree(LayoutContext ctx) {
        // Each node gets its creator and is attached to its parent node
        ViewNode root = new ButtonNode2();
        root.node = new DetailRootCreator();
        ViewNode v0 = new GroupNode();
        v0.node = new DetailFirstGroupCreator();
        v0.addChild(root);
        // The first group holds v1, built from TuxSpinnerCreator, followed by two text nodes.
        ViewNode v1 = new TuxSpinnerCreator();
        v1.node = new DetailSpinnerCreator();
        v1.addChild(v0);
        ViewNode v2 = new TextNode();
        v2.node = new DetailFirstGroupFirstTextCreator();
        v2.addChild(v0);
        ViewNode v3 = new TextNode();
        v3.node = new DetailFirstGroupSecondTextCreator();
        v3.addChild(v0);
        // The second group follows the same shape with different leaves: one image, then two
        // texts.
        ViewNode v4 = new GroupNode();
        v4.node = new DetailSecondGroupCreator();
        v4.addChild(root);
        ViewNode v5 = new ImageNode();
        v5.node = new DetailSecondGroupImageCreator();
        v5.addChild(v4);
        ViewNode v6 = new TextNode();
        v6.node = new DetailSecondGroupFirstTextCreator();
        v6.addChild(v4);
        ViewNode v7 = new TextNode();
        v7.node = new DetailSecondGroupSecondTextCreator();
        v7.addChild(v4);
        // The third group holds no leaves of its own, only two nested groups with one image and
        // one text each, making it the deepest branch at three levels below root.
        ViewNode v8 = new GroupNode();
        v8.node = new DetailThirdGroupCreator();
        v8.addChild(root);
        ViewNode v9 = new GroupNode();
        v9.node = new DetailFirstNestedGroupCreator();
        v9.addChild(v8);
        ViewNode v10 = new ImageNode();
        v10.node = new DetailFirstNestedImageCreator();
        v10.addChild(v9);
        ViewNode v11 = new TextNode();
        v11.node = new DetailFirstNestedTextCreator();
        v11.addChild(v9);
        ViewNode v12 = new GroupNode();
        v12.node = new DetailSecondNestedGroupCreator();
        v12.addChild(v8);
        ViewNode v13 = new ImageNode();
        v13.node = new DetailSecondNestedImageCreator();
        v13.addChild(v12);
        ViewNode v14 = new TextNode();
        v14.node = new DetailSecondNestedTextCreator();
        v14.addChild(v12);
        return new LayoutSpec(R.layout.v9, root, ctx);
    }
}
