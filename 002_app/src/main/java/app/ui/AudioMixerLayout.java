/*
 * Builds a fresh set of view nodes, each with its own binder, on every create call. Only root is
 * returned inside a LayoutSpec, so the other nodes are reached through their addChild links.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class AudioMixerLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new GroupNode();
    root.binder = new BackgroundStyle2();
    ViewNode group = new GroupNode();
    group.binder = new ControlTextNode();
    group.addChild(root);
    ViewNode row = new TextNode();
    row.binder = new ControlIconNode();
    // row, footer and image all link to group rather than root, so group must be created before
    // them.
    row.addChild(group);
    ViewNode footer = new TextNode();
    footer.binder = new ControlButtonNode();
    footer.addChild(group);
    ViewNode image = new ImageNode();
    image.binder = new ControlImageNode();
    image.addChild(group);
    ViewNode item = new ControlGroupNode();
    item.binder = new ControlGroupStyle();
    item.addChild(root);
    ViewNode label = new GroupNode();
    label.binder = new ControlLabelNode();
    label.addChild(item);
    return new LayoutSpec(R.layout.awy, root, context);
  }
}
