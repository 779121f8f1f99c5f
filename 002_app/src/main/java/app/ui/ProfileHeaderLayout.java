/*
 * Creates a container root and frame, text and image nodes that each link directly to it. It
 * returns root, a layout resource id and the caller's context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ProfileHeaderLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ContainerNode();
    root.binder = new RootStyle();
    ViewNode frame = new FrameNode();
    frame.binder = new ListNode2();
    frame.addChild(root);
    ViewNode row = new TextNode();
    row.binder = new ListStyle2();
    row.addChild(root);
    ViewNode group = new ImageNode();
    group.binder = new ButtonStyle10();
    group.addChild(root);
    return new LayoutSpec(R.layout.az9, root, context);
  }
}
