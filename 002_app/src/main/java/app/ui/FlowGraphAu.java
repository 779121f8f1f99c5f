/*
 * Builds the au_ layout tree: a GroupNode root with four TextNode entries, each new per call and
 * linked to v0 by addChild. Its shape and first three binder types match FlowGraphAtw; the third
 * and fourth text binders and the layout id set it apart.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FlowGraphAu implements LayoutFactory {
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
    AuGroupThirdTextBinder b4 = new AuGroupThirdTextBinder();
    v3.binder = b4;
    v3.addChild(v0);
    ViewNode v4 = new TextNode();
    AuGroupFourthTextBinder b5 = new AuGroupFourthTextBinder();
    v4.binder = b5;
    v4.addChild(v0);

    return new LayoutSpec(R.layout.au_, v0, rt);
  }
}
