/*
 * Builds the main panel's node tree under a GroupNode root bound to SearchBinder and returns it in
 * a LayoutSpec for R.layout.ddo with the caller's context. Each node is created, assigned its
 * binder and then attached to a parent, so a parent always exists before its children. The root's
 * four children, in attach order, are the body button n21, the footer button n91, the side panel
 * n128 and the bottom spacer n166. Only n75 takes constructor arguments, so ctx reaches that one
 * node as well as the returned spec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class MainPanelBuilder implements LayoutFactory {

    /**
     * ctx is used in two places: by the NamedLayoutNodeA n75 at construction and by the final
     * LayoutSpec. The rest of the tree does not depend on it.
     */
    @Override
    public final LayoutSpec buildLayout(LayoutContext ctx) {

        // --- Build node tree ---
        ViewNode n0 = new GroupNode(); n0.binder = new SearchBinder();
            // n21 has a single child, the container n28. That container carries most of the body
            // through its eleven direct children.
            ViewNode n21 = new ButtonNode2(); n21.binder = new MainBodyBinder();
            n21.attachTo(n0);
                ViewNode n28 = new ContainerNode(); n28.binder = new MainContainerBinder();
                n28.attachTo(n21);
                    ViewNode n29 = new ButtonNode2(); n29.binder = new MainTopButtonBinder();
                    n29.attachTo(n28);
                    // The toolbar button n33 holds the custom view n34 and group n60. n60 in turn
                    // holds a ButtonViewNode and then an InflatedNode.
                    ViewNode n33 = new ButtonNode2(); n33.binder = new MainToolbarBinder();
                    n33.attachTo(n28);
                        ViewNode n34 = new CustomViewNode(); n34.binder = new MainToolbarCustomBinder();
                        n34.attachTo(n33);
                        ViewNode n60 = new GroupNode(); n60.binder = new MainToolbarGroupBinder();
                        n60.attachTo(n33);
                            ViewNode n61 = new ButtonViewNode(); n61.binder = new MainToolbarButtonBinder();
                            n61.attachTo(n60);
                            ViewNode n62 = new InflatedNode(); n62.binder = new MainToolbarInflatedBinder();
                            n62.attachTo(n60);
                    // n36 wraps n38, which wraps the frame n41. Inside the frame, the overlay n42
                    // is attached before the text n47.
                    ViewNode n36 = new ButtonNode2(); n36.binder = new MainFrameButtonBinder();
                    n36.attachTo(n28);
                        ViewNode n38 = new ButtonNode2(); n38.binder = new MainFrameInnerButtonBinder();
                        n38.attachTo(n36);
                            ViewNode n41 = new FrameNode(); n41.binder = new MainFrameBinder();
                            n41.attachTo(n38);
                                ViewNode n42 = new OverlayNode(); n42.binder = new MainFrameOverlayBinder();
                                n42.attachTo(n41);
                                ViewNode n47 = new TextNode(); n47.binder = new MainFrameTextBinder();
                                n47.attachTo(n41);
                    // The row button n49 wraps row n51, which holds an image and then a text.
                    ViewNode n49 = new ButtonNode2(); n49.binder = new MainRowButtonBinder();
                    n49.attachTo(n28);
                        ViewNode n51 = new RowNode(); n51.binder = new MainRowBinder();
                        n51.attachTo(n49);
                            ViewNode n56 = new ImageNode(); n56.binder = new MainRowImageBinder();
                            n56.attachTo(n51);
                            ViewNode n57 = new TextNode(); n57.binder = new MainRowTextBinder();
                            n57.attachTo(n51);
                    ViewNode n65 = new SpacerNode(); n65.binder = new MainContainerSpacerBinder();
                    n65.attachTo(n28);
                    ViewNode n68 = new ButtonNode2(); n68.binder = new MainContainerButtonBinder();
                    n68.attachTo(n28);
                    // NamedLayoutNodeA receives the layout id R.layout.cxp, the string name and
                    // ctx at construction, unlike every other node here, which uses a no-argument
                    // constructor. Its binder is still set afterwards through the field.
                    ViewNode n75 = new NamedLayoutNodeA(R.layout.cxp, "include_layout_sticker_compliance", ctx); n75.binder = new MainIncludeLayoutBinder();
                    n75.attachTo(n28);
                    ViewNode n80 = new LayoutNodeKindH(); n80.binder = new MainUpperKindHBinder();
                    n80.attachTo(n28);
                    ViewNode n82 = new LayoutNodeKindH(); n82.binder = new MainLowerKindHBinder();
                    n82.attachTo(n28);
                    // The binder here is a ResourceBlob instance. Because it is assigned to the
                    // same binder field as the others, it must be type-compatible with that field.
                    ViewNode n85 = new InflatedNode(); n85.binder = new ResourceBlob();
                    n85.attachTo(n28);
                    // n87 is the last of n28's eleven children. Its one child is the text n88.
                    ViewNode n87 = new ButtonNode2(); n87.binder = new MainLabeledButtonBinder();
                    n87.attachTo(n28);
                        ViewNode n88 = new TextNode(); n88.binder = new MainLabeledButtonTextBinder();
                        n88.attachTo(n87);
                // n91 attaches to the root even though the line sits deeper in the listing. Its
                // only child, the stack n92, holds the tab group n93, a spacer, a plain button and
                // a nested button.
                ViewNode n91 = new ButtonNode2(); n91.binder = new MainFooterButtonBinder();
                n91.attachTo(n0);
                    ViewNode n92 = new StackNode(); n92.binder = new MainFooterStackBinder();
                    n92.attachTo(n91);
                        // The tab group n93 gets nine children: eight TabItemNode nodes in the
                        // order listed, then group n122 last.
                        ViewNode n93 = new GroupNode(); n93.binder = new MainTabGroupBinder();
                        n93.attachTo(n92);
                            ViewNode n94 = new TabItemNode(); n94.binder = new MainFirstTabBinder();
                            n94.attachTo(n93);
                            ViewNode n105 = new TabItemNode(); n105.binder = new MainSecondTabBinder();
                            n105.attachTo(n93);
                            ViewNode n106 = new TabItemNode(); n106.binder = new MainThirdTabBinder();
                            n106.attachTo(n93);
                            ViewNode n107 = new TabItemNode(); n107.binder = new MainFourthTabBinder();
                            n107.attachTo(n93);
                            ViewNode n109 = new TabItemNode(); n109.binder = new MainFifthTabBinder();
                            n109.attachTo(n93);
                            ViewNode n110 = new TabItemNode(); n110.binder = new MainSixthTabBinder();
                            n110.attachTo(n93);
                            ViewNode n111 = new TabItemNode(); n111.binder = new MainSeventhTabBinder();
                            n111.attachTo(n93);
                            ViewNode n113 = new TabItemNode(); n113.binder = new MainEighthTabBinder();
                            n113.attachTo(n93);
                            ViewNode n122 = new GroupNode(); n122.binder = new MainTabExtraGroupBinder();
                            n122.attachTo(n93);
                        // After n93's subtree is done, this spacer and the two buttons below
                        // attach to n92 as its second, third and fourth children.
                        ViewNode n96 = new SpacerNode(); n96.binder = new MainFooterSpacerBinder();
                        n96.attachTo(n92);
                        ViewNode n98 = new ButtonNode2(); n98.binder = new MainFooterPlainButtonBinder();
                        n98.attachTo(n92);
                        ViewNode n100 = new ButtonNode2(); n100.binder = new MainFooterNestedButtonBinder();
                        n100.attachTo(n92);
                            ViewNode n101 = new ButtonViewNode(); n101.binder = new MainFooterNestedViewBinder();
                            n101.attachTo(n100);
                // n128 attaches to the root as its third child. It holds a LayoutNodeKindH and
                // then group n132.
                ViewNode n128 = new PanelNode(); n128.binder = new MainSidePanelBinder();
                n128.attachTo(n0);
                    ViewNode n129 = new LayoutNodeKindH(); n129.binder = new MainSideKindHBinder();
                    n129.attachTo(n128);
                    // The side group n132 has four children: container n133, buttons n152 and
                    // n154, and subgroup n160.
                    ViewNode n132 = new GroupNode(); n132.binder = new MainSideGroupBinder();
                    n132.attachTo(n128);
                        // n133 holds meter n136, then container n137 (a grid, a meter and an
                        // icon), and then custom view n148, which is attached after n137's
                        // subtree.
                        ViewNode n133 = new ContainerNode(); n133.binder = new MainSideContainerBinder();
                        n133.attachTo(n132);
                            ViewNode n136 = new MeterNode(); n136.binder = new MainSideMeterBinder();
                            n136.attachTo(n133);
                            ViewNode n137 = new ContainerNode(); n137.binder = new MainSideInnerContainerBinder();
                            n137.attachTo(n133);
                                ViewNode n139 = new GridNode(); n139.binder = new MainSideGridBinder();
                                n139.attachTo(n137);
                                ViewNode n142 = new MeterNode(); n142.binder = new MainSideInnerMeterBinder();
                                n142.attachTo(n137);
                                ViewNode n143 = new IconViewNode(); n143.binder = new MainSideIconBinder();
                                n143.attachTo(n137);
                            ViewNode n148 = new CustomViewNode(); n148.binder = new MainSideCustomBinder();
                            n148.attachTo(n133);
                        ViewNode n152 = new ButtonNode2(); n152.binder = new MainSideButtonBinder();
                        n152.attachTo(n132);
                        ViewNode n154 = new ButtonNode2(); n154.binder = new MainSideFactoryButtonBinder();
                        n154.attachTo(n132);
                            // ViewFactory44 is the only child of n154.
                            ViewNode n156 = new ViewFactory44(); n156.binder = new MainSideFactoryBinder();
                            n156.attachTo(n154);
                        ViewNode n160 = new GroupNode(); n160.binder = new MainSideSubGroupBinder();
                        n160.attachTo(n132);
                            ViewNode n163 = new ButtonNode2(); n163.binder = new MainSideSubButtonBinder();
                            n163.attachTo(n160);
                            // n164 is a second PanelNode, nested inside subgroup n160 after button
                            // n163.
                            ViewNode n164 = new PanelNode(); n164.binder = new MainSideSubPanelBinder();
                            n164.attachTo(n160);
                // n166 is attached last, so it is the root's final child.
                ViewNode n166 = new SpacerNode(); n166.binder = new MainBottomSpacerBinder();
                n166.attachTo(n0);
        // --- Build layout spec ---
        return new LayoutSpec(R.layout.ddo, n0, ctx);
    }
}
