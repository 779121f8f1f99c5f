/*
 * Builds the R.layout.c0m spec under a ContainerNode root styled by ComposerRootStyle. The chain
 * runs n0 to n1 to n2, two GroupNodes hang off n2, and two more nodes link straight to n0.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class C0mLayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode(); n0.handler = new ComposerRootStyle();
        ViewNode n1 = new ViewFactory36(); n1.handler = new LayerHandler15();
            n1.addChild(n0);
        // n2 must exist before n3 and n4 are built, because both pass it to addChild.
        ViewNode n2 = new GroupNode(); n2.handler = new LayerHandler16();
            n2.addChild(n1);
        ViewNode n3 = new GroupNode(); n3.handler = new LayerHandler17();
            n3.addChild(n2);
        ViewNode n4 = new GroupNode(); n4.handler = new LayerHandler18();
            n4.addChild(n2);
        ViewNode n5 = new ButtonViewNode(); n5.handler = new LayerHandler19();
            n5.addChild(n0);
        ViewNode n6 = new GroupNode(); n6.handler = new LayerHandler20();
            n6.addChild(n0);
        return new LayoutSpec(R.layout.c0m, n0, ctx);
    }
}
