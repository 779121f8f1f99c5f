/*
 * Builds a 12-node view tree for R.layout.igk on each call. Each node gets a fresh provider and is
 * linked by addChild to an earlier node, and the root n0 is then returned in a LayoutSpec with the
 * caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class IconLayoutFactory implements LayoutFactory {
    @Override
    public LayoutSpec buildViewTree(LayoutContext layoutContext) {
        ViewNode n0 = new GroupNode();
        n0.provider = new IconLayoutProvider01();
        ViewNode n1 = new RowNode();
        n1.provider = new IconLayoutProvider02();
        n1.addChild(n0);
        ViewNode n2 = new GroupNode();
        n2.provider = new IconLayoutProvider03();
        n2.addChild(n0);
        // n3 links to n2, so its three children n4, n5 and n6 lie three levels below the root, the
        // deepest nodes in this tree.
        ViewNode n3 = new PagerNode();
        n3.provider = new IconLayoutProvider04();
        n3.addChild(n2);
        ViewNode n4 = new TextNode();
        n4.provider = new IconLayoutProvider05();
        n4.addChild(n3);
        ViewNode n5 = new ImageNode();
        n5.provider = new IconLayoutProvider06();
        n5.addChild(n3);
        ViewNode n6 = new TextNode();
        n6.provider = new IconLayoutProvider07();
        n6.addChild(n3);
        ViewNode n7 = new TextNode();
        n7.provider = new IconLayoutProvider08();
        n7.addChild(n2);
        ViewNode n8 = new GroupNode();
        n8.provider = new IconLayoutProvider09();
        n8.addChild(n2);
        ViewNode n9 = new TextNode();
        n9.provider = new IconLayoutProvider10();
        n9.addChild(n8);
        ViewNode n10 = new TextNode();
        n10.provider = new IconLayoutProvider11();
        n10.addChild(n8);
        // The badge links directly to n0, as n1 and n2 do.
        ViewNode n11 = new BadgeNode();
        n11.provider = new IconLayoutProvider12();
        n11.addChild(n0);
        return new LayoutSpec(R.layout.igk, n0, layoutContext);
    }
}
