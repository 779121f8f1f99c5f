/*
 * Creates a stack root with two text nodes linked to it, differing only in binder, and returns
 * root with a layout id and the context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PollCardLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new StackNode();
    root.binder = new EmptyStyle();
    ViewNode label = new TextNode();
    label.binder = new EmptyTextNode();
    label.addChild(root);
    ViewNode badge = new TextNode();
    badge.binder = new EmptyIconNode();
    badge.addChild(root);
    return new LayoutSpec(R.layout.f4g, root, context);
  }
}
