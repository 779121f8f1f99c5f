/*
 * Builds seven nodes per call: title, header and list link to root, and body, footer and overlay
 * link to header, for three levels in all. Root goes into the returned LayoutSpec with a layout id
 * and the context.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class FeedPanelLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ContainerNode();
    root.binder = new HeaderTextBinder2();
    ViewNode title = new ButtonNode2();
    title.binder = new HeaderTextStyle();
    title.addChild(root);
    ViewNode header = new GroupNode();
    header.binder = new ContainerStyle2();
    header.addChild(root);
    ViewNode body = new ButtonNode2();
    body.binder = new IconNode3();
    body.addChild(header);
    ViewNode footer = new ButtonNode2();
    footer.binder = new IconStyle2();
    footer.addChild(header);
    ViewNode overlay = new ButtonNode2();
    overlay.binder = new ActionButtonNode();
    overlay.addChild(header);
    // list links back to root, not header, so it sits beside header rather than under it.
    ViewNode list = new ButtonNode2();
    list.binder = new ProgressNode2();
    list.addChild(root);
    return new LayoutSpec(R.layout.cy4, root, context);
  }
}
