/*
 * Creates a container root with three text nodes and one group node, each linked directly to it
 * and given its own binder. It returns root, a layout resource id and the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class ShareSheetLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ContainerNode();
    root.binder = new ToolbarStyle();
    ViewNode label = new TextNode();
    label.binder = new ChipTextNode();
    label.addChild(root);
    ViewNode icon = new TextNode();
    icon.binder = new ChipIconNode();
    icon.addChild(root);
    ViewNode title = new TextNode();
    title.binder = new ChipNode();
    title.addChild(root);
    ViewNode content = new GroupNode();
    content.binder = new ChipStyle();
    content.addChild(root);
    return new LayoutSpec(R.layout.asf, root, context);
  }
}
