/*
 * Builds the tree for R.layout.ax6 in the same shape as LayoutFactoryAsq. A ButtonNode2 root bound
 * to RootFrameNode holds an outer ContainerNode, plus a NamedLayoutNodeA that refers to the ax5
 * layout with anchor R.id.qzf. The outer container holds an inner ContainerNode with twelve direct
 * children. One of those children is a GroupNode with four children of its own, so the tree is
 * four levels deep. Every node gets a new binder instance before it is attached.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactoryAx6 implements LayoutFactory {
    @Override
    public final LayoutSpec createLayout(LayoutContext ctx) {
        ViewNode root = new ButtonNode2();
        root.binder = new RootFrameNode();
        ViewNode node_2 = new ContainerNode();
        node_2.binder = new ViewBinder84();
        node_2.attachTo(root);
        ViewNode node_3 = new ContainerNode();
        node_3.binder = new ViewBinder85();
        node_3.attachTo(node_2);
        ViewNode node_4 = new SwitchNode();
        node_4.binder = new ViewBinder86();
        node_4.attachTo(node_3);
        ViewNode node_5 = new ButtonNode2();
        node_5.binder = new ViewBinder87();
        node_5.attachTo(node_3);
        ViewNode node_6 = new ButtonNode2();
        node_6.binder = new ViewBinder88();
        node_6.attachTo(node_3);
        ViewNode node_7 = new GroupNode();
        node_7.binder = new ViewBinder89();
        node_7.attachTo(node_3);
        // node_8 through node_11 attach to the GroupNode node_7, not to node_3. Attachment returns
        // to node_3 with node_12.
        ViewNode node_8 = new ImageNode();
        node_8.binder = new ViewBinder90();
        node_8.attachTo(node_7);
        ViewNode node_9 = new TextNode();
        node_9.binder = new ViewBinder91();
        node_9.attachTo(node_7);
        ViewNode node_10 = new ButtonNode();
        node_10.binder = new ViewBinder92();
        node_10.attachTo(node_7);
        ViewNode node_11 = new TextNode();
        node_11.binder = new ViewBinder93();
        node_11.attachTo(node_7);
        ViewNode node_12 = new TextNode();
        node_12.binder = new ViewBinder94();
        node_12.attachTo(node_3);
        ViewNode node_13 = new SwitchNode();
        node_13.binder = new ViewBinder95();
        node_13.attachTo(node_3);
        ViewNode node_14 = new CheckNode();
        node_14.binder = new ViewBinder96();
        node_14.attachTo(node_3);
        ViewNode node_15 = new DividerNode();
        node_15.binder = new ViewBinder97();
        node_15.attachTo(node_3);
        ViewNode node_16 = new IdNode();
        node_16.binder = new ViewBinder98();
        node_16.attachTo(node_3);
        // This IdNode gets R.id.w3a and R.id.w3g, set after attachTo as in LayoutFactoryAx5.
        node_16.ids = new IdList(new int[]{R.id.w3a, R.id.w3g});
        ViewNode node_17 = new TagNode();
        node_17.binder = new ViewBinder99();
        node_17.attachTo(node_3);
        ViewNode node_18 = new DividerNode();
        node_18.binder = new ViewBinder100();
        node_18.attachTo(node_3);
        ViewNode node_19 = new SwitchNode();
        node_19.binder = new ViewBinder101();
        node_19.attachTo(node_3);
        // node_20 and node_21 attach to node_2, matching the button and header that close the
        // outer container in LayoutFactoryAsq.
        ViewNode node_20 = new ButtonNode();
        node_20.binder = new ViewBinder1022();
        node_20.attachTo(node_2);
        ViewNode node_21 = new HeaderNode();
        node_21.binder = new ViewBinder103();
        node_21.attachTo(node_2);
        // Uses the same anchor id as LayoutFactoryAsq but a different layout id, name string and
        // binder. Those arguments are the only differences between the two embedded nodes.
        NamedLayoutNodeA node_22 = new NamedLayoutNodeA(R.layout.ax5, "commerce_sea_pdp_header_nav_bar", ctx);
        node_22.anchorId = R.id.qzf;
        node_22.binder = new ViewBinder83();
        node_22.attachTo(root);
        return new LayoutSpec(R.layout.ax6, root, ctx);
    }
}
