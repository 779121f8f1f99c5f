/*
 * Assembles a 57-node view tree for the layout resource R.layout.apo on each call and returns it
 * in a LayoutSpec with the given context. Every node receives a newly made provider and is linked
 * by addChild to a node declared earlier, so every link points back toward n0, the one unlinked
 * node and the root passed on. One node, n7, also carries a list of view ids. Each parent block
 * comes before the blocks that link to it, so the tree is built from the top down.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ExtraInfoLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec buildViewTree(LayoutContext layoutContext) {
        // Root of the tree: nineteen nodes link to it directly, and the other 37 reach it through
        // one of those.
        ViewNode n0 = new GroupNode();
        n0.provider = new ListLayoutProvider01();
        // n1 heads the largest subtree: the sixteen nodes n2 through n17 all reach n0 through it,
        // and ten of them (n2 to n10 and n17) link to it directly.
        ViewNode n1 = new ContainerNode();
        n1.provider = new ListLayoutProvider02();
        n1.addChild(n0);
        ViewNode n2 = new FrameNode();
        n2.provider = new ListLayoutProvider03();
        n2.addChild(n1);
        ViewNode n3 = new TextNode();
        n3.provider = new ListLayoutProvider04();
        n3.addChild(n1);
        ViewNode n4 = new TextNode();
        n4.provider = new ListLayoutProvider05();
        n4.addChild(n1);
        ViewNode n5 = new ImageNode();
        n5.provider = new ListLayoutProvider06();
        n5.addChild(n1);
        ViewNode n6 = new ImageNode();
        n6.provider = new ListLayoutProvider07();
        n6.addChild(n1);
        ViewNode n7 = new IdNode();
        n7.provider = new ListLayoutProvider08();
        n7.addChild(n1);
        // The id list is attached after the node is linked and holds three resource ids; the array
        // literal creates a new array on every call.
        n7.idList = new IdList(new int[]{R.id.tvExtraInfoRight, R.id.iconEditSEA, R.id.rightLayout});
        ViewNode n8 = new TextNode();
        n8.provider = new ListLayoutProvider09();
        n8.addChild(n1);
        ViewNode n9 = new ImageNode();
        n9.provider = new ListLayoutProvider10();
        n9.addChild(n1);
        ViewNode n10 = new ContainerNode();
        n10.provider = new ListLayoutProvider11();
        n10.addChild(n1);
        // n11 links to n10, so its three children n12, n13 and n14 end four levels below the root
        // (n12 to n11 to n10 to n1 to n0), the deepest path in this tree.
        ViewNode n11 = new ContainerNode();
        n11.provider = new ListLayoutProvider12();
        n11.addChild(n10);
        ViewNode n12 = new SwitchNode();
        n12.provider = new ListLayoutProvider13();
        n12.addChild(n11);
        ViewNode n13 = new ToggleNode();
        n13.provider = new ListLayoutProvider14();
        n13.addChild(n11);
        ViewNode n14 = new ToggleNode();
        n14.provider = new ListLayoutProvider15();
        n14.addChild(n11);
        ViewNode n15 = new ImageNode();
        n15.provider = new ListLayoutProvider16();
        n15.addChild(n10);
        ViewNode n16 = new TextNode();
        n16.provider = new ListLayoutProvider17();
        n16.addChild(n10);
        ViewNode n17 = new TextNode();
        n17.provider = new ListLayoutProvider18();
        n17.addChild(n1);
        ViewNode n18 = new GroupNode();
        n18.provider = new ListLayoutProvider19();
        n18.addChild(n0);
        // n19 holds two branches: the label host n20 with its text n21, and the scroll node n22
        // with the four texts n23 to n26. n21 therefore sits three levels down, through n20 and
        // n19 to n0.
        ViewNode n19 = new GroupNode();
        n19.provider = new ListLayoutProvider20();
        n19.addChild(n0);
        ViewNode n20 = new LabelHostNode();
        n20.provider = new ListLayoutProvider21();
        n20.addChild(n19);
        ViewNode n21 = new TextNode();
        n21.provider = new ListLayoutProvider22();
        n21.addChild(n20);
        ViewNode n22 = new ScrollNode();
        n22.provider = new ListLayoutProvider23();
        n22.addChild(n19);
        ViewNode n23 = new TextNode();
        n23.provider = new ListLayoutProvider24();
        n23.addChild(n22);
        ViewNode n24 = new TextNode();
        n24.provider = new ListLayoutProvider25();
        n24.addChild(n22);
        ViewNode n25 = new TextNode();
        n25.provider = new ListLayoutProvider26();
        n25.addChild(n22);
        ViewNode n26 = new TextNode();
        n26.provider = new ListLayoutProvider27();
        n26.addChild(n22);
        ViewNode n27 = new GroupNode();
        n27.provider = new ListLayoutProvider28();
        n27.addChild(n0);
        ViewNode n28 = new TextNode();
        n28.provider = new ListLayoutProvider29();
        n28.addChild(n27);
        ViewNode n29 = new TextNode();
        n29.provider = new ListLayoutProvider30();
        n29.addChild(n27);
        ViewNode n30 = new TextNode();
        n30.provider = new ListLayoutProvider31();
        n30.addChild(n27);
        ViewNode n31 = new TextNode();
        n31.provider = new ListLayoutProvider32();
        n31.addChild(n27);
        // n32 pairs a list node n33 with a text n34; both link to n32 rather than to the root.
        ViewNode n32 = new GroupNode();
        n32.provider = new ListLayoutProvider33();
        n32.addChild(n0);
        ViewNode n33 = new ListNode();
        n33.provider = new ListLayoutProvider34();
        n33.addChild(n32);
        ViewNode n34 = new TextNode();
        n34.provider = new ListLayoutProvider35();
        n34.addChild(n32);
        ViewNode n35 = new TextNode();
        n35.provider = new ListLayoutProvider36();
        n35.addChild(n0);
        ViewNode n36 = new GroupNode();
        n36.provider = new ListLayoutProvider37();
        n36.addChild(n0);
        ViewNode n37 = new TextNode();
        n37.provider = new ListLayoutProvider38();
        n37.addChild(n36);
        ViewNode n38 = new PlaceholderNode();
        n38.provider = new ListLayoutProvider39();
        n38.addChild(n0);
        ViewNode n39 = new ProgressNode();
        n39.provider = new ListLayoutProvider40();
        n39.addChild(n0);
        ViewNode n40 = new TabNode();
        n40.provider = new ListLayoutProvider41();
        n40.addChild(n0);
        ViewNode n41 = new GroupNode();
        n41.provider = new ListLayoutProvider42();
        n41.addChild(n0);
        ViewNode n42 = new SpaceNode();
        n42.provider = new ListLayoutProvider43();
        n42.addChild(n0);
        // n43 must be declared before n44 links to it. It is also one of the six consecutive
        // nodes, n38 to n43, that link straight to n0.
        ViewNode n43 = new GroupNode();
        n43.provider = new ListLayoutProvider44();
        n43.addChild(n0);
        ViewNode n44 = new TextNode();
        n44.provider = new ListLayoutProvider45();
        n44.addChild(n43);
        ViewNode n45 = new TextNode();
        n45.provider = new ListLayoutProvider46();
        n45.addChild(n0);
        ViewNode n46 = new TextNode();
        n46.provider = new ListLayoutProvider47();
        n46.addChild(n0);
        // n47 groups a menu, a text and two images, n48 to n51, each linked to it and not to the
        // root.
        ViewNode n47 = new GroupNode();
        n47.provider = new ListLayoutProvider48();
        n47.addChild(n0);
        ViewNode n48 = new MenuNode();
        n48.provider = new ListLayoutProvider49();
        n48.addChild(n47);
        ViewNode n49 = new TextNode();
        n49.provider = new ListLayoutProvider50();
        n49.addChild(n47);
        ViewNode n50 = new ImageNode();
        n50.provider = new ListLayoutProvider51();
        n50.addChild(n47);
        ViewNode n51 = new ImageNode();
        n51.provider = new ListLayoutProvider52();
        n51.addChild(n47);
        ViewNode n52 = new GroupNode();
        n52.provider = new ListLayoutProvider53();
        n52.addChild(n0);
        ViewNode n53 = new GroupNode();
        n53.provider = new ListLayoutProvider54();
        n53.addChild(n0);
        ViewNode n54 = new TextNode();
        n54.provider = new ListLayoutProvider55();
        n54.addChild(n53);
        ViewNode n55 = new ImageNode();
        n55.provider = new ListLayoutProvider56();
        n55.addChild(n53);
        ViewNode n56 = new FooterNode();
        n56.provider = new ListLayoutProvider57();
        n56.addChild(n0);
        // Only n0 is passed on; the other 56 nodes are reached through the links set above, and
        // the context is handed over without being read in this method.
        return new LayoutSpec(R.layout.apo, n0, layoutContext);
    }
}
