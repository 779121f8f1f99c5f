/*
 * Builds a five-node tree for the atw layout: a GroupNode root v0 with four TextNode entries, each
 * new per call and linked to v0 through addChild. The root binder and the first two text binders
 * are the same types FlowGraphAu uses; only the third and fourth differ.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FlowGraphAtw implements LayoutFactory {
  @Override
  public final LayoutSpec buildTree(LayoutContext rt) {
    ViewNode v0 = new GroupNode();
    TextGroupBinder b1 = new TextGroupBinder();
    v0.binder = b1;
    ViewNode v1 = new TextNode();
    GroupFirstTextBinder b2 = new GroupFirstTextBinder();
    v1.binder = b2;
    v1.addChild(v0);
    ViewNode v2 = new TextNode();
    GroupSecondTextBinder b3 = new GroupSecondTextBinder();
    v2.binder = b3;
    v2.addChild(v0);
    ViewNode v3 = new TextNode();
    AtwGroupThirdTextBinder b4 = new AtwGroupThirdTextBinder();
    v3.binder = b4;
    v3.addChild(v0);
    ViewNode v4 = new TextNode();
    AtwGroupFourthTextBinder b5 = new AtwGroupFourthTextBinder();
    v4.binder = b5;
    v4.addChild(v0);

    return new LayoutSpec(R.layout.atw, v0, rt);
  }
}
