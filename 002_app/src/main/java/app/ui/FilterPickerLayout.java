/*
 * Creates a root and two image nodes that link directly to it via addChild, and returns root, a
 * layout resource id and the context as a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FilterPickerLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ButtonNode2();
    root.binder = new HeadingStyle();
    ViewNode title = new ImageNode();
    title.binder = new HeadingTextNode();
    title.addChild(root);
    ViewNode badge = new ImageNode();
    badge.binder = new HeadingIconNode();
    badge.addChild(root);
    return new LayoutSpec(R.layout.fww, root, context);
  }
}
