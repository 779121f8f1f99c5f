/*
 * Assembles a ten-node ViewNode hierarchy for one layout resource and returns a LayoutSpec built
 * from the root, which is never attached. The root's factory is a SearchBinder, while the other
 * nine nodes get ViewFactory171 to ViewFactory179.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the view node tree for {@code R.layout.ay5}. */
public final class NodeTreeBuilderC implements LayoutFactory {

    @Override
    public final LayoutSpec build(LayoutContext context) {
        ViewNode root = new GroupNode();
        root.factory = new SearchBinder();
        ViewNode v1 = new ButtonNode2();
        v1.factory = new ViewFactory171(); v1.attachTo(root);
        ViewNode v2 = new ButtonNode2();
        v2.factory = new ViewFactory172(); v2.attachTo(root);
        // Apart from the root, v3 is the only node with children, v4 and v5. The nodes after it go
        // back to the root, which ends with seven direct children.
        ViewNode v3 = new GroupNode();
        v3.factory = new ViewFactory173(); v3.attachTo(root);
        ViewNode v4 = new ButtonNode2();
        v4.factory = new ViewFactory174(); v4.attachTo(v3);
        ViewNode v5 = new GroupNode();
        v5.factory = new ViewFactory175(); v5.attachTo(v3);
        ViewNode v6 = new ButtonNode2();
        v6.factory = new ViewFactory176(); v6.attachTo(root);
        ViewNode v7 = new ButtonNode2();
        v7.factory = new ViewFactory177(); v7.attachTo(root);
        ViewNode v8 = new ButtonNode2();
        v8.factory = new ViewFactory178(); v8.attachTo(root);
        ViewNode v9 = new ButtonNode2();
        v9.factory = new ViewFactory179(); v9.attachTo(root);
        return new LayoutSpec(R.layout.ay5, root, context);
    }
}
