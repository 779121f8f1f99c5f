/*
 * Builds a three-level tree for R.layout.asq. A ButtonNode2 root holds one outer ContainerNode and
 * a NamedLayoutNodeA that refers to the asp layout. The outer container holds an inner
 * ContainerNode with eight leaves, plus a button and a header. The argument of each attachTo call
 * names the parent, so the nesting comes from those arguments rather than from the order of
 * statements.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactoryAsq implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext ctx) {
        ViewNode root = new ButtonNode2();
        root.binder = new RootFrameNode();
        // node_2 is the only ContainerNode attached straight to root. The inner container and the
        // closing button and header all hang under it.
        ViewNode node_2 = new ContainerNode();
        node_2.binder = new ViewBinder58();
        node_2.attachTo(root);
        ViewNode node_3 = new ContainerNode();
        node_3.binder = new ViewBinder59();
        node_3.attachTo(node_2);
        ViewNode node_4 = new SwitchNode();
        node_4.binder = new ViewBinder60();
        node_4.attachTo(node_3);
        ViewNode node_5 = new ButtonNode2();
        node_5.binder = new ViewBinder61();
        node_5.attachTo(node_3);
        ViewNode node_6 = new ButtonNode2();
        node_6.binder = new ViewBinder62();
        node_6.attachTo(node_3);
        ViewNode node_7 = new ButtonNode2();
        node_7.binder = new ViewBinder63();
        node_7.attachTo(node_3);
        ViewNode node_8 = new TextNode();
        node_8.binder = new ViewBinder64();
        node_8.attachTo(node_3);
        ViewNode node_9 = new SwitchNode();
        node_9.binder = new ViewBinder65();
        node_9.attachTo(node_3);
        ViewNode node_10 = new TagNode();
        node_10.binder = new ViewBinder66();
        node_10.attachTo(node_3);
        ViewNode node_11 = new SwitchNode();
        node_11.binder = new ViewBinder67();
        node_11.attachTo(node_3);
        ViewNode node_12 = new ButtonNode();
        node_12.binder = new ViewBinder68();
        // These last two children go to node_2, not node_3, so they are siblings of the inner
        // container rather than its children.
        node_12.attachTo(node_2);
        ViewNode node_13 = new HeaderNode();
        node_13.binder = new ViewBinder69();
        node_13.attachTo(node_2);
        // Refers to R.layout.asp by id, together with a name string and the shared context. Its
        // anchorId is set before the node is attached to root.
        NamedLayoutNodeA node_14 = new NamedLayoutNodeA(R.layout.asp, "commerce_pdp_header_nav_bar", ctx);
        node_14.anchorId = R.id.qzf;
        node_14.binder = new ViewBinder70();
        node_14.attachTo(root);
        return new LayoutSpec(R.layout.asq, root, ctx);
    }
}
