/*
 * Builds the bui layout tree: a ContainerNode root whose four direct children are two
 * BuiSectionNodes, a HolderNode and a LayoutNode. Every call creates 31 new nodes, each with its
 * own BuiBinder numbered one past its node index, and hands the root to the returned LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class BuiScreenFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext context) {
        // node_0 is never attached. It is the root passed to LayoutSpec.
        ViewNode node_0 = new ContainerNode();
        node_0.binder = new BuiBinder1();
        // The first section holds a single item, node_2.
        ViewNode node_1 = new BuiSectionNode();
        node_1.binder = new BuiBinder2();
        node_1.attach(node_0);
        ViewNode node_2 = new BuiItemNode();
        node_2.binder = new BuiBinder3();
        node_2.attach(node_1);
        // The second section holds 25 items, node_4 through node_28, bound to BuiBinder5 through
        // BuiBinder29. Adding an item means creating a node, giving it a binder and attaching it
        // to node_3.
        ViewNode node_3 = new BuiSectionNode();
        node_3.binder = new BuiBinder4();
        node_3.attach(node_0);
        ViewNode node_4 = new BuiItemNode();
        node_4.binder = new BuiBinder5();
        node_4.attach(node_3);
        ViewNode node_5 = new BuiItemNode();
        node_5.binder = new BuiBinder6();
        node_5.attach(node_3);
        ViewNode node_6 = new BuiItemNode();
        node_6.binder = new BuiBinder7();
        node_6.attach(node_3);
        ViewNode node_7 = new BuiItemNode();
        node_7.binder = new BuiBinder8();
        node_7.attach(node_3);
        ViewNode node_8 = new BuiItemNode();
        node_8.binder = new BuiBinder9();
        node_8.attach(node_3);
        ViewNode node_9 = new BuiItemNode();
        node_9.binder = new BuiBinder10();
        node_9.attach(node_3);
        ViewNode node_10 = new BuiItemNode();
        node_10.binder = new BuiBinder11();
        node_10.attach(node_3);
        ViewNode node_11 = new BuiItemNode();
        node_11.binder = new BuiBinder12();
        node_11.attach(node_3);
        ViewNode node_12 = new BuiItemNode();
        node_12.binder = new BuiBinder13();
        node_12.attach(node_3);
        ViewNode node_13 = new BuiItemNode();
        node_13.binder = new BuiBinder14();
        node_13.attach(node_3);
        ViewNode node_14 = new BuiItemNode();
        node_14.binder = new BuiBinder15();
        node_14.attach(node_3);
        ViewNode node_15 = new BuiItemNode();
        node_15.binder = new BuiBinder16();
        node_15.attach(node_3);
        ViewNode node_16 = new BuiItemNode();
        node_16.binder = new BuiBinder17();
        node_16.attach(node_3);
        ViewNode node_17 = new BuiItemNode();
        node_17.binder = new BuiBinder18();
        node_17.attach(node_3);
        ViewNode node_18 = new BuiItemNode();
        node_18.binder = new BuiBinder19();
        node_18.attach(node_3);
        ViewNode node_19 = new BuiItemNode();
        node_19.binder = new BuiBinder20();
        node_19.attach(node_3);
        ViewNode node_20 = new BuiItemNode();
        node_20.binder = new BuiBinder21();
        node_20.attach(node_3);
        ViewNode node_21 = new BuiItemNode();
        node_21.binder = new BuiBinder22();
        node_21.attach(node_3);
        ViewNode node_22 = new BuiItemNode();
        node_22.binder = new BuiBinder23();
        node_22.attach(node_3);
        ViewNode node_23 = new BuiItemNode();
        node_23.binder = new BuiBinder24();
        node_23.attach(node_3);
        ViewNode node_24 = new BuiItemNode();
        node_24.binder = new BuiBinder25();
        node_24.attach(node_3);
        ViewNode node_25 = new BuiItemNode();
        node_25.binder = new BuiBinder26();
        node_25.attach(node_3);
        ViewNode node_26 = new BuiItemNode();
        node_26.binder = new BuiBinder27();
        node_26.attach(node_3);
        ViewNode node_27 = new BuiItemNode();
        node_27.binder = new BuiBinder28();
        node_27.attach(node_3);
        ViewNode node_28 = new BuiItemNode();
        node_28.binder = new BuiBinder29();
        node_28.attach(node_3);
        // node_29 and node_30 attach to the root, not to node_3, so they are siblings of the
        // sections rather than items.
        ViewNode node_29 = new HolderNode();
        node_29.binder = new BuiBinder30();
        node_29.attach(node_0);
        ViewNode node_30 = new LayoutNode();
        node_30.binder = new BuiBinder31();
        node_30.attach(node_0);
        // Returns the spec with the bui layout resource, root node_0 and the context unchanged.
        return new LayoutSpec(R.layout.bui, node_0, context);
    }
}
