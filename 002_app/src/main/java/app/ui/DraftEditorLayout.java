/*
 * Builds eight nodes per call: title, footer and list link to root, while four overlay and text
 * nodes link to list, giving three levels. Root, a layout id and the context form the returned
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class DraftEditorLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ContainerNode();
    root.binder = new PanelStyle();
    ViewNode title = new TextNode();
    title.binder = new PanelTextNode();
    title.addChild(root);
    ViewNode footer = new TextNode();
    footer.binder = new PanelIconNode();
    footer.addChild(root);
    ViewNode list = new ContainerNode();
    list.binder = new PanelNode2();
    list.addChild(root);
    ViewNode row = new OverlayNode();
    row.binder = new OverlayTextNode();
    // From here on each node links to list, so list must be created before them.
    row.addChild(list);
    ViewNode overlay = new OverlayNode();
    overlay.binder = new OverlayIconNode();
    overlay.addChild(list);
    ViewNode body = new OverlayNode();
    body.binder = new OverlayStyle();
    body.addChild(list);
    ViewNode item = new TextNode();
    item.binder = new PanelBadgeNode();
    item.addChild(list);
    return new LayoutSpec(R.layout.dnt, root, context);
  }
}
