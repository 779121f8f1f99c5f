/*
 * Creates a stack root and four nodes that each link directly to it through addChild, so the tree
 * is only two levels deep. It returns root with a layout resource id and the context in a
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class CommentListLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new StackNode();
    root.binder = new RootBinder();
    ViewNode scroll = new ButtonNode();
    scroll.binder = new ScrollStyle();
    scroll.addChild(root);
    ViewNode body = new ButtonNode2();
    body.binder = new BadgeNode3();
    body.addChild(root);
    ViewNode header = new SwitchNode();
    header.binder = new SwitchStyle();
    header.addChild(root);
    ViewNode footer = new ButtonNode2();
    footer.binder = new DividerNode2();
    footer.addChild(root);
    return new LayoutSpec(R.layout.fj3, root, context);
  }
}
