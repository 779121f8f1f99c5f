/*
 * Creates a container root and two text nodes with different binders linked directly to it, and
 * returns root, a layout resource id and the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LoginFormLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ContainerNode();
    root.binder = new BadgeStyle();
    ViewNode title = new TextNode();
    title.binder = new BadgeTextNode();
    title.addChild(root);
    ViewNode label = new TextNode();
    label.binder = new BadgeIconNode();
    label.addChild(root);
    return new LayoutSpec(R.layout.b0a, root, context);
  }
}
