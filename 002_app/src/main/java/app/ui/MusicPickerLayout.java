/*
 * Creates a group root and two nodes of the same type, told apart only by their binders, linked to
 * it. It returns root with a layout id and the context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class MusicPickerLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new GroupNode();
    root.binder = new CaptionStyle();
    ViewNode label = new ButtonNode2();
    label.binder = new CaptionTextNode();
    label.addChild(root);
    ViewNode badge = new ButtonNode2();
    badge.binder = new CaptionIconNode();
    badge.addChild(root);
    return new LayoutSpec(R.layout.b_7, root, context);
  }
}
