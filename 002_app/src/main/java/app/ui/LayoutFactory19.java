/*
 * Builds a two-node tree for R.layout.asj: a PageNode root holding one ButtonNode, which is then
 * wrapped together with the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LayoutFactory19 implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext c) {
        Node n0 = new PageNode();
        n0.renderer = new PageRenderer();

        Node c0 = new ButtonNode();
        c0.renderer = new ButtonNodeRenderer9();
        c0.attachTo(n0);

        return new LayoutSpec(R.layout.asj, n0, c);
    }
}
