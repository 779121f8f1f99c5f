/*
 * Creates a container root and four nodes, three text nodes and one group, each linked directly to
 * root via addChild. It returns root, a layout resource id and the context as a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class DuetPanelLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ContainerNode();
    root.binder = new ToolbarStyle();
    ViewNode label = new TextNode();
    label.binder = new ListItemTextNode();
    label.addChild(root);
    ViewNode icon = new TextNode();
    icon.binder = new ListItemIconNode();
    icon.addChild(root);
    ViewNode title = new TextNode();
    title.binder = new ListItemNode();
    title.addChild(root);
    ViewNode content = new GroupNode();
    content.binder = new ListItemStyle();
    content.addChild(root);
    return new LayoutSpec(R.layout.asg, root, context);
  }
}
