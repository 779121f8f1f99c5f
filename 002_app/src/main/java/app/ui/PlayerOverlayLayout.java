/*
 * Creates a root and three nodes of different types, each linked straight to it through addChild.
 * It returns root, a layout resource id and the context as a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class PlayerOverlayLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ButtonNode2();
    root.binder = new TabStyle();
    ViewNode label = new ButtonViewNode();
    label.binder = new TabTextNode();
    label.addChild(root);
    ViewNode item = new ImageNode();
    item.binder = new TabImageNode();
    item.addChild(root);
    ViewNode badge = new FrameNode();
    badge.binder = new TabFrameNode();
    badge.addChild(root);
    return new LayoutSpec(R.layout.b1a, root, context);
  }
}
