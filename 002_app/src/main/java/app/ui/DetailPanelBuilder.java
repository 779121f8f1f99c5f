/*
 * Builds a fixed tree of view nodes for the detail panel and returns it in a new LayoutSpec,
 * together with layout resource R.layout.exk and the caller's context. Each node is created, given
 * its binder through the public binder field, and then linked to a parent with attachTo, so every
 * parent exists before its children. The root n0 has four direct children: a button, the body
 * group n2, a LayoutNodeKindI and a bottom ButtonNode2. The body group holds a header, a summary
 * group and a content stack. The class has no fields, so each call builds a new set of nodes and
 * no state is shared between calls.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class DetailPanelBuilder implements LayoutFactory {

    /**
     * ctx is used only by the returned LayoutSpec. No node reads it, so the shape of the tree is
     * the same on every call.
     */
    @Override
    public final LayoutSpec buildLayout(LayoutContext ctx) {

        // --- Build node tree ---
        ViewNode n0 = new RootNode(); n0.binder = new DetailRootBinder();
            // Siblings are attached in the order these attachTo calls run, so moving a
            // create-and-attach pair changes where that node sits among its siblings.
            ViewNode n1 = new ButtonNode(); n1.binder = new DetailButtonBinder();
            n1.attachTo(n0);
            // n2 is the body group. Its three children are the header n13, the summary group n22
            // and the content stack n48.
            ViewNode n2 = new GroupNode(); n2.binder = new DetailBodyBinder();
            n2.attachTo(n0);
                ViewNode n13 = new HeaderNode(); n13.binder = new DetailHeaderBinder();
                n13.attachTo(n2);
                ViewNode n22 = new GroupNode(); n22.binder = new DetailSummaryBinder();
                n22.attachTo(n2);
                    // The summary stack n23 gets nine direct children: six LayoutNodeKindH nodes,
                    // one image, one ButtonViewNode and the group n27.
                    ViewNode n23 = new StackNode(); n23.binder = new DetailSummaryStackBinder();
                    n23.attachTo(n22);
                        ViewNode n24 = new LayoutNodeKindH(); n24.binder = new DetailSummaryFirstKindHBinder();
                        n24.attachTo(n23);
                        ViewNode n25 = new ImageNode(); n25.binder = new DetailSummaryImageBinder();
                        n25.attachTo(n23);
                        ViewNode n26 = new ButtonViewNode(); n26.binder = new DetailSummaryButtonBinder();
                        n26.attachTo(n23);
                        // n27 nests two levels deep: a LayoutNodeKindH and group n32, which in
                        // turn holds text n33 and image n34.
                        ViewNode n27 = new GroupNode(); n27.binder = new DetailSummaryGroupBinder();
                        n27.attachTo(n23);
                            ViewNode n31 = new LayoutNodeKindH(); n31.binder = new DetailSummaryGroupKindHBinder();
                            n31.attachTo(n27);
                            ViewNode n32 = new GroupNode(); n32.binder = new DetailSummaryInnerGroupBinder();
                            n32.attachTo(n27);
                                ViewNode n33 = new TextNode(); n33.binder = new DetailSummaryInnerTextBinder();
                                n33.attachTo(n32);
                                ViewNode n34 = new ImageNode(); n34.binder = new DetailSummaryInnerImageBinder();
                                n34.attachTo(n32);
                        // This node and the four that follow attach to n23, not to n27, so they
                        // come after n27 among n23's children. They share a type but each gets its
                        // own binder.
                        ViewNode n36 = new LayoutNodeKindH(); n36.binder = new DetailSummarySecondKindHBinder();
                        n36.attachTo(n23);
                        ViewNode n38 = new LayoutNodeKindH(); n38.binder = new DetailSummaryThirdKindHBinder();
                        n38.attachTo(n23);
                        ViewNode n39 = new LayoutNodeKindH(); n39.binder = new DetailSummaryFourthKindHBinder();
                        n39.attachTo(n23);
                        ViewNode n41 = new LayoutNodeKindH(); n41.binder = new DetailSummaryFifthKindHBinder();
                        n41.attachTo(n23);
                        ViewNode n42 = new LayoutNodeKindH(); n42.binder = new DetailSummarySixthKindHBinder();
                        n42.attachTo(n23);
                    // n46 attaches to n22, which gives the summary group two children: the stack
                    // n23 and this text.
                    ViewNode n46 = new TextNode(); n46.binder = new DetailSummaryTextBinder();
                    n46.attachTo(n22);
                // n48 is the content stack. Its children, in order, are the button n86, the badge
                // stack n125, a LayoutNodeKindH n134 and the action button n135.
                ViewNode n48 = new StackNode(); n48.binder = new DetailContentStackBinder();
                n48.attachTo(n2);
                    // n86 holds two children: the question group n87 and, after that group's whole
                    // subtree, the answer stack n110.
                    ViewNode n86 = new ButtonNode2(); n86.binder = new DetailQuestionButtonBinder();
                    n86.attachTo(n48);
                        ViewNode n87 = new GroupNode(); n87.binder = new DetailQuestionGroupBinder();
                        n87.attachTo(n86);
                            // The question group n87 gets seven children: this header, the stack
                            // n96 (text then image), four LayoutNodeKindH nodes and the footer
                            // n107.
                            ViewNode n95 = new QuestionHeaderNode(); n95.binder = new DetailQuestionHeaderBinder();
                            n95.attachTo(n87);
                            ViewNode n96 = new StackNode(); n96.binder = new DetailQuestionStackBinder();
                            n96.attachTo(n87);
                                ViewNode n97 = new TextNode(); n97.binder = new DetailQuestionTextBinder();
                                n97.attachTo(n96);
                                ViewNode n98 = new ImageNode(); n98.binder = new DetailQuestionImageBinder();
                                n98.attachTo(n96);
                            ViewNode n100 = new LayoutNodeKindH(); n100.binder = new DetailQuestionFirstKindHBinder();
                            n100.attachTo(n87);
                            ViewNode n102 = new LayoutNodeKindH(); n102.binder = new DetailQuestionSecondKindHBinder();
                            n102.attachTo(n87);
                            ViewNode n103 = new LayoutNodeKindH(); n103.binder = new DetailQuestionThirdKindHBinder();
                            n103.attachTo(n87);
                            ViewNode n105 = new LayoutNodeKindH(); n105.binder = new DetailQuestionFourthKindHBinder();
                            n105.attachTo(n87);
                            ViewNode n107 = new FooterNode(); n107.binder = new DetailQuestionFooterBinder();
                            n107.attachTo(n87);
                        // n110 attaches to n86, not to n87, so it is a sibling of the question
                        // group. Its only child is the inner stack n111, which holds a badge and
                        // then a text.
                        ViewNode n110 = new StackNode(); n110.binder = new DetailAnswerStackBinder();
                        n110.attachTo(n86);
                            ViewNode n111 = new StackNode(); n111.binder = new DetailAnswerInnerStackBinder();
                            n111.attachTo(n110);
                                ViewNode n113 = new BadgeNode(); n113.binder = new DetailAnswerBadgeBinder();
                                n113.attachTo(n111);
                                ViewNode n114 = new TextNode(); n114.binder = new DetailAnswerTextBinder();
                                n114.attachTo(n111);
                // The parent here is n48 even though the line sits at the depth of n2's children,
                // because the tree follows the attachTo calls and not the indentation. This stack
                // holds badge n128 and then text n129.
                ViewNode n125 = new StackNode(); n125.binder = new DetailContentBadgeStackBinder();
                n125.attachTo(n48);
                    ViewNode n128 = new BadgeNode(); n128.binder = new DetailContentBadgeBinder();
                    n128.attachTo(n125);
                    ViewNode n129 = new TextNode(); n129.binder = new DetailContentBadgeTextBinder();
                    n129.attachTo(n125);
                ViewNode n134 = new LayoutNodeKindH(); n134.binder = new DetailContentKindHBinder();
                n134.attachTo(n48);
                // n135 is the last child of n48. It holds a progress node and then an action node.
                ViewNode n135 = new ButtonNode2(); n135.binder = new DetailActionButtonBinder();
                n135.attachTo(n48);
                    ViewNode n143 = new ProgressNode(); n143.binder = new DetailActionProgressBinder();
                    n143.attachTo(n135);
                    ViewNode n146 = new ActionNode(); n146.binder = new DetailActionBinder();
                    n146.attachTo(n135);
            // n154 and n155 attach to the root after the whole body subtree, which makes them the
            // root's third and fourth children.
            ViewNode n154 = new LayoutNodeKindI(); n154.binder = new DetailKindIBinder();
            n154.attachTo(n0);
            ViewNode n155 = new ButtonNode2(); n155.binder = new DetailBottomButtonBinder();
            n155.attachTo(n0);
        // --- Build layout spec ---
        return new LayoutSpec(R.layout.exk, n0, ctx);
    }
}
