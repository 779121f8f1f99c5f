/*
 * Builds a flat tree for layout f28. A ContainerNode root bound with SearchBinder holds a
 * TextNode, an ActionNode, a LayoutNodeKindT and a second TextNode. This is close to the f1m
 * shape, but without the ButtonNode2 children. Each child has its own binder.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: f28
public final class LayoutF28Factory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode();
        n0.binder = new SearchBinder();
        ViewNode n1 = new TextNode();
        n1.binder = new F28Binder1();
        n1.attachTo(n0);
        ViewNode n2 = new ActionNode();
        n2.binder = new F28Binder2();
        n2.attachTo(n0);
        ViewNode n3 = new LayoutNodeKindT();
        n3.binder = new F28Binder3();
        n3.attachTo(n0);
        ViewNode n4 = new TextNode();
        n4.binder = new F28Binder4();
        n4.attachTo(n0);
        return new LayoutSpec(R.layout.f28, n0, ctx);
    }
}
