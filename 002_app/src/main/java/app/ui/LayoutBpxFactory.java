/*
 * Builds the node tree for layout bpx: a ContainerNode root holding a FrameNode and then a
 * TextNode. Each node gets its own binder, and the root is returned with ctx in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

// Layout spec for layout resource: bpx
public final class LayoutBpxFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ContainerNode();
        n0.binder = new BpxBinder1();
        ViewNode n1 = new FrameNode();
        n1.binder = new BpxBinder2();
        n1.attachTo(n0);
        ViewNode n2 = new TextNode();
        n2.binder = new BpxBinder3();
        n2.attachTo(n0);
        return new LayoutSpec(R.layout.bpx, n0, ctx);
    }
}
