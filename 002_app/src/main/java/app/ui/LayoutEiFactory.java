/*
 * Builds the node tree for layout e_i: a ContainerNode root holding a FrameNode and a
 * NamedLayoutNodeA made from layout eht. The included node gets no view id or index, only its
 * binder, before the root is wrapped with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: e_i
public final class LayoutEiFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode();
        n0.binder = new EiBinder1();
        ViewNode n1 = new FrameNode();
        n1.binder = new EiBinder2();
        n1.attachTo(n0);
        ViewNode n2 = new NamedLayoutNodeA(R.layout.eht, "post_mode_photo_mode_icon", ctx);
        n2.binder = new EiBinder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.e_i, n0, ctx);
    }
}
