/*
 * Builds a one-node spec for R.layout.a1o: a single ButtonViewNode with its handler, which also
 * serves as the root.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class A1oLayoutBuilder implements LayoutFactory {
    @Override public LayoutSpec create(LayoutContext ctx) {
        ViewNode n0 = new ButtonViewNode(); n0.handler = new LayerHandler11();
        return new LayoutSpec(R.layout.a1o, n0, ctx);
    }
}
