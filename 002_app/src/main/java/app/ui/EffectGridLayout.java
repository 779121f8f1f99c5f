/*
 * Builds a group root with four nodes that all link straight to it: three of one node type with
 * different binders and one frame node. It then returns root, a layout id and the context in a
 * LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class EffectGridLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new GroupNode();
    root.binder = new AvatarStyle3();
    ViewNode label = new AvatarTextNode();
    label.binder = new AvatarLabelNode();
    label.addChild(root);
    ViewNode badge = new AvatarTextNode();
    badge.binder = new AvatarImageNode();
    badge.addChild(root);
    ViewNode item = new AvatarFrameNode();
    item.binder = new AvatarBadgeNode();
    item.addChild(root);
    ViewNode overlay = new AvatarTextNode();
    overlay.binder = new AvatarStatusNode();
    overlay.addChild(root);
    return new LayoutSpec(R.layout.i1y, root, context);
  }
}
