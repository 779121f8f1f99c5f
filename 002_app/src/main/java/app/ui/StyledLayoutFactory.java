/*
 * Builds a single-node layout: one StyledNode with its binder and a style resource, passed
 * straight to LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class StyledLayoutFactory implements LayoutFactory {
    @Override
    public final LayoutSpec create(LayoutContext context) {
        ViewNode styledNode = new StyledNode();
        styledNode.binder = new StyledBinder();
        styledNode.styleResId = R.style.m4;
        return new LayoutSpec(R.layout.ehk, styledNode, context);
    }
}
