/*
 * Builds a flat tree for layout f1m. A ContainerNode root holds five children in this order: a
 * ButtonNode2, an ActionNode, a LayoutNodeKindT, a second ButtonNode2 and a TextNode. Each child
 * gets its own binder, and the spec bundles the root, the f1m resource id and ctx.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: f1m
public final class LayoutF1mFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode();
        n0.binder = new F1mBinder1();
        ViewNode n1 = new ButtonNode2();
        n1.binder = new F1mBinder2();
        n1.attachTo(n0);
        ViewNode n2 = new ActionNode();
        n2.binder = new F1mBinder3();
        n2.attachTo(n0);
        ViewNode n3 = new LayoutNodeKindT();
        n3.binder = new F1mBinder4();
        n3.attachTo(n0);
        ViewNode n4 = new ButtonNode2();
        n4.binder = new F1mBinder5();
        n4.attachTo(n0);
        ViewNode n5 = new TextNode();
        n5.binder = new F1mBinder6();
        n5.attachTo(n0);
        return new LayoutSpec(R.layout.f1m, n0, ctx);
    }
}
