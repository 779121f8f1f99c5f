/*
 * Creates 42 nodes of several kinds and gives each one a new binder object. Every node after n0
 * calls addChild once with an earlier node, so the links form a tree below n0, and n1 is the main
 * branch point with 13 nodes linked to it. The return value is a LayoutSpec built from
 * R.layout.evi, n0 and the given context. The order of creation matters because each addChild
 * argument must already be declared.
 */
package app.ui;

import online.lihon.tiktok.R;

// Builds the node tree of layout evi: each node gets its data source and is attached to its parent.
public final class TreeBuilderEvi implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext c) {
        // n0 is the only node with no addChild call, and it is the node handed to LayoutSpec at
        // the end.
        ButtonNode2 n0 = new ButtonNode2(); n0.binder = new Evi1();
        GroupNode n1 = new GroupNode(); n1.binder = new Evi2(); n1.addChild(n0);
        // n2 starts a block of nodes that link to it, n3 to n5. Most later blocks follow the same
        // shape: one node linked to n1, then the nodes that link to it.
        ButtonNode2 n2 = new ButtonNode2(); n2.binder = new Evi3(); n2.addChild(n1);
        ImageNode n3 = new ImageNode(); n3.binder = new Evi4(); n3.addChild(n2);
        EviNode1 n4 = new EviNode1(); n4.binder = new Evi5(); n4.addChild(n2);
        TextNode n5 = new TextNode(); n5.binder = new Evi6(); n5.addChild(n2);
        ButtonNode2 n6 = new ButtonNode2(); n6.binder = new Evi7(); n6.addChild(n1);
        ImageNode n7 = new ImageNode(); n7.binder = new Evi8(); n7.addChild(n6);
        ButtonNode2 n8 = new ButtonNode2(); n8.binder = new Evi9(); n8.addChild(n1);
        // n9 is the busiest inner node: n10, n13 and n16 to n18 link to it, and n10 and n13 each
        // have two nodes of their own.
        GroupNode n9 = new GroupNode(); n9.binder = new Evi10(); n9.addChild(n8);
        ButtonNode2 n10 = new ButtonNode2(); n10.binder = new Evi11(); n10.addChild(n9);
        GridNode n11 = new GridNode(); n11.binder = new Evi12(); n11.addChild(n10);
        EviNode2 n12 = new EviNode2(); n12.binder = new Evi13(); n12.addChild(n10);
        ButtonNode2 n13 = new ButtonNode2(); n13.binder = new Evi14(); n13.addChild(n9);
        MenuNode n14 = new MenuNode(); n14.binder = new Evi15(); n14.addChild(n13);
        ImageNode n15 = new ImageNode(); n15.binder = new Evi16(); n15.addChild(n13);
        ImageNode n16 = new ImageNode(); n16.binder = new Evi17(); n16.addChild(n9);
        TextNode n17 = new TextNode(); n17.binder = new Evi18(); n17.addChild(n9);
        EviNode3 n18 = new EviNode3(); n18.binder = new Evi19(); n18.addChild(n9);
        // The longest chain starts here: n23 links to n22, n22 to n21, n21 to n20, n20 to n19 and
        // n19 to n1, which puts n23 six links below n0.
        ButtonNode2 n19 = new ButtonNode2(); n19.binder = new Evi20(); n19.addChild(n1);
        GroupNode n20 = new GroupNode(); n20.binder = new Evi21(); n20.addChild(n19);
        ButtonNode2 n21 = new ButtonNode2(); n21.binder = new Evi22(); n21.addChild(n20);
        LayoutNodeKindE n22 = new LayoutNodeKindE(); n22.binder = new Evi23(); n22.addChild(n21);
        ImageNode n23 = new ImageNode(); n23.binder = new Evi24(); n23.addChild(n22);
        TextNode n24 = new TextNode(); n24.binder = new Evi25(); n24.addChild(n20);
        ButtonNode2 n25 = new ButtonNode2(); n25.binder = new Evi26(); n25.addChild(n1);
        ImageNode n26 = new ImageNode(); n26.binder = new Evi27(); n26.addChild(n25);
        ButtonNode2 n27 = new ButtonNode2(); n27.binder = new Evi28(); n27.addChild(n1);
        ImageNode n28 = new ImageNode(); n28.binder = new Evi29(); n28.addChild(n27);
        GroupNode n29 = new GroupNode(); n29.binder = new Evi30(); n29.addChild(n1);
        ImageNode n30 = new ImageNode(); n30.binder = new Evi31(); n30.addChild(n29);
        TextNode n31 = new TextNode(); n31.binder = new Evi32(); n31.addChild(n29);
        ImageNode n32 = new ImageNode(); n32.binder = new Evi33(); n32.addChild(n29);
        GroupNode n33 = new GroupNode(); n33.binder = new Evi34(); n33.addChild(n1);
        ImageNode n34 = new ImageNode(); n34.binder = new Evi35(); n34.addChild(n33);
        TextNode n35 = new TextNode(); n35.binder = new Evi36(); n35.addChild(n33);
        // n36 to n39 link straight to n1 and have no nodes below them.
        TextNode n36 = new TextNode(); n36.binder = new Evi37(); n36.addChild(n1);
        ImageNode n37 = new ImageNode(); n37.binder = new Evi38(); n37.addChild(n1);
        ImageNode n38 = new ImageNode(); n38.binder = new Evi39(); n38.addChild(n1);
        ImageNode n39 = new ImageNode(); n39.binder = new Evi40(); n39.addChild(n1);
        ButtonNode2 n40 = new ButtonNode2(); n40.binder = new Evi41(); n40.addChild(n1);
        // n41 is the last node and the only TuxSpinnerCreator. It links to n40, which links to n1.
        TuxSpinnerCreator n41 = new TuxSpinnerCreator(); n41.binder = new Evi42(); n41.addChild(n40);
        return new LayoutSpec(R.layout.evi, n0, c);
    }
}
