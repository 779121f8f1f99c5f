/*
 * Creates a root and two nodes linked directly to it through addChild, and returns root with a
 * layout resource id and the context as a LayoutSpec.
 */
package app.ui;

import online.lihon.tiktok.R;

public final class TrimToolLayout implements LayoutFactory {
  @Override
  public final LayoutSpec create(LayoutContext context) {
    ViewNode root = new ButtonNode2();
    root.binder = new HintBarStyle();
    ViewNode hint = new HintBarTextNode();
    hint.binder = new HintBarLabelNode();
    hint.addChild(root);
    ViewNode label = new ImageNode();
    label.binder = new HintBarIconNode();
    label.addChild(root);
    return new LayoutSpec(R.layout.ay4, root, context);
  }
}
