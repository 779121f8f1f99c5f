/*
 * Builds a GroupNode root with three InflatedNode children, each with its own binder and attached
 * in order. Returns the tree in a LayoutSpec for R.layout.c5q with the caller's context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SmallPanelBuilder implements LayoutFactory {

    @Override
    public final LayoutSpec buildLayout(LayoutContext ctx) {

        // --- Build node tree ---
        ViewNode n0 = new GroupNode(); n0.binder = new SmallPanelRootBinder();
            // Children attach in the order of these calls, so the first, second and third items
            // sit in that order under the root.
            ViewNode n14 = new InflatedNode(); n14.binder = new SmallPanelFirstItemBinder();
            n14.attachTo(n0);
            ViewNode n15 = new InflatedNode(); n15.binder = new SmallPanelSecondItemBinder();
            n15.attachTo(n0);
            ViewNode n16 = new InflatedNode(); n16.binder = new SmallPanelThirdItemBinder();
            n16.attachTo(n0);
        // --- Build layout spec ---
        return new LayoutSpec(R.layout.c5q, n0, ctx);
    }
}
