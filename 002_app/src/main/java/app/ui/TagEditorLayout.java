/*
 * Creates a group root with two button nodes linked to it, differing only in binder, and returns
 * root, a layout id and the context in a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class TagEditorLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new GroupNode();
    root.binder = new PillStyle();
    ViewNode label = new ButtonNode();
    label.binder = new PillTextNode();
    label.addChild(root);
    ViewNode badge = new ButtonNode();
    badge.binder = new PillIconNode();
    badge.addChild(root);
    return new LayoutSpec(R.layout.alq, root, context);
  }
}
