/*
 * Creates a container root with two text nodes linked to it via addChild, and returns root with a
 * layout resource id and the caller's context as a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class BannerLayout2 implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ContainerNode();
    root.binder = new ThumbnailStyle();
    ViewNode label = new TextNode();
    label.binder = new ThumbnailTextNode();
    label.addChild(root);
    ViewNode badge = new TextNode();
    badge.binder = new ThumbnailImageNode();
    badge.addChild(root);
    return new LayoutSpec(R.layout.b1x, root, context);
  }
}
