/*
 * Builds seven nodes per call: footer and two overlay nodes link to root, and three more nodes
 * link to footer, giving three levels. Root, a layout resource id and the context are returned as
 * a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class NotificationListLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ContainerNode();
    root.binder = new FooterStyle();
    ViewNode footer = new ContainerNode();
    footer.binder = new FooterNode2();
    footer.addChild(root);
    ViewNode row = new TextNode();
    row.binder = new FooterTextNode();
    row.addChild(footer);
    ViewNode group = new ImageNode();
    group.binder = new FooterImageNode();
    group.addChild(footer);
    ViewNode list = new TextNode();
    list.binder = new FooterIconNode();
    list.addChild(footer);
    // The last two overlay nodes link back to root, beside footer, not under it.
    ViewNode overlay = new OverlayNode();
    overlay.binder = new HintNode();
    overlay.addChild(root);
    ViewNode body = new OverlayNode();
    body.binder = new HintStyle();
    body.addChild(root);
    return new LayoutSpec(R.layout.dns, root, context);
  }
}
