/*
 * Creates a container root and four nodes, three text nodes and one recycler node, each with its
 * own binder and linked straight to root. It returns root, a layout id and the context in a
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class UploadFormLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ContainerNode();
    root.binder = new ToolbarStyle();
    ViewNode title = new TextNode();
    title.binder = new ToolbarTextNode();
    title.addChild(root);
    ViewNode item = new TextNode();
    item.binder = new ToolbarIconNode();
    item.addChild(root);
    ViewNode badge = new RecyclerNode();
    badge.binder = new ToolbarButtonStyle();
    badge.addChild(root);
    ViewNode row = new TextNode();
    row.binder = new ToolbarFrameNode();
    row.addChild(root);
    return new LayoutSpec(R.layout.b22, root, context);
  }
}
