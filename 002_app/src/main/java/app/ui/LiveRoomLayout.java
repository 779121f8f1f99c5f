/*
 * Builds a three-level tree per call: content links to root, and a text node and an image node
 * link to content. Root, a layout id and the context go into the LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class LiveRoomLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ContainerNode();
    root.binder = new RowStyle();
    ViewNode content = new GroupNode();
    content.binder = new RowNode();
    content.addChild(root);
    ViewNode row = new TextNode();
    row.binder = new RowTextNode();
    row.addChild(content);
    ViewNode group = new ImageNode();
    group.binder = new RowImageNode();
    group.addChild(content);
    return new LayoutSpec(R.layout.azl, root, context);
  }
}
