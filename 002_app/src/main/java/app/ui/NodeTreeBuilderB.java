/*
 * Assembles an eight-node ViewNode hierarchy for one layout resource. Every node gets its own new
 * factory, ViewFactory163 to ViewFactory170, and each child is linked to its parent with attachTo
 * before the root is wrapped in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Builds the view node tree for {@code R.layout.egl}. */
public final class NodeTreeBuilderB implements LayoutFactory {

    @Override
    public final LayoutSpec build(LayoutContext context) {
        // No NodeTree is made here. The root is never attached to anything and is passed straight
        // to the LayoutSpec.
        ViewNode root = new ButtonNode2();
        root.factory = new ViewFactory163();
        ViewNode v1 = new ViewFactory21();
        v1.factory = new ViewFactory164(); v1.attachTo(root);
        ViewNode v2 = new ViewFactory55();
        v2.factory = new ViewFactory165(); v2.attachTo(v1);
        ViewNode v3 = new ContainerNode();
        v3.factory = new ViewFactory166(); v3.attachTo(v1);
        ViewNode v4 = new ButtonViewNode();
        v4.factory = new ViewFactory167(); v4.attachTo(v3);
        ViewNode v5 = new ButtonViewNode();
        v5.factory = new ViewFactory168(); v5.attachTo(v3);
        ViewNode v6 = new ButtonNode2();
        v6.factory = new ViewFactory169(); v6.attachTo(v3);
        ViewNode v7 = new ButtonViewNode();
        v7.factory = new ViewFactory170(); v7.attachTo(v6);
        return new LayoutSpec(R.layout.egl, root, context);
    }
}
