/*
 * Creates a group root and frame, text and image nodes that all link straight to it. It then
 * returns root with a layout resource id and the caller's context as a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class StickerPanelLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new GroupNode();
    root.binder = new CardStyle4();
    ViewNode frame = new FrameNode();
    frame.binder = new CardNode3();
    frame.addChild(root);
    ViewNode row = new TextNode();
    row.binder = new CardTextNode();
    row.addChild(root);
    ViewNode group = new ImageNode();
    group.binder = new CardImageNode();
    group.addChild(root);
    return new LayoutSpec(R.layout.ana, root, context);
  }
}
