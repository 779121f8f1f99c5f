/*
 * Creates a container root plus text, media and button nodes that each link straight to it. Root,
 * a layout resource id and the caller's context are then wrapped in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class GiftPanelLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ContainerNode();
    root.binder = new SheetStyle();
    ViewNode label = new TextNode();
    label.binder = new SheetTextNode();
    label.addChild(root);
    ViewNode item = new MediaNode();
    item.binder = new SheetImageNode();
    item.addChild(root);
    ViewNode row = new ButtonNode();
    row.binder = new SheetNode();
    row.addChild(root);
    return new LayoutSpec(R.layout.ant, root, context);
  }
}
