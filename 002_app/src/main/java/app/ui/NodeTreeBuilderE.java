/*
 * Assembles a nineteen-node ViewNode hierarchy for one layout resource and returns a LayoutSpec
 * holding the root, which is never attached to anything. Every node gets its own new factory,
 * ViewFactory196 to ViewFactory214 in creation order, and is linked under its parent with
 * attachTo, so each parent is created before its children. The root has four children, and the
 * fourth, v4, carries both deeper sections.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the view node tree for {@code R.layout.ig6}. */
public final class NodeTreeBuilderE implements LayoutFactory {

    @Override
    public final LayoutSpec build(LayoutContext context) {
        ViewNode root = new GroupNode();
        root.factory = new ViewFactory196();
        ViewNode v1 = new ButtonNode2();
        v1.factory = new ViewFactory197(); v1.attachTo(root);
        ViewNode v2 = new FrameNode3();
        v2.factory = new ViewFactory198(); v2.attachTo(root);
        ViewNode v3 = new SlotNode();
        v3.factory = new ViewFactory199(); v3.attachTo(root);
        // v4 splits into v5 and v11. Each opens with a leading node and then a GroupNode holding a
        // TextNode and two ImageNodes.
        ViewNode v4 = new ButtonNode2();
        v4.factory = new ViewFactory200(); v4.attachTo(root);
        ViewNode v5 = new ButtonNode2();
        v5.factory = new ViewFactory201(); v5.attachTo(v4);
        ViewNode v6 = new LayoutNodeKindI();
        v6.factory = new ViewFactory202(); v6.attachTo(v5);
        ViewNode v7 = new GroupNode();
        v7.factory = new ViewFactory203(); v7.attachTo(v5);
        ViewNode v8 = new TextNode();
        v8.factory = new ViewFactory204(); v8.attachTo(v7);
        ViewNode v9 = new ImageNode();
        v9.factory = new ViewFactory205(); v9.attachTo(v7);
        ViewNode v10 = new ImageNode();
        v10.factory = new ViewFactory206(); v10.attachTo(v7);
        ViewNode v11 = new GroupNode();
        v11.factory = new ViewFactory207(); v11.attachTo(v4);
        ViewNode v12 = new GridNode();
        v12.factory = new ViewFactory208(); v12.attachTo(v11);
        // v13 mirrors v7's TextNode and two ImageNodes but adds a LayoutNodeKindI as a fourth
        // child.
        ViewNode v13 = new GroupNode();
        v13.factory = new ViewFactory209(); v13.attachTo(v11);
        ViewNode v14 = new TextNode();
        v14.factory = new ViewFactory210(); v14.attachTo(v13);
        ViewNode v15 = new ImageNode();
        v15.factory = new ViewFactory211(); v15.attachTo(v13);
        ViewNode v16 = new ImageNode();
        v16.factory = new ViewFactory212(); v16.attachTo(v13);
        ViewNode v17 = new LayoutNodeKindI();
        v17.factory = new ViewFactory213(); v17.attachTo(v13);
        // v18 attaches to v11, not v13, so it becomes v11's third child after v12 and v13.
        ViewNode v18 = new LayoutNodeKindI();
        v18.factory = new ViewFactory214(); v18.attachTo(v11);
        return new LayoutSpec(R.layout.ig6, root, context);
    }
}
