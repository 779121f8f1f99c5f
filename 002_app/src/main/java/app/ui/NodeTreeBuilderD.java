/*
 * Assembles a sixteen-node ViewNode hierarchy for one layout resource: a GroupNode root with three
 * branches of the same shape. Every node gets its own new factory, ViewFactory180 to
 * ViewFactory195 in creation order, and joins its parent through attachTo. The root itself is
 * never attached and goes straight into the returned LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the view node tree for {@code R.layout.f8p}. */
public final class NodeTreeBuilderD implements LayoutFactory {

    @Override
    public final LayoutSpec build(LayoutContext context) {
        ViewNode root = new GroupNode();
        root.factory = new ViewFactory180();
        // This is the first of three branches with the same shape: a ButtonNode2 holding an
        // ImageNode and then an IconNode, followed by a TextNode placed next to that button.
        ViewNode v1 = new GroupNode();
        v1.factory = new ViewFactory181(); v1.attachTo(root);
        ViewNode v2 = new ButtonNode2();
        v2.factory = new ViewFactory182(); v2.attachTo(v1);
        ViewNode v3 = new ImageNode();
        v3.factory = new ViewFactory183(); v3.attachTo(v2);
        ViewNode v4 = new IconNode();
        v4.factory = new ViewFactory184(); v4.attachTo(v2);
        ViewNode v5 = new TextNode();
        v5.factory = new ViewFactory185(); v5.attachTo(v1);
        // The second branch repeats v1's layout; only the factory instances differ.
        ViewNode v6 = new GroupNode();
        v6.factory = new ViewFactory186(); v6.attachTo(root);
        ViewNode v7 = new ButtonNode2();
        v7.factory = new ViewFactory187(); v7.attachTo(v6);
        ViewNode v8 = new ImageNode();
        v8.factory = new ViewFactory188(); v8.attachTo(v7);
        ViewNode v9 = new IconNode();
        v9.factory = new ViewFactory189(); v9.attachTo(v7);
        ViewNode v10 = new TextNode();
        v10.factory = new ViewFactory190(); v10.attachTo(v6);
        // The third branch is the same again, but it is written out separately, so a change to one
        // branch's shape leaves the others unchanged.
        ViewNode v11 = new GroupNode();
        v11.factory = new ViewFactory191(); v11.attachTo(root);
        ViewNode v12 = new ButtonNode2();
        v12.factory = new ViewFactory192(); v12.attachTo(v11);
        ViewNode v13 = new ImageNode();
        v13.factory = new ViewFactory193(); v13.attachTo(v12);
        ViewNode v14 = new IconNode();
        v14.factory = new ViewFactory194(); v14.attachTo(v12);
        ViewNode v15 = new TextNode();
        v15.factory = new ViewFactory195(); v15.attachTo(v11);
        return new LayoutSpec(R.layout.f8p, root, context);
    }
}
