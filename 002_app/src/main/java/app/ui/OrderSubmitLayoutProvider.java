/*
 * Builds the b37 node tree on each create call and returns it with the caller's context in a
 * LayoutSpec. The root has five children: container2, group27, button38, group39 and view40.
 * container2 carries most of the tree. It includes container7, with its own nested group and
 * container, plus three LayoutNodeKindH nodes and an id node. group27 holds three ViewFactory
 * nodes, two custom nodes and a container of four nodes. Each node gets a new renderer and is
 * linked to its parent by setParent.
 */
package app.ui;

import online.lihon.tiktok.R;

/** Layout factory that assembles the node tree for the b37 layout. */
public final class OrderSubmitLayoutProvider implements LayoutFactory {
    @Override
    public LayoutSpec create(LayoutContext context) {
        ContainerNode root = new ContainerNode();
        root.renderer = new OrderSubmitRootRenderer();

        // container2 is the first child of root. It is the ancestor of every node from frame3
        // through ids26, so all of those sit one or more levels below root.
        ContainerNode container2 = new ContainerNode();
        container2.renderer = new Renderer1();
        container2.setParent(root);

        FrameNode frame3 = new FrameNode();
        frame3.renderer = new Renderer2();
        frame3.setParent(container2);

        ButtonNode button4 = new ButtonNode();
        button4.renderer = new Renderer3();
        button4.setParent(container2);

        TextNode text5 = new TextNode();
        text5.renderer = new Renderer4();
        text5.setParent(container2);

        FrameNode frame6 = new FrameNode();
        frame6.renderer = new Renderer5();
        frame6.setParent(container2);

        // container7 takes the nodes from custom8 through text19, and group9 and container14 add
        // one more level inside it.
        ContainerNode container7 = new ContainerNode();
        container7.renderer = new Renderer6();
        container7.setParent(container2);

        CustomNode1 custom8 = new CustomNode1();
        custom8.renderer = new Renderer7();
        custom8.setParent(container7);

        GroupNode group9 = new GroupNode();
        group9.renderer = new Renderer8();
        group9.setParent(container7);

        TextNode text10 = new TextNode();
        text10.renderer = new Renderer9();
        text10.setParent(group9);

        ImageNode image11 = new ImageNode();
        image11.renderer = new Renderer10();
        image11.setParent(group9);

        TextNode text12 = new TextNode();
        text12.renderer = new Renderer11();
        text12.setParent(container7);

        // group13 is given no children in this method.
        GroupNode group13 = new GroupNode();
        group13.renderer = new Renderer12();
        group13.setParent(container7);

        ContainerNode container14 = new ContainerNode();
        container14.renderer = new Renderer13();
        container14.setParent(container7);

        CustomNode2 custom15 = new CustomNode2();
        custom15.renderer = new Renderer14();
        custom15.setParent(container14);

        TextNode text16 = new TextNode();
        text16.renderer = new Renderer15();
        text16.setParent(container14);

        FrameNode frame17 = new FrameNode();
        frame17.renderer = new Renderer16();
        frame17.setParent(container7);

        TextNode text18 = new TextNode();
        text18.renderer = new Renderer17();
        text18.setParent(container7);

        TextNode text19 = new TextNode();
        text19.renderer = new Renderer18();
        text19.setParent(container7);

        // Three LayoutNodeKindH nodes are added to container2 in a row, each with its own
        // renderer. A fourth node of the same kind appears later under container33.
        LayoutNodeKindH scroll20 = new LayoutNodeKindH();
        scroll20.renderer = new Renderer19();
        scroll20.setParent(container2);

        LayoutNodeKindH scroll21 = new LayoutNodeKindH();
        scroll21.renderer = new Renderer20();
        scroll21.setParent(container2);

        LayoutNodeKindH scroll22 = new LayoutNodeKindH();
        scroll22.renderer = new Renderer21();
        scroll22.setParent(container2);

        TextNode text23 = new TextNode();
        text23.renderer = new Renderer22();
        text23.setParent(container2);

        CustomNode3 custom24 = new CustomNode3();
        custom24.renderer = new Renderer23();
        custom24.setParent(container2);

        TextNode text25 = new TextNode();
        text25.renderer = new Renderer24();
        text25.setParent(container2);

        // ids26 is linked before its id list is filled in. The list holds three view ids in this
        // fixed order.
        IdNode ids26 = new IdNode();
        ids26.renderer = new Renderer25();
        ids26.setParent(container2);
        ids26.idList = new IdList(new int[]{R.id.us_order_submit_main_order_sku_ppu_price, R.id.us_order_submit_aggregation_sku_price_flowlayout, R.id.us_order_submit_main_order_sku_pfand_info});

        // group27 starts the second branch under root. It is built mostly from ViewFactory and
        // custom node types rather than the text and frame nodes above.
        GroupNode group27 = new GroupNode();
        group27.renderer = new Renderer26();
        group27.setParent(root);

        ViewFactory25 view28 = new ViewFactory25();
        view28.renderer = new Renderer27();
        view28.setParent(group27);

        CustomNode4 custom29 = new CustomNode4();
        custom29.renderer = new Renderer28();
        custom29.setParent(group27);

        ViewFactory33 view30 = new ViewFactory33();
        view30.renderer = new Renderer29();
        view30.setParent(group27);

        ViewFactory18 view31 = new ViewFactory18();
        view31.renderer = new Renderer30();
        view31.setParent(group27);

        CustomNode5 custom32 = new CustomNode5();
        custom32.renderer = new Renderer31();
        custom32.setParent(group27);

        // container33 is the last child of group27 and holds image34, text35, scroll36 and
        // image37.
        ContainerNode container33 = new ContainerNode();
        container33.renderer = new Renderer32();
        container33.setParent(group27);

        ImageNode image34 = new ImageNode();
        image34.renderer = new Renderer33();
        image34.setParent(container33);

        TextNode text35 = new TextNode();
        text35.renderer = new Renderer34();
        text35.setParent(container33);

        LayoutNodeKindH scroll36 = new LayoutNodeKindH();
        scroll36.renderer = new Renderer35();
        scroll36.setParent(container33);

        ImageNode image37 = new ImageNode();
        image37.renderer = new Renderer36();
        image37.setParent(container33);

        // The last three nodes, button38, group39 and view40, attach straight to root after the
        // two larger branches. group39 gets no children.
        ButtonNode button38 = new ButtonNode();
        button38.renderer = new Renderer37();
        button38.setParent(root);

        GroupNode group39 = new GroupNode();
        group39.renderer = new Renderer38();
        group39.setParent(root);

        ViewFactory48 view40 = new ViewFactory48();
        view40.renderer = new Renderer39();
        view40.setParent(root);

        return new LayoutSpec(R.layout.b37, root, context);
    }
}
