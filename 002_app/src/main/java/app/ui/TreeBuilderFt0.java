/*
 * Creates 28 nodes and gives each one a new binder object. It links every node after n0 to an
 * earlier node through addChild and returns a LayoutSpec made from R.layout.ft0, n0 and the given
 * context. Twelve nodes link to n0 directly. The containers and Ft0Node instances among them (n1,
 * n7, n11, n17, n22) collect small groups of their own.
 */
package app.ui;

import online.lihon.tiktok.R;

// Builds the node tree of layout ft0: each node gets its data source and is attached to its parent.
public final class TreeBuilderFt0 implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext c) {
        ContainerNode n0 = new ContainerNode(); n0.binder = new Ft0Binder1();
        ContainerNode n1 = new ContainerNode(); n1.binder = new Ft0Binder2(); n1.addChild(n0);
        // n1 holds two nested containers: n2 with an image and n4 with a text. This gives the
        // deepest chains, three links from n0.
        ContainerNode n2 = new ContainerNode(); n2.binder = new Ft0Binder3(); n2.addChild(n1);
        ImageNode n3 = new ImageNode(); n3.binder = new Ft0Binder4(); n3.addChild(n2);
        ContainerNode n4 = new ContainerNode(); n4.binder = new Ft0Binder5(); n4.addChild(n1);
        TextNode n5 = new TextNode(); n5.binder = new Ft0Binder6(); n5.addChild(n4);
        IdNode n6 = new IdNode(); n6.binder = new Ft0Binder7(); n6.addChild(n0);
        // n6 is the only node given an ids value, an IdList built from a four-element int array.
        // It is assigned right after n6 is created and linked.
        n6.ids = new IdList(new int[]{R.id.kmi, R.id.yjv, R.id.yjy, R.id.ya6});
        Ft0Node n7 = new Ft0Node(); n7.binder = new Ft0Binder8(); n7.addChild(n0);
        FrameNode n8 = new FrameNode(); n8.binder = new Ft0Binder9(); n8.addChild(n7);
        TextNode n9 = new TextNode(); n9.binder = new Ft0Binder10(); n9.addChild(n7);
        TextNode n10 = new TextNode(); n10.binder = new Ft0Binder11(); n10.addChild(n7);
        Ft0Node n11 = new Ft0Node(); n11.binder = new Ft0Binder12(); n11.addChild(n0);
        // n12 and n13 use SpecBlobE and SpecBlobB in place of Ft0Binder classes. Up to n11 the
        // Ft0Binder number is the node number plus one, and from n14 on it is the node number
        // minus one (n14 gets Ft0Binder13).
        TextNode n12 = new TextNode(); n12.binder = new SpecBlobE(); n12.addChild(n11);
        TextNode n13 = new TextNode(); n13.binder = new SpecBlobB(); n13.addChild(n11);
        TextNode n14 = new TextNode(); n14.binder = new Ft0Binder13(); n14.addChild(n0);
        LayoutNodeKindT n15 = new LayoutNodeKindT(); n15.binder = new Ft0Binder14(); n15.addChild(n0);
        LayoutNodeKindH n16 = new LayoutNodeKindH(); n16.binder = new Ft0Binder15(); n16.addChild(n0);
        // n17 groups a grid, two texts and an image under one container. n22 below does the same
        // for an image and a widget.
        ContainerNode n17 = new ContainerNode(); n17.binder = new Ft0Binder16(); n17.addChild(n0);
        GridNode n18 = new GridNode(); n18.binder = new Ft0Binder17(); n18.addChild(n17);
        TextNode n19 = new TextNode(); n19.binder = new Ft0Binder18(); n19.addChild(n17);
        ImageNode n20 = new ImageNode(); n20.binder = new Ft0Binder19(); n20.addChild(n17);
        TextNode n21 = new TextNode(); n21.binder = new Ft0Binder20(); n21.addChild(n17);
        ContainerNode n22 = new ContainerNode(); n22.binder = new Ft0Binder21(); n22.addChild(n0);
        ImageNode n23 = new ImageNode(); n23.binder = new Ft0Binder22(); n23.addChild(n22);
        WidgetNode n24 = new WidgetNode(); n24.binder = new Ft0Binder23(); n24.addChild(n22);
        // The last three nodes link straight to n0, which brings its direct links to twelve: n1,
        // n6, n7, n11, n14 to n17, n22 and n25 to n27.
        ImageNode n25 = new ImageNode(); n25.binder = new Ft0Binder24(); n25.addChild(n0);
        LayoutNodeKindH n26 = new LayoutNodeKindH(); n26.binder = new Ft0Binder25(); n26.addChild(n0);
        ButtonNode n27 = new ButtonNode(); n27.binder = new Ft0Binder26(); n27.addChild(n0);
        return new LayoutSpec(R.layout.ft0, n0, c);
    }
}
