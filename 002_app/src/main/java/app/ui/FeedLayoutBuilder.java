/*
 * Builds a four-level node tree under a ContainerNode root. The root's children are a button node,
 * two inner containers with the same shape, and a closing frame node. Each node gets its own spec
 * object. The tree, a layout resource id and the context are then returned as one LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FeedLayoutBuilder implements LayoutFactory {

    @Override
    public final LayoutSpec buildLayout(LayoutContext ctx) {
        ViewNode root = new ContainerNode();
        root.spec = new FeedLayoutSpecA();
        ViewNode n1 = new ButtonNode();
        n1.spec = new FeedLayoutSpecB();
        n1.attachTo(root);
        // The first inner container holds a GroupNode with text and button children, then a
        // ButtonNode2 that wraps one more button.
        ViewNode n2 = new ContainerNode();
        n2.spec = new FeedLayoutSpecC();
        n2.attachTo(root);
        ViewNode n3 = new GroupNode();
        n3.spec = new FeedLayoutSpecD();
        // Nested nodes attach to their parent's variable, not to root, so each parent must be
        // created before its children.
        n3.attachTo(n2);
        ViewNode n4 = new TextNode();
        n4.spec = new FeedLayoutSpecE();
        n4.attachTo(n3);
        ViewNode n5 = new ButtonViewNode();
        n5.spec = new FeedLayoutSpecF();
        n5.attachTo(n3);
        ViewNode n6 = new ButtonNode2();
        n6.spec = new FeedLayoutSpecG();
        n6.attachTo(n2);
        ViewNode n7 = new ButtonViewNode();
        n7.spec = new FeedLayoutSpecH();
        n7.attachTo(n6);
        // The second inner container repeats the first container's shape but starts with an extra
        // ButtonViewNode attached directly to it.
        ViewNode n8 = new ContainerNode();
        n8.spec = new FeedLayoutSpecI();
        n8.attachTo(root);
        ViewNode n9 = new ButtonViewNode();
        n9.spec = new FeedLayoutSpecJ();
        n9.attachTo(n8);
        ViewNode n10 = new GroupNode();
        n10.spec = new FeedLayoutSpecK();
        n10.attachTo(n8);
        ViewNode n11 = new TextNode();
        n11.spec = new FeedLayoutSpecL();
        n11.attachTo(n10);
        ViewNode n12 = new ButtonViewNode();
        n12.spec = new FeedLayoutSpecM();
        n12.attachTo(n10);
        ViewNode n13 = new ButtonNode2();
        n13.spec = new FeedLayoutSpecN();
        n13.attachTo(n8);
        ViewNode n14 = new ButtonViewNode();
        n14.spec = new FeedLayoutSpecO();
        n14.attachTo(n13);
        // This is root's last direct child, attached after both inner containers.
        ViewNode n15 = new FrameNode3();
        n15.spec = new FeedLayoutSpecP();
        n15.attachTo(root);
        return new LayoutSpec(R.layout.dty, root, ctx);
    }
}
