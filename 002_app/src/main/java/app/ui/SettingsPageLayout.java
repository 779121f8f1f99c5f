/*
 * Builds a three-level tree per call: indicator links to root, and an image node and a text node
 * link to indicator. Root, a layout id and the context form the returned LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class SettingsPageLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ContainerNode();
    root.binder = new MenuStyle();
    ViewNode indicator = new GroupNode();
    indicator.binder = new MenuNode2();
    indicator.addChild(root);
    ViewNode badge = new ImageNode();
    badge.binder = new MenuImageNode();
    badge.addChild(indicator);
    ViewNode content = new TextNode();
    content.binder = new MenuTextNode();
    content.addChild(indicator);
    return new LayoutSpec(R.layout.aqu, root, context);
  }
}
