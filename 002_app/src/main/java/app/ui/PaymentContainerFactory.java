/*
 * Builds a 53-node view tree for the layout resource R.layout.b3p on each call and returns its
 * root in a LayoutSpec with the caller's context. Each node is given a newly created provider and
 * linked by addChild to a node declared before it, which leaves n0 as the only unlinked node. Two
 * nodes carry extra data: n13 gets a one-entry id list, and n52 is a NamedLayoutNode built from
 * its own layout resource, a name string and the same context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PaymentContainerFactory implements LayoutFactory {
    @Override
    public LayoutSpec buildViewTree(LayoutContext layoutContext) {
        // Root of the tree: nineteen nodes link to it directly, namely n1, n15 to n18, n26, n33 to
        // n35, n37, n38, n40, n43 to n48 and n52.
        ViewNode n0 = new GroupNode();
        n0.provider = new PaymentProvider01();
        // n1 takes n2 to n6, n13 and n14 directly, and n7 to n12 come under it through n6. As a
        // result, n2 through n14 all reach the root by way of n1.
        ViewNode n1 = new ContainerNode();
        n1.provider = new PaymentProvider02();
        n1.addChild(n0);
        ViewNode n2 = new FrameNode();
        n2.provider = new PaymentProvider03();
        n2.addChild(n1);
        ViewNode n3 = new TextNode();
        n3.provider = new PaymentProvider04();
        n3.addChild(n1);
        ViewNode n4 = new ImageNode();
        n4.provider = new PaymentProvider05();
        n4.addChild(n1);
        ViewNode n5 = new ImageNode();
        n5.provider = new PaymentProvider06();
        n5.addChild(n1);
        ViewNode n6 = new ContainerNode();
        n6.provider = new PaymentProvider07();
        n6.addChild(n1);
        ViewNode n7 = new ContainerNode();
        n7.provider = new PaymentProvider08();
        n7.addChild(n6);
        // n8, n9 and n10 link to n7, which links to n6, then n1, then n0. At four levels down they
        // are the deepest nodes here; the next deepest, such as n24 and n28, sit at three.
        ViewNode n8 = new SwitchNode();
        n8.provider = new PaymentProvider09();
        n8.addChild(n7);
        ViewNode n9 = new ToggleNode();
        n9.provider = new PaymentProvider10();
        n9.addChild(n7);
        ViewNode n10 = new ToggleNode();
        n10.provider = new PaymentProvider11();
        n10.addChild(n7);
        ViewNode n11 = new TextNode();
        n11.provider = new PaymentProvider12();
        n11.addChild(n6);
        ViewNode n12 = new ImageNode();
        n12.provider = new PaymentProvider13();
        n12.addChild(n6);
        ViewNode n13 = new IdNode();
        n13.provider = new PaymentProvider14();
        n13.addChild(n1);
        // The id list is set only after the node is linked, and its one-element array is created
        // anew on each call.
        n13.idList = new IdList(new int[]{R.id.rightLayout});
        ViewNode n14 = new TextNode();
        n14.provider = new PaymentProvider15();
        n14.addChild(n1);
        ViewNode n15 = new TextNode();
        n15.provider = new PaymentProvider16();
        n15.addChild(n0);
        ViewNode n16 = new TextNode();
        n16.provider = new PaymentProvider17();
        n16.addChild(n0);
        ViewNode n17 = new GroupNode();
        n17.provider = new PaymentProvider18();
        n17.addChild(n0);
        // n18 takes six direct links, n19 to n23 and n25, while n24 reaches it through n23.
        ViewNode n18 = new GroupNode();
        n18.provider = new PaymentProvider19();
        n18.addChild(n0);
        ViewNode n19 = new TextNode();
        n19.provider = new PaymentProvider20();
        n19.addChild(n18);
        ViewNode n20 = new TextNode();
        n20.provider = new PaymentProvider21();
        n20.addChild(n18);
        ViewNode n21 = new TextNode();
        n21.provider = new PaymentProvider22();
        n21.addChild(n18);
        ViewNode n22 = new TextNode();
        n22.provider = new PaymentProvider23();
        n22.addChild(n18);
        ViewNode n23 = new GroupNode();
        n23.provider = new PaymentProvider24();
        n23.addChild(n18);
        ViewNode n24 = new TextNode();
        n24.provider = new PaymentProvider25();
        n24.addChild(n23);
        ViewNode n25 = new GroupNode();
        n25.provider = new PaymentProvider26();
        n25.addChild(n18);
        // n26 holds a label host n27 with its text n28, and a scroll node n29 with the three texts
        // n30 to n32.
        ViewNode n26 = new GroupNode();
        n26.provider = new PaymentProvider27();
        n26.addChild(n0);
        ViewNode n27 = new LabelHostNode();
        n27.provider = new PaymentProvider28();
        n27.addChild(n26);
        ViewNode n28 = new TextNode();
        n28.provider = new PaymentProvider29();
        n28.addChild(n27);
        ViewNode n29 = new ScrollNode();
        n29.provider = new PaymentProvider30();
        n29.addChild(n26);
        ViewNode n30 = new TextNode();
        n30.provider = new PaymentProvider31();
        n30.addChild(n29);
        ViewNode n31 = new TextNode();
        n31.provider = new PaymentProvider32();
        n31.addChild(n29);
        ViewNode n32 = new TextNode();
        n32.provider = new PaymentProvider33();
        n32.addChild(n29);
        ViewNode n33 = new PlaceholderNode();
        n33.provider = new PaymentProvider34();
        n33.addChild(n0);
        ViewNode n34 = new TextNode();
        n34.provider = new PaymentProvider35();
        n34.addChild(n0);
        ViewNode n35 = new GroupNode();
        n35.provider = new PaymentProvider36();
        n35.addChild(n0);
        ViewNode n36 = new TextNode();
        n36.provider = new PaymentProvider37();
        n36.addChild(n35);
        ViewNode n37 = new TextNode();
        n37.provider = new PaymentProvider38();
        n37.addChild(n0);
        ViewNode n38 = new GroupNode();
        n38.provider = new PaymentProvider39();
        n38.addChild(n0);
        ViewNode n39 = new TextNode();
        n39.provider = new PaymentProvider40();
        n39.addChild(n38);
        ViewNode n40 = new GroupNode();
        n40.provider = new PaymentProvider41();
        n40.addChild(n0);
        ViewNode n41 = new ListNode();
        n41.provider = new PaymentProvider42();
        n41.addChild(n40);
        ViewNode n42 = new TextNode();
        n42.provider = new PaymentProvider43();
        n42.addChild(n40);
        ViewNode n43 = new ProgressNode();
        n43.provider = new PaymentProvider44();
        n43.addChild(n0);
        ViewNode n44 = new GroupNode();
        n44.provider = new PaymentProvider45();
        n44.addChild(n0);
        ViewNode n45 = new TextNode();
        n45.provider = new PaymentProvider46();
        n45.addChild(n0);
        ViewNode n46 = new TextNode();
        n46.provider = new PaymentProvider47();
        n46.addChild(n0);
        ViewNode n47 = new TextNode();
        n47.provider = new PaymentProvider48();
        n47.addChild(n0);
        ViewNode n48 = new GroupNode();
        n48.provider = new PaymentProvider49();
        n48.addChild(n0);
        ViewNode n49 = new MenuNode();
        n49.provider = new PaymentProvider50();
        n49.addChild(n48);
        ViewNode n50 = new TextNode();
        n50.provider = new PaymentProvider51();
        n50.addChild(n48);
        ViewNode n51 = new ImageNode();
        n51.provider = new PaymentProvider52();
        n51.addChild(n48);
        // This node is declared with its own type rather than ViewNode. It is constructed with a
        // second layout resource, R.layout.b11, a name string and the same context later given to
        // the LayoutSpec, and its id and kind are set before its provider and link. It is the last
        // node built and links straight to n0.
        NamedLayoutNode n52 = new NamedLayoutNode(R.layout.b11, "commerce_sub_payment_container_view", layoutContext);
        n52.id = R.id.xja;
        n52.kind = 2;
        n52.provider = new PaymentProvider53();
        n52.addChild(n0);
        // The returned spec names R.layout.b3p, not the b11 resource given to n52, and holds only
        // the root; the remaining 52 nodes are reached through the links.
        return new LayoutSpec(R.layout.b3p, n0, layoutContext);
    }
}
