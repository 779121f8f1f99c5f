/*
 * Builds a fresh tree of 21 view nodes on each call and wraps it in a LayoutSpec, together with
 * the layout resource R.layout.b54 and the caller's context. Each node first gets its own newly
 * created provider and is then linked through addChild to a node declared before it. Only n0 is
 * never linked, so it is the root and the only node handed to LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class CartSheetFactory implements LayoutFactory {
    @Override
    public LayoutSpec buildViewTree(LayoutContext layoutContext) {
        // Root of the tree: twelve nodes link to it directly, and the other eight reach it through
        // n1, n10 or n16, the only other nodes that take links.
        ViewNode n0 = new GroupNode();
        n0.provider = new CartSheetProvider01();
        // n1 must be declared before n2 and n3 link to it; moving a block above the node it names
        // would not compile, because that variable would not yet exist.
        ViewNode n1 = new ContainerNode();
        n1.provider = new CartSheetProvider02();
        n1.addChild(n0);
        ViewNode n2 = new TextNode();
        n2.provider = new CartSheetProvider03();
        n2.addChild(n1);
        ViewNode n3 = new TextNode();
        n3.provider = new CartSheetProvider04();
        n3.addChild(n1);
        ViewNode n4 = new GroupNode();
        n4.provider = new CartSheetProvider05();
        n4.addChild(n0);
        ViewNode n5 = new FlowNode();
        n5.provider = new CartSheetProvider06();
        n5.addChild(n0);
        ViewNode n6 = new FlowNode();
        n6.provider = new CartSheetProvider07();
        n6.addChild(n0);
        ViewNode n7 = new FlowNode();
        n7.provider = new CartSheetProvider08();
        n7.addChild(n0);
        ViewNode n8 = new FlowNode();
        n8.provider = new CartSheetProvider09();
        n8.addChild(n0);
        ViewNode n9 = new ProgressNode();
        n9.provider = new CartSheetProvider10();
        n9.addChild(n0);
        ViewNode n10 = new ContainerNode();
        n10.provider = new CartSheetProvider11();
        n10.addChild(n0);
        // n11 and n12 sit two levels down (n11 to n10 to n0), which is as deep as any path in this
        // tree goes.
        ViewNode n11 = new ImageNode();
        n11.provider = new CartSheetProvider12();
        n11.addChild(n10);
        ViewNode n12 = new TextNode();
        n12.provider = new CartSheetProvider13();
        n12.addChild(n10);
        ViewNode n13 = new SectionLeafNode();
        n13.provider = new CartSheetProvider14();
        n13.addChild(n0);
        ViewNode n14 = new TextNode();
        n14.provider = new CartSheetProvider15();
        n14.addChild(n0);
        ViewNode n15 = new GroupNode();
        n15.provider = new CartSheetProvider16();
        n15.addChild(n0);
        // n16 takes four links, n17 through n20, the most of any node except the root.
        ViewNode n16 = new ContainerNode();
        n16.provider = new CartSheetProvider17();
        n16.addChild(n0);
        ViewNode n17 = new ButtonNode();
        n17.provider = new CartSheetProvider18();
        n17.addChild(n16);
        ViewNode n18 = new TextNode();
        n18.provider = new CartSheetProvider19();
        n18.addChild(n16);
        ViewNode n19 = new GroupNode();
        n19.provider = new CartSheetProvider20();
        n19.addChild(n16);
        ViewNode n20 = new ImageNode();
        n20.provider = new CartSheetProvider21();
        n20.addChild(n16);
        // Only the root goes into the spec; the other 20 nodes are reached through the links set
        // above, and the context is passed through without being read here.
        return new LayoutSpec(R.layout.b54, n0, layoutContext);
    }
}
