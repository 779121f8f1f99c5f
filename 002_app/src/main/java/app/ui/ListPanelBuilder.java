/*
 * Builds a fixed tree of nine nodes under a GroupNode root and returns it in a LayoutSpec with
 * layout resource R.layout.dd4 and the caller's context. Each node gets its binder before attachTo
 * links it to its parent. The root holds a label, a meter, a second label and group n8, in that
 * order.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ListPanelBuilder implements LayoutFactory {

    @Override
    public final LayoutSpec buildLayout(LayoutContext ctx) {

        // --- Build node tree ---
        ViewNode n0 = new GroupNode(); n0.binder = new ListPanelRootBinder();
            ViewNode n3 = new LabelNode(); n3.binder = new ListPanelFirstLabelBinder();
            n3.attachTo(n0);
            ViewNode n4 = new MeterNode(); n4.binder = new ListPanelMeterBinder();
            n4.attachTo(n0);
            ViewNode n5 = new LabelNode(); n5.binder = new ListPanelSecondLabelBinder();
            n5.attachTo(n0);
            // n8 holds meter n13 and group n14. n14 in turn holds meter n17 and icon n18, the
            // deepest level, three below the root.
            ViewNode n8 = new GroupNode(); n8.binder = new ListPanelGroupBinder();
            n8.attachTo(n0);
                ViewNode n13 = new MeterNode(); n13.binder = new ListPanelGroupMeterBinder();
                n13.attachTo(n8);
                ViewNode n14 = new GroupNode(); n14.binder = new ListPanelInnerGroupBinder();
                n14.attachTo(n8);
                    ViewNode n17 = new MeterNode(); n17.binder = new ListPanelInnerMeterBinder();
                    n17.attachTo(n14);
                    ViewNode n18 = new IconViewNode(); n18.binder = new ListPanelIconBinder();
                    n18.attachTo(n14);
        // --- Build layout spec ---
        return new LayoutSpec(R.layout.dd4, n0, ctx);
    }
}
